/*
 * Entry screen that fills a ViewPager with the fragments of TabMainAdapter.
 */
package com.brivelio.music.fresh.freshmusic.core_activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.brivelio.music.fresh.freshmusic.R;
import com.brivelio.music.fresh.freshmusic.core_adapter.TabMainAdapter;

/**
 * Launcher screen: a pager over the five tabs of TabMainAdapter.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager viewPager = (ViewPager) findViewById(R.id.main_pager);
        // The 5 is the page count; MainScreenTest expects exactly five pages, the four charts and
        // then the usage list.
        viewPager.setAdapter(new TabMainAdapter(getSupportFragmentManager(), 5));
    }
}
