/*
 * Robolectric tests of the new-match setup screen: each opens it through AppDriver, fills in
 * title, overs, two team names and a player count, then reads back what the content provider
 * stored for the match and its two teams and checks which fragment the host now shows. A fragment
 * swap from setup to scoring marks success, and a refused form must leave both the screen and the
 * stored matches unchanged.
 */
package com.melroren.cricketscoring.MatchScoringSetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.melroren.cricketscoring.AppDriver;
import com.melroren.cricketscoring.Database.DBContract;
import com.melroren.cricketscoring.MatchScoring.MatchScoringFragment;
import com.melroren.cricketscoring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchScoreSetupTest {

    /**
     * Returns the activity held by the controller that AppDriver.newMatchScreen gives back.
     */
    private static AppCompatActivity newMatchScreen() {
        return AppDriver.newMatchScreen().get();
    }

    /**
     * The tests tell setup from scoring by the type of whatever fragment sits in the R.id.fragment
     * container.
     */
    private static Fragment shown(AppCompatActivity host) {
        return host.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    /**
     * Looks up one column of a team row, where the order number is 1 for the first team and 2 for
     * the second, through a selection string built by concatenation.
     */
    private static String team(long matchId, int orderNumber, String column) {
        return AppDriver.column(DBContract.TeamEntry.CONTENT_URI,
                "match_id = " + matchId + " AND order_number = " + orderNumber, column);
    }

    @Test
    public void startSavesTheMatchAndItsTeamsThenShowsScoring() {
        // A match saved first, with order number 0, makes the new match the second one, so its id
        // is read from index 1 of matchIds().
        AppDriver.saveMatch("Hidden", 0, "In Progress");
        AppCompatActivity host = newMatchScreen();
        assertTrue(shown(host) instanceof MatchScoreSetupFragment);
        // The arguments are title, overs, first team, second team and player count; the one count
        // is stored for both teams.
        AppDriver.setUpMatch(host, "Final", "20", "Lions", "Tigers", "9");

        assertTrue(shown(host) instanceof MatchScoringFragment);
        long matchId = AppDriver.matchIds()[1];
        assertEquals("Final", AppDriver.column(DBContract.MatchEntry.CONTENT_URI, "_id = " + matchId, "title"));
        assertEquals("1", AppDriver.column(DBContract.MatchEntry.CONTENT_URI, "_id = " + matchId, "order_number"));
        assertEquals("20", AppDriver.column(DBContract.MatchEntry.CONTENT_URI, "_id = " + matchId, "number_of_overs"));
        assertEquals("Lions", team(matchId, 1, "name"));
        assertEquals("Tigers", team(matchId, 2, "name"));
        assertEquals("9", team(matchId, 1, "number_of_players"));
        assertEquals("9", team(matchId, 2, "number_of_players"));
        assertEquals("Final", AppDriver.text(host, R.id.match_toolbar_title));
    }

    @Test
    public void emptyFieldsGetDefaults() {
        // With this earlier match at order number 1, the default title of the new match is "Match
        // 2".
        long earlier = AppDriver.saveMatch("Earlier", 1, "In Progress");
        AppDriver.saveTeam(earlier, "A", 1, 0, 0, 0);
        AppDriver.saveTeam(earlier, "B", 2, 0, 0, 0);
        AppCompatActivity host = newMatchScreen();
        // Title, team names and player count are left empty, but overs are given, because missing
        // overs are refused.
        AppDriver.setUpMatch(host, "", "2", "", "", "");

        long matchId = AppDriver.matchIds()[1];
        assertEquals("Match 2", AppDriver.column(DBContract.MatchEntry.CONTENT_URI, "_id = " + matchId, "title"));
        assertEquals("Team 1", team(matchId, 1, "name"));
        assertEquals("Team 2", team(matchId, 2, "name"));
        assertEquals("11", team(matchId, 1, "number_of_players"));
        assertEquals("11", team(matchId, 2, "number_of_players"));
    }

    @Test
    public void oversThatAreMissingOrNotANumberAreRefused() {
        // No match is saved beforehand, so matchIds() must still be empty after both refused
        // attempts.
        AppCompatActivity host = newMatchScreen();
        EditText overs = (EditText) host.findViewById(R.id.number_of_overs);

        AppDriver.setUpMatch(host, "Final", "", "Lions", "Tigers", "11");
        assertEquals("Please enter number of overs being played.", overs.getError().toString());

        // Eleven digits is more than Java's int maximum of 2,147,483,647, and the refusal carries
        // the validity message, not the missing-value one.
        AppDriver.setUpMatch(host, "Final", "99999999999", "Lions", "Tigers", "11");
        assertEquals("Please enter valid number for number of overs.", overs.getError().toString());

        assertEquals(0, AppDriver.matchIds().length);
        assertTrue(shown(host) instanceof MatchScoreSetupFragment);
    }
}
