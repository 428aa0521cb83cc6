package com.melroren.cricketscoring.MatchScoringSetup;

public interface MatchScoreSetupView {

    /**
     * Sets the typeface on the views.
     */
    public void setTypeface();

    /**
     * Gets the match title from the view.
     */
    public String getMatchTitleField();

    /**
     * Gets the number of overs from the view.
     */
    public String getNumberOfOversField();

    /**
     * Gets the first team name from the view.
     */
    public String getFirstTeamNameField();

    /**
     * Gets the second team name from the view.
     */
    public String getSecondTeamNameField();

    /**
     * Sets the match title in the view.
     */
    public void setMatchTitle(String matchTitle);

    /**
     * Sets the number of overs in the view.
     */
    public void setNumberOfOvers(int numberOfOvers);

    /**
     * Sets the first team name in the view.
     */
    public void setFirstTeamName(String firstTeamName);

    /**
     * Sets the second team name in the view.
     */
    public void setSecondTeamName(String secondTeamName);

    /**
     * Shows an error that the number of overs field is empty.
     */
    public void showOversBeingPlayedEmptyError();

    /**
     * Shows an error that the number of overs is not a valid number.
     */
    public void showOversBeingPlayedInvalidError();

    /**
     * Gets the order number of the match which is getting added
     */
    public int getMatchOrderNumber();

    /**
     * Saves the match and its teams, then shows the scoring screen.
     */
    public void saveToDatabase();
}
