/*
 * Keeps one over's deliveries on a stack together with running totals, so that the latest ball can
 * be undone. addBall pushes a ball and adds its counts, and removeBall pops the latest ball and
 * subtracts the same counts, so the totals stay equal to the sum over the stacked balls. Ball type
 * codes 1 to 5 each drive one per-type counter, and any other code changes only the shared totals.
 */
package com.melroren.cricketscoring.Database.Model;

import com.melroren.cricketscoring.Database.ModelEnums.ProgressStatus;

import java.util.Stack;

public class Over {
    public long id;
    public int totalRuns;
    public int totalWickets;
    public int totalExtraRuns;
    public int totalBallsForThisOver;
    public int totalWideBalls;
    public int totalNoBalls;
    public int totalByeBalls;
    public int totalLegByeBalls;
    public int overStatus;
    public int orderNumber;
    public int totalLegitBalls;
    public int totalFreeHits;
    /**
     * The newest ball is on top, so removeBall undoes balls in the reverse order that addBall
     * pushed them.
     */
    public Stack<Ball> ballsStack;

    public Over(){
        ballsStack = new Stack<Ball>();
        id = 0;
        overStatus = ProgressStatus.getValueForEnum(ProgressStatus.InProgress);
        totalLegitBalls = 0;
        totalRuns = 0;
        totalWickets = 0;
        totalWideBalls = 0;
        totalNoBalls = 0;
        totalByeBalls = 0;
        totalExtraRuns = 0;
        totalLegByeBalls = 0;
        totalFreeHits = 0;
    }

    /**
     * Pushing and adding counts happen together, so the stack and the totals change in step.
     */
    public void addBall(Ball ball){
        ballsStack.push(ball);
        addAllStatsToOver(ball);
    }

    /**
     * Only balls with ballIsLegit equal to 1 count toward totalLegitBalls, while every ball, legit
     * or not, adds one to totalBallsForThisOver.
     */
    public void addAllStatsToOver(Ball ball){
        if(ball.ballIsLegit == 1)
            totalLegitBalls++;

        totalExtraRuns += ball.totalExtraRuns;
        totalRuns += ball.totalRuns;
        totalWickets += ball.totalWickets;
        totalBallsForThisOver += 1;

        // ballType codes follow BallType.getValueForEnum
        switch(ball.ballType){
            // A ball with code 0, or any code outside 1 to 5, matches no case and leaves every
            // per-type counter unchanged.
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
     * Returns null and changes nothing when the stack is empty; otherwise it returns the popped
     * ball after its counts have been subtracted.
     */
    public Ball removeBall(){
        Ball lastBall = null;
        if(!ballsStack.isEmpty()) {
            lastBall = ballsStack.pop();
            removeAllStatsFromOver(lastBall);
        }
        return lastBall;
    }

    private void removeAllStatsFromOver(Ball ball){
        if(ball.ballIsLegit == 1) totalLegitBalls--;
        // Dropping below six legit balls reopens the over. For example, with 6 legit balls,
        // removing a legit one leaves 5 and sets the status to InProgress, while removing a
        // non-legit one keeps 6 and leaves the status as it was.
        if(totalLegitBalls < 6) overStatus = ProgressStatus.getValueForEnum(ProgressStatus.InProgress);

        totalExtraRuns -= ball.totalExtraRuns;
        totalRuns -= ball.totalRuns;
        totalWickets -= ball.totalWickets;
        totalBallsForThisOver -= 1;

        // ballType codes follow BallType.getValueForEnum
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
