/*
 * Handles clicks on dashboard controls, choosing one of four actions by the type fixed at
 * construction: 0 opens the profile screen, 1 opens the stored app link in a viewer, 2 shows a
 * delete-account confirmation dialog, and any other value sends the delete-account request. The
 * dialog's yes button reuses this class with type 3, so the request branch runs only after the
 * dialog is confirmed and dismissed.
 */
package app.dashboard.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.R;
import com.dalmenix.pm.SideBarActivity.DemoProfile;

import prefs.PrefsHelper;
import core.ApiService;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DashboardActionListener implements View.OnClickListener {
    public final int actionType;
    /**
     * Activity that supplies the context, the app link and the stored credentials; every branch
     * reads from it.
     */
    public final DemoDashboard dashboard;

    public DashboardActionListener(DemoDashboard demoDashboard, int actionType) {
        this.actionType = actionType;
        this.dashboard = demoDashboard;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionType;
        DemoDashboard owner = this.dashboard;
        switch (action) {
            case 0:
                Context context = owner;
                context.startActivity(new Intent(context, DemoProfile.class));
                return;
            case 1:
                DemoDashboard demoDashboard = owner;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // A null link throws UninitializedPropertyAccessException naming "applink"; that
                // call always throws, so the throw null after it is unreachable and only satisfies
                // Java's flow analysis.
                String appLink = demoDashboard.appLink;
                if (appLink != null) {
                    intent.setData(Uri.parse(appLink));
                    demoDashboard.startActivity(intent);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("applink");
                throw null;
            case 2:
                DemoDashboard demoDashboard2 = owner;
                AlertDialog.Builder builder = new AlertDialog.Builder(demoDashboard2);
                LayoutInflater layoutInflater = demoDashboard2.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
                View inflate = layoutInflater.inflate(R.layout.popup_delete_acc, null);
                builder.setView(inflate);
                View findViewById = inflate.findViewById(R.id.yesButton);
                Intrinsics.checkNotNullExpressionValue(findViewById, "dialogView.findViewById(R.id.yesButton)");
                TextView textView = (TextView) findViewById;
                View findViewById2 = inflate.findViewById(R.id.noButton);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "dialogView.findViewById(R.id.noButton)");
                TextView textView2 = (TextView) findViewById2;
                AlertDialog alertDialog = builder.create();
                // Dismisses first so the dialog does not stay open during the request; type 3
                // falls through to the default branch.
                textView.setOnClickListener(v -> {
                    alertDialog.dismiss();
                    new DashboardActionListener(demoDashboard2, 3).onClick(v);
                });
                // The no button only closes the dialog.
                textView2.setOnClickListener(new DismissDialogListener(alertDialog, 1));
                alertDialog.show();
                return;
            default:
                DemoDashboard demoDashboard3 = owner;
                Retrofit.Builder apiBuilder = new Retrofit.Builder();
                // Base URL is the stored server address plus "/appapi/api/"; Retrofit requires a
                // base URL ending in a slash, which this suffix supplies.
                apiBuilder.baseUrl(PrefsHelper.getBaseUrl(demoDashboard3) + "/appapi/api/");
                apiBuilder.addConverterFactory(GsonConverterFactory.create());
                ApiService apiService = apiBuilder.build().create(ApiService.class);
                // Request body is four credential fields read from preferences, serialized as JSON
                // through the Gson converter.
                JsonObject params = new JsonObject();
                params.addProperty("apikey", PrefsHelper.getApiKey(demoDashboard3));
                params.addProperty("appkey", PrefsHelper.getAppKey(demoDashboard3));
                params.addProperty("mid", PrefsHelper.getMid(demoDashboard3));
                params.addProperty("userid", PrefsHelper.getUserId(demoDashboard3));
                // enqueue returns at once and runs the call asynchronously; DemoLogoutCallback
                // receives the response or the failure.
                apiService.deleteAccount(params).enqueue(new DemoLogoutCallback(demoDashboard3));
                return;
        }
    }
}
