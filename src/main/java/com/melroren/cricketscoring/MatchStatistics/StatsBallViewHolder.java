/*
 * Renders one delivery as a child row of the expandable over list. bind builds a short icon label
 * and a longer description from the ball's run total, extra type and dismissal type. It then
 * switches the row between a highlighted wicket style and a plain style. The views are looked up
 * once in the constructor and reused on each bind, so both branches set the same four style
 * properties; a recycled row therefore never keeps the previous ball's look.
 */
package com.melroren.cricketscoring.MatchStatistics;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melroren.cricketscoring.Database.Model.Ball;
import com.melroren.cricketscoring.R;
import com.melroren.cricketscoring.Support.Helper;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;

public class StatsBallViewHolder extends ChildViewHolder {

    private LinearLayout rootView;

    private TextView ballOrderNumber;
    private TextView ballIcon;
    private TextView ballInfo;

    private Context context;

    public StatsBallViewHolder(View itemView, Context context) {
        super(itemView);

        this.context = context;
        rootView = (LinearLayout) itemView.findViewById(R.id.ball_root_view);
        ballOrderNumber = (TextView) itemView.findViewById(R.id.ball_order_number);
        ballIcon = (TextView) itemView.findViewById(R.id.ball_icon);
        ballInfo = (TextView) itemView.findViewById(R.id.ball_info);
    }

    /**
     * Called from StatsOverAdapter.onBindChildViewHolder for each ball shown; the font is loaded
     * from the assets folder on every call.
     */
    public void bind(Ball ball) {

        Typeface robotoLightTypeFace = Typeface.createFromAsset(context.getAssets(), "RobotoLight.ttf");

        // The int is concatenated into a String because TextView.setText with an int would look it
        // up as a resource id.
        ballOrderNumber.setText(ball.orderNumber+ "");

        int ballType = ball.ballType;
        int outType = ball.outType;
        // The icon starts as the run total plus a suffix for the extra type, e.g. 1 run with
        // ballType 2 gives "1Wd"; a ballType outside 1 to 5 leaves just the number.
        String ballIconText = "" + ball.totalRuns;
        if (ballType == 1) {
            ballIconText += "No";
        } else if (ballType == 2) {
            ballIconText += "Wd";
        } else if (ballType == 3) {
            ballIconText += "B";
        } else if (ballType == 4) {
            ballIconText += "LB";
        } else if (ballType == 5) {
            ballIconText += "FH";
        }

        String ball_info = ball.totalRuns + " runs";


        // Any positive outType marks a wicket, and the icon becomes just "W", replacing the
        // run-and-extra text built above.
        if (outType > 0) {
            ballIconText = "W";
            if (ballType == 1) {
                ball_info = ball_info + " | No";
            } else if (ballType == 2) {
                ball_info = ball_info + " | Wide";
            } else if (ballType == 3) {
                ball_info = ball_info + " | Bye";
            } else if (ballType == 4) {
                ball_info = ball_info + " | Leg Bye";
            } else if (ballType == 5) {
                ball_info = ball_info + " | Free Hit";
            }

            // With runs, the description keeps the runs and extra label, e.g. totalRuns 1 and
            // ballType 1 give "1 runs | No | " followed by the wicket words; with 0 runs it is
            // replaced by the wicket words alone, so the extra label is not shown.
            if (ball.totalRuns > 0) {
                ball_info = ball_info + " | " + Helper.getWicketTypeInWords(outType);
            } else {
                ball_info = Helper.getWicketTypeInWords(outType);
            }


            rootView.setBackgroundColor(Color.parseColor("#922821"));
            ballIcon.setTextColor(Color.parseColor("#922821"));
            ballInfo.setTextColor(Color.parseColor("#FFFFFF"));

            // getDrawable(int, Theme) is only available from API 21
            if (Build.VERSION.SDK_INT >= 21) {
                ballIcon.setBackground(context.getResources().getDrawable(R.drawable.circle_white, null));
            } else {
                ballIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_white));
            }
        } else {
            rootView.setBackgroundColor(Color.TRANSPARENT);
            ballIcon.setTextColor(Color.WHITE);
            ballInfo.setTextColor(Color.BLACK);
            if (Build.VERSION.SDK_INT >= 21) {
                ballIcon.setBackground(context.getResources().getDrawable(R.drawable.circle_red, null));
            } else {
                ballIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_red));
            }

        }

        ballIcon.setText(ballIconText);
        ballInfo.setText(ball_info);

        ballInfo.setTypeface(robotoLightTypeFace);
        ballOrderNumber.setTypeface(robotoLightTypeFace);
        ballIcon.setTypeface(robotoLightTypeFace);
    }
}
