/*
 * Turns Team, Over and Ball model objects into Android ContentValues keyed by database column
 * names, ready for inserting or updating rows. Each builder copies the object's counters field by
 * field. Over and ball values take their parent key from the id argument rather than from the
 * model, so the caller must already hold the parent row's id before building a child row.
 */
package com.melroren.cricketscoring.Support;

import android.content.ContentValues;

import com.melroren.cricketscoring.Database.Model.Ball;
import com.melroren.cricketscoring.Database.Model.Over;
import com.melroren.cricketscoring.Database.Model.Team;

public class ContentValuesHelper {

    /**
     * No id or foreign-key column is written, so these values can update an existing team row or
     * insert one that lets the database assign its id; the columns mirror the team's per-innings
     * counters and completion flag.
     */
    public static ContentValues getContentValuesForTeam(Team team){
        ContentValues contentValues = new ContentValues();
        contentValues.put("is_inning_complete", team.isInningComplete);
        contentValues.put("total_runs", team.totalRuns);
        contentValues.put("total_wickets", team.totalWickets);
        contentValues.put("total_wide_balls", team.totalWideBalls);
        contentValues.put("total_no_balls", team.totalNoBalls);
        contentValues.put("total_bye_balls", team.totalByeBalls);
        contentValues.put("total_overs_played", team.totalOversPlayed);
        contentValues.put("total_extra_runs", team.totalExtraRuns);
        contentValues.put("total_leg_bye_balls", team.totalLegByeBalls);
        contentValues.put("total_free_hits", team.totalFreeHits);
        return contentValues;
    }

    /**
     * The team_id column comes from the newTeamId argument, never from the over object, so any
     * team link the over holds is ignored; total_balls is filled from totalBallsForThisOver, the
     * one column whose name differs from its field.
     */
    public static ContentValues getValuesForOver(Over over,long newTeamId){
        ContentValues overValues = new ContentValues();
        overValues.put("team_id",newTeamId);
        overValues.put("over_status", over.overStatus);
        overValues.put("order_number", over.orderNumber);
        overValues.put("total_legit_balls", over.totalLegitBalls);
        overValues.put("total_runs", over.totalRuns);
        overValues.put("total_wickets", over.totalWickets);
        overValues.put("total_wide_balls", over.totalWideBalls);
        overValues.put("total_no_balls", over.totalNoBalls);
        overValues.put("total_bye_balls", over.totalByeBalls);
        overValues.put("total_balls", over.totalBallsForThisOver);
        overValues.put("total_extra_runs", over.totalExtraRuns);
        overValues.put("total_leg_bye_balls", over.totalLegByeBalls);
        overValues.put("total_free_hits", over.totalFreeHits);
        return overValues;
    }

    /**
     * The over_id column is taken from newOverId, not from the ball; unlike team and over, a ball
     * stores no free-hit or per-type extra counts, only ball_type, out_type and total_extra_runs.
     */
    public static ContentValues getValuesForBall(Ball ball, long newOverId) {
        ContentValues ballValues = new ContentValues();
        ballValues.put("over_id", newOverId);
        ballValues.put("order_number", ball.orderNumber);
        ballValues.put("ball_type", ball.ballType);
        ballValues.put("ball_is_legit", ball.ballIsLegit);
        ballValues.put("total_runs", ball.totalRuns);
        ballValues.put("total_wickets", ball.totalWickets);
        ballValues.put("out_type", ball.outType);
        ballValues.put("total_extra_runs", ball.totalExtraRuns);
        return ballValues;
    }
}
