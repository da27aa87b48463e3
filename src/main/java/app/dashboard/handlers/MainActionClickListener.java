/*
 * Routes clicks on the main dashboard to their targets using an action id fixed when the listener
 * is built. Most ids start another screen; id 3 opens the dashboard's app link in a viewer, and id
 * 8 opens a chat link for the saved number. Id 4 shows a delete-account confirmation popup, and
 * confirming it builds a second listener with id 13. That listener falls to the default branch and
 * posts the delete request through Retrofit. The reply goes to MainLogoutCallback, which on
 * success blanks the stored user id and returns to login; any id outside 0 to 12 also sends the
 * request.
 */
package app.dashboard.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalmenix.pm.Dashboard.MainDashboard;
import com.dalmenix.pm.GaliDesawar.GaliDesawar;
import com.dalmenix.pm.Game.MainWinHistory;
import com.dalmenix.pm.R;
import com.dalmenix.pm.SideBarActivity.Enquiry;
import com.dalmenix.pm.SideBarActivity.GameRates;
import com.dalmenix.pm.SideBarActivity.HowToPlay;
import com.dalmenix.pm.SideBarActivity.MyProfile;
import com.dalmenix.pm.Wallet.Wallet;
import com.dalmenix.pm.Wallet.Withdraw_Cash;

import okhttp3.ResponseBody;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Retrofit;

import prefs.PrefsHelper;

import core.ApiService;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Click handler for the main dashboard's action buttons; the action id selects
 * what a click does.
 */
public final class MainActionClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, so every click on a given listener runs the same branch.
     */
    public final int actionId;
    public final MainDashboard dashboard;

    public MainActionClickListener(MainDashboard dashboard, int actionId) {
        this.dashboard = dashboard;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: {
                Intent intent = new Intent(dashboard, GameRates.class);
                dashboard.startActivity(intent);
                break;
            }
            case 1: {
                Intent intent = new Intent(dashboard, HowToPlay.class);
                dashboard.startActivity(intent);
                break;
            }
            case 2: {
                Intent intent = new Intent(dashboard, Enquiry.class);
                dashboard.startActivity(intent);
                break;
            }
            case 3: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The dashboard's appLink must already hold a link when this is tapped, because
                // Uri.parse does not accept null.
                String appLink = dashboard.appLink;
                intent.setData(Uri.parse(appLink));
                dashboard.startActivity(intent);
                break;
            }
            case 4: { // Delete-account confirmation
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(dashboard);

                        // Inflate the custom layout
                        LayoutInflater layoutInflater = dashboard.getLayoutInflater();
                        // Passing null as the parent inflates the popup without attaching it;
                        // setView then hosts it inside the dialog.
                        View dialogView = layoutInflater.inflate(R.layout.popup_delete_acc, null);
                        alertDialogBuilder.setView(dialogView);

                        // Get views from the inflated layout
                        TextView yesButton = dialogView.findViewById(R.id.yesButton);
                        TextView noButton = dialogView.findViewById(R.id.noButton);

                        // Create the alert dialog
                        AlertDialog alertDialog = alertDialogBuilder.create();

                        // Id 13 matches no case below, so this tap reaches the default branch and
                        // posts the delete request. The popup is closed first.
                        yesButton.setOnClickListener(yes -> {
                            alertDialog.dismiss();
                            new MainActionClickListener(dashboard, 13).onClick(yes);
                        });
                        // Tapping "No" only closes the popup and sends nothing.
                        noButton.setOnClickListener(new DialogDismissListener(alertDialog,1));
                        alertDialog.show();
                break;

            }
            case 5: {
                Intent intent = new Intent(dashboard, MyProfile.class);
                dashboard.startActivity(intent);
                break;
            }
            case 6: {
                Intent intent = new Intent(dashboard, Wallet.class);
                dashboard.startActivity(intent);
                break;
            }
            case 7: {
                Intent intent = new Intent(dashboard, Withdraw_Cash.class);
                dashboard.startActivity(intent);
                break;
            }
            case 8: { // Open a WhatsApp chat with the saved number
                Intent intent = new Intent(Intent.ACTION_VIEW);
                SharedPreferences prefs = dashboard.getSharedPreferences("login", Context.MODE_PRIVATE);
                String phone = "";
                // If the key is absent or its stored value is null, phone stays empty, and the
                // link is still built without a number.
                if (prefs.contains("Whatsapp")) {
                    String saved = prefs.getString("Whatsapp", "");
                    if (saved != null) {
                        phone = saved;
                    }
                }
                // The saved value is appended unchanged; a stored 911234 gives the parameter
                // phone=911234.
                intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + phone));
                dashboard.startActivity(intent);
                break;
            }
            // Ids 9 and 10 lead to the same screens as ids 6 and 7.
            case 9: {
                Intent intent = new Intent(dashboard, Wallet.class);
                dashboard.startActivity(intent);
                break;
            }
            case 10: {
                Intent intent = new Intent(dashboard, Withdraw_Cash.class);
                dashboard.startActivity(intent);
                break;
            }
            case 11: {
                Intent intent = new Intent(dashboard, GaliDesawar.class);
                dashboard.startActivity(intent);
                break;
            }
            case 12: {
               Intent intent = new Intent(dashboard, MainWinHistory.class);
                dashboard.startActivity(intent);
                break;
            }
            default: { // "Yes" on the delete-account popup: send the request
                // A new Retrofit instance is built for each request; its base URL is the stored
                // base URL with "/appapi/api/" appended, and Gson converts the JsonObject body.
                Retrofit.Builder builder = new Retrofit.Builder();
                        builder.baseUrl(PrefsHelper.getBaseUrl(dashboard) + "/appapi/api/");
                            builder.addConverterFactory(GsonConverterFactory.create());
                                ApiService apiService = builder.build().create(ApiService.class);
                                        // All four values are read from preferences at tap time,
                                        // so the request carries whichever user id is stored at
                                        // that moment.
                                        JsonObject params = new JsonObject();
                                params.addProperty("apikey", PrefsHelper.getApiKey(dashboard));
                        params.addProperty("appkey", PrefsHelper.getAppKey(dashboard));
                params.addProperty("mid", PrefsHelper.getMid(dashboard));
                        params.addProperty("userid", PrefsHelper.getUserId(dashboard));
                Call<ResponseBody> deleteCall = apiService.deleteAccount(params);
                // enqueue runs the call off the main thread, and Retrofit on Android hands the
                // result to MainLogoutCallback on the main thread.
                deleteCall.enqueue(new MainLogoutCallback(dashboard));
            }
        }
    }
}
