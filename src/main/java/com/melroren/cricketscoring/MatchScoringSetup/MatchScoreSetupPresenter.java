package com.melroren.cricketscoring.MatchScoringSetup;

/**
 * Reads raw input from the view, applies default names and title, validates overs, and triggers
 * the save only when overs are valid.
 */
public class MatchScoreSetupPresenter {

    private MatchScoreSetupView matchScoreSetupView;
    private MatchScoreSetupModel matchScoreSetupModel;

    private String matchTitle;
    private int numberOfOvers;
    private String firstTeamName;
    private String secondTeamName;

    /**
     * Creates a match score set up presenter.
     *
     * @param matchScoreSetupView  view which allows editing
     * @param matchScoreSetupModel model which provides the data
     */
    public MatchScoreSetupPresenter(MatchScoreSetupView matchScoreSetupView, MatchScoreSetupModel matchScoreSetupModel) {
        this.matchScoreSetupView = matchScoreSetupView;
        this.matchScoreSetupModel = matchScoreSetupModel;
    }

    /**
     * Sets up ui by setting the type face on views
     */
    public void setUpUI() {
        matchScoreSetupView.setTypeface();
    }

    /**
     * Reads the input from the view, fills in defaults and creates the match.
     */
    public void checkAndValidateInputAndCreateAMatch() {
        // The title and team names are pushed to the view before the overs check, because a valid
        // overs value saves at once using them. If overs are invalid, they are set but nothing is
        // saved.
        setMatchTitle(matchScoreSetupView.getMatchTitleField());
        setFirstTeamName(matchScoreSetupView.getFirstTeamNameField());
        setSecondTeamName(matchScoreSetupView.getSecondTeamNameField());
        checkNumberOfOversBeingPlayedReturnValue(matchScoreSetupView.getNumberOfOversField());
    }

    /**
     * @param matchTitle will be set if this is not empty, else a default title will be set.
     */
    private void setMatchTitle(String matchTitle) {
        if (!matchTitle.isEmpty()) {
            // Reads the field again rather than using the parameter. This gives the same text,
            // since both come from the view.
            this.matchTitle = matchScoreSetupView.getMatchTitleField();
        } else {
            // Falls back to the count of saved matches, e.g. 2 saved gives "Match 3".
            this.matchTitle = matchScoreSetupModel.getMatchTitle(matchScoreSetupView.getMatchOrderNumber());
        }
        matchScoreSetupView.setMatchTitle(this.matchTitle);
    }

    /**
     * Sets the first team name, defaulting to "Team 1" if empty.
     */
    private void setFirstTeamName(String firstTeamName) {
        if (firstTeamName.isEmpty()) {
            this.firstTeamName = "Team 1";
        } else {
            this.firstTeamName = firstTeamName;
        }
        matchScoreSetupView.setFirstTeamName(this.firstTeamName);
    }

    /**
     * Sets the second team name, defaulting to "Team 2" if empty.
     */
    private void setSecondTeamName(String secondTeamName) {
        if (secondTeamName.isEmpty()) {
            this.secondTeamName = "Team 2";
        } else {
            this.secondTeamName = secondTeamName;
        }
        matchScoreSetupView.setSecondTeamName(this.secondTeamName);
    }

    /**
     * Shows an error if the number of overs is empty, else stores it and saves the match.
     */
    private void checkNumberOfOversBeingPlayedReturnValue(String numberOfOvers) {
        // The empty check comes first so blank input shows its own message instead of the
        // invalid-number one.
        if (numberOfOvers.isEmpty()) {
            matchScoreSetupView.showOversBeingPlayedEmptyError();
        } else if (setNumberOfOversBeingPlayed(numberOfOvers)) {
            matchScoreSetupView.setNumberOfOvers(this.numberOfOvers);
            matchScoreSetupView.saveToDatabase();
        }
    }


    /**
     * Sets the number of overs being played, shows an error if it is not properly formatted.
     *
     * @return whether the number of overs was valid
     */
    private boolean setNumberOfOversBeingPlayed(String numberOfOvers) {
        if (!matchScoreSetupModel.checkIfNumberOfOversIsValid(numberOfOvers)) {
            matchScoreSetupView.showOversBeingPlayedInvalidError();
            return false;
        } else {
            // This cannot throw, because the model just accepted the same string with the same
            // parse.
            this.numberOfOvers = Integer.parseInt(numberOfOvers);
            return true;
        }
    }
}
