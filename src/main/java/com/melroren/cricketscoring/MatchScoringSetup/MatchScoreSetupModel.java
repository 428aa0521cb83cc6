/*
 * Holds the presenter's pure rules: it builds the default match title from a count and checks that
 * the overs text parses as an int.
 */
package com.melroren.cricketscoring.MatchScoringSetup;

public class MatchScoreSetupModel {

    public MatchScoreSetupModel() {
    }


    public String getMatchTitle(int numberOfMatchSaved) {
        // With 2 matches saved this returns "Match 3".
        return "Match " + (numberOfMatchSaved+1);
    }

    public boolean checkIfNumberOfOversIsValid(String numberOfOversBeingPlayed) {
        boolean isValid = true;
        try {
            // Only parseability is checked, so "0" and "-3" pass, while "" and "1.5" fail.
            Integer.parseInt(numberOfOversBeingPlayed);
        } catch (NumberFormatException e) {
            isValid = false;
        }

        return isValid;
    }

}
