/*
 * Holds a match's settings and status as plain fields, with a two-slot team array whose entries
 * start as null.
 */
package com.melroren.cricketscoring.Database.Model;

public class Match {
    public long id;
    public String matchTitle;
    public String matchSummary;
    public int numberOfOvers;
    public Team[] teams;
    public int isByeBallOn;
    public int isNoBallOn;
    public int isWideBallOn;
    public int matchStatus;
    public int activeStatus;
    public int orderNumber;

    public Match(){
        teams = new Team[2];
        id = 0;
    }
}
