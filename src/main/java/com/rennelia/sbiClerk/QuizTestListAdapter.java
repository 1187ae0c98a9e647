package com.rennelia.sbiClerk;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One row per test of a "<name> Z" table: its number, its number of questions and its marks.
 */
public class QuizTestListAdapter extends CursorAdapter {

    /**
     * flags go to CursorAdapter unchanged; 0 registers no content observer and never requeries.
     */
    public QuizTestListAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Marks are read as a number so the -1 seed can be told apart. The question count is only
        // shown. Example: "20 Questions   Marks: 1 / 20".
        int marks = cursor.getInt(cursor.getColumnIndex("marks"));
        String noOfQues = cursor.getString(cursor.getColumnIndex("no_of_ques"));
        ((TextView) view.findViewById(android.R.id.text1)).setText(
                "Test " + cursor.getString(cursor.getColumnIndex("tst_no")));
        // Marks -1 were seeded by createZTable for a test that is not taken yet.
        ((TextView) view.findViewById(android.R.id.text2)).setText(noOfQues + " Questions   "
                + (marks == -1 ? "Not taken yet" : "Marks: " + marks + " / " + noOfQues));
    }
}
