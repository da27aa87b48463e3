/*
 * Handles taps on the Starline bid screen and picks its behaviour from the party code given at
 * construction. Codes 0 and 1 check the typed points against the min and max limits, the wallet
 * balance and digitOptions, then call addBidItem to add a row. Any other code gathers the rows
 * already in bidList into a JSON array and submits them through ApiService.placeBid, and
 * BidSubmitCallback handles the reply. All state is read from and written back to the
 * StarlineAddBid instance.
 */
package app.starline.bid

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import core.ApiService
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dalmenix.pm.R
import com.dalmenix.pm.Starline.StarlineAddBid
import com.dalmenix.pm.Wallet.Add_Cash
import prefs.PrefsHelper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class StarlineBidClickListener2(private val bid: StarlineAddBid, private val party: Int) : View.OnClickListener {

    /**
     * pointError and digitError are only ever made visible in this method and never hidden, so a
     * message from an earlier tap can stay on screen after a later valid one.
     */
    override fun onClick(view: View) {
        when (party) {
            0 -> {
                var bid = bid

                // with(bid) makes the StarlineAddBid the receiver, so this below is that screen,
                // and it serves as the Context for each Intent.
                with(bid) {
                    val minPointsInput = pointInput

                    if (minPointsInput.text.toString().isNotEmpty()) {

                        // minBid, maxBid and the entered points must be numeric strings, or toInt
                        // throws NumberFormatException. These limits are refreshed only when
                        // points were entered.
                        minBidValue = minBid.toInt()
                        maxBidValue = maxBid.toInt()

                        Log.e("min$minBidValue $maxBidValue", "")
                        enteredPoints = pointInput.text.toString().toInt()
                    }

                    val minPointsInput2 = pointInput

                    if (minPointsInput2.text.toString().isNotEmpty()) {
                        // enteredPoints was set from pointInput in the block above. This check relies
                        // on that assignment running first for the same input.
                        if (enteredPoints < minBidValue) {
                            pointError.visibility = View.VISIBLE
                            pointError.text = "Minimum bid point${minBidValue}"
                        } else if (enteredPoints > maxBidValue) {
                            pointError.visibility = View.VISIBLE
                            pointError.text = "Maximum bid point${maxBidValue}"
                        } else {
                            if (digitInput.text.toString().isNotEmpty()) {
                                // The empty-string test comes first so toInt is never called on an
                                // unset balance; a balance of 0 or less takes the same path as an
                                // empty one.
                                if (walletBalance != "" && walletBalance.toInt() > 0) {
                                    // The balance is compared with this single entry only, not
                                    // with rows already added: a balance of "500" rejects 600
                                    // points and accepts 500.
                                    if (walletBalance.toInt() >= pointInput.text.toString().toInt()) {

                                        // The button is enabled before the digit is checked, so it
                                        // stays enabled even when the digit is then rejected.
                                        submitButton.isEnabled = true
                                        // The digit text must equal one entry of digitOptions
                                        // exactly as typed.
                                        if (digitOptions.contains(digitInput.text.toString())){
                                            addBidItem()
                                            submitButton.visibility = View.VISIBLE
                                        }else{
                                            digitError.visibility = View.VISIBLE
                                            digitError.text = "Please enter valid digit"
                                        }

                                    } else {
                                        // The Intent is only built here and handed, with 0, to the
                                        // listener placed on addPointsText.
                                        val addAmount1 = Intent(this, Add_Cash::class.java)
                                        addPointsText.visibility = View.VISIBLE
                                        showMessage("Wallet doesn't have sufficient points")
                                        addPointsText.setOnClickListener(StarlineInsufficientFundsListener(this, addAmount1, 0))
                                        // Disabling here undoes an enable left by an earlier valid
                                        // tap until the points fit the balance.
                                        submitButton.isEnabled = false
                                    }
                                } else {
                                    val addAmount1 = Intent(this, Add_Cash::class.java)
                                    addPointsText.visibility = View.VISIBLE
                                    showMessage("No sufficiet balance in wallet")
                                    addPointsText.setOnClickListener(StarlineWalletEmptyListener(this, addAmount1, 0))
                                    submitButton.isEnabled = false
                                }

                            } else {
                                digitError.visibility = View.VISIBLE
                                digitError.text = "Enter digit"
                            }
                        }
                    } else {
                        pointError.visibility = View.VISIBLE
                        pointError.text = "Enter points"
                    }
                }
            }

            // Same checks as code 0, except that 3 is passed to the add-cash listeners instead of
            // 0, and an empty digit shows "Enter Paana".
            1 -> {
                var bid = bid

                with(bid) {
                    val minPointsInput = pointInput
                    if (minPointsInput.text.toString().isNotEmpty()) {
                        minBidValue = minBid.toInt()
                        maxBidValue = maxBid.toInt()

                        Log.e("min$minBidValue $maxBidValue", "")
                        enteredPoints = pointInput.text.toString().toInt()
                    }

                    val minPointsInput2 = pointInput
                    if (minPointsInput2.text.toString().isNotEmpty()) {
                        if (enteredPoints < minBidValue) {
                            pointError.visibility = View.VISIBLE
                            pointError.text = "Minimum bid point${minBidValue}"
                        } else if (enteredPoints > maxBidValue) {
                            pointError.visibility = View.VISIBLE
                            pointError.text = "Maximum bid point${maxBidValue}"
                        } else {
                            if (digitInput.text.toString().isNotEmpty()) {
                                if (walletBalance != "" && walletBalance.toInt() > 0) {
                                    if (walletBalance.toInt() >= pointInput.text.toString().toInt()) {

                                        submitButton.isEnabled = true
                                        if (digitOptions.contains(digitInput.text.toString())){
                                            addBidItem()
                                            submitButton.visibility = View.VISIBLE
                                        }else{
                                            digitError.visibility = View.VISIBLE
                                            digitError.text = "Please enter valid digit"
                                        }

                                    } else {
                                        val addAmount1 = Intent(this, Add_Cash::class.java)
                                        addPointsText.visibility = View.VISIBLE
                                        showMessage("Wallet doesn't have sufficient points")
                                        addPointsText.setOnClickListener(StarlineInsufficientFundsListener(this, addAmount1, 3))
                                        submitButton.isEnabled = false
                                    }
                                } else {
                                    val addAmount1 = Intent(this, Add_Cash::class.java)
                                    addPointsText.visibility = View.VISIBLE
                                    showMessage("No sufficiet balance in wallet")
                                    addPointsText.setOnClickListener(StarlineWalletEmptyListener(this, addAmount1, 3))
                                    submitButton.isEnabled = false
                                }

                            } else {
                                digitError.visibility = View.VISIBLE
                                digitError.text = "Enter Paana"
                            }
                        }
                    } else {
                        pointError.visibility = View.VISIBLE
                        pointError.text = "Enter points"
                    }
                }
            }

            else -> {
                var bid = bid
                // bidItem is replaced for each child of bidList, so each row adds its own object
                // to items.
                var bidItem: JsonObject
                val items = JsonArray()

                with(bid) {
                    // Only LinearLayoutCompat rows become bid items. Any other child of bidList is
                    // skipped.
                    for (j in 0..bidList.childCount - 1) {
                        bidItem = JsonObject()
                        if (bidList.getChildAt(j) is LinearLayoutCompat) {
                            val linearLayout = bidList.getChildAt(j) as LinearLayoutCompat
                            var point1 = ""
                            var digit1 = ""
                            for (k in 0..linearLayout.childCount - 1) {
                                // Every TextView child writes both properties again with the
                                // values found so far, and addProperty overwrites existing keys.
                                // Each item therefore ends with the last point and digit seen. A
                                // row with no TextView adds an empty object, and a row lacking one
                                // of the ids keeps "" for that field.
                                if (linearLayout.getChildAt(k) is TextView) {
                                    val ps = linearLayout.getChildAt(k) as TextView
                                    val ds = linearLayout.getChildAt(k) as TextView
                                    // ps and ds are the same view; only its id decides whether the
                                    // text is the point or the digit.
                                    if (ps.id == R.id.points) {
                                        point1 = ps.text.toString()
                                    } else if (ds.id == R.id.digit) {
                                        digit1 = ds.text.toString()
                                    }
                                    bidItem.addProperty("digit", digit1)
                                    bidItem.addProperty("point", point1)
                                }
                            }
                            items.add(bidItem)
                        }
                    }

                    // The screen's amount field is compared, not a sum of items, and both strings
                    // must parse as integers: a balance of "300" with amount "250" submits, while
                    // "200" only shows the message.
                    if (walletBalance.toInt() >= amount.toInt()) {
                        val builder = Retrofit.Builder()
                        // Retrofit requires a base URL ending in a slash, which the appended
                        // /appapi/api/ provides.
                        builder.baseUrl("${PrefsHelper.getBaseUrl(this)}/appapi/api/")
                        builder.addConverterFactory(GsonConverterFactory.create())
                        val service = builder.build().create(ApiService::class.java)

                        // Disable button and Focusable
                        submitButton.isEnabled = false
                        // In this method only the no-network branch below unlocks these inputs
                        // again; after enqueue they stay locked.
                        digitInput.isFocusableInTouchMode = false
                        pointInput.isFocusableInTouchMode = false


                        // Check Internet

                        val connec =
                            getSystemService(
                                Context.CONNECTIVITY_SERVICE
                            ) as ConnectivityManager
                        // activeNetworkInfo is null when no network is active, and that counts as
                        // offline, just like a network that is not connected.
                        val info = connec.activeNetworkInfo
                        val result = info != null && info.isConnected

                        if (result) {
                            // The body carries the keys and ids from PrefsHelper, the screen's tag
                            // as game_type, and the collected rows under bid.
                            val requestParams = JsonObject()
                            requestParams.addProperty("apikey", PrefsHelper.getApiKey(this))
                            requestParams.addProperty("appkey", PrefsHelper.getAppKey(this))
                            requestParams.addProperty("mid", PrefsHelper.getMid(this))
                            requestParams.addProperty("userid", PrefsHelper.getUserId(this))
                            requestParams.addProperty("gameid", PrefsHelper.getGameId(this))
                            requestParams.addProperty("game_type", tag)
                            requestParams.add("bid", items)
                            // enqueue runs the call asynchronously, so onClick returns at once and
                            // BidSubmitCallback, given the screen, handles the result.
                            service.placeBid(requestParams)
                                .enqueue(BidSubmitCallback(this))
                        } else {
                            showMessage("No Internet!!")
                            submitButton.isEnabled = true
                            digitInput.isFocusableInTouchMode = true
                            pointInput.isFocusableInTouchMode = true
                        }
                    } else {
                        // The inputs were never locked on this path, so nothing needs restoring.
                        showMessage("Wallet doesn't have sufficient points")
                    }
                }
            }
        }

    }
}
