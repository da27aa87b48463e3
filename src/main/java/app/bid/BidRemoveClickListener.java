/*
 * Removes one pending bid row from a bid-entry screen and takes its points off the running total.
 * The kind field picks the screen type: GaliDesawarAddBid, AddMarketBid or StarlineAddBid. The
 * owner is cast to that type, so a mismatched pair throws ClassCastException. Each branch removes
 * the row, hides the add-points text, lowers bidCount, rewrites the "N Bids" label and subtracts
 * the row's amount. It then shows "X Points use". When the count reaches zero, the count label,
 * submit button and total are hidden.
 */
package app.bid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import core.BaseActivity;

import com.dalmenix.pm.GaliDesawar.GaliDesawarAddBid;
import com.dalmenix.pm.Game.AddMarketBid;
import com.dalmenix.pm.Starline.StarlineAddBid;

import kotlin.jvm.internal.Intrinsics;

public final class BidRemoveClickListener implements View.OnClickListener {
    /**
     * Screen holding the bid list, counters and total; cast by kind in onClick.
     */
    public final BaseActivity owner;
    /**
     * Shows this row's points; its text must parse as an int.
     */
    public final TextView amountView;
    /**
     * The row view to remove from the screen's list.
     */
    public final View row;
    // 0: Gali Desawar bid screen, 1: market bid screen, otherwise: Starline bid screen
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Gali Desawar branch: the row is removed first, then the counters are updated.
                GaliDesawarAddBid bid = (GaliDesawarAddBid) owner;
                View aa = row;
                TextView amountText = amountView;
                ViewGroup group = bid.bidListLayout;
                if (group == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                    throw null;
                }
                // The row is removed before the count changes, so the label update below matches
                // the views left in the list.
                group.removeView(aa);
                View extraView = bid.addPointsText;
                if (extraView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("addpoint");
                    throw null;
                }
                extraView.setVisibility(View.GONE);
                // bidCount has no lower bound here; the label shows whatever value results.
                bid.bidCount -= 1;
                TextView bidsView = bid.bids;
                if (bidsView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bids");
                    throw null;
                }
                bidsView.setText(bid.bidCount + " Bids");
                // Both the stored amount and the row text must be int strings, or
                // NumberFormatException is thrown. For example, a total of "150" and a row of "50"
                // store "100".
                bid.setAmount(String.valueOf(Integer.parseInt(bid.getAmount()) - Integer.parseInt(amountText.getText().toString())));
                View totalView = bid.totalView;
                if (totalView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("total");
                    throw null;
                }
                // The total is shown after each removal, then hidden below if no bids remain.
                totalView.setVisibility(View.VISIBLE);
                TextView totalText = bid.totalView;
                if (totalText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("total");
                    throw null;
                }
                totalText.setText(bid.getAmount() + " Points use");
                // At zero bids the count label, submit button and total are hidden, leaving no
                // empty "0 Bids" summary.
                if (bid.bidCount == 0) {
                    View bidsView2 = bid.bids;
                    if (bidsView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bids");
                        throw null;
                    }
                    bidsView2.setVisibility(View.GONE);
                    View submitView = bid.submitButton;
                    if (submitView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("submit");
                        throw null;
                    }
                    submitView.setVisibility(View.GONE);
                    View totalView2 = bid.totalView;
                    if (totalView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("total");
                        throw null;
                    }
                    totalView2.setVisibility(View.GONE);
                    ViewGroup group1 = bid.bidListLayout;
                    if (group1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("list");
                        throw null;
                    }
                    group1.removeView(aa);
                }
                return;
            case 1:
                // Market branch: the count drops and the total updates before the row is removed,
                // unlike the other two branches.
                AddMarketBid bid1 = (AddMarketBid) owner;
                TextView amountText1 = amountView;
                View aa1 = row;
                bid1.bidCount -= 1;
                View addPointsView = bid1.addPointsText;
                if (addPointsView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("addpoint");
                    throw null;
                }
                addPointsView.setVisibility(View.GONE);
                TextView bidCountLabel = bid1.bids;
                if (bidCountLabel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bids");
                    throw null;
                }
                bidCountLabel.setText(bid1.bidCount + " Bids");
                String points = bid1.totalPoints;
                // totalPoints may be null; checkNotNull throws NullPointerException before parsing
                // in that case.
                Intrinsics.checkNotNull(points);
                // Same subtraction as above, but the total is kept in the totalPoints field rather
                // than through setAmount.
                bid1.totalPoints = String.valueOf(Integer.parseInt(points) - Integer.parseInt(amountText1.getText().toString()));
                View totalLabelView = bid1.total;
                if (totalLabelView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("total");
                    throw null;
                }
                totalLabelView.setVisibility(View.VISIBLE);
                TextView totalLabel = bid1.total;
                if (totalLabel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("total");
                    throw null;
                }
                totalLabel.setText(bid1.totalPoints + " Points use");
                ViewGroup group2 = bid1.bidList;
                if (group2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                    throw null;
                }
                group2.removeView(aa1);
                if (bid1.bidCount == 0) {
                    View bidCountLabelView = bid1.bids;
                    if (bidCountLabelView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bids");
                        throw null;
                    }
                    bidCountLabelView.setVisibility(View.GONE);
                    View submitView2 = bid1.submitButton;
                    if (submitView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("submit");
                        throw null;
                    }
                    submitView2.setVisibility(View.GONE);
                    View totalView3 = bid1.total;
                    if (totalView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("total");
                        throw null;
                    }
                    totalView3.setVisibility(View.GONE);
                    ViewGroup group3 = bid1.bidList;
                    if (group3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("list");
                        throw null;
                    }
                    // At zero bids this branch clears every child of the list, not only the
                    // removed row.
                    group3.removeAllViews();
                }
                return;
            default:
                // Starline branch: same steps as the Gali Desawar branch, but the count label is
                // the bidCountView field.
                StarlineAddBid bid2 = (StarlineAddBid) owner;
                View aa2 = row;
                TextView amountText2 = amountView;
                ViewGroup group4 = bid2.bidList;
                if (group4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                    throw null;
                }
                group4.removeView(aa2);
                View addPointsView2 = bid2.addPointsText;
                if (addPointsView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("addpoint");
                    throw null;
                }
                addPointsView2.setVisibility(View.GONE);
                bid2.bidCount -= 1;
                TextView bidsView3 = bid2.bidCountView;
                if (bidsView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bids");
                    throw null;
                }
                bidsView3.setText(bid2.bidCount + " Bids");
                bid2.setAmount(String.valueOf(Integer.parseInt(bid2.getAmount()) - Integer.parseInt(amountText2.getText().toString())));
                View totalView4 = bid2.totalView;
                if (totalView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("total");
                    throw null;
                }
                totalView4.setVisibility(View.VISIBLE);
                TextView totalText2 = bid2.totalView;
                if (totalText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("total");
                    throw null;
                }
                totalText2.setText(bid2.getAmount() + " Points use");
                if (bid2.bidCount == 0) {
                    View bidsView4 = bid2.bidCountView;
                    if (bidsView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bids");
                        throw null;
                    }
                    bidsView4.setVisibility(View.GONE);
                    View submitView3 = bid2.submitButton;
                    if (submitView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("submit");
                        throw null;
                    }
                    submitView3.setVisibility(View.GONE);
                    View totalView5 = bid2.totalView;
                    if (totalView5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("total");
                        throw null;
                    }
                    totalView5.setVisibility(View.GONE);
                    ViewGroup group5 = bid2.bidList;
                    if (group5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("list");
                        throw null;
                    }
                    group5.removeView(aa2);
                }
                return;
        }
    }

    /**
     * kind must match the owner's class: 0 for GaliDesawarAddBid, 1 for AddMarketBid, any other
     * value for StarlineAddBid.
     */
    public BidRemoveClickListener(BaseActivity bid, View aa, TextView amountText, int kind) {
        this.kind = kind;
        this.owner = bid;
        this.row = aa;
        this.amountView = amountText;
    }

    /**
     * Market-screen form; kind is fixed at 1, so the cast in onClick always matches the parameter
     * type.
     */
    public BidRemoveClickListener(AddMarketBid bid, TextView amountText, View aa) {
        this.kind = 1;

        this.owner = bid;
        this.amountView = amountText;
        this.row = aa;
    }
}
