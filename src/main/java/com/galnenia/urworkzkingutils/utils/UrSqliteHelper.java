/*
 * Opens the local database "bluetooth_db" at version 1 and creates the bluetoothList table on
 * first open; onUpgrade does nothing.
 */
package com.galnenia.urworkzkingutils.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 蓝牙表格
 */

public class UrSqliteHelper extends SQLiteOpenHelper {

    public UrSqliteHelper(Context context) {
        super(context, "bluetooth_db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Dates are kept as text columns; the id is assigned by SQLite.
        db.execSQL("create table bluetoothList(id integer primary key autoincrement,bluetoothMac text,bluetoothName text,startDate text,stopDate text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
