package app.bid2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.dalmenix.pm.Game.MainBidHistory;
import com.dalmenix.pm.Starline.StarlineWinHistory;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

/**
 * This writes a picked date into an EditText. Option 0 serves MainBidHistory and any other value
 * serves StarlineWinHistory; both branches behave the same.
 */
public final class DatePickerDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final /* synthetic */ Calendar calendar;
    public final /* synthetic */ EditText dateView;
    public final /* synthetic */ int option;
    public /* synthetic */ DatePickerDateSetListener(Calendar calendar, EditText editText, int i) {
        option = i;
        this.calendar = calendar;
        this.dateView = editText;
    }

    /**
     * i is the year, i2 the zero-based month, and i3 the day of the month. Calendar fields 1, 2
     * and 5 are YEAR, MONTH and DAY_OF_MONTH, so i2 can be passed straight through. Example: i2 =
     * 2 and i3 = 5 show as "05-03-" followed by the year.
     */
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        switch (option) {
            case 0:
                Calendar calendar = this.calendar;
                EditText editText = this.dateView;
                Intrinsics.checkNotNullParameter(editText, "$date_in");
                calendar.set(Calendar.YEAR, i);
                calendar.set(Calendar.MONTH, i2);
                calendar.set(Calendar.DAY_OF_MONTH, i3);
                // The calendar's time-of-day fields are left as they were, and only the date is
                // written out.
                editText.setText(new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime()));
                return;
            default:
                Calendar calendar2 = this.calendar;
                EditText editText2 = this.dateView;
                Intrinsics.checkNotNullParameter(editText2, "$date_in");
                calendar2.set(Calendar.YEAR, i);
                calendar2.set(Calendar.MONTH, i2);
                calendar2.set(Calendar.DAY_OF_MONTH, i3);
                editText2.setText(new SimpleDateFormat("dd-MM-yyyy").format(calendar2.getTime()));
                return;
        }
    }
}
