/*
 * Checks the bid form of a GaliDesawarAddBid in a fixed order and stops at the first failed check,
 * showing its message. The order is: points entered, points within the minimum and maximum, digit
 * entered, wallet balance positive and at least the points, and digit accepted against
 * digitOptions. If every check passes, it calls addBid. If the balance is too low, it shows
 * addPointsText, wires it to open Add_Cash and disables submit. The listener reads and writes the
 * activity's fields directly and keeps only its mode; mode 0 and any other mode run the same
 * checks and differ only in message text and the mode handed to the add-cash listener.
 */
package app.bid;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalmenix.pm.GaliDesawar.GaliDesawarAddBid;
import com.dalmenix.pm.Wallet.Add_Cash;

import util.BidInputUtils;

/**
     * Listener for the bid submit button of GaliDesawarAddBid.
     *
     * <p>Checks the entered points against the minimum and maximum bid, checks the digit
     * and the wallet balance, and either places the bid or offers to add cash.</p>
     */
    public final class BidSubmitListener implements View.OnClickListener {
        /**
         * Activity whose views, strings and numeric fields are read and overwritten on every
         * click.
         */
        private final @NonNull GaliDesawarAddBid bidActivity;
        /**
         * Zero selects the first branch; every other value takes the default branch.
         */
        private final int mode;

        public BidSubmitListener(@NonNull GaliDesawarAddBid bidActivity, int mode) {
            this.bidActivity = bidActivity;
            this.mode = mode;
        }

        @Override public void onClick(View v) {
            switch (mode) {
                case 0:
                    // The limits and points are parsed only when the point field has text, and the
                    // results are stored back on the activity for the checks below.
                    if (BidInputUtils.textLength(bidActivity.pointInput) != 0) {
                        bidActivity.minBidValue = Integer.parseInt(bidActivity.minBid);
                        bidActivity.maxBidValue = Integer.parseInt(bidActivity.maxBid);
                        bidActivity.enteredPoints = BidInputUtils.textToInt(bidActivity.pointInput);
                    }
                    // Empty input returns here, before the range checks, which would otherwise
                    // compare enteredPoints left over from an earlier click.
                    if (BidInputUtils.textLength(bidActivity.pointInput) == 0) {
                        bidActivity.pointError.setVisibility(View.VISIBLE);
                        bidActivity.pointError.setText("Enter points");
                        return;
                    }
                    // Both bounds are inclusive: with minimum 10 and maximum 1000, entries of 10
                    // and 1000 pass, while 9 fails here and its message is the label followed by
                    // the value 10.
                    if (bidActivity.enteredPoints < bidActivity.minBidValue) {
                        bidActivity.pointError.setVisibility(View.VISIBLE);
                        bidActivity.pointError.setText(
                                BidInputUtils.newBuilder("Minimum bid point").append(bidActivity.minBidValue).toString());
                        return;
                    }
                    if (bidActivity.enteredPoints > bidActivity.maxBidValue) {
                        bidActivity.pointError.setVisibility(View.VISIBLE);
                        bidActivity.pointError.setText(
                                BidInputUtils.newBuilder("Maximum bid point").append(bidActivity.maxBidValue).toString());
                        return;
                    }
                    // Here the digit is only checked for being non-empty; whether it is an allowed
                    // digit is checked only once the balance is enough.
                    if (bidActivity.digitInput.getText().toString().length() == 0) {
                        bidActivity.digitError.setVisibility(View.VISIBLE);
                        bidActivity.digitError.setText("Enter digit");
                        return;
                    }
                    // An empty or non-positive balance skips to the outer add-cash branch.
                    // Otherwise the balance must cover the points: with a balance of 500, 500
                    // points pass and 501 points take the inner add-cash branch.
                    if (!bidActivity.walletBalance.equals("") && Integer.parseInt(bidActivity.walletBalance) > 0) {
                        if (Integer.parseInt(bidActivity.walletBalance)
                                >= BidInputUtils.textToInt(bidActivity.pointInput)) {
                            bidActivity.submitButton.setEnabled(true);
                            // addBid runs only when BidInputUtils.isInList accepts the digit field
                            // against digitOptions; otherwise the digit error is shown and nothing
                            // is submitted.
                            if (BidInputUtils.isInList(bidActivity.digitInput, bidActivity.digitOptions)) {
                                bidActivity.addBid();
                                bidActivity.submitButton.setVisibility(View.VISIBLE);
                                return;
                            }
                            bidActivity.digitError.setVisibility(View.VISIBLE);
                            bidActivity.digitError.setText("Please enter valid digit");
                            return;
                        }
                        // Each add-cash branch makes the addPointsText button open Add_Cash and
                        // disables submit; only the sufficient-balance path enables it again.
                        Intent intent2 = new Intent(bidActivity, Add_Cash.class);
                        // This branch is reached with a positive balance that is below the entered
                        // points; DialogActionListener mode 0 simply starts the Add_Cash intent
                        // from this activity.
                        bidActivity.addPointsText.setVisibility(View.VISIBLE);
                        bidActivity.showError("Wallet doesn't have sufficient points");
                        bidActivity.addPointsText.setOnClickListener(
                                new DialogActionListener(bidActivity, intent2, 0));
                        bidActivity.submitButton.setEnabled(false);
                        return;
                    }
                    // This branch is reached when the balance is empty or not above zero;
                    // StartIntentListener also just starts the Add_Cash intent.
                    Intent intent2 = new Intent(bidActivity, Add_Cash.class);
                    bidActivity.addPointsText.setVisibility(View.VISIBLE);
                    bidActivity.showError("No sufficiet balance in wallet");
                    bidActivity.addPointsText.setOnClickListener(
                            new StartIntentListener(bidActivity, intent2, 0));
                    bidActivity.submitButton.setEnabled(false);
                    return;
                default:
                    // The same check sequence as mode 0; only the add-cash messages and listener
                    // modes below differ.
                    if (BidInputUtils.textLength(bidActivity.pointInput) != 0) {
                        bidActivity.minBidValue = Integer.parseInt(bidActivity.minBid);
                        bidActivity.maxBidValue = Integer.parseInt(bidActivity.maxBid);
                        bidActivity.enteredPoints = BidInputUtils.textToInt(bidActivity.pointInput);
                    }
                    if (BidInputUtils.textLength(bidActivity.pointInput) == 0) {
                        bidActivity.pointError.setVisibility(View.VISIBLE);
                        bidActivity.pointError.setText("Enter points");
                        return;
                    }
                    if (bidActivity.enteredPoints < bidActivity.minBidValue) {
                        bidActivity.pointError.setVisibility(View.VISIBLE);
                        bidActivity.pointError.setText(
                                BidInputUtils.newBuilder("Minimum bid point").append(bidActivity.minBidValue).toString());
                        return;
                    }
                    if (bidActivity.enteredPoints > bidActivity.maxBidValue) {
                        bidActivity.pointError.setVisibility(View.VISIBLE);
                        bidActivity.pointError.setText(
                                BidInputUtils.newBuilder("Maximum bid point").append(bidActivity.maxBidValue).toString());
                        return;
                    }
                    if (bidActivity.digitInput.getText().toString().length() == 0) {
                        bidActivity.digitError.setVisibility(View.VISIBLE);
                        bidActivity.digitError.setText("Enter digit");
                        return;
                    }
                    if (!bidActivity.walletBalance.equals("") && Integer.parseInt(bidActivity.walletBalance) > 0) {
                        if (Integer.parseInt(bidActivity.walletBalance)
                                >= BidInputUtils.textToInt(bidActivity.pointInput)) {
                            bidActivity.submitButton.setEnabled(true);
                            if (BidInputUtils.isInList(bidActivity.digitInput, bidActivity.digitOptions)) {
                                bidActivity.addBid();
                                bidActivity.submitButton.setVisibility(View.VISIBLE);
                                return;
                            }
                            bidActivity.digitError.setVisibility(View.VISIBLE);
                            bidActivity.digitError.setText("Please enter valid digit");
                            return;
                        }
                        // Here the message text is swapped relative to mode 0, and mode 1 is
                        // passed, which DialogActionListener also handles by starting the intent.
                        Intent intent3 = new Intent(bidActivity, Add_Cash.class);
                        bidActivity.addPointsText.setVisibility(View.VISIBLE);
                        bidActivity.showError("No sufficiet balance in wallet");
                        bidActivity.addPointsText.setOnClickListener(
                                new DialogActionListener(bidActivity, intent3, 1));
                        bidActivity.submitButton.setEnabled(false);
                        return;
                    }
                    // This is the outer branch for an empty or non-positive balance, with
                    // StartIntentListener in mode 1, which behaves the same as its other modes.
                    Intent intent3 = new Intent(bidActivity, Add_Cash.class);
                    bidActivity.addPointsText.setVisibility(View.VISIBLE);
                    bidActivity.showError("Wallet doesn't have sufficient points");
                    bidActivity.addPointsText.setOnClickListener(
                            new StartIntentListener(bidActivity, intent3, 1));
                    bidActivity.submitButton.setEnabled(false);
                    return;
            }
        }

    }
