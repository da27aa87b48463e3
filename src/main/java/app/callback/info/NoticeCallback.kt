package app.callback.info

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmenix.pm.SideBarActivity.Notice
import h5.c0_2
import m3.NoticeAdapter
import n3.NoticeItem
import org.json.JSONException
import org.json.JSONObject
import w5.b0_2
import w5.b_2
import w5.d

class NoticeCallback(val notice: Notice) : d<c0_2> {

    override fun a(call: b_2<c0_2>, response: b0_2<c0_2>) {
        if (response.a.f == 200) {
            response.b?.let { body ->
                try {
                    val json = JSONObject(body.m())

                    if (json.getString("status") == "success") {
                        val dataKeys = JSONObject(json.get("data").toString())
                        // The list is cleared only after status and data parse, so an error
                        // response keeps the previous notices.
                        notice.noticelist.clear()

                        dataKeys.keys().forEach { key ->
                            val data = JSONObject(dataKeys.get(key).toString())
                            Log.e("json2$data", "")

                            val id = "" + data.getString("id")
                            val title = "" + data.getString("title")
                            val content = "" + data.getString("content")
                            val noticeDate = "" + data.getString("notice_date")
                            val noticeTime = "" + data.getString("notice_time")

                            notice.noticelist.add(
                                NoticeItem(id, title, content, noticeDate, noticeTime)
                            )

                            // A new adapter and layout manager are set after every item, so the
                            // list is rebuilt once per key. With empty data the list is cleared
                            // but no adapter is set.
                            notice.noticeAdapter = NoticeAdapter(notice.noticelist)
                            notice.noticerv.adapter = notice.noticeAdapter
                            // vertical list
                            notice.noticerv.layoutManager = LinearLayoutManager(notice)
                        }

                    } else {
                        notice.showMessage("User not Register")
                    }

                } catch (e: JSONException) {
                    // A missing field in any entry stops the loop, and the entries before it stay
                    // listed.
                    notice.showMessage("Catch")
                }
            } ?: notice.showMessage("Response Body Error")
        } else {
            notice.showMessage("Response 200 Error")
        }
    }

    override fun b(call: b_2<c0_2>, t: Throwable) {
        notice.showMessage("Fail")
    }
}
