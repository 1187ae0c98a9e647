package com.rennelia.sbiClerk;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Base of the pagers whose pages are built from cursor rows; only the pages near the current one
 * are kept, their state is saved for the rest.
 */
public abstract class ZSmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    public ZSmartFragmentStatePagerAdapter(FragmentManager fragmentManager) {
        // Passes the manager on unchanged; page keeping and state saving are all
        // FragmentStatePagerAdapter's.
        super(fragmentManager);
    }
}
