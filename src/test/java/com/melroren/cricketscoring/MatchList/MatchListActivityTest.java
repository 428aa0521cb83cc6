/*
 * One Robolectric test of the match list. It stores an active match with two teams and an over in
 * progress, plus a finished match with active status 0. It then checks that only the active match
 * is listed, with each team's name, runs and wickets, overs and run rate. It also checks that
 * tapping the row starts MatchScoringHostActivity with that match_id and that the floating button
 * starts it with no match_id.
 */
package com.melroren.cricketscoring.MatchList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melroren.cricketscoring.AppDriver;
import com.melroren.cricketscoring.Database.DBContract;
import com.melroren.cricketscoring.Database.Model.Over;
import com.melroren.cricketscoring.MatchScoringHost.MatchScoringHostActivity;
import com.melroren.cricketscoring.R;
import com.melroren.cricketscoring.Support.ContentValuesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchListActivityTest {

    @Test
    public void listsActiveMatchesAndOpensThem() {
        long active = AppDriver.saveMatch("Sunday League", 1, "In Progress");
        AppDriver.saveTeam(active, "Lions", 1, 30, 2, 3);
        AppDriver.saveTeam(active, "Tigers", 2, 0, 0, 0);
        Over overInProgress = new Over();
        // Three legal balls in the current over on top of 3 overs played make 21 balls, so 30 runs
        // give 30 / 21 * 6 = 8.57 as the run rate checked below.
        overInProgress.totalLegitBalls = 3;
        // The over is attached to the Lions by their team row's _id.
        long lions = Long.parseLong(AppDriver.column(DBContract.TeamEntry.CONTENT_URI, "name = 'Lions'", "_id"));
        AppDriver.resolver().insert(DBContract.OverEntry.CONTENT_URI, ContentValuesHelper.getValuesForOver(overInProgress, lions));
        // Active status 0 keeps this match off the list, so the adapter holds one row.
        long hidden = AppDriver.saveMatch("Old Match", 0, "Lions WON by 4 runs");
        AppDriver.saveTeam(hidden, "A", 1, 0, 0, 0);
        AppDriver.saveTeam(hidden, "B", 2, 0, 0, 0);

        Activity list = AppDriver.start(MatchListActivity.class, new Intent()).get();
        RecyclerView matches = (RecyclerView) list.findViewById(R.id.match_recycler_view);
        assertEquals(1, matches.getAdapter().getItemCount());
        View row = matches.getChildAt(0);
        assertEquals("Sunday League", AppDriver.text(row, R.id.title));
        assertEquals("In Progress", AppDriver.text(row, R.id.match_summary));
        assertEquals("Lions", AppDriver.text(row, R.id.team_1_name));
        assertEquals("30/2", AppDriver.text(row, R.id.team1_runs_wickets));
        // 3 is the overs played and 5 is the match's total overs from saveMatch.
        assertEquals("3/5", AppDriver.text(row, R.id.team1_current_over_total_overs));
        assertEquals("RR: 8.57", AppDriver.text(row, R.id.team1_current_run_rate));
        assertEquals("Tigers", AppDriver.text(row, R.id.team_2_name));
        assertEquals("0/0", AppDriver.text(row, R.id.team2_runs_wickets));
        assertEquals("0/5", AppDriver.text(row, R.id.team2_current_over_total_overs));
        // A team with no balls bowled shows a rate of 0.00.
        assertEquals("RR: 0.00", AppDriver.text(row, R.id.team2_current_run_rate));

        row.performClick();
        // The shadow records the started intent instead of opening the screen, so the same list
        // activity can be tapped again.
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(MatchScoringHostActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(active, opened.getLongExtra("match_id", -1));

        AppDriver.tap(list, R.id.fab);
        Intent newMatch = shadowOf(list).getNextStartedActivity();
        assertEquals(MatchScoringHostActivity.class.getName(), newMatch.getComponent().getClassName());
        // The absence of match_id is what marks a new match for the scoring screen.
        assertFalse(newMatch.hasExtra("match_id"));
    }
}
