/*
 * Keeps the live scoring state for one match, made of the match, the current over and the two
 * teams, and applies each new ball, undo and over change to both the over and the batting team.
 * The batting team comes from the teams' isInningComplete flags, and every ball, run-rate and over
 * method goes through it. setOver and setTeams must be called before any ball method, and setMatch
 * before a new over is started. Each ball gets an order number one past the over's current ball
 * count, and the Over and Team models update their own totals.
 */
package com.melroren.cricketscoring.MatchScoring;

import com.melroren.cricketscoring.Database.Model.Ball;
import com.melroren.cricketscoring.Database.Model.Match;
import com.melroren.cricketscoring.Database.Model.Over;
import com.melroren.cricketscoring.Database.Model.Team;
import com.melroren.cricketscoring.Database.ModelEnums.ProgressStatus;

import java.util.Stack;

public class MatchScoringModel
{
    private Over over;
    private Match match;
    /**
     * Written by getCalculatedRunRate only when at least one ball has counted; nothing here reads
     * it.
     */
    private double runRate;
    private Team[] teams;

    public void setMatch(Match match)
    {
        this.match = match;
    }

    public Match getMatch() {return match;}

    public Over getOver() {return over;}

    public void setOver(Over over)
    {
        this.over=over;
    }

    public void setTeams(Team[] teams)
    {
        this.teams = teams;
    }


    public int totalLegitBallsForThisOver()
    {
        return over.totalLegitBalls;
    }

    public int totalBallsForThisOver()
    {
        return over.totalBallsForThisOver;
    }


    public long getOverId() { return over.id;}

    public Team getFirstTeam()
    {
        return teams[0];
    }

    public Team getSecondTeam()
    {
        return teams[1];
    }


    /**
     * Returns teams[0] while its flag is 1, and teams[1] when the flags are 2 and 1; any other
     * pair gives null, so callers that dereference the result would throw, e.g. flags (0, 0).
     */
    public Team getActiveTeam()
    {
        /*TODO: handle return null case - match will crash*/
        return teams[0].isInningComplete==1?teams[0]
                :teams[0].isInningComplete==2 && teams[1].isInningComplete==1?
                                        teams[1]:null;
    }


    public void setBalls(Stack<Ball> ballsStack)
    {
        over.ballsStack=ballsStack;
    }

    /*-----------------------------------------------------------------------------------------------
                THIS SECTION IS FOR MODEL TO HANDLE RUNRATE-BUSINESS LOGIC
     ------------------------------------------------------------------------------------------------*/
    public double getCalculatedRunRate(){
        // Whole overs plus the current over's legal balls in sixths, e.g. 3 overs and 4 legal
        // balls gives 3.667, and 25 runs then gives about 6.82.
        double totalOversPlayed = getActiveTeam().totalOversPlayed + over.totalLegitBalls / 6.0;
        double runRate;
        if(totalOversPlayed > 0){
            double totalRuns = getActiveTeam().totalRuns;

            runRate = totalRuns/totalOversPlayed;
            this.runRate = runRate;
        }else{
            runRate = 0;
        }

        return runRate;
    }

    public void incrementOverToTeam(){
        // Passes the match's over limit so Team.addOver can weigh the new count against it.
        getActiveTeam().addOver(match.numberOfOvers);
    }

    /*-----------------------------------------------------------------------------------------------
                THIS SECTION IS FOR MODEL TO HANDLE MODIFY-BALLS-BUSINESS LOGIC
    ------------------------------------------------------------------------------------------------*/
    public void addBall(int runs)
    {
        // The ball is built before being added to the over, so its order number comes from the
        // count before this ball.
        Ball ball=buildBall(runs);
        addBallToOver(ball);
        addBallToTeam(ball);
    }

    private Ball buildBall(int runs)
    {
        Ball ball=new Ball();

        // The count includes illegal deliveries, so after two balls of any type the next one gets
        // order number 3.
        ball.orderNumber=over.totalBallsForThisOver+1;
        ball.ballType = 0;
        ball.ballIsLegit = 1;
        ball.totalRuns = runs;
        ball.totalWickets = 0;
        ball.outType = 0;


        return ball;
    }

    public void addBallToOver(Ball ball)
    {
        over.addBall(ball);
    }

    public void addBallToTeam(Ball ball)
    {
        getActiveTeam().addBall(ball);
    }

    public void addSpecialBall(int runs, int ballType,int outType)
    {
        Ball ball=buildSpecialBall(runs, ballType, outType);

        addBallToOver(ball);
        addBallToTeam(ball);
    }

    private Ball buildSpecialBall(int runs,int ballType,int outType)
    {
        Ball ball = new Ball();
        ball.orderNumber = over.totalBallsForThisOver+1;
        ball.ballType = ballType;
        ball.outType = outType;
        // Types 1 and 2 are not legit deliveries and carry one extra run
        switch (ball.ballType){

            case 0:
                ball.ballIsLegit = 1;
                break;
            case 1:
                ball.ballIsLegit = 0;
                // A 4 or 6 off this delivery counts only the one penalty run as extra; e.g. 4 runs
                // gives 1 extra and 5 in total, while 2 runs gives 3 extras and 3 in total.
                if(runs == 6 || runs == 4) {
                    ball.totalExtraRuns = 1;
                }else{
                    ball.totalExtraRuns = runs + 1;
                }
                ball.totalRuns += 1;
                break;
            case 2:
                ball.ballIsLegit = 0;
                if(runs == 6 || runs == 4) {
                    ball.totalExtraRuns = 1;
                }else{
                    ball.totalExtraRuns = runs + 1;
                }
                ball.totalRuns += 1;
                break;
            case 3:
                ball.ballIsLegit = 1;
                // Types 3 and 4 count as legal balls but book all their runs as extras; types 0
                // and 5 add no extras.
                ball.totalExtraRuns = runs;
                break;
            case 4:
                ball.ballIsLegit = 1;
                ball.totalExtraRuns = runs;
                break;
            case 5:
                ball.ballIsLegit = 1;
                break;
        }
        // Any outType above zero adds one wicket, whatever the ball type.
        if(outType > 0) {
            ball.totalWickets += 1;
        }

        // Runs are added after the switch, so the total is the runs plus the single penalty run
        // for types 1 and 2.
        ball.totalRuns += runs;

        return ball;
    }

    /*-----------------------------------------------------------------------------------------------
                THIS SECTION IS FOR MODEL TO HANDLE START-NEW-OVER-BUSINESS LOGIC
    ------------------------------------------------------------------------------------------------*/
    public void resetData() {
        // The old over's order number must still be readable when the new over is made, so the
        // team is credited first and the over is replaced second.
        incrementOverToTeam();
        resetOver();
    }

    private void resetOver() {
        // The new over is numbered one past the one it replaces and is marked in progress; its
        // other fields keep the defaults from Over's constructor.
        Over over = new Over();
        over.orderNumber = this.over.orderNumber + 1;
        over.overStatus = ProgressStatus.getValueForEnum(ProgressStatus.InProgress);
        this.over = over;
    }

    /*-----------------------------------------------------------------------------------------------
                THIS SECTION IS FOR MODEL TO HANDLE UNDO-BUSINESS LOGIC
    ------------------------------------------------------------------------------------------------*/

    public void removeBall(){

        // Undo works only inside the current over; once a new over starts with no balls, this does
        // nothing. The removed ball is then taken off the batting team's totals.
        if(over.totalBallsForThisOver > 0) {
            Ball ball = over.removeBall();
            getActiveTeam().removeBall(ball);
        }
    }

}
