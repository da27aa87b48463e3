/*
 * Handles clicks on the Starline bid entry screen: mode 0 closes it, and any other mode checks a
 * bid before adding it. The checks read views and limit strings from the StarlineAddBid instance
 * and write the parsed limits and entered points back into its minBidValue, maxBidValue and
 * enteredPoints fields. They run in a fixed order: points present, within the inclusive minimum
 * and maximum, digit present, wallet text non-empty and above zero, wallet covering the points,
 * digit among digitOptions. The first failure shows an error or an add-points prompt and returns,
 * and only a full pass calls addBidItem. A null view or text field throws an
 * uninitialized-property exception naming it.
 */
package app.starline.bid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenix.pm.Starline.StarlineAddBid;
import com.dalmenix.pm.Wallet.Add_Cash;

import java.util.ArrayList;

import util.BidInputUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * The mode is fixed at construction and picks the whole action; the instance keeps no state
 * between clicks beyond what it writes into the screen's fields.
 */
public final class StarlineBidClickListener implements View.OnClickListener {
    /**
     * Every read and write goes through this screen: its input and error views, its minBid, maxBid
     * and walletBalance strings, and the minBidValue, maxBidValue and enteredPoints fields set
     * while checking.
     */
    public final StarlineAddBid starlineAddBid;
    /**
     * 0 finishes the screen; 1 and every other value run identical checks and differ only in the
     * mode, 1 or 2, handed to the add-points listeners created on wallet failures.
     */
    public final int mode;

