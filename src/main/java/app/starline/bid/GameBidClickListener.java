/*
 * Handles clicks on the StarlineGame screen by opening StarlineAddBid for one bid type. clickId 0
 * sends the title "Single Digit" with the tag "singledigit"; any other value sends "Double Pana"
 * with "doublepana". Both branches pass the screen's gameName as the "GameName" extra. If gameName
 * is null, both throw UninitializedPropertyAccessException instead of starting the activity.
 */
package app.starline.bid;

import android.content.Intent;
import android.view.View;

import com.dalmenix.pm.Starline.StarlineAddBid;
import com.dalmenix.pm.Starline.StarlineGame;

import kotlin.jvm.internal.Intrinsics;

public final class GameBidClickListener implements View.OnClickListener {
    public final int clickId;
    public final StarlineGame starlineGame;

    public GameBidClickListener(StarlineGame starlineGame, int clickId) {
        this.clickId = clickId;
        this.starlineGame = starlineGame;
    }

    @Override
    public void onClick(View view) {

        if (clickId == 0){
            StarlineGame sg = starlineGame;
            Intent intent=new Intent(sg, StarlineAddBid.class);
            String str = sg.gameName;
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gamenametitle");
                throw null;
            }
            intent.putExtra("GameName",str);
            // The displayed "Title" and the lower-case "Tag" travel together as a pair;
            // StarlineAddBid receives both along with the game name.
            intent.putExtra("Title","Single Digit");
            intent.putExtra("Tag","singledigit");
            sg.startActivity(intent);
        } else {
            StarlineGame sg2 = starlineGame;
            Intent intent2=new Intent(sg2, StarlineAddBid.class);
            String str2 = sg2.gameName;
            if (str2 != null) {
                intent2.putExtra("GameName",str2);
                intent2.putExtra("Title","Double Pana");
                intent2.putExtra("Tag","doublepana");
                sg2.startActivity(intent2);
            }else {
                Intrinsics.throwUninitializedPropertyAccessException("gamenametitle");
                throw  null;
            }
        }
    }
}
