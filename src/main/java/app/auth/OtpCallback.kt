/*
 * Handles the Retrofit reply to an OTP verification from OTP_Activity. Unlike the other auth
 * callbacks, it reports problems with its own Toasts instead of an activity method. A 200 reply
 * with JSON status "success" stores each data entry's id and apikey as Userid and Apikey in the
 * "login" preferences. It then calls activity.checkUserStatus() for that entry.
 */
package app.auth

import android.content.Context
import android.widget.Toast
import com.dalmenix.pm.Login.OTP_Activity
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

class OtpCallback(val activity: OTP_Activity) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.code() == 200) {
            response.body()?.let { body ->
                try {
                    val json = JSONObject(body.string())

                    if (json.getString("status") == "success") {
                        val dataKeys = JSONObject(json.get("data").toString())
                        dataKeys.keys().forEach { key ->
                            val data = JSONObject(dataKeys.get(key).toString())

                            activity.getSharedPreferences("login", Context.MODE_PRIVATE)
                                .edit().putString("Userid", data.get("id").toString()).apply()

                            activity.getSharedPreferences("login", Context.MODE_PRIVATE)
                                .edit().putString("Apikey", data.get("apikey").toString()).apply()

                            activity.checkUserStatus()
                        }

                    } else {
                        // Every non-success status shows the fixed text "User not Register", and
                        // the server's message field is not read.
                        Toast.makeText(activity, "User not Register", Toast.LENGTH_SHORT).show()
                    }

                } catch (e: JSONException) {
                    Toast.makeText(activity, "Catch", Toast.LENGTH_SHORT).show()
                }
            } ?: Toast.makeText(activity, "Response Body Error", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(activity, "Response 200 Error", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // Transport failures such as no network or a timeout arrive here instead of in onResponse,
        // so the HTTP code checks above never see them.
        Toast.makeText(activity, "FailVerify", Toast.LENGTH_SHORT).show()
    }
}
