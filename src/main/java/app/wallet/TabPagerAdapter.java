/*
 * Supplies a view pager with fragments and tab titles kept in two parallel lists. addFragment
 * fills both lists in step, so index i of each list belongs to the same page.
 */
package app.wallet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * The page count comes from this list alone, and entries are never removed.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> fragmentTitles = new ArrayList<>();

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        String str = this.fragmentTitles.get(i);
        Intrinsics.checkNotNullExpressionValue(str, "mFragmentTitleList[position]");
        return str;
    }

    /** The fragment added at index i. */
    @Override
    public final Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    /**
     * Add every page before the pager first asks for items, because this class never calls
     * notifyDataSetChanged.
     */
    public final void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.fragmentTitles.add(title);
    }

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
