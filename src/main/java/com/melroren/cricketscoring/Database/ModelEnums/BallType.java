/*
 * Lists the extra-ball kinds and maps each one, in declaration order, to the integer code from 1
 * to 5 that Over and Team switch on.
 */
package com.melroren.cricketscoring.Database.ModelEnums;

public enum BallType {
    No,Wide,Bye,LegBye,FreeHit;

    public static int getValueForEnum(BallType ballType){
        switch (ballType){
            case No:
                return 1;
            case Wide:
                return 2;
            case Bye:
                return 3;
            case LegBye:
                return 4;
            case FreeHit:
                return 5;
        }
        return 0;
    }
}
