/*
 * Robolectric test that scores part of a two-over match, opens statistics from the scoring
 * screen's stats button and checks the Score tab's totals. It then switches to the Team 1 tab,
 * counts the rows of its over list and expands an over into its balls.
 */
package com.melroren.cricketscoring.MatchStatistics;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.melroren.cricketscoring.AppDriver;
import com.melroren.cricketscoring.MatchScoringHost.MatchScoringHostActivity;
import com.melroren.cricketscoring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MatchStatsActivityTest {

    @Test
    public void statsButtonShowsTheScoreAndEachTeamsOvers() {
        // New match of 2 overs with 11 players a side.
        ActivityController<MatchScoringHostActivity> host = AppDriver.newMatch("2", "11");
        Activity scoring = host.get();
        // Six fours give the first over its 24 runs in 6 balls; the total of 25 shows that the
        // seventh tap adds no runs, and the single after the dialog is the only ball of over 2.
        for (int i = 0; i < 7; i++) AppDriver.tap(scoring, R.id.four_button);
        AppDriver.press(DialogAction.POSITIVE);
        AppDriver.tap(scoring, R.id.one_button);

        AppDriver.tap(scoring, R.id.stats);
        // The scoring activity is paused and stopped before the statistics activity it started is
        // followed.
        host.pause().stop();
        AppCompatActivity stats = AppDriver.follow(scoring, MatchStatsActivity.class).get();

        TabLayout tabs = (TabLayout) stats.findViewById(R.id.tabs);
        assertEquals("Score", tabs.getTabAt(0).getText());
        assertEquals("Team 1", tabs.getTabAt(1).getText());
        assertEquals("Team 2", tabs.getTabAt(2).getText());
        assertEquals("25", AppDriver.text(stats, R.id.first_team_total_runs));
        assertEquals("0", AppDriver.text(stats, R.id.second_team_total_runs));
        // 25 runs over 7 balls is 25 × 6 / 7 ≈ 21.428, shown as 21.43.
        assertEquals("21.43", AppDriver.text(stats, R.id.first_team_run_rate));
        assertEquals("1", AppDriver.text(stats, R.id.first_team_overs_played));

        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", and
        // position 1 holds the Team 1 page.
        Fragment team1 = stats.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1");
        RecyclerView overs = (RecyclerView) team1.getView().findViewById(R.id.stats_over_recycler_view);
        assertEquals(2, overs.getAdapter().getItemCount());
        assertEquals("1", AppDriver.text(overs.getChildAt(0), R.id.over_order_number));
        assertEquals("24", AppDriver.text(overs.getChildAt(0), R.id.total_runs));
        assertEquals("6", AppDriver.text(overs.getChildAt(0), R.id.total_balls));

        // Clicking the second over row inserts its one ball row, so the count goes from 2 to 3 and
        // the new row sits at position 2.
        overs.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, overs.getAdapter().getItemCount());
        assertEquals("1 runs", AppDriver.text(overs.getChildAt(2), R.id.ball_info));
    }
}
