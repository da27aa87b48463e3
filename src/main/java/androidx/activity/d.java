package androidx.activity;

import com.dalmenix.pm.Login.SplashScreen;
import com.dalmenix.pm.R;
import com.google.gson.JsonObject;

import app.auth.SplashConfigCallback;
import core.ApiService;
import prefs.PrefsHelper;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's own delayed task (it only sits in this package); case 15 is the splash screen's config
 * request to the URL of the string resource config_url.
 */
public final class d implements Runnable {

    private final int index;
    private final Object target;

    public d(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void run() {
        if (index == 15) {
            SplashScreen screen = (SplashScreen) target;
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
}
