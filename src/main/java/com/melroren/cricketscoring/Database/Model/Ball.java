/*
 * Holds one delivery's scoring counts and integer codes, starting with zero runs and zero extra
 * runs.
 */
package com.melroren.cricketscoring.Database.Model;

public class Ball {
    public int orderNumber;
    public int overId;
    public int totalRuns;
    public int totalExtraRuns;
    public int ballIsLegit;
    public int totalWickets;
    public int ballType;
    public int outType;

    public Ball(){
        totalRuns = 0;
        totalExtraRuns = 0;
    }
}
