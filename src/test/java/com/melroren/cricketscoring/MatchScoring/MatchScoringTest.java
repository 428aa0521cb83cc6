/*
 * Robolectric tests that score matches through the scoring screen's buttons and dialogs, then
 * check the scoreboard, the over list and the stored match. A short tap scores a plain ball, while
 * a long press or the add button opens a chain of list dialogs: first the type of ball, then the
 * way out, with items that depend on the earlier choice. The tests cover undo, the end of an over
 * and of an innings, all out, a passed chase, a draw, reopening a finished match, and restoring
 * the score after leaving.
 */
package com.melroren.cricketscoring.MatchScoring;

import static com.melroren.cricketscoring.AppDriver.choose;
import static com.melroren.cricketscoring.AppDriver.dialog;
import static com.melroren.cricketscoring.AppDriver.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.melroren.cricketscoring.AppDriver;
import com.melroren.cricketscoring.Database.DBContract;
import com.melroren.cricketscoring.MatchScoringHost.MatchScoringHostActivity;
import com.melroren.cricketscoring.MatchStatistics.MatchStatsActivity;
import com.melroren.cricketscoring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MatchScoringTest {

    /**
     * Tests that reopen a match reassign this, so screen() always reads the latest scoring
     * activity.
     */
    private ActivityController<MatchScoringHostActivity> host;

    private Activity screen() {
        return host.get();
    }

    private void tap(int button, int times) {
        for (int i = 0; i < times; i++) AppDriver.tap(screen(), button);
    }

    private void hold(int button) {
        // performLongClick does not idle the looper, so this does it to let the dialog show.
        screen().findViewById(button).performLongClick();
        ShadowLooper.idleMainLooper();
    }

    /** Score, wickets, legal balls of the over, overs, extras and run rate, as the scoreboard shows them. */
    private String scoreboard() {
        return Arrays.toString(new String[]{AppDriver.text(screen(), R.id.runs), AppDriver.text(screen(), R.id.wickets),
                AppDriver.text(screen(), R.id.balls), AppDriver.text(screen(), R.id.overs),
                AppDriver.text(screen(), R.id.total_extra_runs), AppDriver.text(screen(), R.id.run_rate)});
    }

    private RecyclerView overList() {
        return (RecyclerView) screen().findViewById(R.id.over_recycler_view);
    }

    private String lastBall() {
        // The last attached row is read, which the tests expect to be the latest ball.
        View row = overList().getChildAt(overList().getChildCount() - 1);
        return ((TextView) row.findViewById(R.id.ball_icon)).getText() + " " + ((TextView) row.findViewById(R.id.ball_info)).getText();
    }

    /**
     * No extra, then Bowled, makes a wicket on a ball with no runs.
     */
    private void wicketOnADotBall() {
        hold(R.id.zero_dot_button);
        choose("None");
        choose("Bowled");
    }

    private void answerDialog(String text) {
        // Title and content are checked together, so the text may be in either.
        assertTrue(text, (dialog().getTitleView().getText() + "" + dialog().getContentView().getText()).contains(text));
        press(DialogAction.POSITIVE);
    }

    private long matchId() {
        // Each test makes one match, so the oldest id is the one in play.
        return AppDriver.matchIds()[0];
    }

    private void assertMatchEndsWith(String summary) {
        assertEquals(summary, AppDriver.column(DBContract.MatchEntry.CONTENT_URI, "_id = " + matchId(), "match_summary"));
        // 2 is the status a finished match is stored with; saveMatch stores 1 for a match in
        // progress.
        assertEquals("2", AppDriver.column(DBContract.MatchEntry.CONTENT_URI, "_id = " + matchId(), "match_status"));
        // The finished match opens MatchStatsActivity with its id and the scoring screen finishes.
        assertEquals(matchId(), AppDriver.follow(screen(), MatchStatsActivity.class).get().getIntent().getLongExtra("match_id", -1));
        assertTrue(screen().isFinishing());
    }

    @Test
    public void runButtonsAddBallsAndUndoTakesTheLastBack() {
        host = AppDriver.newMatch("2", "11");
        assertEquals("Team 1", AppDriver.text(screen(), R.id.current_team_name));
        assertEquals(View.GONE, overList().getVisibility());

        tap(R.id.four_button, 1);
        tap(R.id.one_button, 1);
        tap(R.id.six_button, 1);
        // 4 + 1 + 6 = 11 runs from 3 balls, so the rate is 11 / 3 * 6 = 22.00; no over has been
        // completed yet.
        assertEquals("[11, 0, 3, 0, 0, 22.00]", scoreboard());
        assertEquals(3, overList().getAdapter().getItemCount());
        assertEquals("6 6 runs", lastBall());

        tap(R.id.undo_button, 1);
        // Undo takes off the six: 5 runs from 2 balls gives 15.00.
        assertEquals("[5, 0, 2, 0, 0, 15.00]", scoreboard());
        assertEquals(2, overList().getAdapter().getItemCount());
        assertEquals("1 1 runs", lastBall());
    }

    @Test
    public void heldRunButtonAndCustomRunsGoThroughTheBallDialogs() {
        host = AppDriver.newMatch("2", "11");

        hold(R.id.one_button);
        assertEquals("1 runs", dialog().getTitleView().getText().toString());
        assertEquals("[None, No Ball, Wide Ball, Free Hit, Bye Ball, Leg Bye Ball]", dialog().getItems().toString());
        choose("Wide Ball");
        assertEquals("[None, Run Out]", dialog().getItems().toString());
        choose("Run Out");
        // A wide with a run out counts 1 run plus 1 wide, both as extras, and a wicket; no legal
        // ball is bowled, so balls and rate stay 0.
        assertEquals("[2, 1, 0, 0, 2, 0.00]", scoreboard());
        assertEquals("W 2 runs | Wide | Run Out", lastBall());

        hold(R.id.four_button);
        choose("No Ball");
        choose("None");
        // A no ball on a four adds 5 runs and 1 more extra, making 3, with still no legal ball.
        assertEquals("[7, 1, 0, 0, 3, 0.00]", scoreboard());
        assertEquals("5No 5 runs", lastBall());

        tap(R.id.add_button, 1);
        View next = dialog().getActionButton(DialogAction.POSITIVE);
        // The positive button stays disabled until runs are typed.
        assertFalse(next.isEnabled());
        dialog().getInputEditText().setText("5");
        assertTrue(next.isEnabled());
        press(DialogAction.POSITIVE);
        assertEquals("5 runs", dialog().getTitleView().getText().toString());
        choose("None");
        assertEquals("[None, Bowled, Catch Out, Run Out, Stumping, LBW]", dialog().getItems().toString());
        choose("Catch Out");
        // A legal 5 with a catch makes 12 runs and 2 wickets from 1 ball, so 12 * 6 = 72.00.
        assertEquals("[12, 2, 1, 0, 3, 72.00]", scoreboard());
        assertEquals("W 5 runs | Catch Out", lastBall());

        hold(R.id.zero_dot_button);
        // A dot ball's dialog offers no bye options.
        assertEquals("[None, No Ball, Wide Ball, Free Hit]", dialog().getItems().toString());
        choose("Free Hit");
        assertEquals("[None, Run Out]", dialog().getItems().toString());
        choose("Run Out");
    }

    @Test
    public void usedUpOversEndTheInningsAndTheMatch() {
        host = AppDriver.newMatch("1", "11");
        // Seven taps still score 36, so only six balls count; the tap after the over is full
        // brings up the over dialog instead.
        tap(R.id.six_button, 7);
        answerDialog("Over Completed!");
        assertEquals("[36, 0, 0, 1, 0, 36.00]", scoreboard());
        answerDialog("Inning Completed");
        assertEquals("Team 2", AppDriver.text(screen(), R.id.current_team_name));
        assertEquals("[0, 0, 0, 0, 0, 0.00]", scoreboard());

        // Team 2 makes 6 off six counted balls, so Team 1 wins by 36 - 6 = 30 runs.
        tap(R.id.one_button, 7);
        answerDialog("Over Completed!");
        answerDialog("Inning Completed");
        assertMatchEndsWith("Team 1 WON by 30 runs");
    }

    @Test
    public void allOutAndAPassedChaseEndTheInnings() {
        // With 2 players a side, one wicket ends the innings.
        host = AppDriver.newMatch("5", "2");
        tap(R.id.two_button, 1);
        wicketOnADotBall();
        answerDialog("Inning Completed");
        assertEquals("Team 2", AppDriver.text(screen(), R.id.current_team_name));

        // A four passes Team 1's 2 runs, and the chase ends the innings straight away.
        tap(R.id.four_button, 1);
        answerDialog("Inning Completed");
        assertMatchEndsWith("Team 2 WON by 1 wickets");
    }

    @Test
    public void equalScoresAreADrawAndTheFinishedMatchOpensItsStatistics() {
        host = AppDriver.newMatch("5", "2");
        wicketOnADotBall();
        answerDialog("Inning Completed");
        wicketOnADotBall();
        answerDialog("Inning Completed");
        // Both teams are out for 0, and the stored summary begins with a space.
        assertMatchEndsWith(" Match is DRAW!");

        // Opening a finished match from the list goes straight to its statistics and finishes the
        // scoring screen.
        host = AppDriver.openFromList("Match 1");
        assertEquals(matchId(), AppDriver.follow(screen(), MatchStatsActivity.class).get().getIntent().getLongExtra("match_id", -1));
        assertTrue(screen().isFinishing());
    }

    @Test
    public void leavingAndReopeningRestoresTheScoreAndTheOver() {
        host = AppDriver.newMatch("2", "11");
        tap(R.id.six_button, 6);
        tap(R.id.one_button, 1);
        answerDialog("Over Completed!");
        tap(R.id.four_button, 1);
        tap(R.id.two_button, 1);
        host.pause().stop().destroy();

        host = AppDriver.openFromList("Match 1");
        // The tap of one after the full over is not scored, so 36 + 4 + 2 = 42 from 8 balls gives
        // 31.50, with 2 balls in the second over.
        assertEquals("[42, 0, 2, 1, 0, 31.50]", scoreboard());
        // The over list holds only the current over's balls.
        assertEquals(2, overList().getAdapter().getItemCount());
        assertEquals("2 2 runs", lastBall());
        tap(R.id.three_button, 1);
        // A three makes 45 from 9 balls, which is 30.00.
        assertEquals("[45, 0, 3, 1, 0, 30.00]", scoreboard());
    }
}
