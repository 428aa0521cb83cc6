/*
 * Shows one match's statistics side by side for its two teams. newInstance stores the match id in
 * the arguments bundle, and onCreateView reads it back, loads both teams from the team content
 * provider into the shared teams array, and then fills the bound TextViews. The order of steps is
 * required: views must be bound and teams loaded before setUpUI runs, because setUpTypeface and
 * setValues touch every bound field and both array slots. The run rate is the only derived value,
 * and getCalculatedRunRate turns zero overs into a rate of zero.
 */
package com.melroren.cricketscoring.MatchStatistics;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melroren.cricketscoring.Database.DBContract;
import com.melroren.cricketscoring.Database.Model.Team;
import com.melroren.cricketscoring.R;
import com.melroren.cricketscoring.Support.Helper;

import java.text.DecimalFormat;

public class MatchStatsFragment extends Fragment {
    /**
     * Read from the arguments in onCreateView, and it must be set before getTeamsInfo runs because
     * the query's selection argument is built from it.
     */
    private long matchId;
    /**
     * Holds exactly two teams sorted by ascending order_number: slot 0 is the lower order number
     * and slot 1 the next.
     */
    private Team[] teams;
    private int teamOrderNumber;

    /**
     * ButterKnife fills each of these fields in onCreateView. Every statistic has one label and
     * one value view per team, and the first/second views show teams[0] and teams[1].
     */
    @Bind(R.id.runs_label)
    TextView runsLabel;
    @Bind(R.id.first_team_total_runs)
    TextView firstTeamTotalRuns;
    @Bind(R.id.second_team_total_runs)
    TextView secondTeamTotalRuns;

    @Bind(R.id.wickets_label)
    TextView wicketsLabel;
    @Bind(R.id.first_team_total_wickets)
    TextView firstTeamTotalWickets;
    @Bind(R.id.second_team_total_wickets)
    TextView secondTeamTotalWickets;

    @Bind(R.id.run_rate_label)
    TextView runRateLabel;
    @Bind(R.id.first_team_run_rate)
    TextView firstTeamRunRate;
    @Bind(R.id.second_team_run_rate)
    TextView secondTeamRunRate;

    @Bind(R.id.overs_played_label)
    TextView oversPlayedLabel;
    @Bind(R.id.first_team_overs_played)
    TextView firstTeamOversPlayed;
    @Bind(R.id.second_team_overs_played)
    TextView secondTeamOversPlayed;

    @Bind(R.id.extras_label)
    TextView extraLabel;
    @Bind(R.id.first_team_extras)
    TextView firstTeamExtras;
    @Bind(R.id.second_team_extras)
    TextView secondTeamExtras;

    @Bind(R.id.total_wide_balls_label)
    TextView totalWideBallsLabel;
    @Bind(R.id.first_team_total_wide_balls)
    TextView firstTeamTotalWideBalls;
    @Bind(R.id.second_team_total_wide_balls)
    TextView secondTeamTotalWideBalls;

    @Bind(R.id.total_no_balls_label)
    TextView totalNoBallsLabel;
    @Bind(R.id.first_team_total_no_balls)
    TextView firstTeamTotalNoBalls;
    @Bind(R.id.second_team_total_no_balls)
    TextView secondTeamTotalNoBalls;

    @Bind(R.id.total_bye_balls_label)
    TextView totalByeBallsLabel;
    @Bind(R.id.first_team_total_bye_balls)
    TextView firstTeamTotalByeBalls;
    @Bind(R.id.second_team_total_bye_balls)
    TextView secondTeamTotalByeBalls;

    @Bind(R.id.total_leg_bye_balls_label)
    TextView totalLegByeBallsLabel;
    @Bind(R.id.first_team_total_leg_bye_balls)
    TextView firstTeamTotalLegByeBalls;
    @Bind(R.id.second_team_total_leg_bye_balls)
    TextView secondTeamTotalLegByeBalls;

    @Bind(R.id.total_free_hits_label)
    TextView totalFreeHitsLabel;
    @Bind(R.id.first_team_total_free_hits)
    TextView firstTeamTotalFreeHits;
    @Bind(R.id.second_team_total_free_hits)
    TextView secondTeamTotalFreeHits;

