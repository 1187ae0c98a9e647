/*
 * Pages through the rows of a cursor, one LearnDetailFragment per row built from its aa and bb
 * columns, so the cursor must contain both columns.
 */
package com.rennelia.sbiClerk;

import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class LearnDetailAdapter extends ZSmartFragmentStatePagerAdapter{
    private final Cursor cursor;
    String aaText, bbText;
    /**
     * Static, so the count comes from the most recently constructed adapter and is shared by every
     * instance.
     */
    private static int NUM_ITEMS;

    public LearnDetailAdapter(FragmentManager fm, Cursor c) {
        super(fm);
        cursor = c;
        NUM_ITEMS = cursor.getCount();
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    @Override
    public Fragment getItem(int position) {
        cursor.moveToPosition(position);
        aaText = cursor.getString(cursor.getColumnIndex("aa"));
        bbText = cursor.getString(cursor.getColumnIndex("bb"));
        return LearnDetailFragment.newInstance(aaText, bbText);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are zero-based: position 0 gives "Page 0".
        return "Page " + position;
    }
}
