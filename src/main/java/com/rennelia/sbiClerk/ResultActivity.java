/*
 * Shows the result of one submitted test. The toolbar carries the table, the test number and the
 * score, and the list shows each question with the chosen and the correct option. QuizDatabase
 * supplies two cursors for the same test: getCorrectCount for scoring and getResultCheck for the
 * listed rows.
 */
package com.rennelia.sbiClerk;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.CursorAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The score of a submitted test, and each question with the chosen and the correct option.
 */
public class ResultActivity extends AppCompatActivity {
    /**
     * Option columns 1 to 4; option() maps answer n to OPTIONS[n - 1] and to the letter 'a' + n -
     * 1, so 3 gives "(c)" and column cc.
     */
    private static final String[] OPTIONS = {"aa", "bb", "cc", "dd"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        String tableName = getIntent().getStringExtra("tableName");
        String testNo = getIntent().getStringExtra("testNo");
        QuizDatabase quizDatabase = new QuizDatabase(this);

        Cursor countCursor = quizDatabase.getCorrectCount(tableName, testNo);
        int correct = 0;
        // There is no moveToFirst call, so the cursor must arrive on its first row. Column 1 is
        // the chosen answer and column 2 the correct one, and a null choice never counts.
        for (; !countCursor.isAfterLast(); countCursor.moveToNext()) {
            if (!countCursor.isNull(1) && countCursor.getInt(1) == countCursor.getInt(2)) {
                correct++;
            }
        }
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(tableName + " Test " + testNo);
        // The denominator is the row count, so unanswered questions count too: one right answer
        // out of 20 rows shows "Score: 1 / 20". It is read before the cursor is closed below.
        getSupportActionBar().setSubtitle("Score: " + correct + " / " + countCursor.getCount());
        countCursor.close();

        ListView listView = findViewById(R.id.itemList);
        listView.setAdapter(new CursorAdapter(this, quizDatabase.getResultCheck(tableName, testNo), 0) {
            @Override
            public View newView(Context context, Cursor cursor, ViewGroup parent) {
                return LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
            }

            @Override
            public void bindView(View view, Context context, Cursor cursor) {
                ((TextView) view.findViewById(android.R.id.text1)).setText(Utils.fromHtml("Q:"
                        + cursor.getInt(cursor.getColumnIndex("que_id")) + ". " + cursor.getString(cursor.getColumnIndex("que"))));
                // A null choice is shown as "Not answered" and never passed to option(), which
                // needs an answer from 1 to 4 to index OPTIONS.
                int chosenAns = cursor.getColumnIndex("chosenAns");
                ((TextView) view.findViewById(android.R.id.text2)).setText("Your answer: "
                        + (cursor.isNull(chosenAns) ? "Not answered" : option(cursor, cursor.getInt(chosenAns)))
                        + "\nCorrect answer: " + option(cursor, cursor.getInt(cursor.getColumnIndex("ans"))));
            }
        });
    }

    private static String option(Cursor cursor, int optionNo) {
        return "(" + (char) ('a' + optionNo - 1) + ") " + cursor.getString(cursor.getColumnIndex(OPTIONS[optionNo - 1]));
    }
}
