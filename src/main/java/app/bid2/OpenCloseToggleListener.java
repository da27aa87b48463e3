package app.bid2;

import android.view.View;
import android.widget.RadioGroup;

import com.dalmenix.pm.Game.AddMarketBid;
import com.dalmenix.pm.R;

/**
 * Sets the bid session ("open" or "close") from the checked radio button. The last variant
 * also switches the digit and pana inputs shown for the session.
 */
public final class OpenCloseToggleListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Values 0 to 3 only set the session. Any other value, including negatives, also swaps the
     * visible digit and pana inputs.
     */
    public final int caseId;
    public final AddMarketBid bidActivity;

    @Override
    public final void onCheckedChanged(RadioGroup group, final int checkedId) {
        String session;
        switch (this.caseId) {
            case 0:
                final AddMarketBid addMarketBid = this.bidActivity;
                if (checkedId == R.id.radioOpen) {
                    session = "open";
                } else if (checkedId == R.id.radioClose) {
                    session = "close";
                } else {
                    // When neither branch matches, the session keeps its previous value.
                    return;
                }
                addMarketBid.session = session;
                return;
            case 1:
                final AddMarketBid addMarketBid2 = this.bidActivity;
                if (checkedId == R.id.radioOpen) {
                    session = "open";
                } else if (checkedId == R.id.radioClose) {
                    session = "close";
                } else {
                    return;
                }
                addMarketBid2.session = session;
                return;
            case 2:
                final AddMarketBid addMarketBid3 = this.bidActivity;
                if (checkedId == R.id.radioOpen) {
                    session = "open";
                } else if (checkedId == R.id.radioClose) {
                    session = "close";
                } else {
                    return;
                }
                addMarketBid3.session = session;
                return;
            case 3:
                final AddMarketBid addMarketBid4 = this.bidActivity;
                if (checkedId == R.id.radioOpen) {
                    session = "open";
                } else if (checkedId == R.id.radioClose) {
                    session = "close";
                } else {
                    return;
                }
                addMarketBid4.session = session;
                return;
            // Every caseId outside 0 to 3 lands here.
            default:
                final AddMarketBid addMarketBid5 = this.bidActivity;
                if (checkedId == R.id.radioOpen) {
                    // Open shows etdigit and closePana and hides oepnPana. It puts the etOpenPana
                    // text into spareTextA and clears spareTextB.
                    addMarketBid5.digitTitle.setText("Open Digit");
                    addMarketBid5.digitInput.setVisibility(View.VISIBLE);
                    addMarketBid5.closePanaLayout.setVisibility(View.VISIBLE);
                    addMarketBid5.openPanaLayout.setVisibility(View.GONE);
                    session = "open";
                    addMarketBid5.session = session;
                    addMarketBid5.spareTextB = "";
                    addMarketBid5.spareTextA = addMarketBid5.openPanaInput.getText().toString();
                    return;
                } else if (checkedId == R.id.radioClose) {
                    // Close mirrors the open branch: it shows oepnPana and digit and hides
                    // closePana. The etOpenPana text moves to spareTextB and spareTextA is
                    // cleared, so only one spare text holds it.
                    addMarketBid5.openPanaLayout.setVisibility(View.VISIBLE);
                    addMarketBid5.digitTitle.setText("Close Digit");
                    addMarketBid5.digitLayout.setVisibility(View.VISIBLE);
                    addMarketBid5.closePanaLayout.setVisibility(View.GONE);
                    session = "close";
                    addMarketBid5.session = session;
                    addMarketBid5.spareTextB = addMarketBid5.openPanaInput.getText().toString();
                    addMarketBid5.spareTextA = "";
                    return;
                } else {
                    return;
                }
        }
    }

    public OpenCloseToggleListener(AddMarketBid addMarketBid, int n) {
        this.caseId = n;
        this.bidActivity = addMarketBid;
    }
}
