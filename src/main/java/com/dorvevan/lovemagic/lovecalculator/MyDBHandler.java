/*
 * Wraps a single SQLite table of quotes, each with a text saved flag, behind an open helper.
 * onCreate builds the table, ADD_NOTES inserts a row, the two GETTING methods map rows sorted by
 * quote text into Notes_Get_set objects, and UPDATE_BOOKMARK rewrites one row's flag by key. Every
 * data method opens the database and closes it before returning, so no connection is held between
 * calls.
 */
package com.dorvevan.lovemagic.lovecalculator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class MyDBHandler extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "lovemagic.db";

    private static final String TABLE_QUOTES = "table_quotes";

    //columns
    private static final String ITEM_ID = "_id";
    private static final String QUOTES = "quotes";
    private static final String SAVED = "saved";


    // constructor
    public MyDBHandler(Context context, String name, SQLiteDatabase.CursorFactory factory,
                       int version) {
        // The name and version parameters are ignored; every instance opens lovemagic.db at
        // version 1, so callers' values for them make no difference.
        super(context, DATABASE_NAME, factory, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id autoincrements and is the key that UPDATE_BOOKMARK matches; IF NOT EXISTS keeps the
        // statement from failing when the table is already there.
        String CREATE_QUOTES_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUOTES + "("
                + ITEM_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + QUOTES + " TEXT,"
                + SAVED + " TEXT"
                + ");";
        db.execSQL(CREATE_QUOTES_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void ADD_NOTES(Notes_Get_set note) {
        ContentValues values = new ContentValues();
        values.put(QUOTES, note.getQuote());
        values.put(SAVED, note.getSaved());
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_QUOTES, null, values);
        db.close();
    }

    public List<Notes_Get_set> GETTING_NOTES(String savedStat) {
        List<Notes_Get_set> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // Because _id is unique per row, DISTINCT over these three columns returns every matching
        // row. The select order fixes the indexes read below: 0 is the quote, 1 the saved flag and
        // 2 the key. savedStat is bound to the placeholder, and when nothing matches, moveToFirst
        // is false and the list comes back empty.
        Cursor cursor = db.rawQuery("SELECT DISTINCT " + QUOTES + ", " + SAVED + ", " +
                ITEM_ID
                + " FROM " + TABLE_QUOTES + " WHERE " + SAVED
                + "=? ORDER BY " + QUOTES, new String[]{savedStat});
        if (cursor.moveToFirst()) {
            do {
                Notes_Get_set note = new Notes_Get_set();
                note.setQuote(cursor.getString(0));
                note.setSaved(cursor.getString(1));
                note.set_id(cursor.getInt(2));
                list.add(note);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    public List<Notes_Get_set> GETTING_ALL_NOTES() {
        List<Notes_Get_set> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // Same column order and index mapping as GETTING_NOTES, with no filter, so every row is
        // returned.
        Cursor cursor = db.rawQuery("SELECT DISTINCT " + QUOTES + ", " + SAVED + ", " +
                ITEM_ID
                + " FROM " + TABLE_QUOTES + " ORDER BY " + QUOTES, null);
        if (cursor.moveToFirst()) {
            do {
                Notes_Get_set note = new Notes_Get_set();
                note.setQuote(cursor.getString(0));
                note.setSaved(cursor.getString(1));
                note.set_id(cursor.getInt(2));
                list.add(note);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    public void UPDATE_BOOKMARK(int id, String savedStatus) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SAVED, savedStatus);
        // For id 7 the clause reads _id="7", so only the row with that key gets the new saved
        // value.
        db.update(TABLE_QUOTES, values, ITEM_ID + "=\"" + id + "\"", null);
        db.close();
    }

}
