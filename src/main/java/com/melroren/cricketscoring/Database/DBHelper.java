/*
 * Defines and creates the SQLite schema for cricket scoring as four tables: matches, teams, overs
 * and balls. Each team row points to a match through an integer id column, each over row to a
 * team, and each ball row to an over, so one match's detail lives in several tables. The tables
 * are built on the first open of a missing database file.
 */
package com.melroren.cricketscoring.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper
{
    /**
     * File name under the app's database directory; changing it makes the helper open a new empty
     * database instead of the existing one.
     */
    private static final String DB_NAME = "cricketscoring.db";
    /**
     * onCreate runs only when no database file exists, so a schema change reaches installed copies
     * only through onUpgrade, after this number is raised.
     */
    private static final int DB_VERSION = 1;

    /**
     * Nothing is opened here; the file is created or opened on the first getReadableDatabase or
     * getWritableDatabase call on this helper.
     */
    public DBHelper(Context context)
    {
        // A null cursor factory makes queries return the platform's default cursor type.
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Called once by SQLiteOpenHelper, inside its own transaction, when the database is first
     * created.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // INTEGER PRIMARY KEY makes _ID the rowid, so SQLite assigns it when an insert leaves it
        // out. The is-on flags are 0/1 integers because SQLite has no boolean type, and the
        // summary is the only column here that may be null.
        String sqlCreateMatchTable = "CREATE TABLE " + DBContract.MatchEntry.TABLE_NAME + " (" +
                DBContract.MatchEntry._ID + " INTEGER PRIMARY KEY," +
                DBContract.MatchEntry.COLUMN_TITLE + " TEXT NOT NULL, " +
                DBContract.MatchEntry.COLUMN_ORDER_NUMBER + " INTEGER NOT NULL, " +
                DBContract.MatchEntry.COLUMN_NUMBER_OF_OVERS + " INTEGER NOT NULL, " +
                DBContract.MatchEntry.COLUMN_IS_BYE_BALL_ON + " INTEGER NOT NULL, " +
                DBContract.MatchEntry.COLUMN_IS_NO_BALL_ON + " INTEGER NOT NULL, " +
                DBContract.MatchEntry.COLUMN_IS_WIDE_BALL_ON + " INTEGER NOT NULL, " +
                DBContract.MatchEntry.COLUMN_MATCH_STATUS + " INTEGER NOT NULL, " +
                DBContract.MatchEntry.COLUMN_MATCH_SUMMARY + " TEXT, " +
                DBContract.MatchEntry.COLUMN_MATCH_ACTIVE_STATUS + " INTEGER NOT NULL " +
                " );";

        // The match link is a plain integer column; the schema declares no foreign-key constraint,
        // so SQLite itself does not check that the match exists.
        String sqlCreateTeamTable = "CREATE TABLE " + DBContract.TeamEntry.TABLE_NAME + " (" +
                DBContract.TeamEntry._ID + " INTEGER PRIMARY KEY," +
                DBContract.TeamEntry.COLUMN_MATCH_ID + " INTEGER NOT NULL," +
                DBContract.TeamEntry.COLUMN_NAME + " TEXT NOT NULL, " +
                DBContract.TeamEntry.COLUMN_ORDER_NUMBER + " INTEGER NOT NULL, " +
                DBContract.TeamEntry.COLUMN_IS_INNING_COMPLETE + " INTEGER NOT NULL, " +
                DBContract.TeamEntry.COLUMN_TOTAL_RUNS + " INTEGER NOT NULL, " +
                DBContract.TeamEntry.COLUMN_TOTAL_WICKETS + " INTEGER NOT NULL, " +
                DBContract.TeamEntry.COLUMN_TOTAL_WIDE_BALLS + " INTEGER NOT NULL, " +
                DBContract.TeamEntry.COLUMN_TOTAL_NO_BALLS + " INTEGER NOT NULL, " +
                DBContract.TeamEntry.COLUMN_TOTAL_BYE_BALLS + " INTEGER NOT NULL, " +
                DBContract.TeamEntry.COLUMN_TOTAL_OVERS_PLAYED + " INTEGER NOT NULL, " +
                DBContract.TeamEntry.COLUMN_TOTAL_EXTRA_RUNS + " INTEGER NOT NULL, " +
                DBContract.TeamEntry.COLUMN_TOTAL_LEG_BYE_BALLS + " INTEGER NOT NULL, " +
                DBContract.TeamEntry.COLUMN_TOTAL_FREE_HITS + " INTEGER NOT NULL, " +
                DBContract.TeamEntry.COLUMN_NUMBER_OF_PLAYERS + " INTEGER NOT NULL, " +
                DBContract.TeamEntry.COLUMN_NUMBER_OF_PLAYERS_BATTING + " INTEGER NOT NULL " +
                " );";

        // Each over is tied to a team row by team id, not to a match directly, so finding a
        // match's overs goes through its teams.
        String sqlCreateOverTable = "CREATE TABLE " + DBContract.OverEntry.TABLE_NAME + " (" +
                DBContract.OverEntry._ID + " INTEGER PRIMARY KEY," +
                DBContract.OverEntry.COLUMN_TEAM_ID + " INTEGER NOT NULL," +
                DBContract.OverEntry.COLUMN_ORDER_NUMBER + " INTEGER NOT NULL, " +
                DBContract.OverEntry.COLUMN_OVER_STATUS + " INTEGER NOT NULL, " +
                DBContract.OverEntry.COLUMN_TOTAL_LEGIT_BALLS + " INTEGER NOT NULL, " +
                DBContract.OverEntry.COLUMN_TOTAL_RUNS + " INTEGER NOT NULL, " +
                DBContract.OverEntry.COLUMN_TOTAL_WICKETS + " INTEGER NOT NULL, " +
                DBContract.OverEntry.COLUMN_TOTAL_WIDE_BALLS + " INTEGER NOT NULL, " +
                DBContract.OverEntry.COLUMN_TOTAL_NO_BALLS + " INTEGER NOT NULL, " +
                DBContract.OverEntry.COLUMN_TOTAL_BYE_BALLS + " INTEGER NOT NULL, " +
                DBContract.OverEntry.COLUMN_TOTAL_BALLS + " INTEGER NOT NULL, " +
                DBContract.OverEntry.COLUMN_TOTAL_EXTRA_RUNS + " INTEGER NOT NULL, " +
                DBContract.OverEntry.COLUMN_TOTAL_LEG_BYE_BALLS + " INTEGER NOT NULL, " +
                DBContract.OverEntry.COLUMN_TOTAL_FREE_HITS + " INTEGER NOT NULL " +
                " );";

        // Leg-bye and free-hit counts default to 0, so inserts may omit them; leaving out any
        // other NOT NULL column here makes the insert fail.
        String sqlCreateBallTable = "CREATE TABLE " + DBContract.BallEntry.TABLE_NAME + " (" +
                DBContract.BallEntry._ID + " INTEGER PRIMARY KEY," +
                DBContract.BallEntry.COLUMN_OVER_ID + " INTEGER NOT NULL," +
                DBContract.BallEntry.COLUMN_ORDER_NUMBER + " INTEGER NOT NULL, " +
                DBContract.BallEntry.COLUMN_BALL_TYPE + " INTEGER NOT NULL, " +
                DBContract.BallEntry.COLUMN_BALL_IS_LEGIT + " INTEGER NOT NULL, " +
                DBContract.BallEntry.COLUMN_TOTAL_RUNS + " INTEGER NOT NULL, " +
                DBContract.BallEntry.COLUMN_TOTAL_WICKETS + " INTEGER NOT NULL, " +
                DBContract.BallEntry.COLUMN_OUT_TYPE + " INTEGER NOT NULL, " +
                DBContract.BallEntry.COLUMN_TOTAL_EXTRA_RUNS + " INTEGER NOT NULL, " +
                DBContract.BallEntry.COLUMN_TOTAL_LEG_BYE_BALLS + " INTEGER NOT NULL DEFAULT 0, " +
                DBContract.BallEntry.COLUMN_TOTAL_FREE_HITS + " INTEGER NOT NULL DEFAULT 0 " +
                " );";

        // Each table gets its own call because execSQL runs a single SQL statement.
        db.execSQL(sqlCreateMatchTable);
        db.execSQL(sqlCreateTeamTable);
        db.execSQL(sqlCreateOverTable);
        db.execSQL(sqlCreateBallTable);
    }

    /**
     * Runs when the stored version is lower than DB_VERSION; its body is empty, so no tables are
     * changed.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {

    }
}
