/*
 * Writes the date picked in a DatePickerDialog into an EditText as "dd-MM-yyyy". The chosen year,
 * month and day are first stored in the shared Calendar. Every mode branch performs the same
 * steps, so mode only tells the callers apart. The picker's zero-based month matches
 * Calendar.MONTH, so it is passed through unchanged. Month 0 prints as "01".
 */
package app.bid;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.dalmenix.pm.GaliDesawar.GaliDesawarBidHistory;
import com.dalmenix.pm.GaliDesawar.GaliDesawarWinHistory;
import com.dalmenix.pm.Game.MainWinHistory;
import com.dalmenix.pm.Starline.StarlineBidHistory;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Field that receives the formatted date text.
     */
    public final EditText dateField;
    /**
     * Held by reference, so later reads of this Calendar by the caller see the picked date.
     */
    public final Calendar calendar;
    public final int mode;

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        switch (mode) {
            case 0:
                // Only year, month and day change; the time-of-day fields keep their earlier
                // values, which the pattern does not print.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String date = "dd-MM-yyyy";
                // SimpleDateFormat uses the default locale; the pattern gives two-digit day,
                // two-digit month and four-digit year.
                SimpleDateFormat sdf = new SimpleDateFormat(date);
                dateField.setText(sdf.format(calendar.getTime()));
                break;
            case 1:
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String format = "dd-MM-yyyy";
                SimpleDateFormat sdf1 = new SimpleDateFormat(format);
                dateField.setText(sdf1.format(calendar.getTime()));
                break;
            case 2:
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String string = "dd-MM-yyyy";
                SimpleDateFormat sdf2 = new SimpleDateFormat(string);
                dateField.setText(sdf2.format(calendar.getTime()));
                break;
            default:
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String pattern = "dd-MM-yyyy";
                SimpleDateFormat sdf3 = new SimpleDateFormat(pattern);
                dateField.setText(sdf3.format(calendar.getTime()));
                break;
        }
    }

    /**
     * mode does not change the output; any int value behaves the same.
     */
    public DatePickerListener(Calendar calendar, EditText dateField, int mode) {
        this.mode = mode;
        this.calendar = calendar;
        this.dateField = dateField;
    }
}