    /**
     * Runs on Android's main thread when the view is clicked; the clicked view itself is ignored,
     * since everything comes from the fields.
     */
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Finishing the activity closes the bid screen; no input is read or checked in
                // this mode.
                final Activity activity = starlineAddBid;
                activity.finish();
                return;
            }
            case 1: {
                final StarlineAddBid activity = starlineAddBid;
                EditText pointField = activity.pointInput;
                // Set only when a view passes its first null check but reads null the second time;
                // such paths skip the return and reach the single throw at the end of this case,
                // which reports this name.
                String missingProperty = null;
                // Limits and points are parsed afresh on each click, but only when the points
                // field has text, so new minBid or maxBid strings take effect on the next click.
                // With an empty field the old values stay, and the emptiness check below returns
                // before they are used.
                if (pointField == null) {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it never runs; it only marks the branch as ending.
                    Intrinsics.throwUninitializedPropertyAccessException("etpoint");
                    throw null;
                } else if (BidInputUtils.textLength(pointField) != 0) {
                    String minBidText = activity.minBid;
                    if (minBidText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("minbid");
                        throw null;
                    }
                    // Non-numeric or empty minbid text throws NumberFormatException, which leaves
                    // onClick with nothing shown.
                    int parseInt = Integer.parseInt(minBidText);
                    activity.minBidValue = parseInt;
                    String maxBidText = activity.maxBid;
                    if (maxBidText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("maxbid");
                        throw null;
                    }
                    // maxBidValue holds the parsed maximum bid and is the upper bound checked
                    // below. Non-numeric maxbid text throws NumberFormatException.
                    activity.maxBidValue = Integer.parseInt(maxBidText);
                    EditText enteredPointField = activity.pointInput;
                    if (enteredPointField != null) {
                        // enteredPoints holds the entered points and is compared against both
                        // limits below.
                        activity.enteredPoints = BidInputUtils.textToInt(enteredPointField);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("etpoint");
                        throw null;
                    }
                }
                // The field is checked again here rather than inside the branch above, so an empty
                // field reaches the 'Enter points' error at the bottom of this case.
                EditText checkedPointField = starlineAddBid.pointInput;
                if (checkedPointField == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etpoint");
                    throw null;
                } else if (BidInputUtils.textLength(checkedPointField) != 0) {
                    // Both bounds are inclusive. Example: with minBid "10" and maxBid "5000", 10
                    // and 5000 pass, 5 shows the minimum message with 10 appended, and 6000 shows
                    // the maximum message with 5000 appended.
                    int points = starlineAddBid.enteredPoints;
                    if (points >= starlineAddBid.minBidValue) {
                        if (points <= starlineAddBid.maxBidValue) {
                            EditText digitField = starlineAddBid.digitInput;
                            if (digitField == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("etdigit");
                                throw null;
                            } else if (!(digitField.getText().toString().length() == 0)) {
                                String walletText = starlineAddBid.walletBalance;
                                if (walletText == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("wallet_amt");
                                    throw null;
                                } else if (!Intrinsics.areEqual(walletText, "")) {
                                    String balanceText = starlineAddBid.walletBalance;
                                    if (balanceText == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("wallet_amt");
                                        throw null;
                                    } else if (Integer.parseInt(balanceText) > 0) {
                                        String balanceToCompare = starlineAddBid.walletBalance;
                                        if (balanceToCompare == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("wallet_amt");
                                            throw null;
                                        }
                                        // Compares against the points field parsed again rather
                                        // than enteredPoints; both come from the same text on this
                                        // click. Example: balance 100 with 50 points continues,
                                        // while 150 points go to the insufficient-balance branch.
                                        int balance = Integer.parseInt(balanceToCompare);
                                        EditText bidPointField = starlineAddBid.pointInput;
                                        if (bidPointField == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("etpoint");
                                            throw null;
                                        } else if (balance >= BidInputUtils.textToInt(bidPointField)) {
                                            View submitView = starlineAddBid.submitButton;
                                            if (submitView == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("submit");
                                                throw null;
                                            }
                                            // Submit is enabled before the digit check, so it also
                                            // stays enabled when the digit is rejected below; only
                                            // the wallet branches disable it.
                                            submitView.setEnabled(true);
                                            ArrayList<String> options = starlineAddBid.digitOptions;
                                            AutoCompleteTextView digitEntry = starlineAddBid.digitInput;
                                            if (digitEntry == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("etdigit");
                                                throw null;
                                            }
                                            // BidInputUtils.isInList checks the digit field
                                            // against digitOptions; passing it is the only route
                                            // to addBidItem in this mode.
                                            if (BidInputUtils.isInList(digitEntry, options)) {
                                                // Runs only after every earlier check has passed;
                                                // each failure above returns or throws before this
                                                // line.
                                                starlineAddBid.addBidItem();
                                                View shownSubmit = starlineAddBid.submitButton;
                                                if (shownSubmit == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("submit");
                                                    throw null;
                                                }
                                                shownSubmit.setVisibility(View.VISIBLE);
                                                return;
                                            }
                                            // A digit not in the options reuses digitError, the
                                            // same view as the empty-digit case, with its own
                                            // text.
                                            View digitErrorView = starlineAddBid.digitError;
                                            if (digitErrorView == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("digiterror");
                                                throw null;
                                            }
                                            digitErrorView.setVisibility(View.VISIBLE);
                                            TextView digitErrorText = starlineAddBid.digitError;
                                            if (digitErrorText == null) {
                                                // The second read found digitError null; the name is
                                                // carried to the throw at the end of the case.
                                                missingProperty = "digiterror";
                                            } else {
                                                digitErrorText.setText("Please enter valid digit");
                                                return;
                                            }
                                        } else {
                                            // The Add_Cash intent is built now but started only
                                            // when the add-points view is clicked, through
                                            // StarlineInsufficientFundsListener.
                                            Intent intent = new Intent((Context) starlineAddBid, Add_Cash.class);
                                            View addPointView = starlineAddBid.addPointsText;
                                            if (addPointView != null) {
                                                addPointView.setVisibility(View.VISIBLE);
                                                // After the activity's own showMessage notice, the
                                                // add-points view gets a new click listener,
                                                // replacing any set by an earlier failed click.
                                                starlineAddBid.showMessage("No sufficiet balance in wallet");
                                                View addPointButton = starlineAddBid.addPointsText;
                                                if (addPointButton != null) {
                                                    addPointButton.setOnClickListener(new StarlineInsufficientFundsListener(starlineAddBid, intent, 1));
                                                    View disabledSubmit = starlineAddBid.submitButton;
                                                    if (disabledSubmit != null) {
                                                        // Within this listener, submit is enabled again only
                                                        // by a later click that passes the balance check.
                                                        disabledSubmit.setEnabled(false);
                                                        return;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("submit");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("addpoint");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("addpoint");
                                            throw null;
                                        }
                                    } else {
                                        // Zero or negative balance: same prompt layout as the
                                        // insufficient branch, but with
                                        // StarlineWalletEmptyListener and the empty-wallet
                                        // message.
                                        Intent intent = new Intent((Context) starlineAddBid, Add_Cash.class);
                                        View addPointView = starlineAddBid.addPointsText;
                                        if (addPointView != null) {
                                            addPointView.setVisibility(View.VISIBLE);
                                            starlineAddBid.showMessage("Wallet doesn't have sufficient points");
                                            View addPointButton = starlineAddBid.addPointsText;
                                            if (addPointButton != null) {
                                                addPointButton.setOnClickListener(new StarlineWalletEmptyListener(starlineAddBid, intent, 1));
                                                View disabledSubmit = starlineAddBid.submitButton;
                                                if (disabledSubmit != null) {
                                                    disabledSubmit.setEnabled(false);
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("submit");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("addpoint");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("addpoint");
                                        throw null;
                                    }
                                } else {
                                    // Empty wallet text gets the same handling as the non-positive
                                    // balance branch above.
                                    Intent intent = new Intent((Context) starlineAddBid, Add_Cash.class);
                                    View addPointView = starlineAddBid.addPointsText;
                                    if (addPointView != null) {
                                        addPointView.setVisibility(View.VISIBLE);
                                        starlineAddBid.showMessage("Wallet doesn't have sufficient points");
                                        View addPointButton = starlineAddBid.addPointsText;
                                        if (addPointButton != null) {
                                            addPointButton.setOnClickListener(new StarlineWalletEmptyListener(starlineAddBid, intent, 1));
                                            View disabledSubmit = starlineAddBid.submitButton;
                                            if (disabledSubmit != null) {
                                                disabledSubmit.setEnabled(false);
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("submit");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("addpoint");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("addpoint");
                                    throw null;
                                }
                            } else {
                                // Empty digit field: the prompt goes into digitError and submit is
                                // left as it was.
                                View digitErrorView = starlineAddBid.digitError;
                                if (digitErrorView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("digiterror");
                                    throw null;
                                }
                                digitErrorView.setVisibility(View.VISIBLE);
                                TextView digitErrorText = starlineAddBid.digitError;
                                if (digitErrorText == null) {
                                    missingProperty = "digiterror";
                                } else {
                                    digitErrorText.setText("Enter Paana");
                                    return;
                                }
                            }
                        } else {
                            // The appended maximum is the value parsed on this click, so the
                            // message follows the current maxBid text.
                            StringBuilder message = BidInputUtils.newBuilder("Maximum bid point");
                            message.append(starlineAddBid.maxBidValue);
                            View pointErrorView = starlineAddBid.pointError;
                            if (pointErrorView != null) {
                                pointErrorView.setVisibility(View.VISIBLE);
                                TextView pointErrorText = starlineAddBid.pointError;
                                if (pointErrorText != null) {
                                    pointErrorText.setText(message.toString());
                                    return;
                                }
                                // pointError passed its first check but read null the second time;
                                // the name is reported at the end of the case.
                                missingProperty = "pointerror";
                            } else {
                                missingProperty = "pointerror";
                            }
                        }
                    } else {
                        // Points below the minimum; the message appends minBidValue as parsed on
                        // this click.
                        StringBuilder message = BidInputUtils.newBuilder("Minimum bid point");
                        message.append(starlineAddBid.minBidValue);
                        View pointErrorView = starlineAddBid.pointError;
                        if (pointErrorView != null) {
                            pointErrorView.setVisibility(View.VISIBLE);
                            TextView pointErrorText = starlineAddBid.pointError;
                            if (pointErrorText != null) {
                                pointErrorText.setText(message.toString());
                                return;
                            }
                            missingProperty = "pointerror";
                        } else {
                            missingProperty = "pointerror";
                        }
                    }
                } else {
                    // Empty points field: the limit refresh above was skipped, and only the 'Enter
                    // points' prompt is shown.
                    View pointErrorView = starlineAddBid.pointError;
                    if (pointErrorView != null) {
                        pointErrorView.setVisibility(View.VISIBLE);
                        TextView pointErrorText = starlineAddBid.pointError;
                        if (pointErrorText != null) {
                            pointErrorText.setText("Enter points");
                            return;
                        }
                        missingProperty = "pointerror";
                    } else {
                        missingProperty = "pointerror";
                    }
                }
                // Every path reaching here has set missingProperty, since all others returned or
                // threw first; this throws with that property name.
                Intrinsics.throwUninitializedPropertyAccessException(missingProperty);
                throw null;
            }
            // Mode 2 and any other value: the same checks in the same order as case 1. The only
            // difference is the mode, 2 instead of 1, given to the add-points listeners, and those
            // listeners start their intent whatever the mode.
            default: {
                final StarlineAddBid activity = starlineAddBid;
                EditText pointField = activity.pointInput;
                // As in case 1, this is filled only by paths whose second read of a view finds
                // null, and used by the throw at the end of this case.
                String missingProperty = null;
                // The refresh of limits and entered points runs only when the points field is
                // non-empty; empty input is rejected below before the old values matter.
                if (pointField == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etpoint");
                    throw null;
                } else if (BidInputUtils.textLength(pointField) != 0) {
                    String minBidText = activity.minBid;
                    if (minBidText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("minbid");
                        throw null;
                    }
                    // minBid must parse as an int; otherwise NumberFormatException propagates out
                    // of the click handler.
                    int parseInt = Integer.parseInt(minBidText);
                    activity.minBidValue = parseInt;
                    String maxBidText = activity.maxBid;
                    if (maxBidText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("maxbid");
                        throw null;
                    }
                    // maxBidValue is the inclusive upper bound for the range check below.
                    activity.maxBidValue = Integer.parseInt(maxBidText);
                    EditText enteredPointField = activity.pointInput;
                    if (enteredPointField != null) {
                        // enteredPoints is written back onto the screen, where the range checks
                        // below read it.
                        activity.enteredPoints = BidInputUtils.textToInt(enteredPointField);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("etpoint");
                        throw null;
                    }
                }
                // Rechecks emptiness so that the 'Enter points' branch at the bottom catches an
                // empty field.
                EditText checkedPointField = starlineAddBid.pointInput;
                if (checkedPointField == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etpoint");
                    throw null;
                } else if (BidInputUtils.textLength(checkedPointField) != 0) {
                    int points = starlineAddBid.enteredPoints;
                    // Example: with minBidValue 10 and maxBidValue 100, entering 10 or 100 passes,
                    // 9 goes to the minimum branch and 101 to the maximum branch.
                    if (points >= starlineAddBid.minBidValue) {
                        if (points <= starlineAddBid.maxBidValue) {
                            EditText digitField = starlineAddBid.digitInput;
                            if (digitField == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("etdigit");
                                throw null;
                            } else if (!(digitField.getText().toString().length() == 0)) {
                                String walletText = starlineAddBid.walletBalance;
                                if (walletText == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("wallet_amt");
                                    throw null;
                                } else if (!Intrinsics.areEqual(walletText, "")) {
                                    String balanceText = starlineAddBid.walletBalance;
                                    if (balanceText == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("wallet_amt");
                                        throw null;
                                    } else if (Integer.parseInt(balanceText) > 0) {
                                        String balanceToCompare = starlineAddBid.walletBalance;
                                        if (balanceToCompare == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("wallet_amt");
                                            throw null;
                                        }
                                        // Example: balance "500" with 200 points goes on to the
                                        // digit check; 600 points lead to the insufficient-balance
                                        // prompt.
                                        int balance = Integer.parseInt(balanceToCompare);
                                        EditText bidPointField = starlineAddBid.pointInput;
                                        if (bidPointField == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("etpoint");
                                            throw null;
                                        } else if (balance >= BidInputUtils.textToInt(bidPointField)) {
                                            View submitView = starlineAddBid.submitButton;
                                            if (submitView == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("submit");
                                                throw null;
                                            }
                                            // Enabled before the digit lookup, so a rejected digit
                                            // still leaves submit enabled.
                                            submitView.setEnabled(true);
                                            ArrayList<String> options = starlineAddBid.digitOptions;
                                            AutoCompleteTextView digitEntry = starlineAddBid.digitInput;
                                            if (digitEntry == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("etdigit");
                                                throw null;
                                            }
                                            // Only a digit accepted by BidInputUtils.isInList
                                            // against digitOptions reaches addBidItem.
                                            if (BidInputUtils.isInList(digitEntry, options)) {
                                                starlineAddBid.addBidItem();
                                                View shownSubmit = starlineAddBid.submitButton;
                                                if (shownSubmit == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("submit");
                                                    throw null;
                                                }
                                                shownSubmit.setVisibility(View.VISIBLE);
                                                return;
                                            }
                                            // Rejected digit: the error view shared with the
                                            // empty-digit branch is shown with the valid-digit
                                            // text.
                                            View digitErrorView = starlineAddBid.digitError;
                                            if (digitErrorView == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("digiterror");
                                                throw null;
                                            }
                                            digitErrorView.setVisibility(View.VISIBLE);
                                            TextView digitErrorText = starlineAddBid.digitError;
                                            if (digitErrorText == null) {
                                                missingProperty = "digiterror";
                                            } else {
                                                digitErrorText.setText("Please enter valid digit");
                                                return;
                                            }
                                        } else {
                                            // Points above the balance: the Add_Cash intent waits
                                            // in the listener until the add-points view is
                                            // clicked.
                                            Intent intent = new Intent((Context) starlineAddBid, Add_Cash.class);
                                            View addPointView = starlineAddBid.addPointsText;
                                            if (addPointView != null) {
                                                addPointView.setVisibility(View.VISIBLE);
                                                starlineAddBid.showMessage("No sufficiet balance in wallet");
                                                View addPointButton = starlineAddBid.addPointsText;
                                                if (addPointButton != null) {
                                                    // Mode 2 is passed here, unlike case 1, and it does
                                                    // not change what that listener does.
                                                    addPointButton.setOnClickListener(new StarlineInsufficientFundsListener(starlineAddBid, intent, 2));
                                                    View disabledSubmit = starlineAddBid.submitButton;
                                                    if (disabledSubmit != null) {
                                                        // Within this listener, only a later click that
                                                        // passes the balance check enables submit again.
                                                        disabledSubmit.setEnabled(false);
                                                        return;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("submit");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("addpoint");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("addpoint");
                                            throw null;
                                        }
                                    } else {
                                        // Balance parsed but not above zero: shows the
                                        // empty-wallet message and hooks
                                        // StarlineWalletEmptyListener to the add-points view.
                                        Intent intent = new Intent((Context) starlineAddBid, Add_Cash.class);
                                        View addPointView = starlineAddBid.addPointsText;
                                        if (addPointView != null) {
                                            addPointView.setVisibility(View.VISIBLE);
                                            starlineAddBid.showMessage("Wallet doesn't have sufficient points");
                                            View addPointButton = starlineAddBid.addPointsText;
                                            if (addPointButton != null) {
                                                addPointButton.setOnClickListener(new StarlineWalletEmptyListener(starlineAddBid, intent, 2));
                                                View disabledSubmit = starlineAddBid.submitButton;
                                                if (disabledSubmit != null) {
                                                    disabledSubmit.setEnabled(false);
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("submit");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("addpoint");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("addpoint");
                                        throw null;
                                    }
                                } else {
                                    // Empty wallet text reaches the same prompt and listener as a
                                    // non-positive balance.
                                    Intent intent = new Intent((Context) starlineAddBid, Add_Cash.class);
                                    View addPointView = starlineAddBid.addPointsText;
                                    if (addPointView != null) {
                                        addPointView.setVisibility(View.VISIBLE);
                                        starlineAddBid.showMessage("Wallet doesn't have sufficient points");
                                        View addPointButton = starlineAddBid.addPointsText;
                                        if (addPointButton != null) {
                                            addPointButton.setOnClickListener(new StarlineWalletEmptyListener(starlineAddBid, intent, 2));
                                            View disabledSubmit = starlineAddBid.submitButton;
                                            if (disabledSubmit != null) {
                                                disabledSubmit.setEnabled(false);
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("submit");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("addpoint");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("addpoint");
                                    throw null;
                                }
                            } else {
                                // Empty digit field: the prompt appears in digitError and the
                                // method returns without changing submit.
                                View digitErrorView = starlineAddBid.digitError;
                                if (digitErrorView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("digiterror");
                                    throw null;
                                }
                                digitErrorView.setVisibility(View.VISIBLE);
                                TextView digitErrorText = starlineAddBid.digitError;
                                if (digitErrorText == null) {
                                    missingProperty = "digiterror";
                                } else {
                                    digitErrorText.setText("Enter Paana");
                                    return;
                                }
                            }
                        } else {
                            // Points above maxBidValue: the message carries the maximum parsed on
                            // this click.
                            StringBuilder message = BidInputUtils.newBuilder("Maximum bid point");
                            message.append(starlineAddBid.maxBidValue);
                            View pointErrorView = starlineAddBid.pointError;
                            if (pointErrorView != null) {
                                pointErrorView.setVisibility(View.VISIBLE);
                                TextView pointErrorText = starlineAddBid.pointError;
                                if (pointErrorText != null) {
                                    pointErrorText.setText(message.toString());
                                    return;
                                }
                                missingProperty = "pointerror";
                            } else {
                                missingProperty = "pointerror";
                            }
                        }
                    } else {
                        // Points below minBidValue: the message carries the minimum parsed on this
                        // click.
                        StringBuilder message = BidInputUtils.newBuilder("Minimum bid point");
                        message.append(starlineAddBid.minBidValue);
                        View pointErrorView = starlineAddBid.pointError;
                        if (pointErrorView != null) {
                            pointErrorView.setVisibility(View.VISIBLE);
                            TextView pointErrorText = starlineAddBid.pointError;
                            if (pointErrorText != null) {
                                pointErrorText.setText(message.toString());
                                return;
                            }
                            missingProperty = "pointerror";
                        } else {
                            missingProperty = "pointerror";
                        }
                    }
                } else {
                    // Empty points field: only the 'Enter points' prompt is shown, and nothing was
                    // parsed on this click.
                    View pointErrorView = starlineAddBid.pointError;
                    if (pointErrorView != null) {
                        pointErrorView.setVisibility(View.VISIBLE);
                        TextView pointErrorText = starlineAddBid.pointError;
                        if (pointErrorText != null) {
                            pointErrorText.setText("Enter points");
                            return;
                        }
                        missingProperty = "pointerror";
                    } else {
                        missingProperty = "pointerror";
                    }
                }
                // Reached only with missingProperty set by one of the null second reads above;
                // this throws the uninitialized-property exception for it.
                Intrinsics.throwUninitializedPropertyAccessException(missingProperty);
                throw null;
            }
        }
    }

    /**
     * Stores the screen and mode without checks; a null screen fails on the first click in every
     * mode.
     */
    public StarlineBidClickListener(StarlineAddBid starlineAddBid, int i) {
        this.mode = i;
        this.starlineAddBid = starlineAddBid;
    }
}
