package app.bid2

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import core.ApiService
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dalmenix.pm.Game.AddMarketBid
import com.dalmenix.pm.R
import com.dalmenix.pm.Wallet.Add_Cash
import prefs.PrefsHelper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import util.BidInputUtils

/**
 * Click handler shared by the buttons of [AddMarketBid]; [action] selects which button's logic runs.
 */
class BidClickListener(val bidScreen: AddMarketBid, val action: Int) :
    View.OnClickListener {

    /**
     * The branch runs on action. Every branch except 1 checks the on-screen entry against
     * minBid..maxBid and the wallet in walletBalance before adding a row. Branch 1 sends all
     * added rows to the server.
     */
    override fun onClick(view: View) {
        // Action 1 submits the rows already listed, and every other value checks the current entry
        // and may add one row. Branches 0, 3, 4 and the else case also read the checked radio
        // button, and branch 2 does not. The number passed to the Add_Cash click listeners differs
        // by branch: 6 for action 0, 2 for action 2, 5 for action 3, 3 for action 4 and 1 for the
        // rest.
        when (action) {
            0 -> {
                bidScreen.apply {
                    // A radio button must be checked here. With none checked, checkedRadioButtonId
                    // is -1, findViewById finds no view and the cast to RadioButton throws.
                    val timings =
                        (findViewById<View>(radioGroup.checkedRadioButtonId) as RadioButton).text.toString()
                    // This is hidden at the start of each click, so the add-cash link stays
                    // visible only while the latest check ended with a wallet message.
                    addPointsText.visibility = View.GONE
                    // The checked id is stored on the screen before any check runs, so it is kept
                    // even when the entry is later rejected.
                    selectedRadioButtonId = radioGroup.checkedRadioButtonId
                    // The timing text goes into the log tag and the message is empty. The value is
                    // not used anywhere else in this branch.
                    Log.e("selected value$timings", "")

                    // At most one of the two session blocks runs. If session is neither "open" nor
                    // "close", no pana is copied and lastEntryValid keeps whatever it held, so the
                    // add step below adds a row only if an earlier click left it set.
                    if (session == "open") {
                        // The close pana text is copied here because both pana fields are cleared
                        // at the end of this branch. Action 1 later sends lastClosePana as
                        // "closepana".
                        lastClosePana = closePanaInput.text.toString()
                        // Both the digit and the pana must be listed. lastEntryValid = "true" records
                        // that an open-session entry passed, and the add step further down reads
                        // it.
                        if (BidInputUtils.isInList(digitInput, openDigitOptions)
                                && BidInputUtils.isInList(
                                closePanaInput,
                                digitOptions
                            )
                        ) lastEntryValid =
                            "true" else digitError.apply {
                            // A failing digit check only shows this error. It leaves
                            // lastEntryValid as it was, and the points and wallet checks below
                            // still run.
                            visibility = View.VISIBLE
                            text = "Please enter valid digit"
                        }
                    }
                    // This is a separate if, not an else-if. Since session cannot equal both
                    // strings, the order of the two blocks has no effect.
                    if (session == "close") {
                        // This mirrors the open case. lastOpenPana is kept for action 1's
                        // "openpana", and "false" marks a passing close-session entry.
                        lastOpenPana = openPanaInput.text.toString()
                        // Here the open pana field is checked against digitOptions, which is the
                        // reverse of the open branch, where the close pana field is checked. The
                        // digit is checked against openDigitOptions in both cases.
                        if (BidInputUtils.isInList(digitInput, openDigitOptions)
                                && BidInputUtils.isInList(
                                openPanaInput,
                                digitOptions
                            )
                        ) lastEntryValid =
                            "false" else digitError.apply {
                            visibility = View.VISIBLE
                            text = "Please enter valid digit"
                        }
                    }
                    // The run block only groups these lines, and nothing later depends on it.
                    run {
                        // The limits and the points are read for both sessions.
                        if (BidInputUtils.textLength(pointInput) != 0) {
                            // minBidText and maxBidText must hold integer text. A null value
                            // or non-numeric text makes this click throw.
                            minBid = minBidText!!.toInt()
                            maxBid = maxBidText!!.toInt()
                            enteredPoints = BidInputUtils.textToInt(pointInput)
                        }
                    }
                    // When points are empty, the parse above is skipped and minBid, maxBid and
                    // enteredPoints keep their earlier values. This test stops that case with
                    // "Enter points" before those values are compared.
                    if (BidInputUtils.textLength(pointInput) == 0) {
                        pointError.apply {
                            visibility = View.VISIBLE
                            text = "Enter points"
                        }
                    } else {
                        // Both bounds are inclusive. With minBid = 10 and maxBid = 10000,
                        // points of 9 fail, 10 and 10000 pass, and 10001 gets the maximum message.
                        if (enteredPoints < minBid) {
                            pointError.apply {
                                visibility = View.VISIBLE
                                text = BidInputUtils.newBuilder("Minimum bid points").append(minBid).toString()
                            }
                        } else if (enteredPoints <= maxBid) {
                            // This is reached only when minBid <= points <= maxBid. The digit is
                            // checked for emptiness after the range test, so an out-of-range entry
                            // shows the points error even when the digit is empty.
                            if (digitInput.text.toString().isEmpty()) {
                                digitError.apply {
                                    visibility = View.VISIBLE
                                    text = "Enter digit"
                                }
                            } else if (walletBalance != "" && walletBalance != null && walletBalance!!.toInt() > 0) {
                                // The outer test needs walletBalance to be non-empty, non-null and
                                // above zero, and text that is not an integer makes toInt throw.
                                // With walletBalance "500", points of 200 pass here and 600 go to
                                // the insufficient-points branch. A balance of "0" goes to the
                                // outer else instead.
                                if (walletBalance!!.toInt() >= BidInputUtils.textToInt(pointInput)) {
                                    // Submit is enabled once the wallet covers this entry, even
                                    // when no row is added because lastEntryValid is empty.
                                    submitButton.isEnabled = true
                                    // lastEntryValid is cleared after use, so one passing digit check
                                    // adds exactly one row. The second test cannot fire after the
                                    // first has cleared it.
                                    if (lastEntryValid == "true") {
                                        addBidRow()
                                        // The submit button is made visible only on the click that
                                        // adds a row.
                                        submitButton.visibility = View.VISIBLE
                                        lastEntryValid = ""
                                    }
                                    if (lastEntryValid == "false") {
                                        addBidRow()
                                        submitButton.visibility = View.VISIBLE
                                        lastEntryValid = ""
                                    }
                                } else {
                                    // The entry costs more than the wallet holds, so no row is
                                    // added. The add-cash link is shown, and its click listener is
                                    // replaced on every such click with the Add_Cash intent and
                                    // this branch's number 6.
                                    val intent = Intent(bidScreen, Add_Cash::class.java)
                                    addPointsText.visibility = View.VISIBLE
                                    showMessage("Wallet doesn't have sufficient points")
                                    addPointsText.setOnClickListener(
                                        IntentLaunchClickListener(bidScreen, intent, 6)
                                    )
                                }
                            } else {
                                // This is reached when walletBalance is empty, null or not above
                                // zero. It uses the same intent and number as the case above, but
                                // with IntentStartClickListener instead of
                                // IntentLaunchClickListener.
                                val intent = Intent(bidScreen, Add_Cash::class.java)
                                addPointsText.visibility = View.VISIBLE
                                showMessage("Wallet doesn't have sufficient points")
                                addPointsText.setOnClickListener(
                                    IntentStartClickListener(bidScreen, intent, 6)
                                )
                            }
                        } else {
                            pointError.apply {
                                visibility = View.VISIBLE
                                text =
                                    BidInputUtils.newBuilder("Maximum bid points").append(maxBid).toString()
                            }
                        }
                    }

                    // The pana fields are cleared on every outcome, including errors. Their values
                    // already live in lastClosePana and lastOpenPana.
                    openPanaInput.setText("")
                    closePanaInput.setText("")
                }
            }
            1 -> {
                bidScreen.apply {
                    // Submit first clears all four error labels. It does not re-check the entry
                    // fields, only the rows already added.
                    pointError.visibility = View.GONE
                    digitError.visibility = View.GONE
                    openPanaError.visibility = View.GONE
                    closePanaError.visibility = View.GONE

                    // One JsonObject is built for each LinearLayoutCompat child of bidList.
                    // Children of any other type are skipped and add nothing to the request.
                    val bidRequestArray = JsonArray()
                    for (i in 0 until bidList.childCount) {
                        if (bidList.getChildAt(i) is LinearLayoutCompat) {
                            val bidRow = bidList.getChildAt(i) as LinearLayoutCompat
                            val bidParams = JsonObject()
                            // These locals are reset for each row, so a view missing from a row
                            // leaves an empty string, never a value from the previous row.
                            var points = ""
                            var closePana = ""
                            var bidSession = ""
                            var pana = ""
                            var digit = ""
                            for (j in 0 until bidRow.childCount) {
                                // Only TextView children are read, and each is matched by its id.
                                // A TextView with any other id changes no local but still triggers
                                // the property writes below.
                                if (bidRow.getChildAt(j) is TextView) {
                                    val textView = bidRow.getChildAt(j) as TextView
                                    if (textView.id == R.id.points) {
                                        points = textView.text.toString()
                                    } else if (textView.id == R.id.pana) {
                                        pana = textView.text.toString()
                                    } else if (textView.id == R.id.close_pana) {
                                        closePana = textView.text.toString()
                                    } else if (textView.id == R.id.digit) {
                                        digit = textView.text.toString()
                                    } else if (textView.id == R.id.session) {
                                        bidSession = textView.text.toString()
                                    }
                                    when {
                                        // tag is the same value sent below as game_type. In the
                                        // pana games the row's digit text is the pana itself, so
                                        // it goes under both openpana and closepana and both digit
                                        // keys are empty.
                                        tag == "singlepana" || tag == "doublepana" || tag == "triplepana" -> {
                                            bidParams.addProperty("session", bidSession)
                                            bidParams.addProperty("opendigit", "")
                                            bidParams.addProperty("closedigit", "")
                                            bidParams.addProperty("openpana", digit)
                                            bidParams.addProperty("closepana", digit)
                                        }
                                        tag == "halfsangam" -> {
                                            // Half sangam sends the digit under both digit keys
                                            // and the row's pana under both pana keys, together
                                            // with the row's own session.
                                            bidParams.addProperty("session", bidSession)
                                            bidParams.addProperty("opendigit", digit)
                                            bidParams.addProperty("closedigit", digit)
                                            bidParams.addProperty("openpana", pana)
                                            bidParams.addProperty("closepana", pana)
                                        }
                                        tag == "fullsangam" -> {
                                            // Full sangam always sends session "open", whatever
                                            // the row shows. It takes the open and close pana from
                                            // the row's pana and close_pana views and leaves both
                                            // digit keys empty.
                                            bidParams.addProperty("session", "open")
                                            bidParams.addProperty("opendigit", "")
                                            bidParams.addProperty("closedigit", "")
                                            bidParams.addProperty("openpana", pana)
                                            bidParams.addProperty("closepana", closePana)
                                        }
                                        else -> {
                                            // Any other tag is handled as a digit game, with the
                                            // row's digit under both digit keys.
                                            bidParams.addProperty("session", bidSession)
                                            bidParams.addProperty("opendigit", digit)
                                            bidParams.addProperty("closedigit", digit)
                                            // lastOpenPana and lastClosePana are single screen fields
                                            // set by the last add click. Every row in this branch
                                            // therefore carries the same pana pair.
                                            bidParams.addProperty("openpana", lastOpenPana)
                                            bidParams.addProperty("closepana", lastClosePana)
                                        }
                                    }
                                    // point is also written on every pass, so it ends as the row's
                                    // points text. A row with no points view sends an empty
                                    // string.
                                    bidParams.addProperty("point", points)
                                }
                            }
                            // The object is added even for a row with no TextView, and in that
                            // case it is empty.
                            bidRequestArray.add(bidParams)
                        }
                    }
                    // walletBalance and totalPoints must both hold integer text here. The whole
                    // list is checked against the wallet at once.
                    val walletPoints = walletBalance!!.toInt()
                    // The total of all rows must fit within the wallet. With walletBalance "1000"
                    // and totalPoints "1200", no request is sent and only the message appears, and
                    // input is not locked on that path.
                    if (walletPoints >= totalPoints!!.toInt()) {
                        // A new Retrofit client is built on every submit. Its base URL is the
                        // stored base address plus "/appapi/api/", which ends with the slash that
                        // Retrofit requires of a base URL.
                        val apiService: ApiService =
                            Retrofit.Builder().baseUrl(
                                PrefsHelper.getBaseUrl(
                                    bidScreen
                                ) + "/appapi/api/"
                            )
                                .addConverterFactory(GsonConverterFactory.create())
                                .build()
                                .create(ApiService::class.java)
                        // Input is locked before the connectivity check. When offline, the message
                        // is shown and submit and input are unlocked again.
                        submitButton.isEnabled = false
                        digitInput.isFocusableInTouchMode = false
                        pointInput.isFocusableInTouchMode = false
                        val connectivityManager =
                            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        // activeNetworkInfo is null when there is no active network. The ?. call
                        // then yields null, which is not true, so that case goes to the offline
                        // branch.
                        val activeNetworkInfo = connectivityManager.activeNetworkInfo
                        if (activeNetworkInfo?.isConnected == true) {
                            // The request body carries the stored keys and ids, the game type from
                            // tag and the array of rows under "bid".
                            val requestParams = JsonObject()
                            requestParams.addProperty("apikey", PrefsHelper.getApiKey(bidScreen))
                            requestParams.addProperty("appkey", PrefsHelper.getAppKey(bidScreen))
                            requestParams.addProperty("mid", PrefsHelper.getMid(bidScreen))
                            requestParams.addProperty("userid", PrefsHelper.getUserId(bidScreen))
                            requestParams.addProperty("gameid", PrefsHelper.getGameId(bidScreen))
                            requestParams.addProperty("game_type", tag)
                            requestParams.add("bid", bidRequestArray)
                            // enqueue runs the call asynchronously and reports to PlaceBidCallback
                            // with this screen. This branch does not unlock submit or the inputs
                            // on this path.
                            val bidCall = apiService.placeBid(requestParams)
                            bidCall.enqueue(PlaceBidCallback(bidScreen))
                        } else {
                            showMessage("No Internet!!")
                            submitButton.isEnabled = true
                            digitInput.isFocusableInTouchMode = true
                            pointInput.isFocusableInTouchMode = true
                        }
                    } else {
                        // Nothing was locked on this path, so nothing needs to be unlocked here.
                        showMessage("Wallet doesn't have sufficient points")
                    }
                }
            }
            // Action 2 checks like action 0 but reads no radio group and no session. The digit
            // alone is checked against digitOptions, and a passing check adds the row at once
            // without the lastEntryValid flag. Its messages say "point" rather than "points".
            2 -> {
                bidScreen.apply {
                    addPointsText.visibility = View.GONE
                    // As in action 0, the limits are parsed only when points were entered, and
                    // minBidText and maxBidText must then hold integer text.
                    if (BidInputUtils.textLength(pointInput) != 0) {
                        minBid = minBidText!!.toInt()
                        maxBid = maxBidText!!.toInt()
                        enteredPoints = BidInputUtils.textToInt(pointInput)
                    }
                    if (BidInputUtils.textLength(pointInput) == 0) {
                        pointError.apply {
                            visibility = View.VISIBLE
                            text = "Enter points"
                        }
                    } else {
                        // Both bounds are inclusive here too. With minBid 10 and maxBid 500,
                        // points of 9 and 501 show an error, and 10 through 500 go on to the digit
                        // and wallet checks.
                        if (enteredPoints < minBid) {
                            pointError.apply {
                                visibility = View.VISIBLE
                                text =
                                    BidInputUtils.newBuilder("Minimum bid point").append(minBid).toString()
                            }
                        } else if (enteredPoints > maxBid) {
                            pointError.apply {
                                visibility = View.VISIBLE
                                text =
                                    BidInputUtils.newBuilder("Maximum bid point").append(maxBid).toString()
                            }
                        } else {
                            if (digitInput.text.toString().isEmpty()) {
                                digitError.apply {
                                    visibility = View.VISIBLE
                                    text = "Enter digit"
                                }
                            } else if (walletBalance != "" && walletBalance != null && walletBalance!!.toInt() > 0) {
                                // The wallet checks come before the digit list check. An unlisted
                                // digit with too few points therefore shows the wallet message,
                                // not the digit error.
                                if (walletBalance!!.toInt() >= BidInputUtils.textToInt(pointInput)) {
                                    // Submit is enabled as soon as the wallet covers the points,
                                    // before the digit is checked, so it is enabled even when the
                                    // digit is then rejected.
                                    submitButton.isEnabled = true
                                    if (BidInputUtils.isInList(digitInput, digitOptions)) {
                                        addBidRow()
                                        submitButton.visibility = View.VISIBLE
                                    } else {
                                        digitError.apply {
                                            visibility = View.VISIBLE
                                            text = "Please enter valid digit"
                                        }
                                    }
                                } else {
                                    // When the wallet is too small, the add-cash link gets
                                    // IntentLaunchClickListener with this branch's number 2.
                                    val intent = Intent(bidScreen, Add_Cash::class.java)
                                    addPointsText.visibility = View.VISIBLE
                                    showMessage("Wallet doesn't have sufficient point")
                                    addPointsText.setOnClickListener(
                                        IntentLaunchClickListener(bidScreen, intent, 2)
                                    )
                                }
                            } else {
                                // When the wallet is empty, null or not above zero, the link gets
                                // IntentStartClickListener with the same number 2.
                                val intent = Intent(bidScreen, Add_Cash::class.java)
                                addPointsText.visibility = View.VISIBLE
                                showMessage("Wallet doesn't have sufficient point")
                                addPointsText.setOnClickListener(
                                    IntentStartClickListener(bidScreen, intent, 2)
                                )
                            }
                        }
                    }
                }
            }
            // Action 3 follows action 2 but also stores the checked radio button, which must be
            // set. After adding a row it enables submit but, unlike the other add branches, does
            // not make it visible. Its add-cash number is 5.
            3 -> {
                bidScreen.apply {
                    addPointsText.visibility = View.GONE
                    val selectedText =
                        (findViewById<View>(radioGroup.checkedRadioButtonId) as RadioButton).text.toString()
                    Log.e("selected$selectedText", "")
                    selectedRadioButtonId = radioGroup.checkedRadioButtonId
                    if (BidInputUtils.textLength(pointInput) != 0) {
                        minBid = minBidText!!.toInt()
                        maxBid = maxBidText!!.toInt()
                        enteredPoints = BidInputUtils.textToInt(pointInput)
                    }
                    if (BidInputUtils.textLength(pointInput) == 0) {
                        pointError.apply {
                            visibility = View.VISIBLE
                            text = "Enter points"
                        }
                    } else {
                        if (enteredPoints < minBid) {
                            pointError.apply {
                                visibility = View.VISIBLE
                                text =
                                    BidInputUtils.newBuilder("Minimum bid point").append(minBid).toString()
                            }
                        } else if (enteredPoints > maxBid) {
                            pointError.apply {
                                visibility = View.VISIBLE
                                text =
                                    BidInputUtils.newBuilder("Maximum bid point").append(maxBid).toString()
                            }
                        } else {
                            if (digitInput.text.toString().isEmpty()) {
                                digitError.apply {
                                    visibility = View.VISIBLE
                                    text = "Enter digit"
                                }
                            } else if (walletBalance != "" && walletBalance != null && walletBalance!!.toInt() > 0) {
                                if (walletBalance!!.toInt() >= BidInputUtils.textToInt(pointInput)) {
                                    submitButton.isEnabled = true
                                    // A row is added only when the digit is in digitOptions, and
                                    // the wallet test above has already passed by this point.
                                    if (BidInputUtils.isInList(digitInput, digitOptions)) {
                                        addBidRow()
                                    } else {
                                        digitError.apply {
                                            visibility = View.VISIBLE
                                            text = "Please enter valid digit"
                                        }
                                    }
                                } else {
                                    val intent = Intent(bidScreen, Add_Cash::class.java)
                                    addPointsText.visibility = View.VISIBLE
                                    showMessage("Wallet doesn't have sufficient points")
                                    addPointsText.setOnClickListener(
                                        IntentLaunchClickListener(bidScreen, intent, 5)
                                    )
                                }
                            } else {
                                val intent = Intent(bidScreen, Add_Cash::class.java)
                                addPointsText.visibility = View.VISIBLE
                                showMessage("Wallet doesn't have sufficient points")
                                addPointsText.setOnClickListener(
                                    IntentStartClickListener(bidScreen, intent, 5)
                                )
                            }
                        }
                    }
                }
            }
            // Action 4 repeats action 3's checks with the "points" messages. It makes submit
            // visible after a row is added and passes number 3 to the add-cash listeners.
            4 -> {
                bidScreen.apply {
                    addPointsText.visibility = View.GONE
                    val selectedText =
                        (findViewById<View>(radioGroup.checkedRadioButtonId) as RadioButton).text.toString()
                    Log.e("selected$selectedText", "")
                    selectedRadioButtonId = radioGroup.checkedRadioButtonId
                    if (BidInputUtils.textLength(pointInput) != 0) {
                        minBid = minBidText!!.toInt()
                        maxBid = maxBidText!!.toInt()
                        enteredPoints = BidInputUtils.textToInt(pointInput)
                    }
                    if (BidInputUtils.textLength(pointInput) == 0) {
                        pointError.apply {
                            visibility = View.VISIBLE
                            text = "Enter points"
                        }
                    } else {
                        if (enteredPoints < minBid) {
                            pointError.apply {
                                visibility = View.VISIBLE
                                text =
                                    BidInputUtils.newBuilder("Minimum bid points").append(minBid).toString()
                            }
                        } else if (enteredPoints > maxBid) {
                            pointError.apply {
                                visibility = View.VISIBLE
                                text =
                                    BidInputUtils.newBuilder("Maximum bid points").append(maxBid).toString()
                            }
                        } else {
                            if (digitInput.text.toString().isEmpty()) {
                                digitError.apply {
                                    visibility = View.VISIBLE
                                    text = "Enter digit"
                                }
                            } else if (walletBalance != "" && walletBalance != null && walletBalance!!.toInt() > 0) {
                                if (walletBalance!!.toInt() >= BidInputUtils.textToInt(pointInput)) {
                                    submitButton.isEnabled = true
                                    // digitOptions is the only list checked in this branch, and
                                    // openDigitOptions and the pana fields are not read.
                                    if (BidInputUtils.isInList(digitInput, digitOptions)) {
                                        addBidRow()
                                        submitButton.visibility = View.VISIBLE
                                    } else {
                                        digitError.apply {
                                            visibility = View.VISIBLE
                                            text = "Please enter valid digit"
                                        }
                                    }
                                } else {
                                    val intent = Intent(bidScreen, Add_Cash::class.java)
                                    addPointsText.visibility = View.VISIBLE
                                    showMessage("Wallet doesn't have sufficient points")
                                    addPointsText.setOnClickListener(
                                        IntentLaunchClickListener(bidScreen, intent, 3)
                                    )
                                }
                            } else {
                                val intent = Intent(bidScreen, Add_Cash::class.java)
                                addPointsText.visibility = View.VISIBLE
                                showMessage("Wallet doesn't have sufficient points")
                                addPointsText.setOnClickListener(
                                    IntentStartClickListener(bidScreen, intent, 3)
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // Any action value not matched above, including negative ones, runs this branch.
                // It matches action 4 except that the add-cash listeners get number 1.
                bidScreen.apply {
                    addPointsText.visibility = View.GONE
                    val selectedText =
                        (findViewById<View>(radioGroup.checkedRadioButtonId) as RadioButton).text.toString()
                    Log.e("selected$selectedText", "")
                    // The checked id is stored before the points are checked, so a rejected entry
                    // still updates selectedRadioButtonId.
                    selectedRadioButtonId = radioGroup.checkedRadioButtonId
                    if (BidInputUtils.textLength(pointInput) != 0) {
                        minBid = minBidText!!.toInt()
                        maxBid = maxBidText!!.toInt()
                        enteredPoints = BidInputUtils.textToInt(pointInput)
                    }
                    if (BidInputUtils.textLength(pointInput) == 0) {
                        pointError.apply {
                            visibility = View.VISIBLE
                            text = "Enter points"
                        }
                    } else {
                        // When enteredPoints equals minBid or maxBid, the entry passes both tests
                        // and goes on to the digit and wallet checks.
                        if (enteredPoints < minBid) {
                            pointError.apply {
                                visibility = View.VISIBLE
                                text =
                                    BidInputUtils.newBuilder("Minimum bid points").append(minBid).toString()
                            }
                        } else if (enteredPoints > maxBid) {
                            pointError.apply {
                                visibility = View.VISIBLE
                                text =
                                    BidInputUtils.newBuilder("Maximum bid points").append(maxBid).toString()
                            }
                        } else {
                            if (digitInput.text.toString().isEmpty()) {
                                digitError.apply {
                                    visibility = View.VISIBLE
                                    text = "Enter digit"
                                }
                            } else if (walletBalance != "" && walletBalance != null && walletBalance!!.toInt() > 0) {
                                // walletBalance is parsed again here, and the test above has
                                // already shown that it parses to a positive integer.
                                if (walletBalance!!.toInt() >= BidInputUtils.textToInt(pointInput)) {
                                    submitButton.isEnabled = true
                                    if (BidInputUtils.isInList(digitInput, digitOptions)) {
                                        addBidRow()
                                        submitButton.visibility = View.VISIBLE
                                    } else {
                                        digitError.apply {
                                            visibility = View.VISIBLE
                                            text = "Please enter valid digit"
                                        }
                                    }
                                } else {
                                    val intent = Intent(bidScreen, Add_Cash::class.java)
                                    addPointsText.visibility = View.VISIBLE
                                    showMessage("Wallet doesn't have sufficient points")
                                    addPointsText.setOnClickListener(
                                        IntentLaunchClickListener(bidScreen, intent, 1)
                                    )
                                }
                            } else {
                                // This is the outer else of this branch, reached when
                                // walletBalance is empty, null or at most zero.
                                val intent = Intent(bidScreen, Add_Cash::class.java)
                                addPointsText.visibility = View.VISIBLE
                                showMessage("Wallet doesn't have sufficient points")
                                addPointsText.setOnClickListener(
                                    IntentStartClickListener(bidScreen, intent, 1)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
