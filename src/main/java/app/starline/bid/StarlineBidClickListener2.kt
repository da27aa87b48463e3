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

    override fun onClick(view: View) {
        // 0 checks a single digit and 1 checks a paana. Both add a row locally. Any other value
        // sends every collected row to the server. The 0 or 3 passed to the funds listeners
        // follows the same split.
        when (party) {
            0 -> {
                var bid = bid

                with(bid) {
                    val minPointsInput = etpoint

                    if (minPointsInput.text.toString().isNotEmpty()) {

                        // minbid, maxbid and the entered points must be numeric strings, or toInt
                        // throws NumberFormatException. These limits are refreshed only when
                        // points were entered.
                        minPoint = minbid.toInt()
                        reservedIndex = maxbid.toInt()

                        Log.e("min$minPoint $reservedIndex", "")
                        reservedLimit = etpoint.text.toString().toInt()
                    }

                    val minPointsInput2 = etpoint

                    if (minPointsInput2.text.toString().isNotEmpty()) {
                        // reservedLimit was set from etpoint in the block above. This check relies
                        // on that assignment running first for the same input.
                        if (reservedLimit < minPoint) {
                            pointerror.visibility = View.VISIBLE
                            pointerror.text = "Minimum bid point${minPoint}"
                        } else if (reservedLimit > reservedIndex) {
                            pointerror.visibility = View.VISIBLE
                            pointerror.text = "Maximum bid point${reservedIndex}"
                        } else {
                            if (etdigit.text.toString().isNotEmpty()) {
                                // The empty check short-circuits, so toInt is never called on an
                                // empty wallet value.
                                if (wallet_amt != "" && wallet_amt.toInt() > 0) {
                                    // Equal amounts pass. For example, a wallet of 100 covers a
                                    // bid of 100 points, but not a bid of 101.
                                    if (wallet_amt.toInt() >= etpoint.text.toString().toInt()) {

                                        // Submit is enabled before the digit is matched against
                                        // digitOptions, so it stays enabled when the digit is
                                        // rejected.
                                        submit.isEnabled = true
                                        if (digitOptions.contains(etdigit.text.toString())){
                                            addBidItem()
                                            submit.visibility = View.VISIBLE
                                        }else{
                                            digiterror.visibility = View.VISIBLE
                                            digiterror.text = "Please enter valid digit"
                                        }

                                    } else {
                                        val addAmount1 = Intent(this, Add_Cash::class.java)
                                        addpoint.visibility = View.VISIBLE
                                        showMessage("Wallet doesn't have sufficient points")
                                        addpoint.setOnClickListener(StarlineInsufficientFundsListener(this, addAmount1, 0))
                                        submit.isEnabled = false
                                    }
                                } else {
                                    val addAmount1 = Intent(this, Add_Cash::class.java)
                                    addpoint.visibility = View.VISIBLE
                                    showMessage("No sufficiet balance in wallet")
                                    addpoint.setOnClickListener(StarlineWalletEmptyListener(this, addAmount1, 0))
                                    submit.isEnabled = false
                                }

                            } else {
                                digiterror.visibility = View.VISIBLE
                                digiterror.text = "Enter digit"
                            }
                        }
                    } else {
                        pointerror.visibility = View.VISIBLE
                        pointerror.text = "Enter points"
                    }
                }
            }

            1 -> {
                var bid = bid

                with(bid) {
                    val minPointsInput = etpoint
                    if (minPointsInput.text.toString().isNotEmpty()) {
                        minPoint = minbid.toInt()
                        reservedIndex = maxbid.toInt()

                        Log.e("min$minPoint $reservedIndex", "")
                        reservedLimit = etpoint.text.toString().toInt()
                    }

                    val minPointsInput2 = etpoint
                    if (minPointsInput2.text.toString().isNotEmpty()) {
                        if (reservedLimit < minPoint) {
                            pointerror.visibility = View.VISIBLE
                            pointerror.text = "Minimum bid point${minPoint}"
                        } else if (reservedLimit > reservedIndex) {
                            pointerror.visibility = View.VISIBLE
                            pointerror.text = "Maximum bid point${reservedIndex}"
                        } else {
                            if (etdigit.text.toString().isNotEmpty()) {
                                if (wallet_amt != "" && wallet_amt.toInt() > 0) {
                                    if (wallet_amt.toInt() >= etpoint.text.toString().toInt()) {

                                        submit.isEnabled = true
                                        if (digitOptions.contains(etdigit.text.toString())){
                                            addBidItem()
                                            submit.visibility = View.VISIBLE
                                        }else{
                                            digiterror.visibility = View.VISIBLE
                                            digiterror.text = "Please enter valid digit"
                                        }

                                    } else {
                                        val addAmount1 = Intent(this, Add_Cash::class.java)
                                        addpoint.visibility = View.VISIBLE
                                        showMessage("Wallet doesn't have sufficient points")
                                        addpoint.setOnClickListener(StarlineInsufficientFundsListener(this, addAmount1, 3))
                                        submit.isEnabled = false
                                    }
                                } else {
                                    val addAmount1 = Intent(this, Add_Cash::class.java)
                                    addpoint.visibility = View.VISIBLE
                                    showMessage("No sufficiet balance in wallet")
                                    addpoint.setOnClickListener(StarlineWalletEmptyListener(this, addAmount1, 3))
                                    submit.isEnabled = false
                                }

                            } else {
                                digiterror.visibility = View.VISIBLE
                                digiterror.text = "Enter Paana"
                            }
                        }
                    } else {
                        pointerror.visibility = View.VISIBLE
                        pointerror.text = "Enter points"
                    }
                }
            }

            else -> {
                var bid = bid
                var pJSONObject: JsonObject
                val items = JsonArray()

                with(bid) {
                    // Only LinearLayoutCompat rows become bid items. Any other child of list is
                    // skipped.
                    for (j in 0..list.childCount - 1) {
                        pJSONObject = JsonObject()
                        // A row with no TextView still adds an empty object to items.
                        if (list.getChildAt(j) is LinearLayoutCompat) {
                            val linearLayout = list.getChildAt(j) as LinearLayoutCompat
                            var point1 = ""
                            var digit1 = ""
                            for (k in 0..linearLayout.childCount - 1) {
                                if (linearLayout.getChildAt(k) is TextView) {
                                    val ps = linearLayout.getChildAt(k) as TextView
                                    // ps and ds are the same view. Only its id decides whether it
                                    // fills the point or the digit.
                                    val ds = linearLayout.getChildAt(k) as TextView
                                    if (ps.id == R.id.points) {
                                        point1 = ps.text.toString()
                                    } else if (ds.id == R.id.digit) {
                                        digit1 = ds.text.toString()
                                    }
                                    // Both properties are rewritten after every TextView, and
                                    // addProperty replaces existing keys. The row keeps the last
                                    // values seen, so a row with no digit view sends "digit" as an
                                    // empty string.
                                    pJSONObject.addProperty("digit", digit1)
                                    pJSONObject.addProperty("point", point1)
                                }
                            }
                            items.add(pJSONObject)
                        }
                    }

                    // The wallet is compared with the running total in amount, not with a single
                    // row. Both values must parse as integers.
                    if (wallet_amt.toInt() >= amount.toInt()) {
                        val builder = Retrofit.Builder()
                        // A Retrofit instance is built on each submit from the stored base URL.
                        // The trailing slash is required for relative endpoint paths.
                        builder.baseUrl("${PrefsHelper.getBaseUrl(this)}/appapi/api/")
                        builder.addConverterFactory(GsonConverterFactory.create())
                        val service = builder.build().create(ApiService::class.java)

                        // Disable button and Focusable
                        submit.isEnabled = false
                        // Inputs are frozen together with submit, so the rows cannot change while
                        // the request is in flight.
                        etdigit.isFocusableInTouchMode = false
                        etpoint.isFocusableInTouchMode = false


                        // Check Internet

                        val connec =
                            getSystemService(
                                Context.CONNECTIVITY_SERVICE
                            ) as ConnectivityManager
                        val info = connec.activeNetworkInfo
                        // This checks only that a network is connected, not that the server can be
                        // reached.
                        val result = info != null && info.isConnected

                        if (result) {
                            val pJSONObject1 = JsonObject()
                            pJSONObject1.addProperty("apikey", PrefsHelper.getApiKey(this))
                            pJSONObject1.addProperty("appkey", PrefsHelper.getAppKey(this))
                            pJSONObject1.addProperty("mid", PrefsHelper.getMid(this))
                            pJSONObject1.addProperty("userid", PrefsHelper.getUserId(this))
                            pJSONObject1.addProperty("gameid", PrefsHelper.getGameId(this))
                            pJSONObject1.addProperty("game_type", tag)
                            pJSONObject1.add("bid", items)
                            // The request runs asynchronously, and BidSubmitCallback handles both
                            // the response and any failure.
                            service.placeBid(pJSONObject1)
                                .enqueue(BidSubmitCallback(this))
                        } else {
                            showMessage("No Internet!!")
                            submit.isEnabled = true
                            etdigit.isFocusableInTouchMode = true
                            etpoint.isFocusableInTouchMode = true
                        }
                    } else {
                        showMessage("Wallet doesn't have sufficient points")
                    }
                }
            }
        }

    }
}

// The names this listener reads for the fields that StarlineAddBid declares under other names.
private val StarlineAddBid.etpoint get() = pointInput
private val StarlineAddBid.etdigit get() = digitInput
private val StarlineAddBid.minbid get() = minBid
private val StarlineAddBid.maxbid get() = maxBid
private var StarlineAddBid.minPoint
    get() = minBidValue
    set(value) {
        minBidValue = value
    }
private val StarlineAddBid.pointerror get() = pointError
private val StarlineAddBid.digiterror get() = digitError
private val StarlineAddBid.wallet_amt get() = walletBalance
private val StarlineAddBid.submit get() = submitButton
private val StarlineAddBid.addpoint get() = headerText
private val StarlineAddBid.list get() = bidList
