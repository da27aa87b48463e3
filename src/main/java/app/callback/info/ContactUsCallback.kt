/*
 * Fills the ContactUs screen from the Retrofit reply to a contact-info request. For a 200 reply
 * with a body and JSON status "success", each entry under "data" sets the three labels and the
 * mobileNumber, whatsappNumber and emailAddress fields from its mobile1, whatsapp and email1
 * values. A non-200 code, a null body, a JSON error or a network failure all call
 * contactUs.fetchContactInfoRetry(). Any other status shows "User not Register".
 */
package app.callback.info

import android.annotation.SuppressLint
import android.util.Log
import com.dalmenix.pm.SideBarActivity.ContactUs
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

class ContactUsCallback(val contactUs: ContactUs) : Callback<ResponseBody> {

    @SuppressLint("SetTextI18n")
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.code() == 200 && response.body() != null) {
            try {
                // The null check in the condition above guarantees this !! succeeds.
                val body = response.body()!!
                val json = JSONObject(body.string())

                if (json.getString("status") == "success") {
                    val dataKeys = JSONObject(json.get("data").toString())

                    dataKeys.keys().forEach { key ->
                        val data = JSONObject(dataKeys.get(key).toString())
                        Log.e("json2$data", "")

                        // With several data entries, each pass overwrites the labels and fields,
                        // so the values of the last key iterated remain.
                        contactUs.callno.text  = "Call us at ${data.getString("mobile1")}"
                        contactUs.whatsapp.text = "Whatsapp us at  ${data.getString("whatsapp")}"
                        contactUs.email.text = "Email us at ${data.getString("email1")}"

                        contactUs.mobileNumber   = data.getString("mobile1").toString()       // PRIMARY PHONE
                        contactUs.whatsappNumber = data.getString("whatsapp").toString()      // WHATSAPP NUMBER
                        contactUs.emailAddress   = data.getString("email1").toString()        // EMAIL
                    }

                } else {
                    contactUs.showMessage("User not Register")
                }
            } catch (e: JSONException) {
                contactUs.fetchContactInfoRetry()
            }
        } else {
            contactUs.fetchContactInfoRetry()
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        contactUs.fetchContactInfoRetry()
    }
}
