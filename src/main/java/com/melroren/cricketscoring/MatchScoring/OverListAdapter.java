/*
 * Turns a list of balls into rows of the item_ball layout for a RecyclerView. Each bind builds two
 * strings from a ball: a short icon text, which is the runs plus an extra's suffix or "W" for a
 * wicket, and an info line. It then styles the row, giving wicket rows a dark red background and a
 * white circle icon, and other rows a transparent background and a red circle. The item count is
 * fixed when the adapter is built.
 */
package com.melroren.cricketscoring.MatchScoring;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melroren.cricketscoring.Database.Model.Ball;
import com.melroren.cricketscoring.R;
import com.melroren.cricketscoring.Support.Helper;

import java.util.ArrayList;

public class OverListAdapter
        extends RecyclerView.Adapter<OverListAdapter.ListViewHolder> {

    private Context context;

    ArrayList<Ball> balls;

    private int ballsLength;

    public OverListAdapter(Context context, ArrayList<Ball> balls) {
        this.context = context;
        this.balls = balls;
        // The size is read once here and getItemCount returns it, so the row count follows the
        // list as it was at construction.
        this.ballsLength = balls.size();
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout's params apply.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_ball, parent, false);
        return new ListViewHolder(view);
    }

    /**
     * Quiets lint for the two-argument getDrawable calls below, which only run when SDK_INT is at
     * least 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(ListViewHolder holder, final int position) {
        Ball ball = balls.get(position);

        // Concatenating with an empty string passes a String, since setText with a bare int would
        // look it up as a resource id.
        holder.ball_order_number.setText("" + ball.orderNumber);

        // Ball icon shows runs with a suffix (No, Wd, B, LB, FH) or "W" for a wicket

        // All information about current ball

        int ballType = ball.ballType;
        int outType = ball.outType;

        // ball_icon (refers to W or runs), ball_info (runs and ball details)
        String ballIconText = "" + ball.totalRuns;
        String ball_info = ball.totalRuns + " runs";

        // Clause for No, Wd, B, LB, FH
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

        // Clause for W
        if (outType > 0) {
            // A wicket replaces the whole icon text and drops any suffix set above, so "1Wd"
            // becomes "W".
            ballIconText = "W";

            if (ballType == 1) {
                ball_info += " | No";
            } else if (ballType == 2) {
                ball_info += " | Wide";
            } else if (ballType == 3) {
                ball_info += " | Bye";
            } else if (ballType == 4) {
                ball_info += " | Leg Bye";
            } else if (ballType == 5) {
                ball_info += " | Free Hit";
            }

            // With runs, the wicket words are appended, as in "2 runs | Bye | ..."; with zero runs
            // they replace the line, so the runs and any extra label are dropped.
            if (ball.totalRuns > 0) {
                ball_info += " | " + Helper.getWicketTypeInWords(outType);
            } else {
                ball_info = Helper.getWicketTypeInWords(outType);
            }

            // Both branches set every color and background because holders are reused, so a row
            // bound after a wicket row would otherwise keep its red styling.
            holder.ball_root_view.setBackgroundColor(Color.parseColor("#922821"));
            holder.ball_icon.setTextColor(Color.parseColor("#922821"));
            holder.ball_info.setTextColor(Color.parseColor("#FFFFFF"));
            if (Build.VERSION.SDK_INT >= 21) {
                holder.ball_icon.setBackground(context.getResources().getDrawable(R.drawable.circle_white, null));
            } else {
                holder.ball_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_white));
            }

        } else {
            holder.ball_root_view.setBackgroundColor(Color.TRANSPARENT);
            holder.ball_icon.setTextColor(Color.WHITE);
            holder.ball_info.setTextColor(Color.BLACK);
            if (Build.VERSION.SDK_INT >= 21) {
                holder.ball_icon.setBackground(context.getResources().getDrawable(R.drawable.circle_red, null));
            } else {
                holder.ball_icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_red));
            }
        }

        // finalize & set text
        holder.ball_icon.setText(ballIconText);
        holder.ball_info.setText(ball_info);
    }

    @Override
    public int getItemCount() {
        return ballsLength;
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ball_root_view;

        private TextView
                ball_order_number,
                ball_icon,
                ball_info;

        public ListViewHolder(View itemView) {
            super(itemView);
            this.ball_root_view = (LinearLayout) itemView.findViewById(R.id.ball_root_view);
            this.ball_order_number = (TextView) itemView.findViewById(R.id.ball_order_number);
            this.ball_icon = (TextView) itemView.findViewById(R.id.ball_icon);
            this.ball_info = (TextView) itemView.findViewById(R.id.ball_info);
            setTypeface();
        }

        private void setTypeface() {
            // Roboto Typeface
            Typeface mRobotoLightTypeFace = Typeface.createFromAsset(context.getAssets(), "RobotoLight.ttf");

            ball_icon.setTypeface(mRobotoLightTypeFace);
            ball_info.setTypeface(mRobotoLightTypeFace);

        }
    }

}
