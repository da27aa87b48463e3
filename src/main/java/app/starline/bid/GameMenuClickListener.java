/*
 * Handles clicks on the StarlineGame screen, with clickId choosing one of three actions. 0 closes
 * the screen, 1 opens StarlineAddBid for "Single Pana", and any other value opens it for "Triple
 * Pana". Both launching branches pass gameName under "GameName" together with a "Title" and "Tag"
 * pair. If gameName is null, they throw UninitializedPropertyAccessException instead of starting
 * the activity.
 */
package app.starline.bid;

import android.content.Intent;
import android.view.View;

import com.dalmenix.pm.Starline.StarlineAddBid;
import com.dalmenix.pm.Starline.StarlineGame;

import kotlin.jvm.internal.Intrinsics;

public final class GameMenuClickListener implements View.OnClickListener {
    public final int clickId;
    public final StarlineGame starlineGame;

    public GameMenuClickListener(StarlineGame starlineGame, int clickId) {
        this.clickId = clickId;
        this.starlineGame = starlineGame;
    }

    @Override
    public void onClick(View view) {

        if (clickId == 0) {
            // finish() closes StarlineGame without starting any other screen and without reading
            // gameName.
            starlineGame.finish();
        } else if (clickId == 1) {
            StarlineGame sg = starlineGame;
            Intent intent = new Intent(sg, StarlineAddBid.class);
            String str = sg.gameName;
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gamenametitle");
                throw null;
            }
            intent.putExtra("GameName", str);
            intent.putExtra("Title", "Single Pana");
            intent.putExtra("Tag", "singlepana");
            sg.startActivity(intent);
        } else {
            // Every clickId other than 0 and 1 comes here, for example 2 or -1.
            StarlineGame sg2 = starlineGame;
            Intent intent2 = new Intent(sg2, StarlineAddBid.class);
            String str2 = sg2.gameName;
            if (str2 != null) {
                intent2.putExtra("GameName", str2);
                intent2.putExtra("Title", "Triple Pana");
                intent2.putExtra("Tag", "triplepana");
                sg2.startActivity(intent2);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("gamenametitle");
            throw null;
        }
    }

}
