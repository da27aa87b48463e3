package app.bid2

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.RadioButton
import com.dalmenix.pm.Game.AddMarketBid
import com.dalmenix.pm.Wallet.Add_Cash

/**
 * Mode 0 checks an open/close paana pair; any other mode checks a single digit. Checks run as one
 * else-if chain, so only the first failure is reported per click.
 */
class BidClickListener2(val bid: AddMarketBid, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                bid.addpoint.visibility = View.GONE
                // The limits and entered points are only reparsed when points were typed; an empty
                // field is caught by the first branch below instead.
                if (bid.etpoint.text.toString().isNotEmpty()) {
                    bid.spareIntA = bid.spareStringA!!.toInt()  // Can fail if spareStringA is invalid
                    bid.spareIntB = bid.spareStringB!!.toInt()  // Can fail if spareStringB is invalid
                    Log.e("min${bid.spareIntA} ${bid.spareIntB}", "")
                    bid.spareIntC = bid.etpoint.text.toString().toInt()  // Can fail if input is not valid integer
                }

                if (bid.etpoint.text.toString().isEmpty()) {
                    bid.pointerror.visibility = View.VISIBLE
                    bid.pointerror.text = "Enter points"
                } else if ( bid.spareIntC < bid.spareIntA) {
                    bid.pointerror.visibility = View.VISIBLE
                    bid.pointerror.text = "Minimum bid point${bid. spareIntA}"
                } else if (bid. spareIntC > bid. spareIntB) {
                    bid.pointerror.visibility = View.VISIBLE
                    bid.pointerror.text = "Maximum bid point${bid. spareIntB}"
                } else if (bid.etOpenPana.text.toString().isEmpty()) {
                    bid.openpanaerror.visibility = View.VISIBLE
                    bid.openpanaerror.text = "Enter open paana"
                } else if (bid.etClosePana.text.toString().isEmpty()) {
                    bid.closepanaerror.visibility = View.VISIBLE
                    bid.closepanaerror.text = "Enter close paana"
                } else if (bid.spareStringC == "" || bid.spareStringC == null || bid.spareStringC!!.toInt() <= 0) {
                    bid.addpoint.visibility = View.VISIBLE
                    bid.showMessage("Wallet doesn't have sufficient points")
                    val back = Intent(bid, Add_Cash::class.java)
                    bid.addpoint.setOnClickListener(IntentStartClickListener(bid, back, 4))
                } else if (bid.spareStringC!!.toInt() < bid.etpoint.text.toString().toInt()) {
                    bid.addpoint.visibility = View.VISIBLE
                    bid.showMessage("Wallet doesn't have sufficient points")
                    val back = Intent(bid, Add_Cash::class.java)
                    bid.addpoint.setOnClickListener(IntentLaunchClickListener(bid, back, 4))
                } else {
                    // Reached only after amount and wallet checks pass; membership of the entered
                    // paana is checked separately below.
                    bid.submit.isEnabled = true
                    // A row is added only when both paanas are valid options; otherwise each
                    // invalid field shows its own error, so both can appear.
                    if (bid.digitOptions.contains(bid.etOpenPana.text.toString()) && bid.digitOptions.contains(bid.etClosePana.text.toString())) {
                        bid.addBidRow()
                        bid.submit.visibility = View.VISIBLE
                    } else {
                        if (!bid.digitOptions.contains(bid.etOpenPana.text.toString())) {
                            bid.openpanaerror.visibility = View.VISIBLE
                            bid.openpanaerror.text = "Please enter valid digit"
                        }
                        if (!bid.digitOptions.contains(bid.etClosePana.text.toString())) {
                            bid.closepanaerror.visibility = View.VISIBLE
                            bid.closepanaerror.text = "Please enter valid digit"
                        }
                    }
                }
                // Both paana fields are cleared after every click, whatever the outcome, so they
                // must be re-entered each time.
                bid.etOpenPana.setText("")
                bid.etClosePana.setText("")
            }
            else -> {
                var selectedDigits = ""  // Declare variable to hold the selected digits

                // Step 1: Get the selected radio button ID
                bid.selectedRadioButtonId = bid.rg.checkedRadioButtonId

                // Step 2: Get the selected RadioButton text
                val selectedRadioButton: RadioButton = bid.findViewById(bid.rg.checkedRadioButtonId)
                val selectedText: String = selectedRadioButton.text.toString()

                // Step 3: Logging the selected option
                Log.e("selected : ${bid.selectedRadioButtonId}", "")
                // Both sessions read the same field; any other session value leaves selectedDigits
                // empty.
                if (bid.session == "open") {
                    selectedDigits = bid.etdigit.text.toString()
                } else if (bid.session == "close") {
                    selectedDigits = bid.etdigit.text.toString()

                }

                bid.addpoint.visibility = View.GONE
                Log.e("digit${bid.etdigit.text}", "")
                if (bid.etpoint.text.toString().isNotEmpty()) {
                    bid.spareIntA = bid.spareStringA!!.toInt()
                    bid.spareIntB = bid.spareStringB!!.toInt()
                    Log.e("min${bid.spareIntA} ${bid.spareIntB}", "")
                    bid.spareIntC = bid.etpoint.text.toString().toInt()
                }
                if (bid.etpoint.text.toString().isEmpty()) {
                    bid.pointerror.visibility = View.VISIBLE
                    bid.pointerror.text = "Enter points"
                } else if (bid.spareIntC < bid.spareIntA) {
                    bid.pointerror.visibility = View.VISIBLE
                    bid.pointerror.text = "Minimum bid point${bid. spareIntA}"
                    // Unlike mode 0, a too-low bid here also shows a message as well as the inline
                    // error.
                    bid.showMessage("Minimum bid point ${bid.spareIntA}")
                } else if ( bid.spareIntC > bid.spareIntB) {
                    bid.pointerror.visibility = View.VISIBLE
                    bid.pointerror.text = "Maximum bid point${bid.spareIntB}"
                }
                else if (bid.etdigit.text.toString().isEmpty()) {
                    bid.digiterror.visibility = View.VISIBLE
                    bid.digiterror.text = "Enter digit"
                } else if (bid.spareStringC == "" || bid.spareStringC == null || bid.spareStringC!!.toInt() <= 0) {
                    bid.addpoint.visibility = View.VISIBLE
                    bid.showMessage("Wallet doesn't have sufficient points")
                    val back = Intent(bid, Add_Cash::class.java)
                    // This mode passes 0 to the listener where mode 0 passes 4.
                    bid.addpoint.setOnClickListener(IntentStartClickListener(bid, back, 0))
                } else if (bid.spareStringC!!.toInt() < bid.etpoint.text.toString().toInt()) {
                    bid.addpoint.visibility = View.VISIBLE
                    bid.showMessage("Wallet doesn't have sufficient points")
                    val back = Intent(bid, Add_Cash::class.java)
                    bid.addpoint.setOnClickListener(IntentLaunchClickListener(bid, back, 0))
                } else {
                    bid.submit.isEnabled = true
                    if (bid.digitOptions.contains(bid.etdigit.text.toString())) {
                        bid.addBidRow()
                        bid.submit.visibility = View.VISIBLE
                    } else {
                        bid.digiterror.visibility = View.VISIBLE
                        bid.digiterror.text = "Please enter valid digit"
                    }
                }
            }
        }
    }
}

// The names this listener reads for the fields that AddMarketBid declares under other names.
private val AddMarketBid.addpoint get() = headerText
private val AddMarketBid.pointerror get() = pointError
private val AddMarketBid.digiterror get() = digitError
private val AddMarketBid.submit get() = submitButton
private val AddMarketBid.etpoint get() = pointInput
private val AddMarketBid.etdigit get() = digitInput
private val AddMarketBid.etOpenPana get() = openPanaInput
private val AddMarketBid.etClosePana get() = closePanaInput
private val AddMarketBid.rg get() = radioGroup
private val AddMarketBid.open get() = openRadio
private val AddMarketBid.close get() = closeRadio
