/*
 * Shows the how-to-play layout and gives its back image a SwitchClickListener with index 9. It
 * extends AppCompatActivity directly, so nothing from BaseActivity applies here.
 */
package com.dalmenix.pm.SideBarActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import listener.SwitchClickListener;
import com.dalmenix.pm.R;

import androidx.appcompat.app.AppCompatActivity;

public final class HowToPlay extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_play);
        View findViewById = findViewById(R.id.backbtn);
        ((ImageView) findViewById).setOnClickListener(new SwitchClickListener(9, this));
    }
}
