/*
 * Win history screen where the user chooses a start and an end date and submits them; both date
 * fields are prefilled with today's date. onCreate binds the views and attaches listeners to the
 * two date fields and the submit button. pickDate opens a date dialog for whichever field it is
 * given.
 */
package com.dalmenix.pm.GaliDesawar;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.bid.DatePickerListener;
import app.bid.WinHistoryClickListener;

import app.listing.WinHistoryAdapter;

import com.dalmenix.pm.R;

import model.WinItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import listener.IndexedClickListener;

import core.BaseActivity;

public final class GaliDesawarWinHistory extends BaseActivity {
    /**
     * Created empty in onCreate before any listener is attached, so it is never null once the
     * screen is built.
     */
    public ArrayList<WinItem> winItems;
    public ProgressBar progressBar;

    public EditText start;
    public EditText end;
    public AppCompatButton submitButton;
    /**
     * Today's date written as two-digit day, two-digit month and four-digit year separated by
     * dashes; both date fields start from this value.
     */
    public String formattedDate;
    public RecyclerView winRecyclerView;
    public WinHistoryAdapter winAdapter;
    public ImageView emptyImage;

    @Override
    @SuppressLint("MissingInflatedId")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gali_desawar_win_history);
        winItems = new ArrayList<>();
        View startDateFound = findViewById(R.id.et_start_date);
        start = (EditText) startDateFound;
        View endDateFound = findViewById(R.id.et_end_date);
        end = (EditText) endDateFound;
        View submitFound = findViewById(R.id.submit_win_history);
        submitButton = (AppCompatButton) submitFound;
        View recyclerFound = findViewById(R.id.winhistoryrv);
        winRecyclerView = (RecyclerView) recyclerFound;
        View emptyImageFound = findViewById(R.id.emptyimg);
        emptyImage = (ImageView) emptyImageFound;

        View progressFound = findViewById(R.id.progressbar);
        progressBar = (ProgressBar) progressFound;

        Date time = Calendar.getInstance().getTime();
        // The formatter uses the device's default locale, and its single output is written to both
        // the start and the end field.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String today = simpleDateFormat.format(time);
        formattedDate = today;
        EditText startInput = start;
        startInput.setText(today);
        EditText endInput = end;
        String date = formattedDate;
        endInput.setText(date);

        EditText startPicker = start;
        // The start field and the submit button share WinHistoryClickListener, told apart by index
        // 0 and 1, while the end field uses IndexedClickListener with index 2.
        startPicker.setOnClickListener(new WinHistoryClickListener(this, 0));

        EditText endPicker = end;
        endPicker.setOnClickListener(new IndexedClickListener(2, this));

        AppCompatButton button = submitButton;
        button.setOnClickListener(new WinHistoryClickListener(this, 1));
    }

    /**
     * Opens a date picker preset to the current date rather than to the date already in editText.
     * The chosen date is handled by DatePickerListener, which is given the calendar and the target
     * field.
     */
    public void pickDate(EditText editText) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerListener(calendar, editText, 1),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.show();
    }
}
