/*
 * Turns the dashboard reply into banner items in the dashboard's list, then installs a new slider
 * adapter over that list. A non-200 code and an empty body share one message. A non-success status
 * shows the server's message, and a parse error shows "Catch".
 */
package app.dashboard.handlers;

import com.dalmenix.pm.Dashboard.MainDashboard;

import org.json.JSONArray;
import org.json.JSONObject;

import app.listing.SliderAdapter;
import model.BannerItem;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Fills the dashboard's banner slider from the dashboard reply: data is a list of {image}. */
public final class DashboardResponseCallback implements Callback<ResponseBody> {

    public final MainDashboard dashboard;

    public DashboardResponseCallback(MainDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.code() != 200 || response.body() == null) {
            dashboard.showMessage("Response 200 Error");
            return;
        }
        try {
            JSONObject json = new JSONObject(response.body().string());
            if (!json.getString("status").equals("success")) {
                dashboard.showMessage(json.getString("message"));
                return;
            }
            JSONArray data = json.getJSONArray("data");
            // The list is cleared only after the data array is read, so a reply without data keeps
            // the old banners. An element without image stops the loop after the clear, leaving
            // the list partly refilled and the adapter not replaced.
            dashboard.bannerItems.clear();
            for (int i = 0; i < data.length(); i++) {
                dashboard.bannerItems.add(new BannerItem(data.getJSONObject(i).getString("image")));
            }
            // A fresh adapter is built on each success, over the same list object.
            dashboard.homeController = new SliderAdapter(dashboard.bannerItems);
            dashboard.imageSlider.setSliderAdapter(dashboard.homeController);
        } catch (Exception e) {
            dashboard.showMessage("Catch");
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        dashboard.showMessage("Fail");
    }
}
