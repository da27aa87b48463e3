/*
 * Binds the enquiry text field, the submit button and the back button. It then attaches two
 * listeners that receive this activity: an IndexedClickListener with index 8 on back and a
 * SwitchClickListener with index 8 on submit. No request is sent when the screen opens, so the
 * only work after that happens in those two listeners.
 */
package com.dalmenix.pm.SideBarActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import listener.SwitchClickListener;
import com.dalmenix.pm.R;

import core.BaseActivity;

import listener.IndexedClickListener;

public final class Enquiry extends BaseActivity {
    public EditText enquiryField;

    public TextView submitButton;

    public ImageView backButton;

    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry);
        View findViewById = findViewById(R.id.submit);
        this.submitButton = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.backbtn);
        this.backButton = (ImageView) findViewById2;
        View findViewById3 = findViewById(R.id.enquiry);
        this.enquiryField = (EditText) findViewById3;
        this.backButton.setOnClickListener(new IndexedClickListener(8, this));
        this.submitButton.setOnClickListener(new SwitchClickListener(8, this));
    }
}
