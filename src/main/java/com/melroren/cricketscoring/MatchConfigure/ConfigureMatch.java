/*
 * Callback contract through which a match is deleted by its id.
 */
package com.melroren.cricketscoring.MatchConfigure;

public interface ConfigureMatch {
    void deleteMatch(long id);
}
