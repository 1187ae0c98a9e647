/*
 * Lists the rows of the learn table named in the intent. The format extra both selects what
 * LearnDatabase returns and tells LearnTopicListAdapter how to lay out each row. A tap sends the
 * table name and the tapped list position to LearnDetailActivity, which opens its pager at that
 * index.
 */
package com.rennelia.sbiClerk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Lists the rows of one learn table; a tap opens the detail pages at that row.
 */
public class LearnTopicListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        // Declared final because the anonymous click listener below reads it.
        final String tableName = getIntent().getStringExtra("tableName");
        String format = getIntent().getStringExtra("format");
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(tableName);

        ListView listView = findViewById(R.id.itemList);
        listView.setAdapter(new LearnTopicListAdapter(this,
                new LearnDatabase(this).getAllItemsFromTable(tableName, format), 0, tableName, format));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(LearnTopicListActivity.this, LearnDetailActivity.class);
                intent.putExtra("tableName", tableName);
                // The list position, not the row id, is sent, since the detail screen uses it
                // directly as a page index.
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }
}
