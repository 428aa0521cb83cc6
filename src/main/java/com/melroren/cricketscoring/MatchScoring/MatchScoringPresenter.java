package com.melroren.cricketscoring.MatchScoring;

import com.melroren.cricketscoring.Database.Model.Team;

/**
 * Presenter for the scoring screen. It keeps no Android types and reaches the screen and the
 * database only through MatchScoringView. The data itself lives in MatchScoringModel.
 */
public class MatchScoringPresenter {

    /**
     * MVP Design Pattern
     */
    // View and Model
    private MatchScoringView view;
    private MatchScoringModel model;

    /**
     * Becomes true once an over has been saved because the inning ended on wickets or on a
     * successful chase. While it is true, addBall and addSpecialBall add nothing.
     * endOfInningConfirmationProcess clears it again.
     */
    private boolean overSaved = false; // associated with end of over

    // MVP Constructor
    public MatchScoringPresenter(MatchScoringView view, MatchScoringModel model) {
        this.view = view;
        this.model = model;
    }

    public void init() {
        view.setTypeface();
        view.getMatchId();
        view.setUpStatsButtonOnClickListener();
        view.getMatchTitle();
        view.setUpToolbar();
        view.setOnClickListeners();
    }

    public void loadInitialData() {
        /**
         * First, this method fetches the data about particular match from database.
         * Then, DATA (team and over) model depends upon MATCH model
         */

        model.setMatch(view.getMatchInfo()); // Load up all information about match into [match] BaseModel

        // matchStatus 1 means the match is active and 2 means it is complete. Any other value also
        // goes straight to the stats screen.
        if (model.getMatch().matchStatus == 1) {

            // Load up all information about both teams
            model.setTeams(view.getTeamsInfo());

            // Fetches the over of the active team
            model.setOver(view.getOverInfo(model.getActiveTeam().id));

            // Retrieve balls for this current over
            model.setBalls(view.getBallsForOver(model.getOverId()));
            updateUIElements();
        } else {
            view.goToMatchStats();
        }
    }

    public void updateUIElements() {
        updateOverListRecyclerView();
        updateScoreboard();
    }

    /**
     * Here, we show the balls of the current over in the recycler view
     */
    private void updateOverListRecyclerView() {
        // The list shows the balls of the current over, taken from the over's ballsStack.
        view.setUpRecyclerView(model.getOver().ballsStack);
    }

    private void updateScoreboard() {
        view.updateScoreboard(
                model.getActiveTeam(), // team for update header
                model.getCalculatedRunRate(), // run rate
                model.totalLegitBallsForThisOver(), // update legit ball count for header subtitle
                model.getActiveTeam().totalExtraRuns
        );
    }

    public void resetData() {
        model.resetData();
    }

    /**
     * @param runs -> runs pressed button
     * @desc -> Helper method for onClick methods for normal score buttons
     */
    public void addBall(int runs) {
        // A ball is only recorded while three things hold: the over has fewer than 6 legal balls,
        // the over number is within the match limit, and no inning-ending save has happened.
        if (model.totalLegitBallsForThisOver() < 6
                && model.getOver().orderNumber <= model.getMatch().numberOfOvers
                && !overSaved /*i.e. inning is going on */) {
            model.addBall(runs);
            updateUIElements();
        } else if (model.getActiveTeam().totalOversPlayed >= model.getMatch().numberOfOvers) {
            // Only requires message to be displayed
            // Let inning complete functions handle the rest!!
            view.setOverViewMessage("Inning Completed.");
            // This branch is tested before the six-ball branch, so once the overs limit is reached
            // the inning prompt wins over the end-of-over prompt.
            endOfInningCompletionMessagePrompt();
        } else if (model.totalLegitBallsForThisOver() == 6) {
            endOfOverCompletionMessagePrompt();
        } else if (model.getActiveTeam() == null
                || model.getMatch().matchStatus == 2) {
            view.setOverViewMessage("Match Completed.");
            view.goToMatchStats();
        }

        // An inning is over when numberOfPlayers - 1 wickets have fallen. The over is saved only
        // once, because overSaved stops repeated taps from saving it again. The inning prompt is
        // still shown on every tap.
        if (model.getActiveTeam().totalWickets == model.getActiveTeam().numberOfPlayers - 1) {
            if (!overSaved) {
                endOfOverConfirmationProcess();
                overSaved = true;
            }
            view.setOverViewMessage("Inning Completed.");
            endOfInningCompletionMessagePrompt();

        }
        // The second inning ends as soon as the second team's total passes the first team's.
        if (model.getActiveTeam().orderNumber == 2
                && (model.getFirstTeam().totalRuns < model.getSecondTeam().totalRuns)) {
            if (!overSaved) {
                endOfOverConfirmationProcess();
                overSaved = true;
            }
            view.setOverViewMessage("Inning Completed.");
            endOfInningCompletionMessagePrompt();
        }
    }

