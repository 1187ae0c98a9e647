/*
 * Opens a second prepackaged SQLite database through SQLiteAssetHelper and exposes three read-only
 * queries: the list of tabs, the topic rows of one tab's table, and a notes table. Each query adds
 * a constant _id column of 0 for adapters that need one and sorts by a sort-order column. Each
 * returns the cursor already on its first row, and closing it is left to the caller.
 */
package com.rennelia.sbiClerk;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class MainListDatabase extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "sid6.db";
    private static final int DATABASE_VERSION = 1;
    private String table;
    private String tableWhere;

    public MainListDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public Cursor getImpNotes(String tablename){
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // Rows come back ordered by the table's sort_order column, which is not itself projected.
        String[] columns=new String[]{"0 _id","title","subtitle","link"};
        qb.setTables("'"+tablename+"'");
        Cursor c = qb.query(db, columns, null, null, null, null, "sort_order");
        c.moveToFirst();
        return c;
    }

    public Cursor getTabsFromTable(){
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] columns;
        columns = new String[]{"0 _id","tabs"};
        // Tab names come from the fixed table z_tab_info in tab_sort_order order; tabs is the
        // column MainPagerAdapter reads for page titles.
        qb.setTables("z_tab_info");
        Cursor c = qb.query(db, columns, null, null, null, null, "tab_sort_order");
        c.moveToFirst();
        return c;
    }

    public Cursor getTopicsFromTable(String tableName){
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // MainListFragment reads these columns: topic and subtopic for display, and type, format
        // and noOfTests to route a tap.
        String[] columns = new String[]{"0 _id","topic","subtopic","format","type","noOfTests"};
        qb.setTables("'"+tableName+"'");
        Cursor c = qb.query(db, columns, null, null, null, null, "sort_order ASC");
        c.moveToFirst();
        return c;
    }


}
