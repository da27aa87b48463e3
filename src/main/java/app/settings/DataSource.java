package app.settings;

/**
 * The data source that AppContainer creates first and hands to its cache store and API service.
 */
public final class DataSource {
}
