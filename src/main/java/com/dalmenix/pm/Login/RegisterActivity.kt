/*
 * Runs the registration screen: onCreate binds the form views, shows a WhatsApp number saved under
 * the "login" preferences and hands clicks to the shared listener classes. verifyOtp posts the
 * entered OTP code with the app key and mid. On a "success" status it writes each returned user's
 * id and api key into the "login" preferences and then calls openDashboard. openDashboard asks for
 * the user's details and opens DemoDashboard or MainDashboard based on the user_demo flag,
 * finishing this screen. Each network step reports non-200 codes, empty bodies, JSON errors and
 * transport failures through showError.
 */
package com.dalmenix.pm.Login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import app.auth.RegisterClickListener
import com.google.gson.JsonObject
import com.dalmenix.pm.Dashboard.DemoDashboard
import com.dalmenix.pm.Dashboard.MainDashboard
import com.dalmenix.pm.R
import core.ApiService
import core.BaseActivity
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import listener.IndexedClickListener
import prefs.PrefsHelper

class RegisterActivity : BaseActivity() {
    companion object {
        /**
         * Passed as the second argument to RegisterClickListener for the phone view; the register
         * button passes 1 instead, so the two listeners differ only in this number.
         */
        const val DEFAULT_VALUE = 0
    }

    lateinit var usernameInput: EditText
    lateinit var passwordInput: EditText
    lateinit var phoneInput: EditText
    lateinit var registerButton: TextView
    lateinit var alreadyRegisteredView: TextView
    /**
     * Shows the saved WhatsApp number, or empty text when none was stored.
     */
    lateinit var phone: TextView



    /**
     * Lays out the form and wires listeners; it sends no request itself, and verifyOtp and
     * openDashboard run only when called.
     */
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)


        alreadyRegisteredView = findViewById(R.id.already_reg)
        usernameInput = findViewById(R.id.username)
        phoneInput = findViewById(R.id.userephone)
        passwordInput = findViewById(R.id.userpassword)
        registerButton = findViewById(R.id.btn_register)
        phone = findViewById(R.id.phone)


        val sharedPreferences = getSharedPreferences("login", Context.MODE_PRIVATE)
        var textPhone: String = ""
        // The contains check plus the elvis fallback keep textPhone an empty string when the key
        // is absent or holds null, so the view never shows "null".
        if (sharedPreferences.contains("Whatsapp")) {
            textPhone = sharedPreferences.getString("Whatsapp", "") ?: ""
        }
        phone.text = textPhone
        phone.setOnClickListener(RegisterClickListener(this, DEFAULT_VALUE))

        alreadyRegisteredView.setOnClickListener(IndexedClickListener(5, this))
        registerButton.setOnClickListener (RegisterClickListener(this, 1))

    }

    /**
     * Sends username as the "phone" field, so callers must pass the phone number the OTP belongs
     * to.
     */
    fun verifyOtp(otp: String, username: String) {
        // A new Retrofit client is built for each call from the stored base URL; appending
        // "/appapi/api/" gives the trailing slash Retrofit requires of a base URL.
        val apiService = Retrofit.Builder()
            .baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)

        val params = JsonObject()
        params.addProperty("appkey", PrefsHelper.getAppKey(this))
        params.addProperty("mid", PrefsHelper.getMid(this))
        params.addProperty("phone", username)
        params.addProperty("otpcode", otp)

        val call = apiService.submitOtp(params)

        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                val responseBody = response.body()

                // Retrofit leaves response.body() null for non-2xx codes, so a 404 reaches
                // "Response 200 Error" while a 200 with no body reaches "Response Body Error".
                if (response.raw().code == 200) {
                    if (responseBody != null) {
                        try {
                            val str = responseBody.string()
                            val res = JSONObject(str)

                            // getString throws JSONException when "status" is missing, and the
                            // catch below turns that into a "Catch" message; a missing "message"
                            // in the else branch ends the same way.
                            val status = res.getString("status")
                            if (status == "success") {
                                showMessage("Verify Success")
                                // Store the returned user id and api key, then load the dashboard
                                val dataa = res.get("data")
                                val answersjsonObj = JSONObject(dataa.toString())
                                // Each key of "data" is one user entry. For example, data
                                // {"0":{"id":42,"apikey":"k"}} stores Userid "42" and then calls
                                // openDashboard once. With two entries, both are stored in turn
                                // and openDashboard runs twice, and the second write overwrites
                                // the first.
                                val Keys = answersjsonObj.keys()
                                while (Keys.hasNext()) {
                                    val key = Keys.next()
                                    val userEntry = answersjsonObj.get(key)
                                    val user = JSONObject(userEntry.toString())


                                    // apply() updates the in-memory preferences at once and writes
                                    // to disk later, so the values can already be read when
                                    // openDashboard runs a few lines below.
                                    this@RegisterActivity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().apply {
                                        putString("Userid", user["id"].toString() )
                                    }.apply()

                                    this@RegisterActivity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().apply {
                                        putString("Apikey", user["apikey"].toString() )
                                    }.apply()
                                    openDashboard()
                }
                            } else {
                                val message = res.getString("message")
                                showError(message)

                            }
                        } catch (e: JSONException) {
                            showError("Catch")
                        }
                    }
                    else{
                        showError("Response Body Error")
                    }
                }
                else{
                    showError("Response 200 Error")
                }

            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                showError("Fail")
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Sends the api key and user id read through PrefsHelper; within this class it is reached from
     * verifyOtp right after those values are written.
     */
    fun openDashboard(){
        val apiService = Retrofit.Builder()
            .baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)

        val params = JsonObject()
        params.addProperty("apikey", PrefsHelper.getApiKey(this))
        params.addProperty("appkey", PrefsHelper.getAppKey(this))
        params.addProperty("mid", PrefsHelper.getMid(this))
        params.addProperty("userid", PrefsHelper.getUserId(this))

        val call = apiService.getUserDetails(params)

        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                val responseBody = response.body()

                if (response.raw().code == 200) {
                    if (responseBody != null) {
                        try {
                            val str = responseBody.string()
                            val res = JSONObject(str)

                            val status = res.getString("status")
                            if (status == "success") {
                                // Demo users get the demo dashboard, everyone else the main one
                                val dataa = res.get("data")
                                val answersjsonObj = JSONObject(dataa.toString())
                                // The user record sits under key "0" of data. A missing "0" or
                                // "appsetting" key throws JSONException, which shows "Catch" and
                                // opens no dashboard.
                                val user = JSONObject(answersjsonObj.get("0").toString())
                                val app = answersjsonObj.get("appsetting")
                                val app11 = JSONObject(app.toString())
                                val app1 = app11.get("0")

                                val appsetting = JSONObject(app1.toString())

                                // Only the exact string "1" selects the demo dashboard; "0",
                                // "true" or any other value opens MainDashboard. finish() removes
                                // this screen so Back does not return to registration.
                                if(user.getString("user_demo") == "1"){
                                    val intent = Intent(this@RegisterActivity, DemoDashboard::class.java)
                                    startActivity(intent)
                                    finish()

                                }else{
                                    val intent = Intent(this@RegisterActivity, MainDashboard::class.java)
                                    startActivity(intent)
                                    finish()
                                }

                            } else {
                                val message = res.getString("message")
                                showError(message)

                            }
                        } catch (e: JSONException) {
                            showError("Catch")
                        }
                    }
                    else{
                        showError("Response Body Error")
                    }
                }
                else{
                    showError("Response 200 Error")
                }

            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                showError("Fail")
            }
        })
    }

}
