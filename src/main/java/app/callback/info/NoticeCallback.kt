/*
 * Loads notices into the Notice screen from the Retrofit reply to a notice request. On a 200 reply
 * with JSON status "success", it clears notice.notices and turns each "data" entry into a
 * NoticeItem from its id, title, content, notice_date and notice_time strings. It binds that list
 * to notice.noticeList with a NoticeAdapter and a vertical LinearLayoutManager. Every other
 * outcome shows a fixed text through notice.showMessage.
 */
package app.callback.info

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmenix.pm.SideBarActivity.Notice
import okhttp3.ResponseBody
import adapter.NoticeAdapter
import model.NoticeItem
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

class NoticeCallback(val notice: Notice) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.code() == 200) {
            response.body()?.let { body ->
                try {
                    val json = JSONObject(body.string())

                    if (json.getString("status") == "success") {
                        val dataKeys = JSONObject(json.get("data").toString())
                        // The list is cleared only after the status check, so a non-success reply
                        // keeps the earlier notices. A parse error partway through can leave the
                        // list partly filled.
                        notice.notices.clear()

                        dataKeys.keys().forEach { key ->
                            val data = JSONObject(dataKeys.get(key).toString())
                            Log.e("json2$data", "")

                            val id = "" + data.getString("id")
                            val title = "" + data.getString("title")
                            val content = "" + data.getString("content")
                            val noticeDate = "" + data.getString("notice_date")
                            val noticeTime = "" + data.getString("notice_time")

                            notice.notices.add(
                                NoticeItem(id, title, content, noticeDate, noticeTime)
                            )

                            // A new adapter and layout manager are set on every pass of the loop,
                            // so the list is rebound after each added item.
                            notice.adapter = NoticeAdapter(notice.notices)
                            notice.noticeList.adapter = notice.adapter
                            // vertical list
                            notice.noticeList.layoutManager = LinearLayoutManager(notice)
                        }

                    } else {
                        notice.showMessage("User not Register")
                    }

                } catch (e: JSONException) {
                    notice.showMessage("Catch")
                }
            } ?: notice.showMessage("Response Body Error")
        } else {
            notice.showMessage("Response 200 Error")
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        notice.showMessage("Fail")
    }
}
