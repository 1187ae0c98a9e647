/*
 * Lists the tests of one subject, read from its Z table, and starts QuizActivity for the tapped
 * test. The subject's table name arrives as an intent extra. onStart reopens the list cursor each
 * time the screen becomes visible, and onDestroy closes the last cursor and the database helper.
 * Tapping a row also records its test number, so the list can scroll back to it when the user
 * returns.
 */
package com.rennelia.sbiClerk;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class QuizTestListActivity extends AppCompatActivity {
    ListView listView;
    QuizTestListAdapter adapter;
    private Cursor listItemsCursor;
    private QuizDatabase quizDatabase;
    /**
     * Holds the activity itself because inside the anonymous click listener "this" refers to the
     * listener, while the Intent needs a Context.
     */
    private QuizTestListActivity context;
    private static final int GET_MARKS = 1;
    static String tableName;
    private AdView mAdView = null;
    /**
     * Starts as "0" and is replaced by the tapped row's tst_no; onStart parses it to choose the
     * list position.
     */
    String testNo = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_test_list_activity);

        MobileAds.initialize(this, getString(R.string.app_id));

        mAdView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        mAdView.loadAd(adRequest);
        context = this;
        Intent intent = getIntent();
        tableName = intent.getStringExtra("tableName");
        quizDatabase = new QuizDatabase(getBaseContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(tableName);

        listView = findViewById(R.id.itemList);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item is read as a Cursor. Its tst_no and no_of_ques go to
                // QuizActivity as extras, together with the table name.
                Cursor selected = (Cursor) adapter.getItem(position);
                testNo = selected.getString(selected.getColumnIndex("tst_no"));
                String numberOfQues = selected.getString(selected.getColumnIndex("no_of_ques"));
                Intent intent = new Intent(context, QuizActivity.class);
                intent.putExtra("tableName", tableName);
                intent.putExtra("testNo", testNo);
                intent.putExtra("numberOfQues", numberOfQues);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        listItemsCursor.close();
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (quizDatabase != null) {
            quizDatabase.close();
        }
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The list is reloaded on every onStart, so marks saved during a quiz appear when the user
        // returns. The cursor of the list it replaces is closed.
        if (listItemsCursor != null) {
            listItemsCursor.close();
        }
        listItemsCursor = quizDatabase.getAllTestFromTable(tableName + " Z");
        adapter = new QuizTestListAdapter(context, listItemsCursor, 0);
        listView.setAdapter(adapter);
        // tst_no values are seeded from 1 while list positions start at 0, so test 3 scrolls to
        // position 2. On the first start testNo is still "0" and the requested position is -1.
        listView.setSelection(Integer.parseInt(testNo) - 1);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
