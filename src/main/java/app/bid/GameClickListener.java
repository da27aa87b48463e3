/*
 * Handles two clicks on GaliDesawarGame, chosen by mode. Mode 0 closes the screen. Any other mode
 * opens GaliDesawarAddBid with the game name, the title "Right Digit" and the tag "rightdigit",
 * then closes the game screen.
 */
package app.bid;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalmenix.pm.GaliDesawar.GaliDesawarAddBid;
import com.dalmenix.pm.GaliDesawar.GaliDesawarGame;

import kotlin.jvm.internal.Intrinsics;

public final class GameClickListener implements View.OnClickListener {

    public final GaliDesawarGame game;
    // 0 closes the screen, anything else opens the right digit bid screen
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Activity activity = game;
                activity.finish();
                break;
            }
            default: {
                GaliDesawarGame gameView = game;
                Intent intent = new Intent(gameView, GaliDesawarAddBid.class);
                String gameName = gameView.gameName;
                // A null gameName throws UninitializedPropertyAccessException before any screen is
                // opened.
                if (gameName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gamenametitle");
                    throw null;
                }
                intent.putExtra("GameName", gameName);
                intent.putExtra("Title", "Right Digit");
                intent.putExtra("Tag", "rightdigit");
                // finish() runs after startActivity, so Back from the bid screen does not return
                // here.
                gameView.startActivity(intent);
                gameView.finish();
                break;
            }
        }
    }

    public GameClickListener(GaliDesawarGame game, int mode) {
        this.mode = mode;
        this.game = game;
    }
}
