package api;

import app.settings.DataSource;

/**
 * The API service that AppContainer creates over its data source; the app's requests go through
 * the Retrofit interface core.ApiService.
 */
public final class ApiService {
    public final DataSource dataSource;

    public ApiService(DataSource dataSource) {
        this.dataSource = dataSource;
    }
}
