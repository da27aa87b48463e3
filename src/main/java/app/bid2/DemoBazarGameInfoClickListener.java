/*
 * Routes four info buttons on DemoMainBazar to showBetPopup, each with a description text and a
 * game tag. Option 0 gives single digit, 1 single pana, 2 triple pana, and any other value full
 * sangam. The tags match the "Tag" extras that the MainBazar listeners pass to AddMarketBid.
 */
package app.bid2;

import android.view.View;

import com.dalmenix.pm.Game.DemoMainBazar;

public final class DemoBazarGameInfoClickListener implements View.OnClickListener {
    public final DemoMainBazar activity;
    public final int option;
    /**
     * option is fixed when the listener is created, and any value other than 0, 1 or 2 reaches the
     * full sangam branch.
     */
    public DemoBazarGameInfoClickListener(DemoMainBazar gameDetailActivity, int i) {
        option = i;
        activity = gameDetailActivity;
    }

    public final void onClick(View view) {
        switch (option) {
            case 0:
                // The first argument is the popup text and the second is a lowercase tag naming
                // the game type.
                activity.showBetPopup("Single Digit:\n\nSINGLE (ANK)\nWHAT IS SINGLE (ANK) IN MATKA?\nSingles (Ank) in Matka are single-digit numbers from 0 to 9. There are 10 Singles0,1,2,3,4,5,6,7,8,9", "singledigit");
                return;
            case 1:
                activity.showBetPopup("Single Pana:\n\nSingle Pana is a variation of 3 numbers where none of the digit is repeated\n\nPana is the core of satta matka. Everything in matka more or less revolves around pana. A Pana is a 3 digit variation that you can play in matka. Pana is also called Panel/Patti.", "singlepana");
                return;
            case 2:
                activity.showBetPopup("Triple Pana:\n\nTriple Pana is a variation of 3 numbers where 3 digits are repeated\n\nPana is the core of satta matka. Everything in matka more or less revolves around pana. A Pana is a 3 digit variation that you can play in matka. Pana is also called Panel/Patti.\n", "triplepana");
                return;
            default:
                activity.showBetPopup("Full Sangam:\n\nSangam is a 6 digit variation that you can play in matka. There are 48400 sangams in total making it the hardest to guess.", "fullsangam");
                return;
        }
    }
}
