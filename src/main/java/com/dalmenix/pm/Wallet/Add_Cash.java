package com.dalmenix.pm.Wallet;

import android.content.Context;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import listener.SwitchClickListener;
import com.dalmenix.pm.R;

import java.util.Locale;

import app.dashboard.handlers.DialogClickListener;


import listener.IndexedClickListener;

import prefs.PrefsHelper;

import core.ApiService;
import core.BaseActivity;

import app.wallet.AddCashActionListener;
import app.wallet.AddCashAmountListener;
import app.wallet.OnlinePaymentCallback;
import app.wallet.PaymentContentCallback;
import app.wallet.WalletBalanceCallback;

import com.google.gson.JsonObject;

import retrofit2.Retrofit;
import retrofit2.Call;

import retrofit2.converter.gson.GsonConverterFactory;

public final class Add_Cash extends BaseActivity {
   public TextView fiftyThousandButton;
   public TextView tenThousandButton;
   public String holderName;
   public String merchantCode;
   public String paymentNote;
   /**
    * Raw string from preferences, empty when the key is absent; it is not parsed in this class.
    */
   public String minDeposit;
   /**
    * Request code sent with the UPI chooser; onActivityResult handles every result without
    * comparing against it.
    */
   public final int upiRequestCode = 58595;
   public ImageView offlinePaymentButton;
   public ImageView whatsappButton;
   public TextView fiveThousandButton;
   public EditText addAmountEdit;
   public TextView thirtyThousandButton;
   public TextView twentyThousandButton;
   public TextView walletBalanceView;
   /**
    * holderName, merchantCode and upiId are read by launchUpiPayment but not assigned in this
    * class, so they must be set before a payment is launched.
    */
   public String upiId;
   public WebView webView;
   public ConstraintLayout onlinePaymentLayout;
   public String txnId;
   public String maxDeposit;
   public String approvalRefNo;
   public ImageView backButton;
   public String status;
   public int enteredAmount;
   public TextView oneThousandButton;
   public int minAmount;
   public int maxAmount;
   public TextView addCashButton;

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Cleared first so a result without data cannot reuse an earlier payment's status and count
      // as a success.
      this.status = null;
      if (data != null) {
         this.status = data.getStringExtra("Status");
         this.approvalRefNo = data.getStringExtra("ApprovalRefNo");
         this.txnId = data.getStringExtra("txnId");
         data.getStringExtra("response");
         StringBuilder toastText = new StringBuilder();
         // Toasts the raw status and then the transaction id; a null value shows as the text
         // "null" because StringBuilder appends it that way.
         toastText.append("");
         toastText.append(this.status);
         Toast.makeText(this, toastText.toString(), Toast.LENGTH_SHORT).show();
         toastText = new StringBuilder();
         toastText.append("");
         toastText.append(this.txnId);
         Toast.makeText(this, toastText.toString(), Toast.LENGTH_SHORT).show();
      }