    /**
     * The id goes into the arguments bundle under "matchId", the same key onCreateView reads.
     * Android keeps a fragment's arguments when it recreates the fragment, so the id survives
     * that.
     */
    public static MatchStatsFragment newInstance(long matchId) {
        MatchStatsFragment fragment = new MatchStatsFragment();
        Bundle args = new Bundle();
        args.putLong("matchId", matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_stats, container, false);
        // Binding has to come first, because setUpUI dereferences every annotated field and they
        // are null until bound.
        ButterKnife.bind(this, view);
        // This works only when the fragment was built through newInstance, so that the bundle
        // holds the id.
        matchId = getArguments().getLong("matchId");
        // setValues indexes teams[0] and teams[1], so the array must be filled before setUpUI.
        teams = getTeamsInfo();
        setUpUI();
        return view;
    }

    public Team[] getTeamsInfo() {
        // A null projection returns every column of the team table, which the DBContract.INDEX_*
        // positions used below depend on. Sorting by order_number ascending fixes which team lands
        // in slot 0.
        Cursor cursor = getActivity().getContentResolver().query(
                DBContract.TeamEntry.CONTENT_URI,
                null,
                "match_id= ?",
                new String[]{matchId + ""},
                "order_number ASC"
        );
        // The Team objects hold plain ints and strings read from the rows, so they stay usable
        // after the cursor is closed on the next line.
        Team[] teams = getTeamsInfoFromDatabase(cursor);
        cursor.close();
        return teams;
    }

    private Team[] getTeamsInfoFromDatabase(Cursor cursor) {
        // Reads exactly the first two rows: cursor position i becomes teams[i], so the query's
        // sort order decides which team is first.
        Team[] teams = new Team[2];
        for (int i = 0; i < 2; i++) {
            cursor.moveToPosition(i);
            Team team = new Team();
            team.id = cursor.getInt(DBContract.INDEX_TEAM_ID);
            team.name = cursor.getString(DBContract.INDEX_TEAM_NAME);
            team.orderNumber = cursor.getInt(DBContract.INDEX_TEAM_ORDER_NUMBER);
            team.isInningComplete = cursor.getInt(DBContract.INDEX_TEAM_IS_INNING_COMPLETE);
            team.totalRuns = cursor.getInt(DBContract.INDEX_TEAM_TOTAL_RUNS);
            team.totalWickets = cursor.getInt(DBContract.INDEX_TEAM_TOTAL_WICKETS);
            team.totalWideBalls = cursor.getInt(DBContract.INDEX_TEAM_TOTAL_WIDE_BALLS);
            team.totalNoBalls = cursor.getInt(DBContract.INDEX_TEAM_TOTAL_NO_BALLS);
            team.totalByeBalls = cursor.getInt(DBContract.INDEX_TEAM_TOTAL_BYE_BALLS);
            team.totalOversPlayed = cursor.getInt(DBContract.INDEX_TEAM_TOTAL_OVERS_PLAYED);
            team.totalExtraRuns = cursor.getInt(DBContract.INDEX_TEAM_TOTAL_EXTRA_RUNS);
            team.totalLegByeBalls = cursor.getInt(DBContract.INDEX_TEAM_TOTAL_LEG_BYE_BALLS);
            team.totalFreeHits = cursor.getInt(DBContract.INDEX_TEAM_TOTAL_FREE_HITS);
            teams[i] = team;
        }
        return teams;
    }

    private void setUpUI() {
        setUpTypeface();
        setValues();
    }

    private void setValues() {
        firstTeamTotalRuns.setText(teams[0].totalRuns + "");
        secondTeamTotalRuns.setText(teams[1].totalRuns + "");

        firstTeamTotalWickets.setText(teams[0].totalWickets + "");
        secondTeamTotalWickets.setText(teams[1].totalWickets + "");

        // The run rate divides by the double that Helper.getOversPlayed returns for the team, not
        // by the integer totalOversPlayed field shown further down. For example, 150 runs over
        // 20.0 overs gives 7.5.
        double runRate = getCalculatedRunRate(
                teams[0].totalRuns,
                Helper.getOversPlayed(getActivity(), teams[0])
        );
        // The "#0.00" pattern always prints two decimals and at least one integer digit, so 7.5
        // becomes "7.50" and a zero rate becomes "0.00". The same formatter is reused for the
        // second team.
        DecimalFormat formatter = new DecimalFormat("#0.00");
        firstTeamRunRate.setText(formatter.format(runRate) + "");

        runRate = getCalculatedRunRate(
                teams[1].totalRuns,
                Helper.getOversPlayed(getActivity(), teams[1])
        );
        secondTeamRunRate.setText(formatter.format(runRate) + "");

        // Unlike the run-rate divisor, this shows the stored integer count as it is.
        firstTeamOversPlayed.setText(teams[0].totalOversPlayed + "");
        secondTeamOversPlayed.setText(teams[1].totalOversPlayed + "");

        firstTeamExtras.setText(teams[0].totalExtraRuns + "");
        secondTeamExtras.setText(teams[1].totalExtraRuns + "");

        firstTeamTotalWideBalls.setText(teams[0].totalWideBalls + "");
        secondTeamTotalWideBalls.setText(teams[1].totalWideBalls + "");

        firstTeamTotalNoBalls.setText(teams[0].totalNoBalls + "");
        secondTeamTotalNoBalls.setText(teams[1].totalNoBalls + "");

        firstTeamTotalByeBalls.setText(teams[0].totalByeBalls + "");
        secondTeamTotalByeBalls.setText(teams[1].totalByeBalls + "");

        firstTeamTotalLegByeBalls.setText(teams[0].totalLegByeBalls + "");
        secondTeamTotalLegByeBalls.setText(teams[1].totalLegByeBalls + "");

        firstTeamTotalFreeHits.setText(teams[0].totalFreeHits + "");
        secondTeamTotalFreeHits.setText(teams[1].totalFreeHits + "");
    }

