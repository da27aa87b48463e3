/*
 * Fetches contact details (mobile, WhatsApp, email) from the getContactInfo endpoint, shows them
 * in three text views and keeps the raw values in fields. onCreate sends the request itself and
 * attaches the click listeners right after enqueueing, so they are in place before any reply
 * arrives. fetchContactInfo, fetchContactInfoFallback and fetchContactInfoRetry send the same
 * request and parse the reply the same way. They differ only in what they do on failure: Retry
 * hands over to fetchContactInfo, which hands over to the fallback, and the fallback ends the
 * chain by reporting the error.
 */
package com.dalmenix.pm.SideBarActivity

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonObject
import com.dalmenix.pm.R
import core.ApiService
import core.BaseActivity
import app.callback.info.ContactClickListener
import app.callback.info.ContactUsClickListener
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import prefs.PrefsHelper

class ContactUs : BaseActivity() {

    /**
     * Back arrow; its click goes to ContactUsClickListener with index 1.
     */
    lateinit var backbtn: ImageView
    lateinit var callno: TextView
    lateinit var whatsapp: TextView
    lateinit var email: TextView
    /**
     * Only a successful reply sets these three fields. lateinit has no default, so reading any of
     * them before then throws UninitializedPropertyAccessException.
     */
    lateinit var mobileNumber: String
    lateinit var whatsappNumber: String
    lateinit var emailAddress: String

    companion object {
        /**
         * Index passed to the call and WhatsApp listeners; the email view and back button pass 1
         * to the same two listener classes.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Binds the views, sends the contact request and wires the clicks; the views keep their layout
     * text until the reply arrives.
     */
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)

        backbtn = findViewById(R.id.backbtn)
        callno = findViewById(R.id.call)
        whatsapp = findViewById(R.id.whatsapp)
        email = findViewById(R.id.email)


