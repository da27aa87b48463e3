/*
 * Handles the bid screen's clicks, with the behaviour fixed by the mode given at construction: 0
 * closes the activity, 1 checks one digit and points entry and adds it to the list, and any other
 * value sends every listed bid to the server. It reads and writes the GaliDesawarAddBid activity's
 * fields directly, so the inputs, limits, wallet balance and views must be set before a click
 * arrives. Submission builds a Retrofit client from the stored base URL and posts stored
 * credentials with the bid array. The reply goes to BidSubmitCallback.
 */
package app.bid

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import core.ApiService
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dalmenix.pm.GaliDesawar.GaliDesawarAddBid
import com.dalmenix.pm.R
import com.dalmenix.pm.Wallet.Add_Cash
import prefs.PrefsHelper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import util.BidInputUtils

class BidClickListener(
    val bidActivity: GaliDesawarAddBid,
    val mode: Int
) : View.OnClickListener {

    /**
     * Runs on every click of the view this listener is attached to, so the mode decides which of
     * the three flows runs.
     */
    override fun onClick(view: View) {
        when (mode) {
            0 -> { // Go back
                bidActivity.finish()
            }
            1 -> { // Add Bid
                // Limits and entered points are refreshed only when the points field has text; an
                // empty field keeps the earlier values, but the next check catches it first.
                if (BidInputUtils.textLength(bidActivity.pointInput) != 0) {
                    bidActivity.minBidValue = bidActivity.minBid.toInt()
                    bidActivity.maxBidValue = bidActivity.maxBid.toInt()
                    bidActivity.enteredPoints = BidInputUtils.textToInt(bidActivity.pointInput)
                }
                if (BidInputUtils.textLength(bidActivity.pointInput) == 0) {
                    bidActivity.pointError.visibility = View.VISIBLE
                    bidActivity.pointError.text = "Enter points"
                } else if (bidActivity.enteredPoints < bidActivity.minBidValue) {
                    bidActivity.pointError.visibility = View.VISIBLE
                    val text = BidInputUtils.newBuilder("Minimum bid point").append(bidActivity.minBidValue).toString()
                    bidActivity.pointError.text = text
                } else if (bidActivity.enteredPoints > bidActivity.maxBidValue) {
                    bidActivity.pointError.visibility = View.VISIBLE
                    val str = BidInputUtils.newBuilder("Maximum bid point").append(bidActivity.maxBidValue).toString()
                    bidActivity.pointError.text = str
                } else if (bidActivity.digitInput.text
                        .toString().length != 0
                ) {
                    // An empty balance or a balance of 0 or less skips to the branch that offers
                    // the Add_Cash screen.
                    if (bidActivity.walletBalance != ""
                        && bidActivity.walletBalance.toInt() > 0
                    ) {
                        // Points are read again from the input here; a balance of 50 against 100
                        // points goes to the insufficient branch.
                        if (bidActivity.walletBalance.toInt() >= BidInputUtils.textToInt(bidActivity.pointInput)) {
                            bidActivity.submitButton.isEnabled = true
                            // The digit is accepted only if BidInputUtils.isInList finds it among
                            // the activity's digitOptions; only then is the bid added.
                            if (BidInputUtils.isInList(
                                    bidActivity.digitInput,
                                    bidActivity.digitOptions
                                )
                            ) {
                                bidActivity.addBid()
                                bidActivity.submitButton.visibility = View.VISIBLE
                            } else {
                                bidActivity.digitError.visibility = View.VISIBLE
                                bidActivity.digitError.text = "Please enter valid digit"
                            }
                        } else {
                            // The Add_Cash intent is not started here; it is handed to the
                            // listener on addPointsText and runs only when the user taps that
                            // text.
                            val intent = Intent(bidActivity, Add_Cash::class.java)
                            bidActivity.addPointsText.visibility = View.VISIBLE
                            bidActivity.showMessage("Wallet doesn't have sufficient points")
                            bidActivity.addPointsText.setOnClickListener(
                                DialogActionListener(bidActivity,intent,2)
                            )
                            // Submit stays disabled until a later valid entry sets it enabled
                            // again at the balance check above.
                            bidActivity.submitButton.isEnabled = false
                        }
                    } else {
                        val intent = Intent(bidActivity, Add_Cash::class.java)
                        bidActivity.addPointsText.visibility = View.VISIBLE
                        bidActivity.showMessage("No sufficiet balance in wallet")
                        bidActivity.addPointsText.setOnClickListener(
                            StartIntentListener(bidActivity,intent,2)
                        )
                        bidActivity.submitButton.isEnabled = false
                    }
                } else {
                    bidActivity.digitError.visibility = View.VISIBLE
                    bidActivity.digitError.text = "Enter digit"
                }
            }
            else -> { // Submit bid
                // Each LinearLayoutCompat row of bidListLayout becomes one JSON object; children
                // of any other type are skipped.
                val requestParams2 = JsonArray()
                val bidCount = bidActivity.bidListLayout.childCount
                for (i in 0 until bidCount) {
                    val requestParams = JsonObject()
                    if (bidActivity.bidListLayout.getChildAt(i) is LinearLayoutCompat) {
                        val rl = bidActivity.bidListLayout.getChildAt(i) as LinearLayoutCompat
                        val rlCount = rl.childCount
                        var pointsString = ""
                        var digitString = ""
                        // Within a row, TextViews with id points or digit supply the values;
                        // TextViews with other ids still rewrite both properties with what has
                        // been seen so far.
                        for (j in 0 until rlCount) {
                            if (rl.getChildAt(j) is TextView) {
                                val maxDigit = rl.getChildAt(j) as TextView
                                val digit = rl.getChildAt(j) as TextView
                                if (maxDigit.id == R.id.points) {
                                    pointsString = maxDigit.text.toString()
                                } else if (digit.id == R.id.digit) {
                                    digitString = digit.text.toString()
                                }
                                // Both keys are rewritten after every TextView, so a row of digit
                                // "5" then points "20" first holds point "" and ends with digit
                                // "5", point "20".
                                requestParams.addProperty("digit", digitString)
                                requestParams.addProperty("point", pointsString)
                            }
                        }
                        // Every LinearLayoutCompat row is added, even one without TextViews, which
                        // adds an empty object.
                        requestParams2.add(requestParams)
                    }
                }
                // Compares the wallet balance with the activity's amount field, not with the rows
                // just collected.
                if (bidActivity.walletBalance.toInt()
                    >= bidActivity.amount.toInt()
                ) {
                    val builder = Retrofit.Builder()
                    // The appended path ends in a slash, which Retrofit needs for a base URL; the
                    // client is rebuilt on every submit.
                    builder.baseUrl(PrefsHelper.getBaseUrl( bidActivity) + "/appapi/api/")
                    builder.addConverterFactory(GsonConverterFactory.create())
                    val retrofit = builder.build()
                    val api = retrofit.create(ApiService::class.java)
                    // These are disabled before the connectivity check, and enabled again when
                    // no network is found.
                    bidActivity.submitButton.isEnabled = false
                    bidActivity.digitInput.isFocusableInTouchMode = false
                    bidActivity.pointInput.isFocusableInTouchMode = false
                    // A null activeNetworkInfo means no active network and falls to the branch
                    // that restores the inputs.
                    val connectivityManager =
                        bidActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo
                    if (networkInfo != null && networkInfo.isConnected) {
                        // The payload holds the stored keys and ids, the activity's tag as
                        // game_type, and the collected rows under "bid".
                        val params2 = JsonObject()
                        params2.addProperty("apikey", PrefsHelper.getApiKey(bidActivity))
                        params2.addProperty("appkey", PrefsHelper.getAppKey(bidActivity))
                        params2.addProperty("mid", PrefsHelper.getMid(bidActivity))
                        params2.addProperty("userid", PrefsHelper.getUserId(bidActivity))
                        params2.addProperty("gameid", PrefsHelper.getGameId(bidActivity))
                        params2.addProperty("game_type", bidActivity.tag)
                        params2.add("bid", requestParams2)
                        val call = api.placeBid(params2)
                        // The request runs asynchronously, so this method returns at once; the
                        // inputs stay locked here and are not restored on this path.
                        call.enqueue(BidSubmitCallback(bidActivity))
                    } else {
                        bidActivity.showMessage("No Internet!!")
                        bidActivity.submitButton.isEnabled = true
                        bidActivity.digitInput.isFocusableInTouchMode = true
                        bidActivity.pointInput.isFocusableInTouchMode = true
                    }
                } else {
                    // On this path the inputs were never locked, so nothing needs restoring.
                    bidActivity.showMessage("Wallet doesn't have sufficient points")
                }
            }
        }
    }
}
