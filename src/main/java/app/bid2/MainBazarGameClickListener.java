/*
 * Handles the back button and three bid types on MainBazar. Option 0 closes the activity and 2
 * opens AddMarketBid for double pana at once. Option 1 (jodi digit) and any other value (half
 * sangam) open AddMarketBid only while the current time of day has not passed openTime. Each bid
 * screen receives the market title as "GameName", a label as "Title" and a tag as "Tag". A failed
 * time parse is rethrown unchecked through the private helper.
 */
package app.bid2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalmenix.pm.Game.AddMarketBid;
import com.dalmenix.pm.Game.MainBazar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class MainBazarGameClickListener implements View.OnClickListener {
    public final int option;
    public final MainBazar activity;

    public MainBazarGameClickListener(final MainBazar activity, final int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            switch (this.option) {
                case 0: {
                    // finish() closes MainBazar and returns to whatever screen is below it in the
                    // task.
                    activity.finish();
                    return;
                }
                case 1: {
                    // The round trip through "HH:mm:ss" leaves only the time of day, so the
                    // comparison ignores the date. For example, with openTime "10:00:00", a click
                    // at 09:59:59 opens jodi bidding and a click at 10:00:01 shows the refusal
                    // message.
                    String currentTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
                    DateFormat format = new SimpleDateFormat("HH:mm:ss");
                    Date now = format.parse(currentTime);
                    Intrinsics.checkNotNullExpressionValue(now, "format.parse(currentTime)");
                    // If openTime does not match HH:mm:ss, parse throws ParseException and the
                    // click ends in the rethrow below.
                    Date open = format.parse(activity.openTime);
                    Intrinsics.checkNotNullExpressionValue(open, "format.parse(opentime)");
                    // Bids are refused once the market's open time has passed
                    if (now.compareTo(open) > 0) {
                        activity.showMessage("Bid can't be place!!");
                    } else {
                        Intent intent = new Intent(activity, AddMarketBid.class);
                        String title = activity.title;
                        if (title == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("titile");
                            throw null;
                        }
                        intent.putExtra("GameName", title);
                        intent.putExtra("Title", "Jodi Digit");
                        intent.putExtra("Tag", "jodidigit");
                        activity.startActivity(intent);
                    }
                    return;
                }
                case 2: {
                    // Double pana has no open-time check and opens even after the market's open
                    // time, unlike options 1 and default here.
                    Intent intent = new Intent(activity, AddMarketBid.class);
                    String title = activity.title;
                    if (title == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("titile");
                        throw null;
                    }
                    intent.putExtra("GameName", title);
                    intent.putExtra("Title", "Double Pana");
                    intent.putExtra("Tag", "doublepana");
                    activity.startActivity(intent);
                    return;
                }
                default: {
                    // Half sangam uses the same time-of-day gate as jodi digit. A time equal to
                    // openTime down to the second is still allowed, because only a positive
                    // comparison refuses the bid.
                    String currentTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
                    DateFormat format = new SimpleDateFormat("HH:mm:ss");
                    Date now = format.parse(currentTime);
                    Intrinsics.checkNotNullExpressionValue(now, "format.parse(currentTime)");
                    Date open = format.parse(activity.openTime);
                    Intrinsics.checkNotNullExpressionValue(open, "format.parse(opentime)");
                    if (now.compareTo(open) > 0) {
                        activity.showMessage("Bid can't be place!!");
                    } else {
                        Intent intent = new Intent(activity, AddMarketBid.class);
                        String title = activity.title;
                        if (title == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("titile");
                            throw null;
                        }
                        intent.putExtra("GameName", title);
                        intent.putExtra("Title", "Half Sangam");
                        intent.putExtra("Tag", "halfsangam");
                        activity.startActivity(intent);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, including ParseException, propagates out of onClick unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions (such as ParseException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so a checked exception escapes without a throws
        // clause. The return type only lets the caller write "throw".
        throw (T) thrown;
    }
}
