/*
 * Opens a prepackaged SQLite database shipped with the app through SQLiteAssetHelper and returns
 * cursors over whole tables whose names arrive at runtime. Both queries read every row with no
 * filter or ordering and leave the cursor on its first row. Closing the cursor is left to the
 * caller.
 */
package com.rennelia.sbiClerk;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class LearnDatabase extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "demo_ed5.db";
    private static final int DATABASE_VERSION = 1;
    private String tableName;
    private String format;

    public LearnDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public Cursor getAllItemsFromTable(String tableName, String format){
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        this.tableName = tableName;
        this.format = format;
        String[] columns = null;
        // Format "a" projects only column aa and "ab" adds bb; any other value leaves columns
        // null, which SQLiteQueryBuilder treats as all columns. Each row's _id is the constant 0
        // because CursorAdapter needs an _id column.
        switch (format){
            case "a" :
                columns = new String[]{"0 _id","aa"};
                break;
            case "ab" :
                columns = new String[]{"0 _id","aa","bb"};
                break;
        }
        // Single quotes let SQLite take the name as an identifier, so names with spaces work; the
        // unquoted name was already stored in the field.
        tableName = "'"+tableName+"'";
        qb.setTables(tableName);
        Cursor c = qb.query(db, columns, null, null, null, null, null);
        c.moveToFirst();
        return c;
    }

    public Cursor getOneParticularItemWithDetails(String tableName){
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] columns=new String[]{"*"};
        qb.setTables("'"+tableName+"'");
        Cursor c = qb.query(db, columns, null, null, null, null, null);
        c.moveToFirst();
        return c;
    }
}