    /**
     * @param runsPressedButton -> runs pressed button
     * @desc -> Helper method for onClick methods for special ball buttons
     */
    public void addSpecialBall(int runsPressedButton) {
        if (model.totalLegitBallsForThisOver() < 6
                && model.getOver().orderNumber <= model.getMatch().numberOfOvers
                && !overSaved) {
            // No ball is added here; the dialog only gathers the ball details.
            view.popSpecialBallDialog(runsPressedButton);
        } else if (model.totalLegitBallsForThisOver() == 6) {
            // Here the six-ball check comes before the overs-played check, which is the reverse of
            // addBall.
            endOfOverCompletionMessagePrompt();
        } else if (model.getActiveTeam().totalOversPlayed >= model.getMatch().numberOfOvers) {
            // Only requires message to be displayed
            // Let inning complete functions handle the rest!!
            view.setOverViewMessage("Inning Completed.");
            endOfInningCompletionMessagePrompt();
        } else if (model.getActiveTeam() == null
                || model.getMatch().matchStatus == 2) {
            view.setOverViewMessage("Match Completed.");
            view.goToMatchStats();
        }

        if (model.getActiveTeam().totalWickets == model.getActiveTeam().numberOfPlayers - 1) {
            if (!overSaved) {
                endOfOverConfirmationProcess();
                overSaved = true;
            }
            view.setOverViewMessage("Inning Completed.");
            endOfInningCompletionMessagePrompt();

        }
        if (model.getActiveTeam().orderNumber == 2
                && (model.getFirstTeam().totalRuns < model.getSecondTeam().totalRuns)) {
            if (!overSaved) {
                endOfOverConfirmationProcess();
                overSaved = true;
            }
            view.setOverViewMessage("Inning Completed.");
            endOfInningCompletionMessagePrompt();
        }
    }

    /**
     * This method makes no six-ball or overs-limit check of its own. It only records the ball and
     * then applies the inning-ending checks.
     */
    public void addSpecialBallHelper(int runs, int ballType, int outType) {
        model.addSpecialBall(runs, ballType, outType);
        updateUIElements();
        // These checks run after the ball is recorded, so a wicket or a winning run off a special
        // ball ends the inning at once.
        if (model.getActiveTeam().totalWickets == model.getActiveTeam().numberOfPlayers - 1) {
            if (!overSaved) {
                endOfOverConfirmationProcess();
                overSaved = true;
            }
            view.setOverViewMessage("Inning Completed.");
            endOfInningCompletionMessagePrompt();

        }
        if (model.getActiveTeam().orderNumber == 2
                && (model.getFirstTeam().totalRuns < model.getSecondTeam().totalRuns)) {
            if (!overSaved) {
                endOfOverConfirmationProcess();
                overSaved = true;
            }
            view.setOverViewMessage("Inning Completed.");
            endOfInningCompletionMessagePrompt();
        }
    }

    public void addCustomBall() {
        view.addCustomBall();
    }

    public void undoBall() {
        model.removeBall();
        updateUIElements();
    }

    /**
     * Shows the confirmation dialog for the end of the over
     */
    private void endOfOverCompletionMessagePrompt() {
        view.popDialogForOverCompletion();
    }

    /**
     * Performs following subsequent actions:
     * a)    over.overStatus = complete
     * b)    save over and active team
     * c)    resetData()
     * d)    updateUIElements()
     */
    public void endOfOverConfirmationProcess() {
        // The status must be set before saving, so the stored over is marked complete. Saving must
        // come before resetData, which clears the current over data.
        changeOverStatusToComplete(); // a) over.overStatus = complete
        saveOverToDatabase(); // b) save over
        saveTeamToDatabase(model.getActiveTeam()); // b) save active team
        resetData(); // c) reset over data
        updateUIElements(); // d) refresh UI
        // This uses equality, checked after the reset. For example, with a 5-over match it fires
        // when the fifth over has been counted.
        if (model.getActiveTeam().totalOversPlayed == model.getMatch().numberOfOvers) {
            view.setOverViewMessage("Inning Completed.");
            endOfInningCompletionMessagePrompt();
        }
    }

    /**
     * Shows the dialog for the end of the inning
     */
    public void endOfInningCompletionMessagePrompt() {
        view.popDialogForInningCompletion();
    }

