/*
 * onCreate looks up four views, fills the phone view and attaches two listeners that each receive
 * this activity: SwitchClickListener with index 5 on the phone view and IndexedClickListener with
 * index 3 on the change button. The two password fields are public and are not read in this class,
 * so reading them is left to code holding this activity.
 */
package com.dalmenix.pm.Login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import listener.SwitchClickListener;
import com.dalmenix.pm.R;

import listener.IndexedClickListener;

import core.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Screen for setting a new password from two entry fields. It also shows the WhatsApp number
 * stored in the "login" preferences.
 */
public final class ChangePassword extends BaseActivity {
    public EditText password;
    public EditText confirmPassword;
    public TextView changeButton;
    public TextView phoneView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The lookups below depend on this layout; each checked lookup throws if its id is missing
        // from it.
        setContentView(R.layout.activity_change_password);
        View passwordView = findViewById(R.id.password);
        Intrinsics.checkNotNullExpressionValue(passwordView, "findViewById(R.id.password)");
        this.password = (EditText) passwordView;
        View viewById = findViewById(R.id.confirmpassword);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(R.id.confirmpassword)");
        this.confirmPassword = (EditText) viewById;
        View viewById2 = findViewById(R.id.changepass_btn);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(R.id.changepass_btn)");
        this.changeButton = (TextView) viewById2;
        View viewById3 = findViewById(R.id.phone);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(R.id.phone)");
        this.phoneView = (TextView) viewById3;
        // Show the stored WhatsApp number, or nothing if none is saved
        SharedPreferences sharedPreferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        String str = "";
        // The contains check plus the null fallback leave str as an empty string when the key is
        // absent, so setText never gets null.
        if (sharedPreferences.contains("Whatsapp")) {
            String string = sharedPreferences.getString("Whatsapp", "");
            str = string != null ? string : "";
        }
        TextView textView = this.phoneView;
        textView.setText(str);
        TextView textView2 = this.phoneView;
        // Always true after the checked lookup, so both listeners are attached; the else branches
        // exist only to throw if a field were unset.
        if (textView2 != null) {
            textView2.setOnClickListener(new SwitchClickListener(5, this));
            TextView textView3 = this.changeButton;
            if (textView3 != null) {
                textView3.setOnClickListener(new IndexedClickListener(3, this));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("changepass_btn");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("phone");
            throw null;
        }
    }
}
