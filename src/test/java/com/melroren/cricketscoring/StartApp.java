/*
 * The launcher activity is found through the package manager's launch intent, so it is not named
 * in this class. Each move goes through AppDriver; before the next activity is followed, the one
 * being left is paused and stopped, which follows Android's order when one screen covers another.
 * Native graphics mode makes decor views draw real pixels into the bitmaps saved as screenshots.
 */
package com.melroren.cricketscoring;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.melroren.cricketscoring.MatchScoringHost.MatchScoringHostActivity;
import com.melroren.cricketscoring.MatchStatistics.MatchStatsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app from its launcher activity under Robolectric and saves what each screen shows as PNG files in
 * target/screenshots/: the match list, a new match being set up and scored, its statistics, and the list again.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent gives only a class name, so it is loaded by reflection and cast
        // unchecked, which is what the suppressed warning covers.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> list = AppDriver.start(launcher, launch);
        screenshot(list.get(), "1-match-list");

        AppDriver.tap(list.get(), R.id.fab);
        list.pause().stop();
        ActivityController<? extends Activity> host = AppDriver.follow(list.get(), MatchScoringHostActivity.class);
        screenshot(host.get(), "2-new-match");

        AppDriver.setUpMatch(host.get(), "Sunday League", "5", "Lions", "Tigers", "11");
        // Four balls are scored (four, one, dot, six) so the scoring screenshot shows a score in
        // progress.
        for (int button : new int[]{R.id.four_button, R.id.one_button, R.id.zero_dot_button, R.id.six_button}) {
            AppDriver.tap(host.get(), button);
        }
        screenshot(host.get(), "3-scoring");

        AppDriver.tap(host.get(), R.id.stats);
        host.pause().stop();
        ActivityController<? extends Activity> stats = AppDriver.follow(host.get(), MatchStatsActivity.class);
        screenshot(stats.get(), "4-statistics");

        // Statistics and scoring are destroyed, and the stopped list goes through restart, start
        // and resume, the lifecycle of returning to it, so it can show the newly created match.
        stats.pause().stop().destroy();
        host.destroy();
        list.restart().start().resume();
        screenshot(list.get(), "5-match-list");
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        // Pending main-thread work is run first so that layout has finished before drawing.
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        // The qualifier w360dp-h640dp at xhdpi's density of 2 gives a screen of 720 × 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File folder = new File("target/screenshots");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screenshots/" + name + ".png");
    }
}