      // RESULT_OK is -1, and && binds tighter than ||, so success needs that result code plus a
      // status of exactly "SUCCESS" or "Success". For example, "success", or a cancelled result
      // carrying "SUCCESS", goes to the failure popup.
      if (-1 == resultCode && "SUCCESS".equals(this.status) || -1 == resultCode && "Success".equals(this.status)) {
         Log.e((new StringBuilder("result")).append(this.status).toString(), "");
         Log.e((new StringBuilder("approval")).append(this.approvalRefNo).toString(), "");
         Log.e((new StringBuilder("txnid")).append(this.txnId).toString(), "");
         String wid = this.txnId;
         String transno = this.approvalRefNo;
         EditText amountInput = this.addAmountEdit;

         // The amount reported is whatever the input field holds when the result arrives, read as
         // text and not parsed.
         String amount = amountInput.getText().toString();
         String trxnStatus = this.status;
         if (trxnStatus != null) {
            // The server receives the status lowercased, e.g. "Success" becomes "success".
            trxnStatus = trxnStatus.toLowerCase(Locale.ROOT);
         } else {
            trxnStatus = null;
         }

         // Report the UPI transaction result to the server
         ApiService apiService = (ApiService)(new Retrofit.Builder()).baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/").addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
         // order_id is sent empty; trxn_id carries the payment app's txnId and ref_no its
         // ApprovalRefNo, either of which may be null.
         JsonObject params = new JsonObject();
         params.addProperty("apikey", PrefsHelper.getApiKey(this));
         params.addProperty("appkey", PrefsHelper.getAppKey(this));
         params.addProperty("mid", PrefsHelper.getMid(this));
         params.addProperty("userid", PrefsHelper.getUserId(this));
         params.addProperty("order_id", "");
         params.addProperty("trxn_id", wid);
         params.addProperty("ref_no", transno);
         params.addProperty("amount", amount);
         params.addProperty("trxn_status", trxnStatus);
         params.addProperty("appname", "UPI");
         Call responseBodyCall = apiService.addMoney(params);
         // WalletBalanceCallback handles the addMoney reply; the success popup below is shown at
         // once without waiting for it.
         responseBodyCall.enqueue(new WalletBalanceCallback(this));
         AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
         LayoutInflater inflater = this.getLayoutInflater();
         View popupView = inflater.inflate(R.layout.payment_success_popup, null);
         alertDialog.setView(popupView);
         View done = popupView.findViewById(R.id.done);
         AlertDialog alert = alertDialog.create();
         ((TextView)done).setOnClickListener(new SwitchClickListener(12, alert));
         alert.show();
      } else {
         // Reached on a non-OK result code, on missing data, or on any other status; no server
         // call is made on this path.
         AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
         LayoutInflater inflater = this.getLayoutInflater();
         View popupView = inflater.inflate(R.layout.payment_fail_popup, null);
         alertDialog.setView(popupView);
         View fail = popupView.findViewById(R.id.fail);
         View retry = popupView.findViewById(R.id.retry);
         AlertDialog alert = alertDialog.create();
         ((TextView)retry).setOnClickListener(new DialogClickListener(this, alert, 1));
         ((TextView)fail).setOnClickListener(new IndexedClickListener(13, alert));
         alert.show();
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_add_cash);
      // Each view is cast from findViewById, so the layout must supply every id with the matching
      // widget type, or a ClassCastException is thrown here or a NullPointerException when its
      // listener is attached.
      View view = this.findViewById(R.id.onethousand);
      this.oneThousandButton = (TextView)view;
      view = this.findViewById(R.id.fivethousand);
      this.fiveThousandButton = (TextView)view;
      view = this.findViewById(R.id.tenthousand);
      this.tenThousandButton = (TextView)view;
      view = this.findViewById(R.id.twentythousand);
      this.twentyThousandButton = (TextView)view;
      view = this.findViewById(R.id.thirtythousand);
      this.thirtyThousandButton = (TextView)view;
      view = this.findViewById(R.id.fiftythousand);
      this.fiftyThousandButton = (TextView)view;
      view = this.findViewById(R.id.addamount);
      this.addAmountEdit = (EditText)view;
      view = this.findViewById(R.id.addcash);
      this.addCashButton = (TextView)view;
      view = this.findViewById(R.id.walletbalance);
      this.walletBalanceView = (TextView)view;
      view = this.findViewById(R.id.backbtn);
      this.backButton = (ImageView)view;
      view = this.findViewById(R.id.offlinepayment);
      this.offlinePaymentButton = (ImageView)view;
      view = this.findViewById(R.id.whatsapp);
      this.whatsappButton = (ImageView)view;
      view = this.findViewById(R.id.webview);
      this.webView = (WebView)view;
      view = this.findViewById(R.id.onlinepaymentCL);
      this.onlinePaymentLayout = (ConstraintLayout)view;
      SharedPreferences loginPrefs = this.getSharedPreferences("login", Context.MODE_PRIVATE);
      String pak;
      // A missing key and a stored null both become the empty string, so minDeposit and maxDeposit
      // are never null; before Wallet has saved them, both read as empty.
      if (loginPrefs.contains("MinDeposite")) {
         pak = loginPrefs.getString("MinDeposite", "");
         if (pak == null) {
            pak = "";
         }
      } else {
         pak = "";
      }

