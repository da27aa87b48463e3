/*
 * Opens AddMarketBid for one of four bid types on MainBazar, sending the market title as
 * "GameName", a display label as "Title" and a lowercase tag as "Tag". Options 0, 1 and 2 (single
 * digit, single pana, triple pana) open the screen at once. Any other value is full sangam, which
 * opens only while the current time of day has not passed the activity's openTime. Checked
 * exceptions from parsing times are rethrown unchecked through the private helper.
 */
package app.bid2;

import android.content.Intent;
import android.view.View;

import com.dalmenix.pm.Game.AddMarketBid;
import com.dalmenix.pm.Game.MainBazar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class MainBazarBidClickListener implements View.OnClickListener {
    public final int option;
    public final MainBazar activity;

    public MainBazarBidClickListener(final MainBazar activity, final int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            switch (this.option) {
                case 0: {
                    Intent intent = new Intent(activity, AddMarketBid.class);
                    // title must have been set before the click, or an
                    // UninitializedPropertyAccessException naming the field is thrown.
                    String title = activity.title;
                    if (title == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("titile");
                        throw null;
                    }
                    intent.putExtra("GameName", title);
                    intent.putExtra("Title", "Single Digit");
                    intent.putExtra("Tag", "singledigit");
                    activity.startActivity(intent);
                    return;
                }
                case 1: {
                    Intent intent = new Intent(activity, AddMarketBid.class);
                    String title = activity.title;
                    if (title == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("titile");
                        throw null;
                    }
                    intent.putExtra("GameName", title);
                    intent.putExtra("Title", "Single Pana");
                    intent.putExtra("Tag", "singlepana");
                    activity.startActivity(intent);
                    return;
                }
                case 2: {
                    Intent intent = new Intent(activity, AddMarketBid.class);
                    String title = activity.title;
                    if (title == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("titile");
                        throw null;
                    }
                    intent.putExtra("GameName", title);
                    intent.putExtra("Title", "Triple Pana");
                    intent.putExtra("Tag", "triplepana");
                    activity.startActivity(intent);
                    return;
                }
                default: {
                    // Formatting the current time as "HH:mm:ss" and parsing it back drops the
                    // date, so both Dates fall on the same day and compare only by time of day.
                    // For example, with openTime "15:30:00", a click at 14:05:00 opens the bid
                    // screen. A click at 15:30:00 compares equal and is also allowed, and a click
                    // at 15:30:01 is refused.
                    String currentTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
                    DateFormat format = new SimpleDateFormat("HH:mm:ss");
                    Date now = format.parse(currentTime);
                    Intrinsics.checkNotNullExpressionValue(now, "format.parse(currentTime)");
                    // An openTime not in HH:mm:ss form makes parse throw ParseException, which
                    // reaches the catch below and is rethrown.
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
                        intent.putExtra("Title", "Full Sangam");
                        intent.putExtra("Tag", "fullsangam");
                        activity.startActivity(intent);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, leaves onClick unchanged, so a parse failure ends
            // the click with that exception rather than being swallowed.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions (such as ParseException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because of generic erasure, the cast does nothing at run time, so a checked exception is
        // thrown without being declared. The RuntimeException return type lets callers write
        // "throw", which tells the compiler the path ends there.
        throw (T) thrown;
    }
}
