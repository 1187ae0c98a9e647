/*
 * Reads and writes the quiz data in an SQLite database opened through SQLiteAssetHelper, which
 * copies a database file packaged in the app's assets and opens it under the name and version
 * below. Each subject table holds question rows keyed by test and que_id, with four options, the
 * answer number, an explanation and a chosenAns column. A companion table with " Z" appended to
 * the name holds one row per test with its marks. QuizActivity clears earlier picks with
 * setChosenNull, reads questions with getQuizCursor, then writes each pick through saveChosenAns
 * and the running score through saveMarks. The test list screen reads the Z table through
 * getAllTestFromTable.
 */
package com.rennelia.sbiClerk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * Handles all database related stuff
 */
public class QuizDatabase extends SQLiteAssetHelper {


    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "demo_qu5.db";
    private String table;
    private String tableWhere;

    public QuizDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Creates and seeds the Z table for tableName only when sqlite_master has no table by that
     * name. For testSize 3 it inserts rows with tst_no '1', '2' and '3', each with no_of_ques '20'
     * and marks '-1'.
     */
    public void createZTable(String tableName, int testSize) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "select DISTINCT tbl_name from sqlite_master where tbl_name = '" + tableName + " Z'";
        Cursor c = db.rawQuery(query, null);
        if (c != null) {
            // If the Z table already exists, nothing is created or seeded.
            if (c.getCount() > 0) {
                c.close();
                return;
            }
            for (int i = 1; i <= testSize; i++) {
                // CREATE TABLE IF NOT EXISTS runs on every pass, but only the first pass creates
                // anything and later passes do nothing, so each insert finds the table in place.
                String sql1 = "CREATE TABLE IF NOT EXISTS '" + tableName + " Z' ( `tst_no` , `no_of_ques` , `marks` )";
                String sql2 = "INSERT INTO '" + tableName + " Z' (tst_no, no_of_ques, marks) VALUES ('" + i + "','20','-1');";
                db.execSQL(sql1);
                db.execSQL(sql2);
            }
            c.close();
        }
    }

    public Cursor getAllTestFromTable(String tableName) {
        // Wrapping the name in single quotes lets SQLite read it as a table identifier, so names
        // containing spaces, such as the Z tables, can be used.
        String table = "'" + tableName + "'";
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // The constant 0 aliased as _id supplies the _id column that Android cursor adapters
        // require; every row carries the same value.
        String[] sqlSelect = {"0 _id", "tst_no", "no_of_ques", "marks"};

        qb.setTables(table);
        Cursor cursor = qb.query(db, sqlSelect, null, null, null, null, null);
        // Each query method leaves its cursor on the first row before returning, and the caller
        // owns the cursor and closes it.
        cursor.moveToFirst();

        return cursor;
    }

    /**
     * Returns the chosen and correct answer of every question in one test, ordered by que_id.
     */
    public Cursor getCorrectCount(String tableName, String testNo) {

        String table = "'" + tableName + "'";
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] sqlSelect = {"0 _id", "chosenAns", "ans"};
        String orderBy = "que_id ASC";

        qb.setTables(table);
        String tableWhere = "test = ?";
        String[] tableWhereValues = new String[]{testNo};

        Cursor cursor = qb.query(db, sqlSelect, tableWhere, tableWhereValues, null, null, orderBy);
        cursor.moveToFirst();

        return cursor;

    }

    /**
     * Returns every column a question page needs for one test. Unlike the result queries it passes
     * no ORDER BY, while QuizActivity.pickedOption maps page position p to que_id p + 1.
     */
    public Cursor getQuizCursor(String tableName, String testNo) {
        String table = "'" + tableName + "'";
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] sqlSelect = {"0 _id", "que", "aa", "bb", "cc", "dd", "ans", "exp", "test", "fav", "que_id"};

        qb.setTables(table);
        String tableWhere = "test = ?";
        String[] tableWhereValues = new String[]{testNo};

        Cursor cursor = qb.query(db, sqlSelect, tableWhere, tableWhereValues, null, null, null);
        cursor.moveToFirst();

        return cursor;
    }

    /**
     * Returns the options, question text, chosen answer and correct answer for one test ordered by
     * que_id, the same columns and order as getSingleResultCheck.
     */
    public Cursor getResultCheck(String tableName, String testNo) {
        String table = "'" + tableName + "'";
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] sqlSelect = {"0 _id", "aa", "bb", "cc", "dd", "que", "chosenAns", "ans", "que_id"};
        String orderBy = "que_id ASC";

        qb.setTables(table);
        String tableWhere = "test = ?";
        String[] tableWhereValues = new String[]{testNo};

        Cursor cursor = qb.query(db, sqlSelect, tableWhere, tableWhereValues, null, null, orderBy);
        cursor.moveToFirst();

        return cursor;
    }


    public Cursor getSingleResultCheck(String tableName, String testNo) {
        String table = "'" + tableName + "'";
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] sqlSelect = {"0 _id", "aa", "bb", "cc", "dd", "que", "chosenAns", "ans", "que_id"};
        String orderBy = "que_id ASC";

        qb.setTables(table);
        String tableWhere = "test = ?";
        String[] tableWhereValues = new String[]{testNo};

        Cursor cursor = qb.query(db, sqlSelect, tableWhere, tableWhereValues, null, null, orderBy);
        cursor.moveToFirst();

        return cursor;

    }

    /**
     * Looks in sqlite_master for a table named exactly tableName. Returns true when at least one
     * row matches, and false otherwise, including when rawQuery yields null.
     */
    public boolean isTableExists(String tableName) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select DISTINCT tbl_name from sqlite_master where tbl_name = '" + tableName + "'";
        Cursor c = db.rawQuery(query, null);
        if (c != null) {
            if (c.getCount() > 0) {
                c.close();
                return true;
            }
            c.close();
        }
        return false;
    }

    /**
     * Stores option number selectedId as chosenAns on the row that matches both que_id and test.
     * Returns true only when at least one row was updated, so an unknown question id yields false.
     */
    public boolean saveChosenAns(int questionId, int selectedId, String testNo, String tableName) {
        String table = "'" + tableName + "'";
        ContentValues cv = new ContentValues();
        cv.put("chosenAns", selectedId);
        SQLiteDatabase db = getWritableDatabase();
        boolean result = db.update(table, cv, "que_id = ? AND test = ?", new String[]{String.valueOf(questionId), testNo}) > 0;
        db.close();
        return result;
    }


    /**
     * Overwrites, rather than adds to, marks on the Z-table row whose tst_no equals testNo. The
     * stored score therefore equals the running total QuizActivity passed on its latest call.
     */
    public boolean saveMarks(int marks, String testNo, String tableName) {
        String ZTable = "'" + tableName + " Z'";
        ContentValues cv = new ContentValues();
        cv.put("marks", marks);
        SQLiteDatabase db = getWritableDatabase();
        boolean result = db.update(ZTable, cv, "tst_no = ?", new String[]{String.valueOf(testNo)}) > 0;
        db.close();
        return result;
    }

    /**
     * Nulls chosenAns for every question of the test. QuizActivity calls it before loading the
     * question cursor, so answers from an earlier attempt are cleared.
     */
    public void setChosenNull(String tableName, String testNo) {
        ContentValues cv = new ContentValues();
        String table = "'" + tableName + "'";
        cv.putNull("chosenAns");
        SQLiteDatabase db = getWritableDatabase();
        db.update(table, cv, "test = ?", new String[]{testNo});
        db.close();
    }
}
