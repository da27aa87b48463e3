/*
 * Demo bazar game screen showing a title and a chart link from the launching intent plus seven
 * bet-type icons, with no server call or wallet. onCreate binds the views, stores the chart URL
 * for the listeners, and wires each icon to one of two listener classes with an index.
 * showBetPopup builds a custom-themed dialog whose text is the given title and whose image is
 * chosen by a flag string.
 */
package com.dalmenix.pm.Game;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalmenix.pm.R;

import app.bid2.DemoBazarInfoClickListener;
import app.bid2.DemoBazarGameInfoClickListener;

import core.BaseActivity;

public final class DemoMainBazar extends BaseActivity {
    /**
     * Copied from the "ChartUrl" extra through StringBuilder, so a missing extra becomes the
     * string "null" rather than null.
     */
    public String chartUrl;

    public TextView gameNameView;
    public TextView chartView;
    public ImageView singleDigitView;
    public ImageView jodiDigitView;
    public ImageView singlePanaView;
    public ImageView doublePanaView;
    public ImageView triplePanaView;
    public ImageView sangamHalfView;
    public ImageView sangamFullView;

    /**
     * title becomes the dialog text and flag selects the icon; flag must be non-null because
     * equals is called on it.
     */
    public void showBetPopup(String title, String flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomBottomSheetDialogTheme);
        LayoutInflater lyout = getLayoutInflater();

        //putting  new layout for customizing alert dailog
        @SuppressLint("MissingInflatedId") View dailog = lyout.inflate(R.layout.main_bazar_item_popup, null);
        builder.setView(dailog);

        final ImageView image = (ImageView) dailog.findViewById(R.id.image);
        final TextView text = (TextView) dailog.findViewById(R.id.text);
        text.setText(title);

        // The checks are separate ifs, but the seven keys are distinct, so at most one matches. An
        // unknown flag leaves whatever image the layout defines; for example, "halfsangam" matches
        // only the sixth check.
        if (flag.equals("singledigit")) {
            image.setImageResource(R.drawable.icon_single_digit);
        }if (flag.equals("jodidigit")) {
            image.setImageResource(R.drawable.icon_jodi_digit);
        } if (flag.equals("singlepana")) {
            image.setImageResource(R.drawable.icon_single_pana);
        }
        if (flag.equals("doublepana")) {
            image.setImageResource(R.drawable.icon_double_pana);
        }
        if (flag.equals("triplepana")) {
            image.setImageResource(R.drawable.icon_triple_pana);
        }
        if (flag.equals("halfsangam")) {
            image.setImageResource(R.drawable.icon_sangam_half);
        }
        if (flag.equals("fullsangam")) {
            image.setImageResource(R.drawable.icon_sangam_full);
        }
        //building alert dailog and showing it on the screen
        final AlertDialog alertDialog = builder.create();
        // The dialog is created after setView, so it includes the inflated layout with its text
        // and image already set.
        alertDialog.show();
    }

    @Override
    @SuppressLint("MissingInflatedId")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_demo_main_bazar);

        View gameNameFound = findViewById(R.id.gamename);
        gameNameView = (TextView) gameNameFound;
        View chartFound = findViewById(R.id.chart);
        chartView = (TextView) chartFound;

        View singleDigitFound = findViewById(R.id.single_digit);
        singleDigitView = (ImageView) singleDigitFound;
        View jodiDigitFound = findViewById(R.id.jodi_digit);
        jodiDigitView = (ImageView) jodiDigitFound;
        View singlePanaFound = findViewById(R.id.single_pana);
        singlePanaView = (ImageView) singlePanaFound;
        View doublePanaFound = findViewById(R.id.double_pana);
        doublePanaView = (ImageView) doublePanaFound;
        View triplePanaFound = findViewById(R.id.triple_pana);
        triplePanaView = (ImageView) triplePanaFound;
        View sangamHalfFound = findViewById(R.id.sangam_half);
        sangamHalfView = (ImageView) sangamHalfFound;
        View sangamFullFound = findViewById(R.id.sangam_full);
        sangamFullView = (ImageView) sangamFullFound;

        TextView nameText = gameNameView;
        // The title extra key here is "Title", not the "GameName" key that MainBazar reads.
        nameText.setText(getIntent().getStringExtra("Title"));


        StringBuilder sb = new StringBuilder();
        sb.append(getIntent().getStringExtra("ChartUrl"));
        chartUrl = sb.toString();

        TextView chartText = chartView;
        // Every listener holds this activity, and the icons alternate between two classes with
        // separate index counts. DemoBazarInfoClickListener gets 0 to 3 for chart, jodi digit,
        // double pana and half sangam. DemoBazarGameInfoClickListener gets 0 to 3 for single
        // digit, single pana, triple pana and full sangam.
        chartText.setOnClickListener(new DemoBazarInfoClickListener(this, 0));

        ImageView singleDigitIcon = singleDigitView;
        singleDigitIcon.setOnClickListener(new DemoBazarGameInfoClickListener(this, 0));
        ImageView jodiDigitIcon = jodiDigitView;
        jodiDigitIcon.setOnClickListener(new DemoBazarInfoClickListener(this, 1));
        ImageView singlePanaIcon = singlePanaView;
        singlePanaIcon.setOnClickListener(new DemoBazarGameInfoClickListener(this, 1));
        ImageView doublePanaIcon = doublePanaView;
        doublePanaIcon.setOnClickListener(new DemoBazarInfoClickListener(this, 2));
        ImageView triplePanaIcon = triplePanaView;
        triplePanaIcon.setOnClickListener(new DemoBazarGameInfoClickListener(this, 2));
        ImageView sangamHalfIcon = sangamHalfView;
        sangamHalfIcon.setOnClickListener(new DemoBazarInfoClickListener(this, 3));
        ImageView sangamFullIcon = sangamFullView;
        sangamFullIcon.setOnClickListener(new DemoBazarGameInfoClickListener(this, 3));
    }
}
