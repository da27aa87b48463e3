/*
 * Handles the Retrofit reply to a login request from LoginActivity, with the same reply checks as
 * the forgot-password callback. An HTTP 200 JSON body with status "success" has each "data"
 * entry's id and apikey saved as Userid and Apikey in the "login" preferences, and then
 * activity.openDashboard() is called. Otherwise it shows the server's message, or a fixed text for
 * a non-200 code, null body, parse error or network failure.
 */
package app.auth

import android.content.Context
import com.dalmenix.pm.Login.LoginActivity
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

class LoginCallback(val activity: LoginActivity) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.code() == 200) {
            response.body()?.let { body ->
                try {
                    val json = JSONObject(body.string())

                    if (json.getString("status") == "success") {
                        val dataKeys = JSONObject(json.get("data").toString())
                        dataKeys.keys().forEach { key ->
                            val data = JSONObject(dataKeys.get(key).toString())

                            // apply() queues the disk write, but the in-memory preferences update
                            // at once. Reads made after openDashboard therefore already see both
                            // keys.
                            activity.getSharedPreferences("login", Context.MODE_PRIVATE)
                                .edit().putString("Userid", data.get("id").toString()).apply()

                            activity.getSharedPreferences("login", Context.MODE_PRIVATE)
                                .edit().putString("Apikey", data.get("apikey").toString()).apply()

                            activity.openDashboard()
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
