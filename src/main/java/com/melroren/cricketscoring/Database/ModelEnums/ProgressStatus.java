/*
 * Maps the two progress states to the codes 1 and 2; Over starts with, and reopens to, the
 * InProgress code.
 */
package com.melroren.cricketscoring.Database.ModelEnums;

public enum ProgressStatus {
    InProgress,Completed;

    public static int getValueForEnum(ProgressStatus status){
        switch(status){
            case InProgress:
                return 1;
            case Completed:
                return 2;
        }
        return 0;
    }
}