    /**
     * Marks the active team's inning as complete and saves it.
     * After the first inning the over and overs played are reset,
     * after the second inning the match is completed.
     */
    public void endOfInningConfirmationProcess() {
        if (model.getActiveTeam() != null) {
            if (model.getActiveTeam().orderNumber == 1) {
                view.setOverViewMessage("No balls have been added for this over. Hit or Hold a button to add a ball.");
                updateUIElements();

                // 2 marks the inning as complete.
                model.getActiveTeam().isInningComplete = 2;
                saveTeamToDatabase(model.getFirstTeam());

                // Over numbering restarts at 1 for the next inning.
                model.getOver().orderNumber = 1;
                model.getActiveTeam().totalOversPlayed = 0;
                updateScoreboard();
                // Cleared so that balls can be added in the new inning.
                overSaved = false;

            } else if (model.getActiveTeam().orderNumber == 2) {
                view.setOverViewMessage("No balls have been added for this over. Hit or Hold a button to add a ball.");
                updateUIElements();

                model.getActiveTeam().isInningComplete = 2;
                // The team must be saved before endOfMatchConfirmationProcess. saveTeamToDatabase
                // only writes while matchStatus is 1, and that method sets it to 2.
                saveTeamToDatabase(model.getSecondTeam());
                endOfMatchConfirmationProcess();
                overSaved = false;
            }
        }
    }

    /**
     * Set following WHEN [MATCH COMPLETES]:
     * --> matchStatus = complete
     * --> matchSummary = "...." - calculate within this method only
     * --> save match
     */
    public void endOfMatchConfirmationProcess() {
        model.getMatch().matchStatus = 2; // set matchStatus as complete
        // The arguments follow the parameter order of matchCompleted, in which team 2's runs come
        // before team 1's runs.
        model.getMatch().matchSummary = matchCompleted( // set match summary based on winner/loser
                model.getFirstTeam().name,
                model.getSecondTeam().name,
                model.getSecondTeam().totalRuns,
                model.getFirstTeam().totalRuns,
                model.getSecondTeam().totalWickets,
                model.getFirstTeam().numberOfPlayers,
                model.getSecondTeam().numberOfPlayers
        );
        saveMatchToDatabase(); // save whole match to database
        view.goToMatchStats();
    }

    /**
     * Helper method for returning match summary as a form of String
     */
    private String matchCompleted(
            String team1Name,
            String team2Name,
            int team2TotalScore,
            int team1TotalScore,
            int team2TotalWickets,
            int team1NumberOfPlayers,
            int team2NumberOfPlayers) {

        /*
         * Team2 score < Team1 score
         * Team2 score > Team1 score
         * Draw
         */

        String matchCompletedMessage;

        // The win margin is in runs when the first team wins. For example, 150 against 120 gives
        // "WON by 30 runs". When the second team wins, the margin is in wickets left: with 11
        // players and 4 wickets down, 11 - 1 - 4 = 6 wickets. Equal totals give the draw text,
        // which has a leading space.
        if (team2TotalScore < team1TotalScore) {
            matchCompletedMessage = (team1Name
                    + " WON by "
                    + Integer.toString(team1TotalScore - team2TotalScore)
                    + " runs");
        } else if (team2TotalScore > team1TotalScore) {
            // an inning ends when numberOfPlayers - 1 wickets have fallen
            matchCompletedMessage = (team2Name
                    + " WON by "
                    + Integer.toString(team2NumberOfPlayers - 1 - team2TotalWickets)
                    + " wickets");
        } else {
            matchCompletedMessage = " Match is DRAW!";
        }
        return matchCompletedMessage;
    }

    /**
     * If over number is less than or equal to numberOfOvers inputted by user --> save over.
     * Else do nothing. End of inning will manage the rest.
     */
    public void saveOverToDatabase() {
        // An over numbered beyond numberOfOvers is never written.
        if ((model.getActiveTeam() != null) && (model.getOver().orderNumber <= model.getMatch().numberOfOvers)) {
            view.saveOverInfoToDatabase(model.getOver(), model.getActiveTeam().id);
        }
    }

    /**
     * If match is still active, then save team to database (totalWickets, totalRuns will most likely change on each addition of ball).
     * Else for match complete state, do nothing.
     */
    public void saveTeamToDatabase(Team team) {
        // Once matchStatus is 2, team saves are silently skipped.
        if (model.getMatch().matchStatus == 1) {
            view.saveTeamInfoToDatabase(team);
        }
    }

    public void saveMatchToDatabase() {
        view.saveMatchInfoToDatabase(model.getMatch());
    }

    /**
     * Method for over.overStatus = complete
     */
    public void changeOverStatusToComplete() {
        // 2 marks the over as complete.
        model.getOver().overStatus = 2;
    }

    /**
     * If match is still active, then save over and team
     */
    public void saveOnPause() {
        // Nothing is written after the match is complete.
        if (model.getMatch().matchStatus == 1) {
            // Save over and team
            saveOverToDatabase();
            saveTeamToDatabase(model.getActiveTeam());
        }
    }


}
