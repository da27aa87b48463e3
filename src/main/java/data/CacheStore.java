package data;

import app.settings.DataSource;

/**
 * A cache store over the data source that AppContainer hands it.
 */
public final class CacheStore {
    public final DataSource dataSource;

    public CacheStore(DataSource dataSource) {
        this.dataSource = dataSource;
    }
}
