/*
 * Sets up the demo dashboard. It inflates the layout and wires the menu button and six drawer
 * header rows to listeners that each take the activity and a numeric index. It then posts the game
 * list and user details requests, each with its own callback. As the adapter's click interface, it
 * opens the market screen for a tapped game.
 */
package com.dalmenix.pm.Dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenix.pm.Game.DemoMainBazar;
import com.dalmenix.pm.R;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

import app.dashboard.DemoDashboardAdapter;
import app.dashboard.handlers.DashboardActionListener;
import app.dashboard.handlers.DashboardMenuListener;
import app.dashboard.handlers.DemoDashboardInfoCallback;
import app.dashboard.handlers.DemoGameListCallback;
import core.ApiService;
import core.BaseActivity;
import listener.IndexedClickListener;
import model.GameItem;

/**
 * Dashboard of a demo account: the market list (a tap shows the market's games and chart), the
 * share message and app link, and a drawer with profile, share, change password, rate app,
 * logout and account deletion.
 */
public final class DemoDashboard extends BaseActivity implements DemoDashboardAdapter.ItemClickListener {
    public DrawerLayout drawerLayout;
    public RecyclerView demorv;
    /**
     * Created with the activity and never reassigned here, so it can be shared by reference.
     */
    public ArrayList<GameItem> demodashboardlist = new ArrayList<>();
    public DemoDashboardAdapter demoDashboardAdapter;
    /**
     * Both start as empty strings, not null.
     */
    public String shareMessage = "";
    public String appLink = "";

    @Override
    public void onItemClick(GameItem game) {
        // The extra keys Title and ChartUrl must match the keys the market screen reads.
        Intent intent = new Intent(this, DemoMainBazar.class);
        intent.putExtra("Title", game.name);
        intent.putExtra("ChartUrl", game.chartUrl);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_dashboard);
        drawerLayout = findViewById(R.id.drawer_layout);
        demorv = findViewById(R.id.GameRV);
        View header = ((NavigationView) findViewById(R.id.nav_view)).getHeaderView(0);
        // An index means something only to the listener class it is passed to. Here the menu
        // listener gets 0 to 3 and the action listener gets 0 to 2.
        findViewById(R.id.open_header).setOnClickListener(new DashboardMenuListener(this, 0));
        header.findViewById(R.id.sharefriends_cl).setOnClickListener(new DashboardMenuListener(this, 1));
        header.findViewById(R.id.changepass_cl).setOnClickListener(new DashboardMenuListener(this, 2));
        header.findViewById(R.id.logout_cl).setOnClickListener(new DashboardMenuListener(this, 3));
        header.findViewById(R.id.profile_cl).setOnClickListener(new DashboardActionListener(this, 0));
        header.findViewById(R.id.rateapp_cl).setOnClickListener(new DashboardActionListener(this, 1));
        header.findViewById(R.id.deleteacc_cl).setOnClickListener(new DashboardActionListener(this, 2));

        // Both requests are enqueued after the views are found, so their callbacks can use them.
        // The two run independently and may finish in either order.
        ApiService service = IndexedClickListener.service(this);
        service.getGameList(IndexedClickListener.ids(this)).enqueue(new DemoGameListCallback(this));
        service.getUserDetails(IndexedClickListener.ids(this)).enqueue(new DemoDashboardInfoCallback(this));
    }
}
