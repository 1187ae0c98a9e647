/*
 * Turns the rows of one test's question cursor into pager pages, one QuizFragment per row. The
 * cursor is the one QuizActivity opens and closes, and the adapter only moves it. Each getItem
 * call seeks to its row, copies the columns into the fields below and passes them to
 * QuizFragment.newInstance.
 */
package com.rennelia.sbiClerk;

import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class QuizPagerAdapter extends ZSmartFragmentStatePagerAdapter {
    private int NUM_ITEMS;
    private final Cursor cursor;
    String testNo;
    String tableName;
    String question;
    String optionA;
    String optionB;
    String optionC;
    String optionD;
    String explanation;
    int answer;
    int questionId;

    public QuizPagerAdapter(FragmentManager fragmentManager, Cursor cursor, String tableName, String testNo) {
        super(fragmentManager);
        this.tableName = tableName;
        this.testNo = testNo;
        this.cursor = cursor;
        // getItem repositions the cursor anyway.
        cursor.moveToPrevious();
        // The page count is read only once, here, so later changes to the cursor's rows do not
        // change the number of pages.
        this.NUM_ITEMS = cursor.getCount();
    }

    // Returns total number of pages
    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {

        cursor.moveToPosition(position);
        question = cursor.getString(cursor.getColumnIndex("que"));
        answer = cursor.getInt(cursor.getColumnIndex("ans"));
        optionA = cursor.getString(cursor.getColumnIndex("aa"));
        optionB = cursor.getString(cursor.getColumnIndex("bb"));
        optionC = cursor.getString(cursor.getColumnIndex("cc"));
        optionD = cursor.getString(cursor.getColumnIndex("dd"));
        explanation = cursor.getString(cursor.getColumnIndex("exp"));
        questionId = cursor.getInt(cursor.getColumnIndex("que_id"));

        // The topic line joins the table name and the test number; table "Reasoning" with test "3"
        // gives "Reasoning Test 3".
        return QuizFragment.newInstance(question, answer, explanation, optionA, optionB, optionC, optionD, questionId, tableName + " " + "Test" + " " + testNo);
    }

    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are zero-based, so the first page is titled "Page 0".
        return "Page " + position;
    }

}
