/*
 * Turns each row of a tab cursor into one MainListFragment page. The row's tabs value becomes both
 * the fragment's "item" argument and the page title, and the page count equals the cursor's row
 * count. getItem and getPageTitle both reposition the shared cursor, so after any call it sits on
 * the last page asked for.
 */
package com.rennelia.sbiClerk;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private final Cursor tabItemsCursor;


    public MainPagerAdapter(FragmentManager fm, Cursor tabItemsCursor) {
        super(fm);
       this.tabItemsCursor = tabItemsCursor;
    }



    @Override
    public int getCount() {
        return tabItemsCursor.getCount();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        Fragment myFragment = new MainListFragment();
        // Position 0 reads the first row's tabs value, which MainListFragment uses as the table to
        // list.
        tabItemsCursor.moveToPosition(position);
        String name = tabItemsCursor.getString(tabItemsCursor.getColumnIndex("tabs"));
        bundle.putString("item", name);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        tabItemsCursor.moveToPosition(position);
        return tabItemsCursor.getString(tabItemsCursor.getColumnIndex("tabs"));
    }
}
