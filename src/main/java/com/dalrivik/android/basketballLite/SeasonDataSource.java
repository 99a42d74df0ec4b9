/*
 * Wraps the season table of the database that MySQLiteHelper opens. open must run before any other
 * method, since database stays null until then; close releases the helper. createSeason inserts a
 * row and reads it back, getAllSeason returns every row, getRecord finds one by number and name,
 * and deleteSeason removes by number. All reads go through cursorToSeason, which maps columns by
 * position.
 */
package com.dalrivik.android.basketballLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SeasonDataSource {

  // Database fields
  private SQLiteDatabase database;
  private MySQLiteHelper dbHelper;
  /**
   * Order matters: cursorToSeason reads these by index 0 to 18. The table names differ from the
   * Season fields for offr, defr and tover, which hold OR, DR and TO.
   */
  private String[] allColumns = { "number", "name", "points", "pm2",
  		  "pa2", "pm3", "pa3", "ftm", "fta",
  		  "offr", "defr", "assist", "tover", "steal",
  	  "fouls", "blocks", "c1", "c2", "c3"
  	  };

  public SeasonDataSource(Context context) {
    dbHelper = new MySQLiteHelper(context);
  }

  /**
   * Each call replaces database with the helper's writable handle, which getWritableDatabase may
   * first create or upgrade; it throws if the database cannot be opened.
   */
  public void open() throws SQLException {
    database = dbHelper.getWritableDatabase();
  }

  public void close() {
    dbHelper.close();
  }

  public Season createSeason(String number, String name,int points,int pm2,int pa2,
		  int pm3,int pa3,int ftm,int fta,int OR,int DR,int assist,
		  int TO,int steal,int fouls,int blocks,int C1,int C2,int C3) {
    ContentValues values = new ContentValues();
    values.put("number", number);
    values.put("name", name);
    values.put("points", points);
    values.put("pm2", pm2);
    values.put("pa2", pa2);
    values.put("pm3", pm3);
    values.put("pa3", pa3);
    values.put("ftm", ftm);
    values.put("fta", fta);
    values.put("offr", OR);
    values.put("defr", DR);
    values.put("assist", assist);
    values.put("tover", TO);
    values.put("steal", steal);
    values.put("fouls", fouls);
    values.put("blocks", blocks);
    values.put("c1", C1);
    values.put("c2", C2);
    values.put("c3", C3);
    // insert returns the new row's id, or -1 if the insert fails.
    long insertId = database.insert("season", null,
        values);
    // The row is read back by the row id insert returned. The Season returned is built from that
    // row, not from the arguments.
    Cursor cursor = database.query("season",
        allColumns, "rowid = ?", new String[] { String.valueOf(insertId) },
        null, null, null);
    cursor.moveToFirst();
    Season newSeason = cursorToSeason(cursor);
    cursor.close();
    return newSeason;
  }

  /**
   * Matches on number only, so every row sharing that number is removed whatever its name.
   */
  public void deleteSeason(Season season) {
    String number = season.getNumber();
    System.out.println("Season deleted with id: " + number);
    database.delete("season", "number = ?", new String[] { number });
  }

  public List<Season> getAllSeason() {
    List<Season> seasons = new ArrayList<Season>();

    Cursor cursor = database.query("season",
        allColumns, null, null, null, null, null);

    // With no rows, moveToFirst leaves the cursor after the end, so the loop never runs and an
    // empty list is returned.
    cursor.moveToFirst();
    while (!cursor.isAfterLast()) {
      Season season = cursorToSeason(cursor);
      seasons.add(season);
      cursor.moveToNext();
    }
    // make sure to close the cursor
    cursor.close();
    return seasons;
  }

  public Season getRecord(String number,String name){
	  // Select * returns columns in table order, so cursorToSeason's indexes hold here only if the
	  // table's columns are laid out as in allColumns. String.valueOf turns a null argument into
	  // the text null, which is then searched for literally.
	  Cursor cursor = database.rawQuery("Select * from season WHERE number=? and name=?",
	          new String[] { String.valueOf(number), String.valueOf(name) });
	  // With no such row, null is returned.
	  Season season = cursor.moveToFirst() ? cursorToSeason(cursor) : null;
	  cursor.close();
      return season;
  }
  /**
   * Reads columns by position, not name: index 9 fills OR from offr and index 12 fills TO from
   * tover. The cursor must already sit on a row.
   */
  private Season cursorToSeason(Cursor cursor) {
    Season season = new Season();
    season.setNumber(cursor.getString(0));
    season.setName(cursor.getString(1));
    season.setPoints(cursor.getInt(2));
    season.setPM2(cursor.getInt(3));
    season.setPA2(cursor.getInt(4));
    season.setPM3(cursor.getInt(5));
    season.setPA3(cursor.getInt(6));
    season.setFTM(cursor.getInt(7));
    season.setFTA(cursor.getInt(8));
    season.setOR(cursor.getInt(9));
    season.setDR(cursor.getInt(10));
    season.setAssist(cursor.getInt(11));
    season.setTO(cursor.getInt(12));
    season.setSteal(cursor.getInt(13));
    season.setFouls(cursor.getInt(14));
    season.setBlocks(cursor.getInt(15));
    season.setC1(cursor.getInt(16));
    season.setC2(cursor.getInt(17));
    season.setC3(cursor.getInt(18));    
    return season;
  }
}
