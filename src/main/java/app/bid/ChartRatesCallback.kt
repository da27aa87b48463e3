/*
 * Handles the reply to a rates request for the GaliDesawar screen. On HTTP 200 with status
 * "success" it walks each entry of "rates", logging it, and stores "chart_url" in the activity's
 * url field, then returns with no message. Every other outcome ends in a short message through
 * showMessage.
 */
package app.bid

import android.util.Log
import com.dalmenix.pm.GaliDesawar.GaliDesawar
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChartRatesCallback(val desawar: GaliDesawar) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // The when yields the message to show; the success path returns early so showMessage is
        // not reached.
        val message = when {
            response.raw().code == 200 -> {
                val body = response.body()
                if (body != null) {
                    try {
                        // string() consumes the response body, so it can be read only once.
                        val jsonPart1 = JSONObject(body.string())
                        if (jsonPart1.getString("status") == "success") {
                            // "rates" must be a JSON object or a string holding one; anything else
                            // throws JSONException and shows "Catch".
                            val jsonPart2 = JSONObject(jsonPart1.get("rates").toString())
                            val keys = jsonPart2.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                val jsonObject = JSONObject(jsonPart2.get(key).toString())
                                Log.e("json2$jsonObject", "")
                                // The URL is set inside the loop, so an empty "rates" object
                                // leaves url unchanged.
                                desawar.url = jsonPart1.getString("chart_url")
                            }
                            return
                        } else {
                            "User not Register"
                        }
                    } catch (e: JSONException) {
                        "Catch"
                    }
                } else {
                    "Response Body Error"
                }
            }
            else -> "Response 200 Error"
        }
        desawar.showMessage(message)
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // Called for network errors or a request that could not be made.
        desawar.showMessage("Fail")
    }
}
