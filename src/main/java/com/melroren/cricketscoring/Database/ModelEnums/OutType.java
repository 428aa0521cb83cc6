/*
 * Maps each dismissal kind, in declaration order, to an integer code from 1 to 5 so it can be
 * stored as a plain int.
 */
package com.melroren.cricketscoring.Database.ModelEnums;

public enum OutType {
    Run,Catch,Bowled,Stumping,LBW;

    public static int getValueForEnum(OutType outType){
        switch (outType){
            case Run:
                return 1;
            case Catch:
                return 2;
            case Bowled:
                return 3;
            case Stumping:
                return 4;
            case LBW:
                return 5;
        }
        return 0;
    }
}
