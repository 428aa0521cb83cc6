/*
 * Holds small display and scoring utilities. One builds a round one-letter avatar for a player.
 * One works out a team's overs played by adding its stored total to the over row that is still
 * open. Two map numeric ball-type and wicket-type codes to labels. Only the avatar method needs an
 * instance.
 */
package com.melroren.cricketscoring.Support;

import android.content.Context;
import android.database.Cursor;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.melroren.cricketscoring.Database.DBContract;
import com.melroren.cricketscoring.Database.Model.Team;

public class Helper {
    public TextDrawable getTextDrawable(String playerName){
        TextDrawable drawable;
        ColorGenerator generator = ColorGenerator.MATERIAL;
        // A new random palette colour is picked on every call, so the same player can get a
        // different colour each time.
        int color = generator.getRandomColor();
        drawable = TextDrawable.builder().buildRound(
                playerName.substring(0,1).toUpperCase(),color);
        return drawable;
    }

    // Completed overs of the team plus the legit balls of its over in progress, as saved
    public static double getOversPlayed(Context context, Team team){
        Cursor cursor = context.getContentResolver().query(DBContract.OverEntry.CONTENT_URI, null,
                "team_id= ? AND over_status= ?", new String[]{team.id + "", "1"}, null);
        double oversPlayed = team.totalOversPlayed;
        // Dividing by 6.0 keeps the part-over fractional, so 4 stored overs plus 3 legit balls
        // gives 4.5, not 4. With no matching row the stored total is returned unchanged.
        if(cursor.moveToFirst()) oversPlayed += cursor.getInt(DBContract.INDEX_OVER_TOTAL_LEGIT_BALLS) / 6.0;
        cursor.close();
        return oversPlayed;
    }

    // Unknown ball type codes (including a normal ball) map to an empty string
    public static String getBallTypeInWords(int ballType){
        String ballTypeInWords="";
        switch (ballType){
            case 1:
                ballTypeInWords= "No Ball";
                break;
            case 2:
                ballTypeInWords= "Wide Ball";
                break;
            case 3:
                ballTypeInWords= "Bye Ball";
                break;
            case 4:
                ballTypeInWords="Leg Bye Ball";
                break;
            case 5:
                ballTypeInWords="Free Hit";
                break;
        }
        return ballTypeInWords;
    }

    // Unknown wicket type codes (including no wicket) map to an empty string
    public static String getWicketTypeInWords(int ballOutType){
        String wicketTypeInWords="";
        switch (ballOutType){
            case 1:
                wicketTypeInWords="Run Out";
                break;
            case 2:
                wicketTypeInWords="Catch Out";
                break;
            case 3:
                wicketTypeInWords="Bowled";
                break;
            case 4:
                wicketTypeInWords="Stumping";
                break;
            case 5:
                wicketTypeInWords="LBW";
                break;
        }
        return wicketTypeInWords;
    }
}
