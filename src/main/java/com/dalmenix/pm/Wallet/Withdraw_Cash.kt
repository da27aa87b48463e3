/*
 * Runs the wallet withdraw screen: it hides the withdraw form when the current time of day falls
 * outside withdraw hours kept in the "login" shared preferences, wires the buttons and the payment
 * radio group to listener objects that receive this activity, and talks to the server through
 * ApiService. Every request builds its own Retrofit client from the stored base URL and sends the
 * same apikey, appkey, mid and userid fields, plus fields for that call. onCreate requests the
 * withdraw list and account details, and onStart requests user details and account details again.
 * submitWithdraw and saveAccountDetail take their input from callers. Replies are read as JSON
 * with a status field and end in showSuccess, showError, or updated preferences and labels.
 */
package com.dalmenix.pm.Wallet

import app.history.WalletListAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalmenix.pm.R
import core.ApiService
import core.BaseActivity
import okhttp3.ResponseBody
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.wallet.SheetClickListener
import app.wallet.WithdrawClickListener
import app.wallet.WithdrawInfoCallback
import app.wallet.WithdrawListCallback
import app.wallet.WithdrawMethodCheckListener
import model.WalletEntry
import org.json.JSONException
import org.json.JSONObject
import prefs.PrefsHelper
import com.google.gson.JsonObject
import retrofit2.Response

/**
 * Views are lateinit fields filled in onCreate, so nothing that touches them may run before
 * setContentView and the findViewById calls there.
 */
class Withdraw_Cash : BaseActivity() {

    lateinit var paymentRadioGroup: RadioGroup
    lateinit var radioButton: RadioButton

    lateinit var withdrawLayout: ConstraintLayout
    lateinit var timeWarningText: TextView
    lateinit var headerText: TextView
    lateinit var titleText: TextView
    lateinit var backButton: ImageView
    lateinit var walletBalance: TextView
    lateinit var amountInput: EditText
    lateinit var submitButton: TextView
    lateinit var phoneUpdateButton: TextView
    lateinit var bankUpdateButton: TextView
    lateinit var savedPhone: TextView
    lateinit var savedBankDetails: TextView
    lateinit var upiUpdateButton: TextView

    val paymentMethods = arrayOf("googlepay", "phonepe", "paytm")
    lateinit var savedUpiId: TextView

    @JvmField
    var addPhoneNumberSheet: BottomSheetDialog? = null
    @JvmField
    var bankDetailsSheet: BottomSheetDialog? = null
    @JvmField
    var upiSheet: BottomSheetDialog? = null

    /**
     * Created empty in onCreate before any request is sent.
     */
    lateinit var withdrawItems: ArrayList<WalletEntry>
    lateinit var withdrawRecyclerView: RecyclerView
    @JvmField
    var withdrawAdapter: WalletListAdapter? = null
    @JvmField
    var lastAmount: String? = null
    @JvmField
    var lastNumber: String? = null

