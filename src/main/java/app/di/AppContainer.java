/*
 * Builds one DataSource and hands that same instance to both the cache and the API service. The
 * mapper stands alone.
 */
package app.di;

import app.settings.DataSource;

import data.CacheStore;
import data.ResultMapper;

import api.ApiService;

public final class AppContainer {
   public DataSource dataSource = new DataSource();
   public CacheStore cacheStore = new CacheStore(dataSource);
    public ResultMapper mapper = new ResultMapper();
   public ApiService apiService = new ApiService(dataSource);
}
