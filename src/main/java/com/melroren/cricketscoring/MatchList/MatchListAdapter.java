/*
 * Shows one card per match row from the cursor, with the title, a summary coloured by status, and
 * each team's runs, wickets, overs and run rate. Each bind runs a second query for that match's
 * teams, sorted by order_number, and reads the first two rows. Binding keeps the current holder in
 * the viewHolder field and the match's over limit in numberOfOversBeingPlayed, and the team
 * setters read both, so setMatchInfo must run before setTeamsInfo. Tapping a card starts
 * MatchScoringHostActivity with that row's match id.
 */
package com.melroren.cricketscoring.MatchList;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melroren.cricketscoring.Database.DBContract;
import com.melroren.cricketscoring.Database.Model.Team;
import com.melroren.cricketscoring.MatchScoringHost.MatchScoringHostActivity;
import com.melroren.cricketscoring.R;
import com.melroren.cricketscoring.Support.CursorRecyclerViewAdapter;
import com.melroren.cricketscoring.Support.Helper;

import java.text.DecimalFormat;

public class MatchListAdapter extends CursorRecyclerViewAdapter<MatchListAdapter.ListViewHolder> {

    /**
     * Set only in the constructor from the cursor's row count at that moment, and returned as the
     * item count.
     */
    private int matchListSize;
    private Context context;
    /**
     * Holder currently being bound, kept here so the set* helpers can write to it without taking
     * it as a parameter; it is overwritten on every bind.
     */
    private ListViewHolder viewHolder;
    /**
     * Over limit of the match row being bound; setMatchInfo writes it and the two team setters
     * read it for the "played/limit" text.
     */
    private int numberOfOversBeingPlayed;

    public MatchListAdapter(Context context, Cursor cursor){
        super(context,cursor);
        this.context = context;
        matchListSize = cursor.getCount();
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_match, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, Cursor cursor) {
        viewHolder = holder;
        viewHolder.match_id = cursor.getLong(DBContract.INDEX_MATCH_ID);

        // Order matters: setMatchInfo sets numberOfOversBeingPlayed, which setTeamsInfo then shows
        // for both teams.
        setMatchInfo(cursor);
        setTeamsInfo(cursor.getLong(DBContract.INDEX_MATCH_ID));
    }

    private void setTeamsInfo(long match_id){
        // Sorting by order_number ascending makes row 0 the team with the lowest order number,
        // which becomes team 1 on the card.
        Cursor cursor = context.getContentResolver().query(DBContract.TeamEntry.CONTENT_URI, null,
                "match_id= ?", new String[]{match_id +""},
                "order_number ASC");
        // The Team objects are filled before the cursor is closed, so they stay usable afterwards;
        // the match needs at least two team rows for teams[0] and teams[1].
        Team[] teams = getTeamsInfoFromDatabase(cursor);
        cursor.close();
        setFirstTeamInfo(teams[0]);
        setSecondTeamInfo(teams[1]);
    }

    private void setFirstTeamInfo(Team team){
        viewHolder.team1Name.setText(team.name);
        viewHolder.team1RunsWickets.setText(team.totalRuns + "/" + team.totalWickets);
        // Shows overs as played over limit, e.g. 3 of 20 gives "3/20".
        viewHolder.team1Overs.setText(team.totalOversPlayed + "/" + numberOfOversBeingPlayed);
        DecimalFormat formatter = new DecimalFormat("#0.00");
        // The run rate divides by Helper.getOversPlayed rather than the whole-over count shown
        // above, and "#0.00" keeps two decimals, e.g. 45 runs over 6.0 overs gives "RR: 7.50".
        viewHolder.team1RunRate.setText("RR: " + formatter.format(getCalculatedRunRate(Helper.getOversPlayed(context, team),team.totalRuns)));
    }

    private void setSecondTeamInfo(Team team){
        viewHolder.team2Name.setText(team.name);
        viewHolder.team2RunsWickets.setText(team.totalRuns + "/" + team.totalWickets);
        viewHolder.team2Overs.setText(team.totalOversPlayed + "/" + numberOfOversBeingPlayed);
        DecimalFormat formatter = new DecimalFormat("#0.00");
        viewHolder.team2RunRate.setText("RR: " + formatter.format(getCalculatedRunRate(Helper.getOversPlayed(context, team),team.totalRuns)));
    }

    /**
     * Runs per over; with zero or negative overs it returns 0 instead of dividing, e.g. 30 runs
     * over 4.0 overs gives 7.5.
     */
    public double getCalculatedRunRate(double totalOversPlayed,double totalRuns){
        double runRate;
        if(totalOversPlayed > 0){
            runRate = totalRuns/totalOversPlayed;
        }else{
            runRate = 0;
        }
        return runRate;
    }

