/*
 * Supplies the tabbed pager's pages: positions 0 to 4 map to the Korea, pop, OST and EDM chart
 * fragments and a usage example fragment, and the page count is whatever was passed in.
 * FragmentStatePagerAdapter calls getItem whenever a page must be created, including after an
 * off-screen page was destroyed, so each call builds a new fragment.
 */
package com.brivelio.music.fresh.freshmusic.core_adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brivelio.music.fresh.freshmusic.fragment.EdmChartListFragment;
import com.brivelio.music.fresh.freshmusic.fragment.KoreaChartListFragment;
import com.brivelio.music.fresh.freshmusic.fragment.OstChartListFragment;
import com.brivelio.music.fresh.freshmusic.fragment.PopChartListFragment;
import com.brivelio.music.fresh.freshmusic.fragment.UsingExListFragment;

public class TabMainAdapter  extends FragmentStatePagerAdapter {
    /**
     * The page count set in the constructor; getItem returns null for positions above 4, so the
     * count must be at most five for every page to have a fragment.
     */
    int mNumOfTabs;

    public TabMainAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new KoreaChartListFragment();
            case 1:
                return new PopChartListFragment();
            case 2:
                return new OstChartListFragment();
            case 3:
                return new EdmChartListFragment();
            case 4:
                return new UsingExListFragment();
            // Any position outside 0 to 4 yields no fragment.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
