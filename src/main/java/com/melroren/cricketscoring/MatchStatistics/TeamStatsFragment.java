/*
 * Shows one team's innings of a match as a list of overs, each carrying its balls. The fragment
 * gets a match id and a team order from its arguments, finds the team row, loads that team's
 * overs, then queries each over's balls and hands the filled list to StatsOverAdapter. The steps
 * must run in that order: the over query filters on teamId, which getTeamId sets, and the ball
 * queries walk the list getOvers builds. Every query runs synchronously through the activity's
 * content resolver.
 */
package com.melroren.cricketscoring.MatchStatistics;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melroren.cricketscoring.Database.DBContract;
import com.melroren.cricketscoring.Database.Model.Ball;
import com.melroren.cricketscoring.R;

import java.util.ArrayList;

public class TeamStatsFragment extends Fragment {

    @Bind(R.id.stats_over_recycler_view)
    RecyclerView recyclerView;

    private long matchId;
    private int teamId;
    private int teamOrderNumber;

    private StatsOverAdapter statsOverAdapter;
    private ArrayList<OverHeader> oversWithAllBalls;

    /**
     * Stores both values in the arguments bundle under "matchId" and "teamOrder", which are the
     * keys onCreateView reads back.
     */
    public static TeamStatsFragment newInstance(long matchId, int teamOrderNumber) {
        TeamStatsFragment teamStatsFragment = new TeamStatsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("matchId", matchId);
        bundle.putInt("teamOrder", teamOrderNumber);
        teamStatsFragment.setArguments(bundle);
        return teamStatsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_stats, container, false);
        ButterKnife.bind(this, view);

        // Expects the fragment to have been built through newInstance, since both values come only
        // from these arguments.
        Bundle arguments = getArguments();
        matchId = arguments.getLong("matchId");
        teamOrderNumber = arguments.getInt("teamOrder");

        // Runs after ButterKnife.bind because it configures the bound recyclerView.
        setupRecyclerView();

        return view;
    }

    private void setupRecyclerView() {
        getTeamId();
        getOvers();

        // Issues one ball query per over, sorted by order_number so the balls keep their sequence
        // within the over.
        for (int i = 0; i < oversWithAllBalls.size(); i++) {
            Cursor cBalls = getActivity().getContentResolver().query(
                    DBContract.BallEntry.CONTENT_URI,
                    null,
                    "over_id= ?",
                    new String[]{"" + oversWithAllBalls.get(i).id},
                    "order_number"
            );

            ArrayList<Ball> balls = new ArrayList<>();

            // Reads columns by fixed index constants from DBContract, so the full-row projection
            // (null) must keep the column order those constants assume.
            for (int j = 0; j < cBalls.getCount(); j++) {
                cBalls.moveToPosition(j);
                Ball ball = new Ball();
                ball.overId = cBalls.getInt(DBContract.INDEX_BALL_OVER_ID);
                ball.orderNumber = cBalls.getInt(DBContract.INDEX_BALL_ORDER_NUMBER);
                ball.ballType = cBalls.getInt(DBContract.INDEX_BALL_BALL_TYPE);
                ball.ballIsLegit = cBalls.getInt(DBContract.INDEX_BALL_BALL_IS_LEGIT);
                ball.totalRuns = cBalls.getInt(DBContract.INDEX_BALL_TOTAL_RUNS);
                ball.totalWickets = cBalls.getInt(DBContract.INDEX_BALL_TOTAL_WICKETS);
                ball.outType = cBalls.getInt(DBContract.INDEX_BALL_OUT_TYPE);

                balls.add(ball);
            }

            // Attaches the balls to the over already in the list, so the adapter receives overs
            // with their balls filled in.
            oversWithAllBalls.get(i).setBalls(balls);

            // Closes each ball cursor inside the loop so open cursors do not pile up, one per
            // over.
            cBalls.close();
        }

        statsOverAdapter = new StatsOverAdapter(getActivity(), oversWithAllBalls);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(statsOverAdapter);
    }

    private void getTeamId() {
        Cursor cursor = getActivity().getContentResolver().query(DBContract.TeamEntry.CONTENT_URI,
                null,
                "match_id= ?",
                new String[]{"" + matchId},
                "order_number");

        // Team rows are sorted by order_number, so order 1 picks the first row and order 2 the
        // second; any other value leaves the cursor before the first row.
        if (teamOrderNumber == 1) {
            cursor.moveToPosition(0);
        } else if (teamOrderNumber == 2) {
            cursor.moveToPosition(1);
        }

        // Catches both a bad order value and a missing row. For example, if only one team row
        // exists and the order is 2, moveToPosition(1) lands after the last row and teamId becomes
        // -1.
        if (!cursor.isBeforeFirst() && !cursor.isAfterLast()) {
            //Team Found
            teamId = cursor.getInt(DBContract.INDEX_TEAM_ID);
        } else {
            //Team Not Found
            teamId = -1;
        }

        cursor.close();
    }

    private void getOvers() {
        // Builds a fresh list on each call, so loading again does not append duplicate overs.
        oversWithAllBalls = new ArrayList<>();
        Cursor cursor = getActivity().getContentResolver().query(DBContract.OverEntry.CONTENT_URI,
                null,
                "team_id= ?",
                new String[]{"" + teamId},
                "order_number");

        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);

            // Only the over's own totals are set here; its balls are attached later in
            // setupRecyclerView.
            OverHeader over = new OverHeader();
            over.id = cursor.getInt(DBContract.INDEX_OVER_ID);
            over.overStatus = cursor.getInt(DBContract.INDEX_OVER_OVER_STATUS);
            over.orderNumber = cursor.getInt(DBContract.INDEX_OVER_ORDER_NUMBER);

            over.totalLegitBalls = cursor.getInt(DBContract.INDEX_OVER_TOTAL_LEGIT_BALLS);
            over.totalRuns = cursor.getInt(DBContract.INDEX_OVER_TOTAL_RUNS);
            over.totalWickets = cursor.getInt(DBContract.INDEX_OVER_TOTAL_WICKETS);
            over.totalWideBalls = cursor.getInt(DBContract.INDEX_OVER_TOTAL_WIDE_BALLS);
            over.totalNoBalls = cursor.getInt(DBContract.INDEX_OVER_TOTAL_NO_BALLS);
            over.totalByeBalls = cursor.getInt(DBContract.INDEX_OVER_TOTAL_BYE_BALLS);
            over.totalBallsForThisOver = cursor.getInt(DBContract.INDEX_OVER_TOTAL_BALLS);
            over.totalExtraRuns = cursor.getInt(DBContract.INDEX_OVER_TOTAL_EXTRA_RUNS);
            over.totalLegByeBalls = cursor.getInt(DBContract.INDEX_OVER_TOTAL_LEG_BYE_BALLS);
            over.totalFreeHits = cursor.getInt(DBContract.INDEX_OVER_TOTAL_FREE_HITS);

            oversWithAllBalls.add(over);
        }

        cursor.close();
    }
}
