/*
 * Shows the summary header for one over, with its run, wicket, ball and extra-run totals beside
 * their labels. The constructor finds all ten text views and applies the light font once. After
 * that, bind only has to replace the numbers each time the row is reused for another over.
 */
package com.melroren.cricketscoring.MatchStatistics;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.melroren.cricketscoring.R;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

public class StatsOverViewHolder extends ParentViewHolder {

    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;

    private TextView overOrderNumber, totalRuns, totalWickets, totalBalls, overLabel, runsLabel, totalExtraRuns, wicketsLabel, ballsLabel, extraRunsLabel;

    private Context context;

    public StatsOverViewHolder(View itemView, Context context) {
        super(itemView);

        this.context = context;

        overOrderNumber = (TextView) itemView.findViewById(R.id.over_order_number);
        totalRuns = (TextView) itemView.findViewById(R.id.total_runs);
        totalWickets = (TextView) itemView.findViewById(R.id.total_wickets);
        totalBalls = (TextView) itemView.findViewById(R.id.total_balls);

        overLabel = (TextView) itemView.findViewById(R.id.over_label);
        runsLabel = (TextView) itemView.findViewById(R.id.runs_label);
        totalExtraRuns = (TextView) itemView.findViewById(R.id.total_extra_runs);
        wicketsLabel = (TextView) itemView.findViewById(R.id.wickets_label);
        ballsLabel = (TextView) itemView.findViewById(R.id.balls_label);
        extraRunsLabel = (TextView) itemView.findViewById(R.id.extra_runs_label);

        setTypeFace();

    }

    /**
     * Called from StatsOverAdapter.onBindParentViewHolder. The numbers are concatenated into
     * Strings because setText with an int would be read as a resource id.
     */
    public void bind(OverHeader over) {

        overOrderNumber.setText("" + over.orderNumber );
        totalRuns.setText(over.totalRuns + "");
        totalWickets.setText(over.totalWickets + "");
        totalBalls.setText(over.totalBallsForThisOver + "");
        totalExtraRuns.setText(over.totalExtraRuns + "");
    }

    /**
     * Needs context and every view field assigned first, which is why the constructor calls it
     * last. The label views are styled only here because bind never changes them.
     */
    private void setTypeFace(){
        Typeface robotoLightTypeFace = Typeface.createFromAsset(context.getAssets(), "RobotoLight.ttf");

        overLabel.setTypeface(robotoLightTypeFace);
        overOrderNumber.setTypeface(robotoLightTypeFace);

        runsLabel.setTypeface(robotoLightTypeFace);
        totalRuns.setTypeface(robotoLightTypeFace);

        wicketsLabel.setTypeface(robotoLightTypeFace);
        totalWickets.setTypeface(robotoLightTypeFace);

        ballsLabel.setTypeface(robotoLightTypeFace);
        totalBalls.setTypeface(robotoLightTypeFace);

        extraRunsLabel.setTypeface(robotoLightTypeFace);
        totalExtraRuns.setTypeface(robotoLightTypeFace);
    }
}
