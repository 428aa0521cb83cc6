/*
 * Checks that tapping help on the scoring screen of a new 2-over, 11-player match starts
 * HelpActivity and that it shows the help_text string resource.
 */
package com.melroren.cricketscoring.Help;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.melroren.cricketscoring.AppDriver;
import com.melroren.cricketscoring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void helpButtonOnTheScoringScreenShowsHowToScore() {
        Activity scoring = AppDriver.newMatch("2", "11").get();
        AppDriver.tap(scoring, R.id.help);
        Activity help = AppDriver.follow(scoring, HelpActivity.class).get();
        assertEquals(help.getString(R.string.help_text), AppDriver.text(help, R.id.help_text));
    }
}
