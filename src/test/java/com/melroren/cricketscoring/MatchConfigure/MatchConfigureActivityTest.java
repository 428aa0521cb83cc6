/*
 * Robolectric tests of the configure screen that the match list's menu opens. The main test makes
 * three matches, scores one ball in the third, then uses real touch events to drag a row's handle,
 * ticks a row's checkbox and swipes a row to bring up the delete dialog. It cancels and then
 * confirms the deletion, saves with the floating button, and checks the stored order numbers, the
 * hidden status and that the deleted match's teams, overs and balls are gone. The swipe helper has
 * to draw frames as well as send touches, since ItemTouchHelper moves a swiped row while drawing.
 */
package com.melroren.cricketscoring.MatchConfigure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.melroren.cricketscoring.AppDriver;
import com.melroren.cricketscoring.Database.DBContract;
import com.melroren.cricketscoring.MatchList.MatchListActivity;
import com.melroren.cricketscoring.R;
import com.melroren.cricketscoring.Support.DragDrop.SimpleItemTouchHelperCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MatchConfigureActivityTest {

    /**
     * Only attached children are read, in screen order, each title followed by ';'.
     */
    private static String titles(RecyclerView list) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.append(AppDriver.text(list.getChildAt(i), R.id.title)).append(';');
        }
        return titles.toString();
    }

    private static void touch(View view, int action, float x, float y) {
        // Offsets are given relative to the view but dispatched from the root view, so they are
        // moved into window coordinates first.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0);
        view.getRootView().dispatchTouchEvent(event);
        ShadowLooper.idleMainLooper();
    }

    /** Draws the list frame by frame, as the screen does: drawing is what moves a row that is swiped. */
    private static void draw(RecyclerView list, int frames) {
        // The list must already be laid out; a zero width or height makes createBitmap throw.
        Canvas screen = new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < frames; frame++) {
            // Each frame moves the looper clock on by 16 ms so that running animations advance
            // before the list is drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            list.draw(screen);
        }
    }

    private static void swipe(RecyclerView list, int position) {
        View title = list.getChildAt(position).findViewById(R.id.title);
        // Nine touches: a DOWN at x 10, then eight MOVEs each a further eighth of the width; for a
        // width of 480 that gives 10, 70, ... up to 490.
        for (int step = 0; step <= 8; step++) {
            touch(title, step == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 10 + step * list.getWidth() / 8, 10);
            draw(list, 1);
        }
        touch(title, MotionEvent.ACTION_UP, 10 + list.getWidth(), 10);
        // Twenty frames after the release let the swipe animation settle.
        draw(list, 20);
    }

    private static int count(android.net.Uri uri, String selection) {
        try (android.database.Cursor cursor = AppDriver.resolver().query(uri, null, selection, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void reorderHideAndDeleteMatchesFromTheListsMenu() {
        // The first two matches are closed without scoring anything.
        AppDriver.newMatch("2", "11").pause().stop().destroy();
        AppDriver.newMatch("2", "11").pause().stop().destroy();
        ActivityController<?> scored = AppDriver.newMatch("2", "11");
        // One ball in the third match creates an over and a ball row, so that its deletion has to
        // reach those tables too.
        AppDriver.tap(scored.get(), R.id.four_button);
        scored.pause().stop().destroy();
        // matchIds is sorted by _id, so index 2 is the third match made.
        long third = AppDriver.matchIds()[2];
        // The first team row stored for that match is the one whose over is counted.
        long thirdTeam = Long.parseLong(AppDriver.column(DBContract.TeamEntry.CONTENT_URI, "match_id = " + third, "_id"));
        assertEquals(1, count(DBContract.OverEntry.CONTENT_URI, "team_id = " + thirdTeam));

        ActivityController<MatchListActivity> list = AppDriver.start(MatchListActivity.class, new Intent());
        shadowOf(list.get()).clickMenuItem(R.id.configure);
        // The list is paused and stopped as it would be when another screen covers it, and it is
        // restarted at the end.
        list.pause().stop();
        ActivityController<MatchConfigureActivity> configure = AppDriver.follow(list.get(), MatchConfigureActivity.class);
        Activity screen = configure.get();
        RecyclerView matches = (RecyclerView) screen.findViewById(R.id.configure_recycler_view);
        assertEquals("Match 1;Match 2;Match 3;", titles(matches));

        View handle = matches.getChildAt(0).findViewById(R.id.drag_button);
        int rowHeight = matches.getChildAt(0).getHeight();
        // The drag moves in thirds of a row's height, 4/3 of a row in all, which carries the first
        // row past the second, so the two swap.
        touch(handle, MotionEvent.ACTION_DOWN, 10, 10);
        for (int step = 1; step <= 4; step++) touch(handle, MotionEvent.ACTION_MOVE, 10, 10 + step * rowHeight / 3);
        touch(handle, MotionEvent.ACTION_UP, 10, 10 + 4 * rowHeight / 3);
        assertEquals("Match 2;Match 1;Match 3;", titles(matches));

        // The checkbox ticked here is on the row now showing Match 1; later checks show this
        // stores match_active_status 0 for it.
        matches.getChildAt(1).findViewById(R.id.checkBox).performClick();

        swipe(matches, 2);
        // After the swipe, the third row sits a full list width to the right and the delete dialog
        // is open.
        assertEquals(matches.getWidth(), matches.getChildAt(2).getTranslationX(), 0);
        AppDriver.dialog().cancel();
        draw(matches, 20);
        // Cancelling the dialog and drawing again puts the row back at translation 0.
        assertEquals(0, matches.getChildAt(2).getTranslationX(), 0);
        // A second callback on the same adapter calls onSwiped directly, so the delete dialog can
        // be brought up again without replaying the gesture.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback((ConfigureAdapter) matches.getAdapter());
        callback.onSwiped(matches.findViewHolderForAdapterPosition(2), ItemTouchHelper.END);
        assertEquals("Delete Match!", AppDriver.dialog().getTitleView().getText().toString());
        AppDriver.press(DialogAction.NEGATIVE);
        // The negative button leaves both the list and the stored matches at 3.
        assertEquals(3, matches.getAdapter().getItemCount());
        assertEquals(3, AppDriver.matchIds().length);

        callback.onSwiped(matches.findViewHolderForAdapterPosition(2), ItemTouchHelper.END);
        AppDriver.press(DialogAction.POSITIVE);
        assertEquals("Match 2;Match 1;", titles(matches));
        // Confirming removes the match, its teams, its team's overs and, with a null selection,
        // every ball row, since only this match had a ball.
        assertEquals(0, count(DBContract.MatchEntry.CONTENT_URI, "_id = " + third));
        assertEquals(0, count(DBContract.TeamEntry.CONTENT_URI, "match_id = " + third));
        assertEquals(0, count(DBContract.OverEntry.CONTENT_URI, "team_id = " + thirdTeam));
        assertEquals(0, count(DBContract.BallEntry.CONTENT_URI, null));

        AppDriver.tap(screen, R.id.fab);
        assertEquals("Configuration Saved.", AppDriver.text(screen, android.support.design.R.id.snackbar_text));
        // The floating button saves, shows a snackbar and finishes the screen.
        assertTrue(screen.isFinishing());
        configure.pause().stop().destroy();
        long[] ids = AppDriver.matchIds();
        // The saved order numbers follow the new list order: Match 2, shown first, gets 1 and
        // Match 1, ids[0], gets 2.
        assertEquals("2", AppDriver.column(DBContract.MatchEntry.CONTENT_URI, "_id = " + ids[0], "order_number"));
        assertEquals("1", AppDriver.column(DBContract.MatchEntry.CONTENT_URI, "_id = " + ids[1], "order_number"));
        // Match 1's ticked checkbox was stored as active status 0.
        assertEquals("0", AppDriver.column(DBContract.MatchEntry.CONTENT_URI, "_id = " + ids[0], "match_active_status"));

        // Restarting the stopped list reloads it, and only Match 2 is left: Match 1 is hidden and
        // Match 3 is deleted.
        list.restart().start().resume();
        ShadowLooper.idleMainLooper();
        RecyclerView shown = (RecyclerView) list.get().findViewById(R.id.match_recycler_view);
        assertEquals("Match 2;", titles(shown));
    }

    @Test
    public void noMatchesShowsTheEmptyListMessage() {
        // With no matches stored, the empty-list message shows and the list is gone.
        Activity screen = AppDriver.start(MatchConfigureActivity.class, new Intent()).get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_list_message).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.configure_recycler_view).getVisibility());
    }
}
