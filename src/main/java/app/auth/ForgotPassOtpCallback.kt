/*
 * Handles the Retrofit reply to a forgot-password OTP request made from ForgotPass_OTP. On an HTTP
 * 200 reply whose JSON has status "success", it saves each "data" entry's id and apikey as Userid
 * and Apikey in the "login" preferences, then opens ChangePassword and finishes the activity. Any
 * other status shows the server's "message" text. A non-200 code, a null body, a JSON parse error
 * or a transport failure each show a fixed text through activity.showMessage.
 */
package app.auth

import android.content.Context
import android.content.Intent
import com.dalmenix.pm.Login.ChangePassword
import com.dalmenix.pm.Login.ForgotPass_OTP
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

class ForgotPassOtpCallback(val activity: ForgotPass_OTP) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.code() == 200) {
            // A null body skips this block, and the ?: branch shows "Response Body Error".
            response.body()?.let { body ->
                try {
                    val json = JSONObject(body.string())

                    if (json.getString("status") == "success") {
                        // "data" must be an object whose values are objects with id and apikey. If
                        // it is not, or if a key is missing, a JSONException is thrown and the
                        // catch shows "Catch".
                        val dataKeys = JSONObject(json.get("data").toString())
                        dataKeys.keys().forEach { key ->
                            val data = JSONObject(dataKeys.get(key).toString())

                            activity.getSharedPreferences("login", Context.MODE_PRIVATE)
                                .edit().putString("Userid", data.get("id").toString()).apply()

                            activity.getSharedPreferences("login", Context.MODE_PRIVATE)
                                .edit().putString("Apikey", data.get("apikey").toString()).apply()

                            // This runs inside the loop once per key. An empty "data" object
                            // stores nothing and leaves this activity open.
                            val intent = Intent(activity, ChangePassword::class.java)
                            activity.startActivity(intent)
                            activity.finish()
                        }

                    } else {
                        activity.showMessage(json.getString("message"))
                    }

                } catch (e: JSONException) {
                    activity.showMessage("Catch")
                }
            } ?: activity.showMessage("Response Body Error")
        } else {
            activity.showMessage("Response 200 Error")
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        activity.showMessage("Fail")
    }
}
