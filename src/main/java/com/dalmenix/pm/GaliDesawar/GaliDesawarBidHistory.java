/*
 * Sets up a bid history screen whose two date fields both start at today's date in dd-MM-yyyy,
 * with a button wired to a BidHistoryClickListener. Tapping a date field goes to that field's
 * listener. showDatePicker opens a dialog whose DatePickerListener writes into the given field.
 * historyItems starts empty, and in this code the list, progress bar and empty image views are
 * only bound.
 */
package com.dalmenix.pm.GaliDesawar;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenix.pm.R;

import app.listing.BidHistoryAdapter;
import core.BaseActivity;
import app.bid.BidHistoryClickListener;
import app.bid.DatePickerListener;
import kotlin.jvm.internal.Intrinsics;
import listener.IndexedClickListener;
import model.BidItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class GaliDesawarBidHistory extends BaseActivity {
    public EditText startDateInput;
    public EditText endDateInput;
    public BidHistoryAdapter historyAdapter;
    public ArrayList<BidItem> historyItems;
    public RecyclerView historyList;
    public AppCompatButton winHistoryButton;

    public String formattedDate;
    public ProgressBar progressBar;
    public ImageView emptyImageView;

    @Override
    @SuppressLint({"MissingInflatedId"})
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_gali_desawar_bid_history);

        historyItems = new ArrayList<>();

        View findViewById = findViewById(R.id.et_start_date);

        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.et_start_date)");
        startDateInput = (EditText) findViewById;

        View findViewById2 = findViewById(R.id.et_end_date);

        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.et_end_date)");
        endDateInput = (EditText) findViewById2;

        View findViewById5 = findViewById(R.id.submit_win_history);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.submit_win_history)");
        winHistoryButton = (AppCompatButton) findViewById5;

        View findViewById6 = findViewById(R.id.bidhistoryrv);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.bidhistoryrv)");
        historyList = (RecyclerView) findViewById6;

        View findViewById7 = findViewById(R.id.emptyimg);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.emptyimg)");
        emptyImageView = (ImageView) findViewById7;

        View findViewById8 = findViewById(R.id.progressbar);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.progressbar)");
        progressBar = (ProgressBar) findViewById8;

        Date c = Calendar.getInstance().getTime();
        // Uses numeric months (dd-MM-yyyy), unlike the dd-MMM-yyyy date on the add-bid screen.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String formattedDate = df.format(c);
        Intrinsics.checkNotNullExpressionValue(formattedDate, "df.format(c)");
        this.formattedDate = formattedDate;

        TextView textView = (TextView) this.startDateInput;
        textView.setText(formattedDate);

        TextView textView2 = (TextView) this.endDateInput;
        // formattedDate was set from a non-null result just above, so this branch always runs, the
        // listeners are always wired, and the else branch is never reached.
        String dateValue = this.formattedDate;
        if (dateValue != null) {
            textView2.setText(dateValue);

            View view = this.startDateInput;
            ((EditText) view).setOnClickListener(new BidHistoryClickListener(this, 0));
            View view2 = this.endDateInput;
            ((EditText) view2).setOnClickListener(new IndexedClickListener(1, this));
            ((AppCompatButton) winHistoryButton).setOnClickListener(new BidHistoryClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("formattedDate");
            throw null;
        }
    }

    // Opens a date picker starting at today that writes the chosen date into the given field
    public final void showDatePicker(EditText editText) {
        // The picker opens on today's date, not on the date already in the field. Calendar.MONTH
        // is zero-based, as DatePickerDialog expects, so no adjustment is needed.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerListener(c, editText, 0), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

}
