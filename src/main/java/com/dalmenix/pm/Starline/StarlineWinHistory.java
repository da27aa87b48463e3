/*
 * Sets up a screen that shows win records for a chosen date range. onCreate inflates the layout,
 * binds the two date fields, submit button, list, empty-state image and progress bar, puts today's
 * date in both fields and then attaches click handlers. The handlers are separate classes built
 * with this activity, so they can reach its public fields and showDatePicker. showDatePicker opens
 * a date dialog preset to today and passes the chosen date to a listener along with the field it
 * belongs to.
 */
package com.dalmenix.pm.Starline;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import listener.SwitchClickListener;
import com.dalmenix.pm.R;

import app.bid2.DatePickerDateSetListener;

import app.listing.WinHistoryAdapter;

import app.starline.bid.WinHistoryClickListener;

import model.WinItem;

import core.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class StarlineWinHistory extends BaseActivity {
    public WinHistoryAdapter winAdapter;
    public RecyclerView winRecyclerView;
    public ImageView emptyImage;
    public AppCompatButton submitButton;
    public EditText startDateEdit;

    /**
     * Today's date as dd-MM-yyyy text. It is computed once in onCreate and written into both
     * fields, so the range starts as a single day.
     */
    public String formattedDate;
    public EditText endDateEdit;
    public ProgressBar progressBar;

    /**
     * Created empty in onCreate before any click handler is attached, so it is non-null by the
     * time a handler can run.
     */
    public ArrayList<WinItem> winItems;

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the lookups below, since findViewById searches this inflated layout.
        setContentView(R.layout.activity_starline_win_history);

        this.winItems = new ArrayList<>();

        // Each lookup is checked for null with the lookup text as the message, so a layout that
        // lacks the ID fails here. The cast then throws ClassCastException if the ID belongs to
        // another view type.
        View startView = findViewById(R.id.et_start_date);
        Intrinsics.checkNotNullExpressionValue(startView, "findViewById(R.id.et_start_date)");
        this.startDateEdit = (EditText) startView;

        View endView = findViewById(R.id.et_end_date);
        Intrinsics.checkNotNullExpressionValue(endView, "findViewById(R.id.et_end_date)");
        this.endDateEdit = (EditText) endView;

        View buttonView = findViewById(R.id.submit_win_history);
        Intrinsics.checkNotNullExpressionValue(buttonView, "findViewById(R.id.submit_win_history)");
        this.submitButton = (AppCompatButton) buttonView;

        View listView = findViewById(R.id.winhistoryrv);
        Intrinsics.checkNotNullExpressionValue(listView, "findViewById(R.id.winhistoryrv)");
        this.winRecyclerView = (RecyclerView) listView;

        View emptyView = findViewById(R.id.emptyimg);
        Intrinsics.checkNotNullExpressionValue(emptyView, "findViewById(R.id.emptyimg)");
        this.emptyImage = (ImageView) emptyView;

        View progressView = findViewById(R.id.progressbar);
        Intrinsics.checkNotNullExpressionValue(progressView, "findViewById(R.id.progressbar)");
        this.progressBar = (ProgressBar) progressView;

        // Uses the device's default locale. Both fields start with this value, so the initial
        // range runs from today to today.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
        Intrinsics.checkNotNullExpressionValue(today, "df.format(c)");
        this.formattedDate = today;

        // The nested checks re-read each field before use. A null at any level throws through
        // Intrinsics with a short field name, so setup either attaches all three handlers and
        // returns or stops with an exception.
        EditText start = this.startDateEdit;
        if (start != null) {
            start.setText(today);
            EditText end = this.endDateEdit;
            if (end != null) {
                String date = this.formattedDate;
                if (date != null) {
                    end.setText(date);
                    EditText startView2 = this.startDateEdit;
                    if (startView2 != null) {
                        // The start field and the submit button share WinHistoryClickListener and
                        // differ only in the second argument. The end field uses
                        // SwitchClickListener.
                        startView2.setOnClickListener(new WinHistoryClickListener(this, 0));
                        EditText endView2 = this.endDateEdit;
                        if (endView2 != null) {
                            endView2.setOnClickListener(new SwitchClickListener(11, this));
                            AppCompatButton button = this.submitButton;
                            if (button != null) {
                                button.setOnClickListener(new WinHistoryClickListener(this,1));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("btn");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("end");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("start");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("formattedDate");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("end");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("start");
        throw null;
    }

    /**
     * Opens a dialog preset to today's year, month and day. Calendar and DatePickerDialog both
     * count months from zero, so the month passes through unchanged. The listener is the dialog's
     * date-set callback and gets the same Calendar and the target field.
     */
    public final void showDatePicker(EditText editText) {
        Calendar calendar = Calendar.getInstance();

        // Calendar fields 1, 2 and 5 are year, month and day of month
        new DatePickerDialog(this, new DatePickerDateSetListener(calendar,editText,1), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
