/*
 * Validates one bid entry on an AddMarketBid screen when its add control is clicked, and adds a
 * bid row only if every check passes. Mode 0 checks an open and a close paana pair, and any other
 * mode checks a single digit entry. All state lives on the shared AddMarketBid instance: limits,
 * entered points, error labels, the add-points link and the submit button are all read and written
 * there. The checks run as one if-else chain, so only the first rule that fails shows its message.
 * When all checks pass, addBidRow is called and the submit button is shown.
 */
package app.bid2

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.RadioButton
import com.dalmenix.pm.Game.AddMarketBid
import com.dalmenix.pm.Wallet.Add_Cash

/**
 * Holds the screen itself rather than copies of its values, so every field this listener sets is
 * seen by the screen and by later clicks. Mode 0 selects the paired paana path, and every other
 * value selects the single-digit path.
 */
class BidClickListener2(val bid: AddMarketBid, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Hiding the add-points link first means it stays visible only when this click
                // ends in one of the wallet branches below.
                bid.addPointsText.visibility = View.GONE
                // Limits and entered points are refreshed only when points were typed. When the
                // field is empty, enteredPoints keeps its value from the previous click, but the
                // emptiness check below stops the chain before that value is compared.
                if (bid.pointInput.text.toString().isNotEmpty()) {
                    bid.minBid = bid.minBidText!!.toInt()  // Can fail if minBidText is invalid
                    bid.maxBid = bid.maxBidText!!.toInt()  // Can fail if maxBidText is invalid
                    Log.e("min${bid.minBid} ${bid.maxBid}", "")
                    bid.enteredPoints = bid.pointInput.text.toString().toInt()  // Can fail if input is not valid integer
                }

                if (bid.pointInput.text.toString().isEmpty()) {
                    bid.pointError.visibility = View.VISIBLE
                    bid.pointError.text = "Enter points"
                } else if (bid.enteredPoints < bid.minBid) {
                    bid.pointError.visibility = View.VISIBLE
                    bid.pointError.text = "Minimum bid point${bid.minBid}"
                } else if (bid.enteredPoints > bid.maxBid) {
                    bid.pointError.visibility = View.VISIBLE
                    bid.pointError.text = "Maximum bid point${bid.maxBid}"
                } else if (bid.openPanaInput.text.toString().isEmpty()) {
                    bid.openPanaError.visibility = View.VISIBLE
                    bid.openPanaError.text = "Enter open paana"
                } else if (bid.closePanaInput.text.toString().isEmpty()) {
                    bid.closePanaError.visibility = View.VISIBLE
                    bid.closePanaError.text = "Enter close paana"
                } else if (bid.walletBalance == "" || bid.walletBalance == null || bid.walletBalance!!.toInt() <= 0) {
                    bid.addPointsText.visibility = View.VISIBLE
                    bid.showMessage("Wallet doesn't have sufficient points")
                    val back = Intent(bid, Add_Cash::class.java)
                    bid.addPointsText.setOnClickListener(IntentStartClickListener(bid, back, 4))
                } else if (bid.walletBalance!!.toInt() < bid.pointInput.text.toString().toInt()) {
                    bid.addPointsText.visibility = View.VISIBLE
                    bid.showMessage("Wallet doesn't have sufficient points")
                    val back = Intent(bid, Add_Cash::class.java)
                    bid.addPointsText.setOnClickListener(IntentLaunchClickListener(bid, back, 4))
                } else {
                    // Submit is enabled before the digit lookup, so it becomes enabled even when
                    // the entries then fail the digitOptions check.
                    bid.submitButton.isEnabled = true
                    // Both entries must match a digitOptions string exactly; if either is missing,
                    // each failing entry gets its own error and no row is added.
                    if (bid.digitOptions.contains(bid.openPanaInput.text.toString()) && bid.digitOptions.contains(bid.closePanaInput.text.toString())) {
                        bid.addBidRow()
                        bid.submitButton.visibility = View.VISIBLE
                    } else {
                        if (!bid.digitOptions.contains(bid.openPanaInput.text.toString())) {
                            bid.openPanaError.visibility = View.VISIBLE
                            bid.openPanaError.text = "Please enter valid digit"
                        }
                        if (!bid.digitOptions.contains(bid.closePanaInput.text.toString())) {
                            bid.closePanaError.visibility = View.VISIBLE
                            bid.closePanaError.text = "Please enter valid digit"
                        }
                    }
                }
                // Both paana fields are cleared after every click in this mode, whichever branch
                // ran, so each bid needs fresh entries.
                bid.openPanaInput.setText("")
                bid.closePanaInput.setText("")
            }
            else -> {
                var selectedDigits = ""

                // Stores the checked radio button id on the screen so code outside this listener
                // can read it.
                bid.selectedRadioButtonId = bid.radioGroup.checkedRadioButtonId

                // Relies on a button in the group being checked when this path is clicked.
                val selectedRadioButton: RadioButton = bid.findViewById(bid.radioGroup.checkedRadioButtonId)
                val selectedText: String = selectedRadioButton.text.toString()

                Log.e("selected : ${bid.selectedRadioButtonId}", "")
                if (bid.session == "open") {
                    selectedDigits = bid.digitInput.text.toString()
                } else if (bid.session == "close") {
                    selectedDigits = bid.digitInput.text.toString()

                }

                bid.addPointsText.visibility = View.GONE
                Log.e("digit${bid.digitInput.text}", "")
                // Same refresh as the paired path; here a minimum failure also shows a message in
                // addition to the error label.
                if (bid.pointInput.text.toString().isNotEmpty()) {
                    bid.minBid = bid.minBidText!!.toInt()
                    bid.maxBid = bid.maxBidText!!.toInt()
                    Log.e("min${bid.minBid} ${bid.maxBid}", "")
                    bid.enteredPoints = bid.pointInput.text.toString().toInt()
                }
                if (bid.pointInput.text.toString().isEmpty()) {
                    bid.pointError.visibility = View.VISIBLE
                    bid.pointError.text = "Enter points"
                } else if (bid.enteredPoints < bid.minBid) {
                    bid.pointError.visibility = View.VISIBLE
                    bid.pointError.text = "Minimum bid point${bid.minBid}"
                    bid.showMessage("Minimum bid point ${bid.minBid}")
                } else if (bid.enteredPoints > bid.maxBid) {
                    bid.pointError.visibility = View.VISIBLE
                    bid.pointError.text = "Maximum bid point${bid.maxBid}"
                }
                else if (bid.digitInput.text.toString().isEmpty()) {
                    bid.digitError.visibility = View.VISIBLE
                    bid.digitError.text = "Enter digit"
                } else if (bid.walletBalance == "" || bid.walletBalance == null || bid.walletBalance!!.toInt() <= 0) {
                    bid.addPointsText.visibility = View.VISIBLE
                    bid.showMessage("Wallet doesn't have sufficient points")
                    val back = Intent(bid, Add_Cash::class.java)
                    // Same redirect as the paired path, except the third argument here is 0 where
                    // that path passes 4.
                    bid.addPointsText.setOnClickListener(IntentStartClickListener(bid, back, 0))
                } else if (bid.walletBalance!!.toInt() < bid.pointInput.text.toString().toInt()) {
                    bid.addPointsText.visibility = View.VISIBLE
                    bid.showMessage("Wallet doesn't have sufficient points")
                    val back = Intent(bid, Add_Cash::class.java)
                    bid.addPointsText.setOnClickListener(IntentLaunchClickListener(bid, back, 0))
                } else {
                    bid.submitButton.isEnabled = true
                    // The single entry must match a digitOptions string exactly; unlike the paired
                    // path, the digit field is not cleared afterwards.
                    if (bid.digitOptions.contains(bid.digitInput.text.toString())) {
                        bid.addBidRow()
                        bid.submitButton.visibility = View.VISIBLE
                    } else {
                        bid.digitError.visibility = View.VISIBLE
                        bid.digitError.text = "Please enter valid digit"
                    }
                }
            }
        }
    }
}