    /**
     * Rows 0 and 1 of the cursor fill teams[0] and teams[1] in that order, so the result follows
     * the query's order_number sort.
     */
    private Team[] getTeamsInfoFromDatabase(Cursor cursor){
        Team[] teams = new Team[2];

        for(int i=0;i<2;i++){
            cursor.moveToPosition(i);
            Team team = new Team();

            // Read the team row by column position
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

    /**
     * Only an exact, case-sensitive match with "In Progress" gets the accent colour; any other
     * summary uses the dark text colour, and a null summary would throw at equals.
     */
    private void setMatchInfo(Cursor cursor){
        String matchTitle = cursor.getString(DBContract.INDEX_MATCH_TITLE);
        viewHolder.matchTitle.setText(matchTitle);

        String matchSummary = cursor.getString(DBContract.INDEX_MATCH_SUMMARY);
        if(matchSummary.equals("In Progress")){
            // From API 23 the colour is read through ContextCompat; older versions use
            // Resources.getColor. Both read the same colour resource.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                viewHolder.matchSummary.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            } else {
                viewHolder.matchSummary.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                viewHolder.matchSummary.setTextColor(ContextCompat.getColor(context, R.color.text_dark));
            } else {
                viewHolder.matchSummary.setTextColor(context.getResources().getColor(R.color.text_dark));
            }

        }
        viewHolder.matchSummary.setText(matchSummary);

        numberOfOversBeingPlayed = cursor.getInt(DBContract.INDEX_MATCH_NUMBER_OF_OVERS);
    }

    @Override
    public int getItemCount() {
        return matchListSize;
    }

    /**
     * Non-static inner class, so it can use the adapter's context to load fonts and start the
     * scoring activity.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        /**
         * Stays -1 until onBindViewHolder sets it, and is set again each time the holder is reused
         * for another row.
         */
        private long match_id =-1;
        private TextView matchTitle,matchSummary;
        private TextView team1Name,team2Name,team1RunsWickets,team2RunsWickets,
                team1Overs,team2Overs,team1RunRate,team2RunRate;

        public ListViewHolder(View view) {
            super(view);
            matchTitle = (TextView) view.findViewById(R.id.title);
            matchSummary = (TextView) view.findViewById(R.id.match_summary);

            team1Name = (TextView) view.findViewById(R.id.team_1_name);
            team1RunsWickets = (TextView) view.findViewById(R.id.team1_runs_wickets);
            team1Overs =(TextView) view.findViewById(R.id.team1_current_over_total_overs);
            team1RunRate = (TextView) view.findViewById(R.id.team1_current_run_rate);

            team2Name = (TextView) view.findViewById(R.id.team_2_name);
            team2RunsWickets = (TextView) view.findViewById(R.id.team2_runs_wickets);
            team2Overs =(TextView) view.findViewById(R.id.team2_current_over_total_overs);
            team2RunRate = (TextView) view.findViewById(R.id.team2_current_run_rate);

            setTypeFace();

            // match_id is read when the click happens, not when the listener is made, so a reused
            // holder opens the match it was last bound to.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context,MatchScoringHostActivity.class);
                    i.putExtra("match_id",match_id);
                    context.startActivity(i);
                }
            });
        }

        @Override
        public void onClick(View v) {

        }

        /**
         * Both fonts are loaded from assets for every new holder; the bold face is used for the
         * summary and runs/wickets, and the light face for everything else.
         */
        private void setTypeFace(){
            Typeface mRobotoLightTypeFace =
                    Typeface.createFromAsset(context.getAssets(), "RobotoLight.ttf");

            Typeface mRobotoBoldTypeFace =
                    Typeface.createFromAsset(context.getAssets(), "RobotoBold.ttf");

            matchTitle.setTypeface(mRobotoLightTypeFace);
            matchSummary.setTypeface(mRobotoBoldTypeFace);
            team1Name.setTypeface(mRobotoLightTypeFace);
            team2Name.setTypeface(mRobotoLightTypeFace);
            team1RunsWickets.setTypeface(mRobotoBoldTypeFace);
            team2RunsWickets.setTypeface(mRobotoBoldTypeFace);
            team1Overs.setTypeface(mRobotoLightTypeFace);
            team2Overs.setTypeface(mRobotoLightTypeFace);
            team1RunRate.setTypeface(mRobotoLightTypeFace);
            team2RunRate.setTypeface(mRobotoLightTypeFace);

        }

    }


}
