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
                if (checkedId == R.id.radioOpen) {
                    session = "open";
                } else if (checkedId == R.id.radioClose) {
                    session = "close";
                } else {
                    // When neither branch matches, the session keeps its previous value.
                    return;
                }
                bidActivity.session = session;
                return;
            case 1:
                if (checkedId == R.id.radioOpen) {
                    session = "open";
                } else if (checkedId == R.id.radioClose) {
                    session = "close";
                } else {
                    return;
                }
                bidActivity.session = session;
                return;
            case 2:
                if (checkedId == R.id.radioOpen) {
                    session = "open";
                } else if (checkedId == R.id.radioClose) {
                    session = "close";
                } else {
                    return;
                }
                bidActivity.session = session;
                return;
            case 3:
                if (checkedId == R.id.radioOpen) {
                    session = "open";
                } else if (checkedId == R.id.radioClose) {
                    session = "close";
                } else {
                    return;
                }
                bidActivity.session = session;
                return;
            // Every caseId outside 0 to 3 lands here.
            default:
                if (checkedId == R.id.radioOpen) {
                    // Open shows the digit input and the close pana and hides the open pana. It puts
                    // the open pana text into lastClosePana and clears lastOpenPana.
                    bidActivity.digitTitle.setText("Open Digit");
                    bidActivity.digitInput.setVisibility(View.VISIBLE);
                    bidActivity.closePanaLayout.setVisibility(View.VISIBLE);
                    bidActivity.openPanaLayout.setVisibility(View.GONE);
                    session = "open";
                    bidActivity.session = session;
                    bidActivity.lastOpenPana = "";
                    bidActivity.lastClosePana = bidActivity.openPanaInput.getText().toString();
                    return;
                } else if (checkedId == R.id.radioClose) {
                    // Close mirrors the open branch: it shows the open pana and the digit and hides
                    // the close pana. The open pana text moves to lastOpenPana and lastClosePana is
                    // cleared, so only one of the two holds it.
                    bidActivity.openPanaLayout.setVisibility(View.VISIBLE);
                    bidActivity.digitTitle.setText("Close Digit");
                    bidActivity.digitLayout.setVisibility(View.VISIBLE);
                    bidActivity.closePanaLayout.setVisibility(View.GONE);
                    session = "close";
                    bidActivity.session = session;
                    bidActivity.lastOpenPana = bidActivity.openPanaInput.getText().toString();
                    bidActivity.lastClosePana = "";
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
