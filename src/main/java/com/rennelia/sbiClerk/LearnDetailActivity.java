/*
 * Shows the rows of one learn table as swipeable pages, one per row, opened at the tapped row. The
 * table name from the intent is both the toolbar title and the key LearnDatabase is queried with.
 */
package com.rennelia.sbiClerk;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * One page per row of a learn table, opened at the row that was tapped.
 */
public class LearnDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pager_activity);
        String tableName = getIntent().getStringExtra("tableName");
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(tableName);

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new LearnDetailAdapter(getSupportFragmentManager(),
                new LearnDatabase(this).getOneParticularItemWithDetails(tableName)));
        // The list position from LearnTopicListActivity becomes the page index; a missing extra
        // opens the first page.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
