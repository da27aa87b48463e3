/*
 * Runs the splash screen's config request. It builds a JSON-converting client for the configured
 * base URL, posts the stored mid and the app id to the app key endpoint, and hands the reply to
 * the splash config callback.
 */
package app.auth;

import com.dalmenix.pm.Login.SplashScreen;
import com.dalmenix.pm.R;
import com.google.gson.JsonObject;

import core.ApiService;
import prefs.PrefsHelper;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The splash screen's delayed task: its config request to the URL of the string resource
 * config_url.
 */
public final class SplashConfigRequest implements Runnable {

    private final SplashScreen screen;

    public SplashConfigRequest(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // A new client is built on every run, so each run sends one fresh request.
        ApiService service = new Retrofit.Builder()
                .baseUrl(screen.getString(R.string.config_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
        JsonObject params = new JsonObject();
        params.addProperty("mid", PrefsHelper.getMid(screen));
        params.addProperty("id", screen.getString(R.string.app_id));
        service.fetchAppKey(params).enqueue(new SplashConfigCallback(screen));
    }
}
