/*
 * Receives the reply to a Starline chart request and stores the chart URL on the Starline screen.
 * On a success status it walks each entry under rates, which must itself be a JSON object, logs it
 * and sets gameTitle from chart_url. Every other outcome shows a short message through
 * showMessage.
 */
package app.starline.bid

import android.util.Log
import com.dalmenix.pm.Starline.Starline
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StarlineChartCallback(private val starline: Starline) : Callback<ResponseBody> {

    override fun onResponse(
        call: Call<ResponseBody>, response: Response<ResponseBody>) {

        if (response.raw().code == 200) {
            if (response.body() != null) {
                try {
                    val res  = response.body()!!.string()
                    val jsonObject = JSONObject(res)
                    // If rates is empty the loop never runs and gameTitle is left unchanged.
                    if (jsonObject.getString("status") == "success") {
                        val jsonObject1 = JSONObject(jsonObject.get("rates").toString())
                        for (key in jsonObject1.keys()) {
                            val jsonArray = jsonObject1.get(key).toString()
                            val totals = JSONObject(jsonArray)

                            Log.e("json2$totals", "")
                            // chart_url is read from the top-level object, so every pass writes
                            // the same value.
                            starline.gameTitle = jsonObject.getString("chart_url")
                        }
                    } else {
                        starline.showMessage("User not Register")
                    }

                } catch (je: JSONException) {
                    starline.showMessage("Catch")
                }

            } else {
                starline.showMessage("Response Body Error")
            }
        } else {
            starline.showMessage("Response 200 Error")
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        starline.showMessage("Fail")
    }
}
