/*
 * Sets up a screen for searching win history between two dates, built the same way as the bid
 * history screen but with its own layout, list view and listener classes. onCreate binds the
 * views, puts today's date into both date fields and attaches MainWinHistoryClickListener (index 0
 * on the back button, 1 on the end field) and MainWinHistorySearchClickListener (index 0 on the
 * start field, 1 on the submit button), each holding this activity. showDatePicker opens a dialog
 * whose listener is built with index 2 and the field to fill.
 */
package com.dalmenix.pm.Game;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenix.pm.R;

import app.bid.DatePickerListener;

import app.bid2.MainWinHistoryClickListener;
import app.bid2.MainWinHistorySearchClickListener;

import app.listing.WinHistoryAdapter;

import model.WinItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import core.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainWinHistory extends BaseActivity {
    /**
     * Reset to a new empty list on each onCreate; the adapter is not created here.
     */
    public ArrayList<WinItem> wins;
    public WinHistoryAdapter adapter;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public EditText start;
    public EditText end;
    public AppCompatButton submitButton;
    public ImageView backButton;
    public ImageView emptyImage;
    public String formattedDate;

    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the lookups below; without it each findViewById returns null and its
        // check throws.
        setContentView(R.layout.activity_main_win_history);
        this.wins = new ArrayList<>();

        View startDateView = findViewById(R.id.et_start_date);
        // Fails immediately, with the id in the message, if the view is absent; the cast then
        // fails if the view is not an EditText.
        Intrinsics.checkNotNullExpressionValue(startDateView, "findViewById(R.id.et_start_date)");
        this.start = (EditText) startDateView;
        View viewById = findViewById(R.id.et_end_date);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(R.id.et_end_date)");
        this.end = (EditText) viewById;
        View viewById2 = findViewById(R.id.submit);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(R.id.submit)");
        this.submitButton = (AppCompatButton) viewById2;
        View viewById3 = findViewById(R.id.winrv);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(R.id.winrv)");
        this.recyclerView = (RecyclerView) viewById3;
        View viewById4 = findViewById(R.id.backbtn);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(R.id.backbtn)");
        this.backButton = (ImageView) viewById4;
        View viewById5 = findViewById(R.id.emptyimg);
        Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(R.id.emptyimg)");
        this.emptyImage = (ImageView) viewById5;
        View viewById6 = findViewById(R.id.progressbar);
        Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById(R.id.progressbar)");
        this.progressBar = (ProgressBar) viewById6;
        ImageView imageView = this.backButton;
        // Only reachable if the field were null, which the checked assignment above rules out; the
        // helper throws UninitializedPropertyAccessException naming the property, and throw null
        // just closes the branch.
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backbtn");
            throw null;
        }
        imageView.setOnClickListener(new MainWinHistoryClickListener(this, 0));
        // Both date fields start at today's date
        Date time = Calendar.getInstance().getTime();
        // Formats in the device's default locale with a day-month-year pattern, so both fields
        // show text such as 05-03 followed by the four-digit year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String format = simpleDateFormat.format(time);
        Intrinsics.checkNotNullExpressionValue(format, "df.format(c)");
        this.formattedDate = format;
        EditText editText = this.start;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("start");
            throw null;
        }
        editText.setText(format);
        EditText editText2 = this.end;
        if (editText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("end");
            throw null;
        }
        String str = this.formattedDate;
        // Always true here because formattedDate was just set from a checked non-null value, so
        // the remaining listeners are always attached.
        if (str != null) {
            editText2.setText(str);
            EditText editText3 = this.start;
            if (editText3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("start");
                throw null;
            }
            editText3.setOnClickListener(new MainWinHistorySearchClickListener(this, 0));
            EditText editText4 = this.end;
            if (editText4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("end");
                throw null;
            }
            editText4.setOnClickListener(new MainWinHistoryClickListener(this, 1));
            AppCompatButton appCompatButton = this.submitButton;
            if (appCompatButton != null) {
                appCompatButton.setOnClickListener(new MainWinHistorySearchClickListener(this, 1));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("btn");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("formattedDate");
            throw null;
        }
    }

    // Opens a date picker preset to today; the chosen date is written into the given field
    public final void showDatePicker(EditText editText) {
        final Calendar instance = Calendar.getInstance();
        // Year, zero-based month and day of month come from the same Calendar, giving the dialog
        // today's date as its start; DatePickerDialog uses the same zero-based month, so no
        // adjustment is needed.
        final int i = instance.get(Calendar.YEAR);
        final int i2 = instance.get(Calendar.MONTH);
        final int i3 = instance.get(Calendar.DAY_OF_MONTH);
        // This listener receives the Calendar, the target field and index 2, and DatePickerDialog
        // calls it when the user confirms a date.
        DatePickerListener DatePickerListener = new DatePickerListener(instance, editText,2);
        new DatePickerDialog(this, DatePickerListener, i, i2, i3).show();
    }
}
