package com.dalrivik.android.basketballLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the season table. Its columns are in the order of SeasonDataSource.allColumns, because
 * getRecord's Select * and cursorToSeason read them by index.
 */
public class MySQLiteHelper extends SQLiteOpenHelper {

  public MySQLiteHelper(Context context) {
    super(context, "season.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase database) {
    database.execSQL("create table season (number text, name text,"
        + " points integer, pm2 integer, pa2 integer, pm3 integer, pa3 integer,"
        + " ftm integer, fta integer, offr integer, defr integer, assist integer,"
        + " tover integer, steal integer, fouls integer, blocks integer,"
        + " c1 integer, c2 integer, c3 integer)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    database.execSQL("drop table if exists season");
    onCreate(database);
  }
}
