package app.bid;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenix.pm.GaliDesawar.GaliDesawarBidHistory;
import com.dalmenix.pm.GaliDesawar.GaliDesawarWinHistory;
import com.dalmenix.pm.Game.MainWinHistory;
import com.dalmenix.pm.Starline.StarlineBidHistory;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Writes the picked date into `dateField`. All four modes do the same thing and differ only in
 * which screen class they touch.
 */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final EditText dateField;
    public final Calendar calendar;
    public final int mode;

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        switch (mode) {
            case 0:
                Calendar cal = calendar;
                TextView textView = dateField;
                // The shared `calendar` is changed in place, so the next time the dialog opens it
                // starts from the last picked date. The time of day is left as it was.
                cal.set(Calendar.YEAR, year);
                // DatePicker months are 0-based, like Calendar.MONTH, so the value is passed
                // unchanged.
                cal.set(Calendar.MONTH, month);
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String date = "dd-MM-yyyy";
                // The pattern is 1-based with two digits. For example, month index 2 and day 5
                // print as "05-03-" followed by the four-digit year. The default locale is used.
                SimpleDateFormat sdf = new SimpleDateFormat(date);
                textView.setText(sdf.format(cal.getTime()));
                break;
            case 1:
                Calendar cal1 = calendar;
                TextView textView1 = dateField;
                cal1.set(Calendar.YEAR, year);
                cal1.set(Calendar.MONTH, month);
                cal1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String format = "dd-MM-yyyy";
                SimpleDateFormat sdf1 = new SimpleDateFormat(format);
                textView1.setText(sdf1.format(cal1.getTime()));
                break;
            case 2:
                Calendar cal2 = calendar;
                TextView textView2 = dateField;
                cal2.set(Calendar.YEAR, year);
                cal2.set(Calendar.MONTH, month);
                cal2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String string = "dd-MM-yyyy";
                SimpleDateFormat sdf2 = new SimpleDateFormat(string);
                textView2.setText(sdf2.format(cal2.getTime()));
                break;
            default:
                Calendar cal3 = calendar;
                TextView textView3 = dateField;
                cal3.set(Calendar.YEAR, year);
                cal3.set(Calendar.MONTH, month);
                cal3.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String pattern = "dd-MM-yyyy";
                SimpleDateFormat sdf3 = new SimpleDateFormat(pattern);
                textView3.setText(sdf3.format(cal3.getTime()));
                break;
        }
    }

    public DatePickerListener(Calendar calendar, EditText dateField, int mode) {
        this.mode = mode;
        this.calendar = calendar;
        this.dateField = dateField;
    }
}