    private void setUpTypeface() {
        // The font file is loaded from the app's assets each time the view is created. One
        // Typeface object is then shared by every label and value view.
        Typeface robotoLightTypeFace = Typeface.createFromAsset(getActivity().getAssets(), "RobotoLight.ttf");
        runsLabel.setTypeface(robotoLightTypeFace);
        firstTeamTotalRuns.setTypeface(robotoLightTypeFace);
        secondTeamTotalRuns.setTypeface(robotoLightTypeFace);

        wicketsLabel.setTypeface(robotoLightTypeFace);
        firstTeamTotalWickets.setTypeface(robotoLightTypeFace);
        secondTeamTotalWickets.setTypeface(robotoLightTypeFace);

        runRateLabel.setTypeface(robotoLightTypeFace);
        firstTeamRunRate.setTypeface(robotoLightTypeFace);
        secondTeamRunRate.setTypeface(robotoLightTypeFace);

        oversPlayedLabel.setTypeface(robotoLightTypeFace);
        firstTeamOversPlayed.setTypeface(robotoLightTypeFace);
        secondTeamOversPlayed.setTypeface(robotoLightTypeFace);

        extraLabel.setTypeface(robotoLightTypeFace);
        firstTeamExtras.setTypeface(robotoLightTypeFace);
        secondTeamExtras.setTypeface(robotoLightTypeFace);

        totalWideBallsLabel.setTypeface(robotoLightTypeFace);
        firstTeamTotalWideBalls.setTypeface(robotoLightTypeFace);
        secondTeamTotalWideBalls.setTypeface(robotoLightTypeFace);

        totalNoBallsLabel.setTypeface(robotoLightTypeFace);
        firstTeamTotalNoBalls.setTypeface(robotoLightTypeFace);
        secondTeamTotalNoBalls.setTypeface(robotoLightTypeFace);

        totalByeBallsLabel.setTypeface(robotoLightTypeFace);
        firstTeamTotalByeBalls.setTypeface(robotoLightTypeFace);
        secondTeamTotalByeBalls.setTypeface(robotoLightTypeFace);

        totalLegByeBallsLabel.setTypeface(robotoLightTypeFace);
        firstTeamTotalLegByeBalls.setTypeface(robotoLightTypeFace);
        secondTeamTotalLegByeBalls.setTypeface(robotoLightTypeFace);

        totalFreeHitsLabel.setTypeface(robotoLightTypeFace);
        firstTeamTotalFreeHits.setTypeface(robotoLightTypeFace);
        secondTeamTotalFreeHits.setTypeface(robotoLightTypeFace);
    }

    /**
     * Returns runs per over as a double and gives 0.00 when no overs have been played. For
     * example, 120 runs over 16.0 overs gives 7.5, while 0 overs gives 0.0 whatever the run total.
     */
    public double getCalculatedRunRate(int totalRuns, double totalOversPlayed) {
        double runRate = 0.00;
        try {
            // No overs played yet: report a run rate of zero
            if (totalOversPlayed == 0) {
                throw new ArithmeticException("/ by zero");
            }
            // totalOversPlayed is a double, so this is floating-point division and keeps the
            // fraction: 45 runs over 6.0 overs gives 7.5, not 7.
            runRate = totalRuns / totalOversPlayed;
        } catch (ArithmeticException e) {
            // A message goes to standard output, and runRate keeps its initial 0.00, which is then
            // returned.
            System.out.println("ArithmeticException occurred!");
        }
        return runRate;
    }
}
