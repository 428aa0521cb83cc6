/*
 * Keeps one team's running innings totals, fed one ball at a time by addBall and rolled back by
 * removeBall using the same fields and type codes. Unlike Over, it keeps no list of balls, so to
 * undo a ball the caller must pass back the same ball it added.
 */
package com.melroren.cricketscoring.Database.Model;

public class Team {
    public long id;
    public String name;
    public int totalRuns;
    public int totalWickets;
    public int totalExtraRuns;
    public int totalOversPlayed;
    public int numberOfPlayers;
    public int isInningComplete;
    public int orderNumber;
    public int totalNoBalls;
    public int totalWideBalls;
    public int totalByeBalls;
    public int totalLegByeBalls;
    public int totalFreeHits;

    public Team(){
        id = 0;
    }

    /**
     * Applies the same type-code mapping as Over, so a wide ball (code 2) adds one to
     * totalWideBalls along with its runs.
     */
    public void addBall(Ball ball){
        totalRuns += ball.totalRuns;
        totalWickets += ball.totalWickets;
        totalExtraRuns += ball.totalExtraRuns;
        // ballType codes follow BallType.getValueForEnum
        switch(ball.ballType){
            case 1:
                totalNoBalls++;
                break;
            case 2:
                totalWideBalls++;
                break;
            case 3:
                totalByeBalls++;
                break;
            case 4:
                totalLegByeBalls++;
                break;
            case 5:
                totalFreeHits++;
                break;
        }
    }

    /**
     * The argument is never read, and each call adds exactly one to totalOversPlayed.
     */
    public void addOver(int totalOversBeingPlayed){
        totalOversPlayed += 1;
    }

    /**
     * Mirrors addBall field for field, so adding and then removing one ball leaves every total as
     * it was; totalOversPlayed is not touched.
     */
    public void removeBall(Ball ball){
        totalExtraRuns -= ball.totalExtraRuns;
        totalRuns -= ball.totalRuns;
        totalWickets -= ball.totalWickets;
        switch(ball.ballType){
            case 1:
                totalNoBalls--;
                break;
            case 2:
                totalWideBalls--;
                break;
            case 3:
                totalByeBalls--;
                break;
            case 4:
                totalLegByeBalls--;
                break;
            case 5:
                totalFreeHits--;
                break;
        }
    }
}