    @SuppressLint("SetTextI18n", "MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw_cash)

        walletBalance = findViewById(R.id.walletbalance)
        backButton = findViewById(R.id.backbtn)
        paymentRadioGroup = findViewById(R.id.radioGroup)
        upiUpdateButton = findViewById(R.id.upiupdate)
        phoneUpdateButton = findViewById(R.id.phoneupdate)
        bankUpdateButton = findViewById(R.id.bankupdate)
        savedUpiId = findViewById(R.id.savedupiid)
        savedPhone = findViewById(R.id.savedphone)
        savedBankDetails = findViewById(R.id.savedbankdetails)
        submitButton = findViewById(R.id.submitbtn)
        amountInput = findViewById(R.id.withdrawamount)
        withdrawRecyclerView = findViewById(R.id.withdrawrv)
        withdrawItems = arrayListOf()
        headerText = findViewById(R.id.withdrawheadertxt)
        titleText = findViewById(R.id.textView56)
        timeWarningText = findViewById(R.id.withdrawtimewarning)
        withdrawLayout = findViewById(R.id.withdrawcl)

        // Formats now as a time of day and parses it back with the same pattern, which drops the
        // date, so all three Date values fall on the same base day and compare by time alone.
        val openWithdraw = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
        // Built without a Locale, so it uses the default one, the same as the formatter above.
        val dateFormat: DateFormat = SimpleDateFormat("HH:mm:ss")

        val openTime = dateFormat.parse(openWithdraw)

        // A missing key or a stored null gives an empty string, which the parse below replaces
        // with midnight, so no opening limit applies.
        val openingTime = if ((getSharedPreferences("login", MODE_PRIVATE)).contains("WithdrawOpenTime")) {
            ((getSharedPreferences("login", MODE_PRIVATE))).getString("WithdrawOpenTime", "") ?: ""
        } else {
            ""
        }

        val positionOpen = dateFormat.parse(openingTime.ifEmpty { "00:00:00" })

        val closingTime = if ((getSharedPreferences("login", MODE_PRIVATE)).contains("WithdrawCloseTime")) {
            ((getSharedPreferences("login", MODE_PRIVATE))).getString("WithdrawCloseTime", "") ?: ""
        } else {
            ""
        }
        // An empty closing time becomes 23:59:59, the last second of the day; a stored value not
        // in HH:mm:ss form makes parse throw ParseException, which is not caught here.
        val positionClose = dateFormat.parse(closingTime.ifEmpty { "23:59:59" })

        // Toggles the withdraw form and the time warning against the stored withdraw hours
        when {
            // Both checks are strict, so at exactly the opening or closing second the form stays.
            // Example: with hours 09:00:00 to 21:00:00, now 08:30:00 hides the form, 21:00:00
            // keeps it and 21:00:01 hides it. Inside the window neither branch runs, and the
            // layout keeps the visibility it was inflated with.
            openTime.time < positionOpen.time -> {
                withdrawLayout.visibility = View.GONE
                timeWarningText.visibility = View.VISIBLE
            }
            openTime.time > positionClose.time -> {
                withdrawLayout.visibility = View.GONE
                timeWarningText.visibility = View.VISIBLE
            }
        }

        // Reads the button that is checked when the layout is inflated; the change listener is
        // attached afterwards, so this first selection is not reported to it.
        radioButton = findViewById(paymentRadioGroup.checkedRadioButtonId)

        loadAccountDetails()

        paymentRadioGroup.setOnCheckedChangeListener(WithdrawMethodCheckListener(this))

        // One listener class serves the back, phone and submit buttons, told apart only by the
        // integer passed with the activity; SheetClickListener does the same for the UPI and bank
        // buttons.
        backButton.setOnClickListener(
            WithdrawClickListener(
                this, 0
            )
        )
        upiUpdateButton.setOnClickListener(
            SheetClickListener(
                this, 0
            )
        )
        phoneUpdateButton.setOnClickListener(
            WithdrawClickListener(
                this, 1
            )
        )
        bankUpdateButton.setOnClickListener(
            SheetClickListener(
                this, 1
            )
        )
        submitButton.setOnClickListener(
            WithdrawClickListener(
                this, 2
            )
        )

        // Sent only from onCreate, so the withdraw list is not reloaded when the activity returns
        // to the foreground, unlike the user and account details requested in onStart.
        val withdrawApiService = retrofit2.Retrofit.Builder()
            .baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/")
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)

        val withdrawParams = JsonObject().apply {
            addProperty("apikey", PrefsHelper.getApiKey(this@Withdraw_Cash))
            addProperty("appkey", PrefsHelper.getAppKey(this@Withdraw_Cash))
            addProperty("mid", PrefsHelper.getMid(this@Withdraw_Cash))
            addProperty("userid", PrefsHelper.getUserId(this@Withdraw_Cash))
        }

