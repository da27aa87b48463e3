/*
 * Shows the game-rates layout and gives its back image an IndexedClickListener with index 9. It
 * extends AppCompatActivity directly rather than BaseActivity.
 */
package com.dalmenix.pm.SideBarActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dalmenix.pm.R;

import androidx.appcompat.app.AppCompatActivity;

import listener.IndexedClickListener;

public final class GameRates extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rates);
        View findViewById = findViewById(R.id.backbtn);
        ((ImageView) findViewById).setOnClickListener(new IndexedClickListener(9, this));
    }
}
