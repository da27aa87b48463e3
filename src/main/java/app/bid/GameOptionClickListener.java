/*
 * Opens GaliDesawarAddBid from GaliDesawarGame for one of two bid types chosen by mode. Mode 0
 * sends the title "Left Digit" and the tag "leftdigit". Any other mode sends "Jodi Digit" and
 * "jodidigit". Both pass the game name and close the game screen.
 */
package app.bid;

import android.content.Intent;
import android.view.View;

import com.dalmenix.pm.GaliDesawar.GaliDesawarAddBid;
import com.dalmenix.pm.GaliDesawar.GaliDesawarGame;

import kotlin.jvm.internal.Intrinsics;

public final class GameOptionClickListener implements View.OnClickListener {

    public final GaliDesawarGame game;
    // 0 opens the left digit bid screen, anything else the jodi digit one
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                GaliDesawarGame gameView = game;
                Intent intent = new Intent(gameView, GaliDesawarAddBid.class);
                String gameName = gameView.gameName;
                // A null gameName throws UninitializedPropertyAccessException, and nothing is
                // started.
                if (gameName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gamenametitle");
                    throw null;
                }
                // The bid screen reads these three extras under the keys "GameName", "Title" and
                // "Tag".
                intent.putExtra("GameName", gameName);
                intent.putExtra("Title", "Left Digit");
                intent.putExtra("Tag", "leftdigit");
                gameView.startActivity(intent);
                // Finishing after the start removes the game screen from the back stack.
                gameView.finish();
                break;
            }
            default: {
                GaliDesawarGame gameView = game;
                Intent intent = new Intent(gameView, GaliDesawarAddBid.class);
                String gameName = gameView.gameName;
                if (gameName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gamenametitle");
                    throw null;
                }
                intent.putExtra("GameName", gameName);
                intent.putExtra("Title", "Jodi Digit");
                // The tag differs from mode 0 only in its text; the target screen is the same.
                intent.putExtra("Tag", "jodidigit");
                gameView.startActivity(intent);
                gameView.finish();
                break;
            }
        }
    }

    public GameOptionClickListener(GaliDesawarGame game, int mode) {
        this.mode = mode;
        this.game = game;
    }
}
