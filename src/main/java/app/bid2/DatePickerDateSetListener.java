/*
 * Writes a date picked in a DatePickerDialog into an EditText as "dd-MM-yyyy". It first sets the
 * year, month and day on the Calendar it was given, so the holder of that Calendar sees the picked
 * date too. The two switch branches are identical, so option changes nothing.
 */
package app.bid2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.dalmenix.pm.Game.MainBidHistory;
import com.dalmenix.pm.Starline.StarlineWinHistory;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DatePickerDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final EditText dateView;
    public final int option;
    /**
     * Any int works for option, since every value produces the same behaviour.
     */
    public DatePickerDateSetListener(Calendar calendar, EditText editText, int i) {
        option = i;
        this.calendar = calendar;
        this.dateView = editText;
    }

    /**
     * The month is zero-based, as Calendar.MONTH is, so it is passed straight through. Example:
     * month 2 and day 5 show as "05-03-" followed by the year.
     */
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (option) {
            case 0:
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // SimpleDateFormat built from a pattern alone uses the default locale. Fields of
                // the Calendar other than year, month and day keep whatever values they already
                // had.
                dateView.setText(new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime()));
                return;
            default:
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                dateView.setText(new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime()));
                return;
        }
    }
}
