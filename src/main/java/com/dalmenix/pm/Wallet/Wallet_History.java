/*
 * Hosts the wallet history as three swipeable tabs holding fragments for all entries, deposits and
 * withdrawals, registered with a TabPagerAdapter under the titles ALL, DEPOSITS and WITHDRAWALS in
 * that order. The adapter is set on the ViewPager, then the TabLayout is linked to the pager. The
 * back button gets a SwitchClickListener built with index 13 and this activity.
 */
package com.dalmenix.pm.Wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import listener.SwitchClickListener;
import com.google.android.material.tabs.TabLayout;
import com.dalmenix.pm.R;

import androidx.appcompat.app.AppCompatActivity;

import app.wallet.AllHistoryFragment;
import app.wallet.DepositHistoryFragment;
import app.wallet.TabPagerAdapter;
import app.wallet.WithdrawHistoryFragment;

public final class Wallet_History extends AppCompatActivity {
   public TabLayout tabLayout;
   public ImageView backButton;
   public ViewPager viewPager;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_wallet_history);
      View view = this.findViewById(R.id.backbtn);
      this.backButton = (ImageView)view;
      view = this.findViewById(R.id.viewpager);
      this.viewPager = (ViewPager)view;
      view = this.findViewById(R.id.tab);
      this.tabLayout = (TabLayout)view;
      FragmentManager fragmentmanager = this.getSupportFragmentManager();
      // The adapter uses the support fragment manager, so the fragments live in this activity's
      // fragment stack.
      TabPagerAdapter tabadapter = new TabPagerAdapter(fragmentmanager);
      tabadapter.addFragment(new AllHistoryFragment(), "ALL");
      tabadapter.addFragment(new DepositHistoryFragment(), "DEPOSITS");
      tabadapter.addFragment(new WithdrawHistoryFragment(), "WITHDRAWALS");
      ViewPager pager = this.viewPager;

      pager.setAdapter(tabadapter);
      TabLayout tabs = this.tabLayout;

      pager = this.viewPager;

      // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab selection
      // and page swipes in step.
      tabs.setupWithViewPager(pager);
      view = this.backButton;

      view.setOnClickListener(new SwitchClickListener(13, this));
   }
}
