/*
 * Sets up a screen for searching bid history between two dates. onCreate binds the layout views,
 * fills both date fields with today's date and hands click handling to listener objects that each
 * receive this activity. The back button and the end-date field use MainBidHistoryClickListener
 * with indices 0 and 1, and the start-date field and the submit button use
 * MainBidHistorySearchClickListener with indices 0 and 1. showDatePicker replaces a given field's
 * text with a date chosen in a dialog. The adapter, progress bar and empty image are public
 * fields; onCreate only looks up the views and creates an empty list.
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

import app.bid2.DatePickerDateSetListener;
import app.bid2.MainBidHistoryClickListener;
import app.bid2.MainBidHistorySearchClickListener;

import model.BidItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.listing.BidHistoryAdapter;

import core.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainBidHistory extends BaseActivity {

    /**
     * Replaced with a new empty list on every onCreate, so results from an earlier instance are
     * not carried over.
     */
    public ArrayList<BidItem> mainBidHistoryList;
    public BidHistoryAdapter mainBidHistoryAdapter;
    public ProgressBar progressBar;
    public RecyclerView bidHistoryRv;
    public EditText start;
    public EditText end;
    public AppCompatButton submitButton;
    public ImageView backButton;
    public ImageView emptyImg;
    /**
     * Today's date as dd-MM-yyyy text, set in onCreate and copied into both date fields.
     */
    public String formattedDate;

    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, otherwise every lookup
        // returns null and its check throws.
        setContentView(R.layout.activity_main_bid_history);
        this.mainBidHistoryList = new ArrayList<>();
        View startDateView = findViewById(R.id.et_start_date);
        // Throws at once if the layout has no view with this id, so a missing view fails here
        // rather than at first use; the cast after it fails if the view has another type.
        Intrinsics.checkNotNullExpressionValue(startDateView, "findViewById(R.id.et_start_date)");
        this.start = (EditText) startDateView;
        View viewById = findViewById(R.id.et_end_date);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(R.id.et_end_date)");
        this.end = (EditText) viewById;
        View viewById2 = findViewById(R.id.submit);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(R.id.submit)");
        this.submitButton = (AppCompatButton) viewById2;
        View viewById3 = findViewById(R.id.bidrv);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(R.id.bidrv)");
        this.bidHistoryRv = (RecyclerView) viewById3;
        View viewById4 = findViewById(R.id.backbtn);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(R.id.backbtn)");
        this.backButton = (ImageView) viewById4;
        View viewById5 = findViewById(R.id.emptyimg);
        Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(R.id.emptyimg)");
        this.emptyImg = (ImageView) viewById5;
        View viewById6 = findViewById(R.id.progressbar);
        Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById(R.id.progressbar)");
        this.progressBar = (ProgressBar) viewById6;
        ImageView imageView = this.backButton;
        // The field was just assigned a checked non-null view, so this branch does not run; the
        // throw null after the Kotlin helper is never reached and only ends the branch for Java.
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backbtn");
            throw null;
        }
        imageView.setOnClickListener(new MainBidHistoryClickListener(this, 0));
        // Both date fields start at today's date
        Date time = Calendar.getInstance().getTime();
        // The pattern gives a zero-padded day and month and a four-digit year, so the 5th of March
        // becomes 05-03 followed by the year.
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
        // formattedDate was assigned a non-null string a few lines above, so the else branch with
        // its exception is not reached in practice.
        if (str != null) {
            editText2.setText(str);
            EditText editText3 = this.start;
            if (editText3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("start");
                throw null;
            }
            editText3.setOnClickListener(new MainBidHistorySearchClickListener(this, 0));
            EditText editText4 = this.end;
            if (editText4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("end");
                throw null;
            }
            editText4.setOnClickListener(new MainBidHistoryClickListener(this, 1));
            AppCompatButton appCompatButton = this.submitButton;
            if (appCompatButton != null) {
                appCompatButton.setOnClickListener(new MainBidHistorySearchClickListener(this, 1));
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
        // Calendar.MONTH is zero-based, the same convention DatePickerDialog expects, so March is
        // passed as 2 and shows as March; the listener gets the same Calendar and the target
        // field.
        new DatePickerDialog(this, new DatePickerDateSetListener(instance, editText, 0), instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH)).show();
    }
}
