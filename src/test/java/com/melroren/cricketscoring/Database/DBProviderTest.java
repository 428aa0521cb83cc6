/*
 * Robolectric tests of the app's content provider, run through the ContentResolver. One test takes
 * a match and its two teams through insert, query, update and delete. Another checks that a ball
 * row keeps the leg-bye and free-hit values at the contract's column indexes. The third checks
 * getType for each table URI and that every operation on an unknown path throws
 * UnsupportedOperationException.
 */
package com.melroren.cricketscoring.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.melroren.cricketscoring.AppDriver;
import com.melroren.cricketscoring.Database.Model.Ball;
import com.melroren.cricketscoring.Support.ContentValuesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DBProviderTest {

    /**
     * JUnit makes a new test instance per method, so each test fetches the resolver afresh.
     */
    private final ContentResolver resolver = AppDriver.resolver();

    @Test
    public void matchAndTeamsGoInComeBackChangeAndGo() {
        long matchId = AppDriver.saveMatch("Final", 1, "In Progress");
        AppDriver.saveTeam(matchId, "Lions", 1, 0, 0, 0);
        AppDriver.saveTeam(matchId, "Tigers", 2, 0, 0, 0);

        try (Cursor cursor = resolver.query(DBContract.MatchEntry.CONTENT_URI, null, "_id = ?",
                new String[]{"" + matchId}, null)) {
            cursor.moveToFirst();
            // Reading by the contract's index constants also checks that the match table's column
            // order matches them; 5 overs comes from saveMatch.
            assertEquals("Final", cursor.getString(DBContract.INDEX_MATCH_TITLE));
            assertEquals(5, cursor.getInt(DBContract.INDEX_MATCH_NUMBER_OF_OVERS));
        }

        ContentValues runs = new ContentValues();
        runs.put("total_runs", 42);
        // update returns the number of changed rows, and only the Tigers row matches the name.
        assertEquals(1, resolver.update(DBContract.TeamEntry.CONTENT_URI, runs, "name = ?", new String[]{"Tigers"}));
        try (Cursor cursor = resolver.query(DBContract.TeamEntry.CONTENT_URI, null, "match_id = ?",
                new String[]{"" + matchId}, "order_number DESC")) {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("Tigers", cursor.getString(DBContract.INDEX_TEAM_NAME));
            assertEquals(42, cursor.getInt(DBContract.INDEX_TEAM_TOTAL_RUNS));
        }

        // A null selection deletes every team row, so a count of 2 means the table held only this
        // test's teams.
        assertEquals(2, resolver.delete(DBContract.TeamEntry.CONTENT_URI, null, null));
        assertEquals(1, resolver.delete(DBContract.MatchEntry.CONTENT_URI, "_id = ?", new String[]{"" + matchId}));
        try (Cursor cursor = resolver.query(DBContract.MatchEntry.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
    }

    @Test
    public void ballsKeepTheLegByeAndFreeHitColumnsOfTheContract() {
        // The 7 is the over id queried below; no over row is inserted first.
        ContentValues ball = ContentValuesHelper.getValuesForBall(new Ball(), 7);
        // Free hits are set to 1 so that a value other than 0 shows the column is read at the
        // right index; leg byes are expected to stay 0 from a new Ball.
        ball.put(DBContract.BallEntry.COLUMN_TOTAL_FREE_HITS, 1);
        resolver.insert(DBContract.BallEntry.CONTENT_URI, ball);
        try (Cursor cursor = resolver.query(DBContract.BallEntry.CONTENT_URI, null, "over_id = 7", null, null)) {
            cursor.moveToFirst();
            assertEquals(0, cursor.getInt(DBContract.INDEX_BALL_TOTAL_LEG_BYE_BALLS));
            assertEquals(1, cursor.getInt(DBContract.INDEX_BALL_TOTAL_FREE_HITS));
        }
    }

    @Test
    public void typesOfEachPathAndUnknownUris() {
        assertEquals(DBContract.MatchEntry.CONTENT_TYPE, resolver.getType(DBContract.MatchEntry.CONTENT_URI));
        assertEquals(DBContract.TeamEntry.CONTENT_TYPE, resolver.getType(DBContract.TeamEntry.CONTENT_URI));
        assertEquals(DBContract.OverEntry.CONTENT_TYPE, resolver.getType(DBContract.OverEntry.CONTENT_URI));
        assertEquals(DBContract.BallEntry.CONTENT_TYPE, resolver.getType(DBContract.BallEntry.CONTENT_URI));

        // A "player" path is not one of the four table paths checked above.
        Uri unknown = DBContract.BASE_CONTENT_URI.buildUpon().appendPath("player").build();
        // Each of the five resolver operations must throw for this URI.
        assertThrows(UnsupportedOperationException.class, () -> resolver.query(unknown, null, null, null, null));
        assertThrows(UnsupportedOperationException.class, () -> resolver.insert(unknown, new ContentValues()));
        assertThrows(UnsupportedOperationException.class, () -> resolver.update(unknown, new ContentValues(), null, null));
        assertThrows(UnsupportedOperationException.class, () -> resolver.delete(unknown, null, null));
        assertThrows(UnsupportedOperationException.class, () -> resolver.getType(unknown));
    }
}