      this.minDeposit = pak;
      loginPrefs = this.getSharedPreferences("login", Context.MODE_PRIVATE);
      pak = loginPrefs.contains("MaxDeposite") ? loginPrefs.getString("MaxDeposite", "") : "";
      if (pak == null) {
         pak = "";
      }
      this.maxDeposit = pak;
      view = this.whatsappButton;
      // Two listener classes are used, with indexes 0 to 4 and 0 to 3. Within one class the index
      // is the only difference between listeners, so changing a number changes what that button
      // does.
      view.setOnClickListener(new AddCashActionListener(this, 0));
      view = this.addCashButton;
      view.setOnClickListener(new AddCashAmountListener(this, 0));
      view = this.oneThousandButton;
      view.setOnClickListener(new AddCashActionListener(this, 1));
      view = this.fiveThousandButton;
      view.setOnClickListener(new AddCashAmountListener(this, 1));
      view = this.tenThousandButton;
      view.setOnClickListener(new AddCashActionListener(this, 2));
      view = this.twentyThousandButton;
      view.setOnClickListener(new AddCashAmountListener(this, 2));
      view = this.thirtyThousandButton;
      view.setOnClickListener(new AddCashActionListener(this, 3));
      view = this.fiftyThousandButton;
      view.setOnClickListener(new AddCashAmountListener(this, 3));
      view = this.backButton;
      view.setOnClickListener(new AddCashActionListener(this, 4));
      WebView settingsWebView = this.webView;

      WebSettings settings = settingsWebView.getSettings();
      settings.setDomStorageEnabled(true);
      settings.setJavaScriptEnabled(true);
      settings.setLoadWithOverviewMode(true);
      settings.setUseWideViewPort(true);
      settings.setBuiltInZoomControls(true);
      settings.setDisplayZoomControls(false);
      settings.setSupportZoom(true);
      WebView clientWebView = this.webView;

      // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs to
      // an external browser.
      clientWebView.setWebViewClient(new WebViewClient());
      // A new Retrofit instance is built for every request from the base URL in preferences, so a
      // changed base URL applies on the next call; only apikey and userid are sent here.
      ApiService service = (ApiService)(new Retrofit.Builder()).baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/").addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
      JsonObject params = new JsonObject();
      params.addProperty("apikey", PrefsHelper.getApiKey(this));
      params.addProperty("userid", PrefsHelper.getUserId(this));
      Log.e("APIKEEEY", PrefsHelper.getUserId(this));
      Call responseBodyCall = service.getPaymentContent(params);
      responseBodyCall.enqueue(new PaymentContentCallback(this));
   }

   @Override
   public final void onStart() {
      super.onStart();
      // Runs each time the activity starts, so user details are requested again whenever it comes
      // back after being stopped, such as after the payment app is closed.
      ApiService apiService = (ApiService)(new Retrofit.Builder()).baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/").addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
      JsonObject params = new JsonObject();
      params.addProperty("apikey", PrefsHelper.getApiKey(this));
      params.addProperty("appkey", PrefsHelper.getAppKey(this));
      params.addProperty("mid", PrefsHelper.getMid(this));
      params.addProperty("userid", PrefsHelper.getUserId(this));
      Call responseBodyCall = apiService.getUserDetails(params);
      responseBodyCall.enqueue(new OnlinePaymentCallback(this));
   }

   // Opens a UPI app chooser to pay the given amount to the configured payee
   public final void launchUpiPayment(String amount) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      // String.valueOf puts the text "null" into the URI for any field that has not been set.
      String payeeName = String.valueOf(this.holderName);
      String merchantCode = String.valueOf(this.merchantCode);
      String id = String.valueOf(this.upiId);
      amount = String.valueOf(amount);

      Uri.Builder builder = new Uri.Builder();
      intent.setData(Uri.parse(String.valueOf(
              builder.scheme("upi")
                      .authority("pay")
                      .appendQueryParameter("pa", id)
                      .appendQueryParameter("pn", payeeName)
                      .appendQueryParameter("tr", "")
                      .appendQueryParameter("mcc", merchantCode)
                      .appendQueryParameter("tn", "")
                      .appendQueryParameter("am", amount)
                      .appendQueryParameter("cu", "INR")
                      .build()
      )));

      Intent chooser = Intent.createChooser(intent, "Pay with");
      // resolveActivity is checked on the bare intent, not the chooser, so the toast appears only
      // when no installed app can handle a upi URI.
      if (intent.resolveActivity(this.getPackageManager()) != null) {
         // The chosen app's answer returns through onActivityResult above.
         this.startActivityForResult(chooser, this.upiRequestCode, (Bundle)null);
      } else {
         Toast.makeText(this, "No UPI app found, please install one to continue", Toast.LENGTH_SHORT).show();
      }

   }
}