        // Same client setup as the fetch methods: base URL from PrefsHelper plus "/appapi/api/", a
        // Gson converter and a new instance for each request.
        val apiService = Retrofit.Builder()
            .baseUrl(PrefsHelper.getBaseUrl(this) + "/appapi/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)

        // The request carries the stored api key, app key, mid and user id, so this screen expects
        // those to be saved already.
        val params = JsonObject()
        params.addProperty("apikey", PrefsHelper.getApiKey(this))
        params.addProperty("appkey", PrefsHelper.getAppKey(this))
        params.addProperty("mid", PrefsHelper.getMid(this))
        params.addProperty("userid", PrefsHelper.getUserId(this))

        val call = apiService.getContactInfo(params)


        // enqueue returns at once, and Retrofit delivers the callback on the Android main thread,
        // which is why the views can be updated directly inside it.
        call.enqueue(object: Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                val responseBody = response.body()

                // This callback has no branch for a non-200 code or a null body, so in those cases
                // the views keep their layout text and no message appears.
                if (response.raw().code == 200) {
                    if (responseBody != null) {
                        try {
                            // string() consumes the body stream, so it is read once into str and
                            // parsed from there.
                            val str = responseBody.string()
                            val res = JSONObject(str)

                            val status = res.getString("status")
                            if (status == "success") {
                                val data = res.get("data")
                                val jsonObj = JSONObject(data.toString())
                                // Each key of data is one contact entry, and every entry
                                // overwrites the views and fields, so the last key iterated wins.
                                // For example, an entry with mobile1 "111" shows "Call us at 111"
                                // and sets mobileNumber to "111".
                                val Keys = jsonObj.keys()
                                while(Keys.hasNext()) {
                                    val Key = Keys.next()
                                    val json = jsonObj[Key]
                                    val json2 = JSONObject(json.toString())
                                    // Logs the whole entry at error level, with the entry in the
                                    // tag and an empty message.
                                    Log.e("json2$json2","")
                                    // getString throws JSONException if mobile1, whatsapp or
                                    // email1 is missing. Control then jumps to the catch, and
                                    // views already updated in this pass keep their new text.
                                    callno.text = "Call us at "+json2.getString("mobile1")
                                    whatsapp.text = "Whatsapp us at  "+json2.getString("whatsapp")
                                    email.text = "Email us at "+json2.getString("email1")
                                    mobileNumber = json2.getString("mobile1").toString()
                                    whatsappNumber = json2.getString("whatsapp").toString()
                                    emailAddress = json2.getString("email1").toString()



                                }
                            } else {
                                // Any non-"success" status shows this fixed text rather than a
                                // message from the server.
                                showError("User not Register")
                            }
                        } catch (e: JSONException) {
                            showError("Catch")
                        }
                    }
                }
            }
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                showError("Fail")
            }
        })

        // The listeners receive this activity. If they read mobileNumber, whatsappNumber or
        // emailAddress, that only works after the reply has set them.
        callno.setOnClickListener(ContactClickListener(this, DEFAULT_VALUE))
        whatsapp.setOnClickListener(ContactUsClickListener(this,DEFAULT_VALUE))
        email.setOnClickListener(ContactClickListener(this,1))
        backbtn.setOnClickListener(ContactUsClickListener(this, 1))

    }

    /**
     * Middle stage of the chain; it parses the reply as onCreate does. A JSON error, a null body,
     * a non-200 code or a transport failure each hand over to fetchContactInfoFallback instead of
     * showing a message. A non-"success" status still shows "User not Register" and stops there.
     */
    fun fetchContactInfo() {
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

        val call = apiService.getContactInfo(params)


        call.enqueue(object: Callback<ResponseBody?> {
            @SuppressLint("SetTextI18n")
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
                                val data = res.get("data")
                                val jsonObj = JSONObject(data.toString())
                                val Keys = jsonObj.keys()
                                while(Keys.hasNext()) {
                                    val Key = Keys.next()
                                    val json = jsonObj[Key]
                                    val json2 = JSONObject(json.toString())
                                    Log.e("json2$json2","")
                                    callno.text = "Call us at "+json2.getString("mobile1")
                                    whatsapp.text = "Whatsapp us at  "+json2.getString("whatsapp")
                                    email.text = "Email us at "+json2.getString("email1")
                                    mobileNumber = json2.getString("mobile1").toString()
                                    whatsappNumber = json2.getString("whatsapp").toString()
                                    emailAddress = json2.getString("email1").toString()



                                }
                            } else {
                                showError("User not Register")
                            }
                        } catch (e: JSONException) {
                            // Missing fields or invalid JSON lead to one more request through the
                            // fallback; views updated before the exception keep their new text.
                            fetchContactInfoFallback()
                        }
                    }
                    else{
                        fetchContactInfoFallback()
                    }
                }
                else{
                    fetchContactInfoFallback()

                }
            }
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                fetchContactInfoFallback()
            }
        })
    }

    /**
     * Last stage of the chain: same request and parsing, but every failure goes to showError and
     * nothing is retried. For example, if Retry, fetchContactInfo and this method all fail on the
     * network, "Fail" appears after three requests.
     */
    fun fetchContactInfoFallback() {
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

        val call = apiService.getContactInfo(params)


        call.enqueue(object: Callback<ResponseBody?> {
            @SuppressLint("SetTextI18n")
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
                                val data = res.get("data")
                                val jsonObj = JSONObject(data.toString())
                                val Keys = jsonObj.keys()
                                while(Keys.hasNext()) {
                                    val Key = Keys.next()
                                    val json = jsonObj[Key]
                                    val json2 = JSONObject(json.toString())
                                    Log.e("json2$json2","")
                                    callno.text = "Call us at "+json2.getString("mobile1")
                                    whatsapp.text = "Whatsapp us at  "+json2.getString("whatsapp")
                                    email.text = "Email us at "+json2.getString("email1")
                                    mobileNumber = json2.getString("mobile1").toString()
                                    whatsappNumber = json2.getString("whatsapp").toString()
                                    emailAddress = json2.getString("email1").toString()



                                }
                            } else {
                                // Same message as the other stages, so a rejected request reads
                                // the same whichever stage it came from.
                                showError("User not Register")
                            }
                        } catch (e: JSONException) {
                            // "Catch" covers both a body that is not JSON and a missing field in
                            // any entry.
                            showError("Catch")
                        }
                    }
                    else{
                        showError("Response Body Error")
                    }
                }
                else{
                    // A non-2xx code leaves response.body() null, so a 500 reaches this branch
                    // while a 200 with an empty body reaches "Response Body Error".
                    showError("Response 200 Error")
                }
            }
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                showError("Fail")
            }
        })
    }

    /**
     * Start of the longest chain. On any failure it calls fetchContactInfo, which may in turn call
     * fetchContactInfoFallback, so one call sends at most three requests. A reply whose status is
     * not "success" stops the chain at whatever stage it arrives.
     */
    fun fetchContactInfoRetry() {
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

        val call = apiService.getContactInfo(params)


        call.enqueue(object: Callback<ResponseBody?> {
            @SuppressLint("SetTextI18n")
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
                                val data = res.get("data")
                                val jsonObj = JSONObject(data.toString())
                                val Keys = jsonObj.keys()
                                while(Keys.hasNext()) {
                                    val Key = Keys.next()
                                    val json = jsonObj[Key]
                                    val json2 = JSONObject(json.toString())
                                    Log.e("json2$json2","")
                                    callno.text = "Call us at "+json2.getString("mobile1")
                                    whatsapp.text = "Whatsapp us at  "+json2.getString("whatsapp")
                                    email.text = "Email us at "+json2.getString("email1")
                                    mobileNumber = json2.getString("mobile1").toString()
                                    whatsappNumber = json2.getString("whatsapp").toString()
                                    emailAddress = json2.getString("email1").toString()



                                }
                            } else {
                                showError("User not Register")
                            }
                        } catch (e: JSONException) {
                            // A JSON error here moves on to fetchContactInfo rather than straight
                            // to the fallback, which allows up to two more requests.
                            fetchContactInfo()
                        }
                    }
                    else{
                        fetchContactInfo()
                    }
                }
                else{
                    fetchContactInfo()

                }
            }
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                // Transport failures, such as having no network, also move on to fetchContactInfo,
                // which falls back once more before giving up.
                fetchContactInfo()
            }
        })
    }
}