        withdrawApiService.getWithdrawList(withdrawParams)
            .enqueue(WithdrawListCallback(this))
    }

    /**
     * onStart runs after onCreate and on every return to the foreground, so user and account
     * details are fetched again each time. On first launch account details are therefore requested
     * twice, and whichever response arrives last sets the labels.
     */
    public override fun onStart() {
        super.onStart()
        val mApiInterface = retrofit2.Retrofit.Builder()
            .baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/")
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)

        val requestParams = JsonObject().apply {
            addProperty("apikey", PrefsHelper.getApiKey(this@Withdraw_Cash))
            addProperty("appkey", PrefsHelper.getAppKey(this@Withdraw_Cash))
            addProperty("mid", PrefsHelper.getMid(this@Withdraw_Cash))
            addProperty("userid", PrefsHelper.getUserId(this@Withdraw_Cash))
        }

        mApiInterface.getUserDetails(requestParams)
            .enqueue(WithdrawInfoCallback(this))

        loadAccountDetails()
    }

    /**
     * Sends the amount exactly as given, with no checks here, and the target read from
     * preferences; the outcome is reported only through showSuccess or showError.
     */
    fun submitWithdraw(amount: String) {
        val apiInterface = retrofit2.Retrofit.Builder()
            .baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/")
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)

        val params = JsonObject().apply {
            addProperty("apikey", PrefsHelper.getApiKey(this@Withdraw_Cash))
            addProperty("appkey", PrefsHelper.getAppKey(this@Withdraw_Cash))
            addProperty("mid", PrefsHelper.getMid(this@Withdraw_Cash))
            addProperty("userid", PrefsHelper.getUserId(this@Withdraw_Cash))
            addProperty("target", PrefsHelper.getWithdrawTarget(this@Withdraw_Cash))
            addProperty("amount", amount)
            addProperty("securitypin", "0000")
        }

        apiInterface.requestWithdraw(params)
            .enqueue(object : retrofit2.Callback<ResponseBody> {
                override fun onResponse(call: retrofit2.Call<ResponseBody>, response: Response<ResponseBody>) {
                    // Only status 200 counts; any other code, 201 included, ends in the same error
                    // text.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            try {
                                // string() consumes the body stream, so it can be read only once
                                // per response.
                                val json = JSONObject(response.body()!!.string())
                                if (json.getString("status") == "success") {
                                    // On success the server's message and data fields are joined
                                    // with a space into one notice; a missing field throws
                                    // JSONException and falls to the catch.
                                    showSuccess(json.getString("message") + " " + json.getString("data"))
                                } else {
                                    showError(json.getString("message"))
                                }
                            } catch (e: JSONException) {
                                showError("Catch")
                            }
                        } else {
                            showError("Response Body Error")
                        }
                    } else {
                        showError("Response 200 Error")
                    }
                }

                override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
                    showError("Fail")
                }
            })
    }

    @SuppressLint("SetTextI18n")
    fun loadAccountDetails() {
        val apiInterface = retrofit2.Retrofit.Builder()
            .baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/")
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)

        val params = JsonObject().apply {
            addProperty("apikey", PrefsHelper.getApiKey(this@Withdraw_Cash))
            addProperty("appkey", PrefsHelper.getAppKey(this@Withdraw_Cash))
            addProperty("mid", PrefsHelper.getMid(this@Withdraw_Cash))
            addProperty("userid", PrefsHelper.getUserId(this@Withdraw_Cash))
        }

        apiInterface.getAccountDetails(params)
            .enqueue(object : retrofit2.Callback<ResponseBody> {
                override fun onResponse(call: retrofit2.Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            try {
                                val json = JSONObject(response.body()!!.string())
                                if (json.getString("status") == "success") {
                                    val data = json.getString("data")
                                    // The data field is a string holding nested JSON, so it is
                                    // parsed a second time.
                                    val obj = JSONObject(data)

                                    // All seven values are written before any check, so empty or
                                    // null server values overwrite what was stored; a missing key
                                    // throws at that point and leaves the later values unwritten.
                                    PrefsHelper.setPhoneAppType(this@Withdraw_Cash, obj.getString("phone_apptype"))
                                    PrefsHelper.setSavedPhone(this@Withdraw_Cash, obj.getString("phone"))
                                    PrefsHelper.setUpiId(this@Withdraw_Cash, obj.getString("upi_id"))
                                    PrefsHelper.setBankAccountNumber(this@Withdraw_Cash, obj.getString("account_number"))
                                    PrefsHelper.setBankAccountHolderName(this@Withdraw_Cash, obj.getString("account_name"))
                                    PrefsHelper.setBankAccountIfscCode(this@Withdraw_Cash, obj.getString("bank_ifsccode"))
                                    PrefsHelper.setBankName(this@Withdraw_Cash, obj.getString("bank_name"))

                                    // org.json's getString returns a JSON null as the text "null",
                                    // so both that and an empty string count as not set. When a
                                    // value is not set only the label changes, and the saved text
                                    // view keeps whatever it showed before.
                                    if (obj.getString("upi_id") != "null" && obj.getString("upi_id") != "") {
                                        upiUpdateButton.text = "Edit"
                                        savedUpiId.text = PrefsHelper.getUpiId(this@Withdraw_Cash)
                                    } else {
                                        upiUpdateButton.text = "Update"
                                    }

                                    if (obj.getString("phone") != "null" && obj.getString("phone") != "") {
                                        phoneUpdateButton.text = "Edit"
                                        savedPhone.text = PrefsHelper.getSavedPhone(this@Withdraw_Cash)
                                    } else {
                                        phoneUpdateButton.text = "Update"
                                    }

                                    if (obj.getString("account_number") != "null" && obj.getString("account_number") != "") {
                                        bankUpdateButton.text = "Edit"
                                        // The shown text comes from PrefsHelper.getBankDetails,
                                        // not from obj directly.
                                        savedBankDetails.text = PrefsHelper.getBankDetails(this@Withdraw_Cash)
                                    } else {
                                        bankUpdateButton.text = "Update"
                                    }
                                } else {
                                    showError("status error")
                                }
                            } catch (e: JSONException) {
                                showError("Catch")
                            }
                        } else {
                            showError("Response Body Error")
                        }
                    } else {
                        showError("Response 200 Error")
                    }
                }

                override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
                    showError("Fail")
                }
            })
    }

    /**
     * Needs the view's window token, so the view must be attached to a window; flag 0 hides the
     * keyboard however it was shown.
     */
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Sends one account field change, with type and number passed through as given. On success
     * only the message is shown; labels and preferences change only on the next
     * loadAccountDetails, for example when onStart runs.
     */
    fun saveAccountDetail(type: String, number: String) {
        val apiInterface = retrofit2.Retrofit.Builder()
            .baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/")
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)

        val params = JsonObject().apply {
            addProperty("apikey", PrefsHelper.getApiKey(this@Withdraw_Cash))
            addProperty("appkey", PrefsHelper.getAppKey(this@Withdraw_Cash))
            addProperty("mid", PrefsHelper.getMid(this@Withdraw_Cash))
            addProperty("userid", PrefsHelper.getUserId(this@Withdraw_Cash))
            addProperty("type", type)
            addProperty("number", number)
        }

        apiInterface.updateAccountDetails(params)
            .enqueue(object : retrofit2.Callback<ResponseBody> {
                override fun onResponse(call: retrofit2.Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            try {
                                val json = JSONObject(response.body()!!.string())
                                if (json.getString("status") == "success") {
                                    showSuccess(json.getString("message"))
                                } else {
                                    showError(json.getString("message"))
                                }
                            } catch (e: JSONException) {
                                showError("Catch")
                            }
                        } else {
                            showError("Response Body Error")
                        }
                    } else {
                        showError("Response 200 Error")
                    }
                }

                // Retrofit calls this for network errors and for exceptions while creating the
                // request or processing the response; the Throwable is not shown, only the fixed
                // text.
                override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
                    showError("Fail")
                }
            })
    }
}
