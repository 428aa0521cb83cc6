/*
 * Holds per-over totals as public counters plus the list of balls in that over, and exposes those
 * balls as the children of a collapsible list row.
 */
package com.melroren.cricketscoring.MatchStatistics;

import com.melroren.cricketscoring.Database.Model.Ball;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;
import java.util.List;

public class OverHeader implements ParentListItem {
    public int id;
    public int orderNumber;
    public int overStatus;
    public int totalLegitBalls;//No of legit balls bowled till now
    public int totalBallsForThisOver; //No of balls bowled in this over
    public int totalFreeHits;
    public int totalWickets;
    public int totalByeBalls;
    public int totalLegByeBalls;
    public int totalNoBalls;
    public int totalWideBalls;
    public int totalExtraRuns;
    public int totalRuns;
    private ArrayList<Ball> balls;

    public OverHeader() {
    }

    public void setBalls(ArrayList<Ball> balls) {
        this.balls = balls;
    }

    @Override
    public List<?> getChildItemList() {
        // Returns the list last passed to setBalls, or null if setBalls was never called; the same
        // list object is shared, not copied.
        return balls;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
