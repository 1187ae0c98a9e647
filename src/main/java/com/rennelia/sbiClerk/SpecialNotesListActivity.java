/*
 * Shows the title and subtitle of each row of a notes table from MainListDatabase.getImpNotes. A
 * tapped row opens its link column with an ACTION_VIEW intent. Subclasses pick the table by
 * overriding notesTable(), which is both the toolbar title and the query key.
 */
package com.rennelia.sbiClerk;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Lists the rows of a notes table of sid6.db; a tap opens the row's link.
 */
public class SpecialNotesListActivity extends AppCompatActivity {

    /**
     * The notes table this screen lists; WhatsappActivity lists another one.
     */
    protected String notesTable() {
        return "Special Notes";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(notesTable());

        ListView listView = findViewById(R.id.itemList);
        listView.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2,
                new MainListDatabase(this).getImpNotes(notesTable()), new String[]{"title", "subtitle"},
                new int[]{android.R.id.text1, android.R.id.text2}, 0));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A cursor adapter returns its shared cursor moved to the tapped row, so the link
                // is read from that row.
                Cursor selected = (Cursor) parent.getItemAtPosition(position);
                // The intent names no component, so it is handled outside this app.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(selected.getString(selected.getColumnIndex("link")))));
            }
        });
    }
}
