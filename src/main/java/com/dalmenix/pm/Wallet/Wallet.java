/*
 * Shows the user's wallet balance, wires the back, add-cash, history and withdraw buttons, and
 * refreshes account data from the server. fetchWalletInfo posts the stored credentials to
 * getUserDetails and pulls the balance and the deposit limits out of the nested reply. It saves
 * the limits in the "login" preferences, where Add_Cash reads them, and replaces this screen with
 * DemoDashboard for demo accounts. Errors are reported through showMessage with a short fixed
 * text.
 */
package com.dalmenix.pm.Wallet;

import java.io.IOException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.R;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsHelper;

import core.ApiService;
import core.BaseActivity;

import app.wallet.WalletClickListener;
import app.wallet.WalletNavigationListener;

import com.google.gson.JsonObject;

import retrofit2.Retrofit;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import retrofit2.converter.gson.GsonConverterFactory;

public final class Wallet extends BaseActivity {
   public TextView walletBalanceView;
   public TextView addCashButton;
   public TextView walletHistoryButton;
   public TextView addCashOptionButton;
   public TextView withdrawCashButton;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_wallet);
      View view = this.findViewById(R.id.walletbalance);
      this.walletBalanceView = (TextView)view;
      view = this.findViewById(R.id.addcashbtn);
      this.addCashButton = (TextView)view;
      view = this.findViewById(R.id.wallet_history);
      this.walletHistoryButton = (TextView)view;
      view = this.findViewById(R.id.add_cash);
      this.addCashOptionButton = (TextView)view;
      view = this.findViewById(R.id.withdraw_cash);
      this.withdrawCashButton = (TextView)view;
      view = this.findViewById(R.id.backbtn);
      ((ImageView)view).setOnClickListener(new WalletClickListener(this, 0));
      view = this.addCashButton;
      view.setOnClickListener(new WalletNavigationListener(this, 0));
      view = this.walletHistoryButton;
      view.setOnClickListener(new WalletClickListener(this, 1));
      view = this.addCashOptionButton;
      view.setOnClickListener(new WalletNavigationListener(this, 1));
      view = this.withdrawCashButton;
      view.setOnClickListener(new WalletClickListener(this, 2));
      // onCreate is always followed by onStart, which calls this again, so a first launch sends
      // two identical requests.
      this.fetchWalletInfo();
   }

   @Override
   public final void onStart() {
      super.onStart();
      this.fetchWalletInfo();
   }

   // Loads the wallet balance and deposit limits, and redirects demo users
   public final void fetchWalletInfo() {
      // Builds a fresh Retrofit client per call from the base URL stored in preferences.
      ApiService apiService = (ApiService)(new Retrofit.Builder()).baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/").addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
      JsonObject params = new JsonObject();
      params.addProperty("apikey", PrefsHelper.getApiKey(this));
      params.addProperty("appkey", PrefsHelper.getAppKey(this));
      params.addProperty("mid", PrefsHelper.getMid(this));
      params.addProperty("userid", PrefsHelper.getUserId(this));
      Call responseBodyCall = apiService.getUserDetails(params);
      responseBodyCall.enqueue(new Callback<ResponseBody>() {
         @Override
         public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Only status 200 is parsed; any other code, even another 2xx, shows "Response 200
            // Error".
            if (response.code() == 200) {
               if (response.body() != null) {
                  try {
                     ResponseBody responseBody = (ResponseBody)response.body();
                     // ResponseBody.string() reads the whole body and closes it, so it can be read
                     // only once.
                     String responseText = responseBody.string();
                     JSONObject jsonObject = new JSONObject(responseText);
                     if ("success".equals(jsonObject.getString("status"))) {
                        // Expected shape: data is an object whose key "0" holds the user record
                        // with walletbalance and user_demo. Its "appsetting" object has a key "0"
                        // with max_deposit and min_deposit. Any missing key throws JSONException
                        // and ends in "Catch".
                        String s = jsonObject.get("data").toString();
                        JSONObject json1 = new JSONObject(s);
                        s = json1.get("0").toString();
                        JSONObject json2 = new JSONObject(s);
                        s = json1.get("appsetting").toString();
                        s = (new JSONObject(s)).get("0").toString();
                        JSONObject json3 = new JSONObject(s);
                        s = json3.getString("max_deposit");
                        Context context = Wallet.this;
                        // The limits are saved before the balance is read, so a reply lacking
                        // walletbalance still updates them. apply changes the in-memory
                        // preferences at once and writes to disk in the background.
                        SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                        editor.putString("MaxDeposite", s);
                        editor.apply();
                        s = json3.getString("min_deposit");
                        SharedPreferences.Editor minEditor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                        minEditor.putString("MinDeposite", s);
                        minEditor.apply();
                        TextView balanceView = Wallet.this.walletBalanceView;

                        balanceView.setText(json2.getString("walletbalance"));
                        // When user_demo reads as "1", DemoDashboard is opened and this activity
                        // finishes, so Back does not return to the wallet.
                        if ("1".equals(json2.getString("user_demo"))) {
                           Intent intent = new Intent(Wallet.this, DemoDashboard.class);
                           Wallet.this.startActivity(intent);
                           Wallet.this.finish();
                        }
                     } else {
                        Wallet.this.showMessage("User not Register");
                     }

                     // This return skips the "Catch" message, which is reached only when a
                     // JSONException or IOException is thrown.
                     return;
                  } catch (JSONException | IOException e) {
                  }

                  Wallet.this.showMessage("Catch");
               } else {
                  Wallet.this.showMessage("Response Body Error");
               }
            } else {
               Wallet.this.showMessage("Response 200 Error");
            }

         }

         @Override
         public final void onFailure(Call<ResponseBody> call, Throwable t) {
            // Called when the request could not be completed, for example on a network error,
            // rather than on an error status.
            Wallet.this.showMessage("Fail");
         }
      });
   }
}
