/*
 * Declares what the presenter needs from the screen: one-time setup, loading the match, its teams,
 * the active team's over and that over's balls, redrawing the ball list and scoreboard, showing
 * dialogs, opening match stats, and saving over, team and match. The presenter runs the loads in a
 * fixed order because each needs an id from the one before.
 */
package com.melroren.cricketscoring.MatchScoring;

import com.melroren.cricketscoring.Database.Model.Ball;
import com.melroren.cricketscoring.Database.Model.Match;
import com.melroren.cricketscoring.Database.Model.Over;
import com.melroren.cricketscoring.Database.Model.Team;

import java.util.Stack;

public interface MatchScoringView {

    void setTypeface();

    void getMatchId();

    void setUpStatsButtonOnClickListener();

    void getMatchTitle();

    void setUpToolbar();

    void setOnClickListeners();

    Match getMatchInfo();

    Team[] getTeamsInfo();

    /**
     * Takes the active team's id; the id of the over this returns is what the presenter then
     * passes to getBallsForOver.
     */
    Over getOverInfo(long team_id);

    Stack<Ball> getBallsForOver(long over_id);

    void setUpRecyclerView(Stack<Ball> ballsInStack);

    /**
     * Overview Methods
     */

    void setOverViewMessage(String message);

    void updateScoreboard(Team team, double calculatedRunRate, int totalLegitBallsForThisOver, int totalExtraRuns);

    /**
     * Custom Ball Methods
     */

    void addCustomBall();

    /**
     * Special Ball Methods
     */

    void popSpecialBallDialog(final int runsFromPressedButton);

    /**
     * Interactive Dialog Methods
     */
    void popDialogForOverCompletion();

    void popDialogForInningCompletion();

    void popSnackBarForMatchCompletion();

    void goToMatchStats();

    void updateTotalRuns(int totalRunsForThisOver);

    /**
     * Database Methods
     */

    void saveOverInfoToDatabase(Over over, long team_id);

    void saveTeamInfoToDatabase(Team team);

    void saveMatchInfoToDatabase(Match match);


}
