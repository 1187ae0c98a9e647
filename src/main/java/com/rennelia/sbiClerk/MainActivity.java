package com.rennelia.sbiClerk;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * The start screen: one tab per row of z_tab_info, each listing its topics.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pager_activity);
        setSupportActionBar(findViewById(R.id.toolbar));
        ViewPager pager = findViewById(R.id.pager);
        // No current item is set, so the app always opens on the first tab, whose topics the start
        // screen shows.
        pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(),
                new MainListDatabase(this).getTabsFromTable()));
    }
}
