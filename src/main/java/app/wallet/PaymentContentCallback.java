/*
 * Fills the payment instructions on an Add_Cash screen from a server reply. A successful reply
 * whose data is the empty object hides the offline payment button, the web view and the WhatsApp
 * button. Otherwise the HTML under data["0"].content is trimmed and loaded into the web view.
 * Status and transport errors are reported through one showMessage call per reply.
 */
package app.wallet;

import java.io.IOException;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dalmenix.pm.Wallet.Add_Cash;

import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import core.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public final class PaymentContentCallback implements Callback<ResponseBody> {
    public final Add_Cash addCash;

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        BaseActivity activity;
        String msg;
        // Non-200 codes, a null body and parse errors each pick a short message, which is shown
        // once at the end.
        if (response.code() == 200) {
            if (response.body() != null) {
                try {
                    Object body = response.body();
                    Intrinsics.checkNotNull(body);
                    String result = ((ResponseBody) body).string();
                    JSONObject json = new JSONObject(result);
                    if (Intrinsics.areEqual(json.getString("status"), "success")) {
                        // no payment content configured: hide the offline payment views
                        if (json.get("data").toString().equals("{}")) {
                            ImageView offlineButton = this.addCash.offlinePaymentButton;
                            if (offlineButton == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("offlinepayment");
                                throw null;
                            }
                            // INVISIBLE, so these views keep their space in the layout instead of
                            // collapsing.
                            offlineButton.setVisibility(View.INVISIBLE);
                            View contentView = this.addCash.webView;
                            if (contentView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("webView");
                                throw null;
                            }
                            contentView.setVisibility(View.INVISIBLE);
                            ImageView whatsappButton = this.addCash.whatsappButton;
                            // The WhatsApp button is hidden last. If its field is unset, the two
                            // views before it are already hidden when the exception is thrown.
                            if (whatsappButton != null) {
                                whatsappButton.setVisibility(View.INVISIBLE);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("whatsapp");
                                throw null;
                            }
                        }
                        // Only the exact text {} counts as empty. A data value such as [] reaches
                        // this parse and throws JSONException, which shows "Catch".
                        JSONObject first = new JSONObject(json.get("data").toString());
                        String html = new JSONObject(first.get("0").toString()).getString("content");
                        Intrinsics.checkNotNullExpressionValue(html, "json2.getString(\"content\")");
                        // trimIndent removes the common leading indentation and any blank first
                        // and last lines, so content sent with uniform indentation loads with it
                        // stripped.
                        String data2 = StringsKt.trimIndent(html);
                        WebView webView = this.addCash.webView;
                        if (webView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("webView");
                            throw null;
                        }
                        // The content is loaded as text/html in UTF-8 and replaces whatever the
                        // view showed before.
                        webView.loadData(data2, "text/html", "UTF-8");
                        return;
                    }
                    // Any status other than "success" shows "Status Error" and leaves the views
                    // untouched.
                    this.addCash.showMessage("Status Error");
                    return;
                } catch (JSONException | IOException e) {
                    activity = this.addCash;
                    msg = "Catch";
                }
            } else {
                activity = this.addCash;
                msg = "Response Body Error";
            }
        } else {
            activity = this.addCash;
            msg = "Response 200 Error";
        }
        activity.showMessage(msg);
    }

    public PaymentContentCallback(Add_Cash add_Cash) {
        this.addCash = add_Cash;
    }

    /**
     * Network failures show "Fail".
     */
    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable throwable) {
        this.addCash.showMessage("Fail");
    }
}
