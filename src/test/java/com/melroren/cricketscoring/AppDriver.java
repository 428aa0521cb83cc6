/*
 * Test helper that runs the app's activities under Robolectric and drives them as a user would.
 * start builds an activity through its full setup, follow opens whichever activity another one
 * launched, and tap, type and text act on views by id. newMatch chains these: it opens the match
 * list, taps its button, fills the setup screen and reopens the saved match from the list by
 * title. Other helpers read and write the content provider directly or act on the latest
 * MaterialDialog. Taps and dialog presses idle the main looper afterwards so that posted work has
 * finished before the caller checks anything.
 */
package com.melroren.cricketscoring;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melroren.cricketscoring.Database.DBContract;
import com.melroren.cricketscoring.Database.Model.Team;
import com.melroren.cricketscoring.MatchList.MatchListActivity;
import com.melroren.cricketscoring.MatchScoringHost.MatchScoringHostActivity;
import com.melroren.cricketscoring.Support.ContentValuesHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Drives the app's screens as a user does: taps, typed fields and dialog choices. */
public final class AppDriver {

    private AppDriver() {
    }

    public static <A extends Activity> ActivityController<A> start(Class<A> activity, Intent intent) {
        // setup() takes the activity through create, start and resume to visible, and idling
        // afterwards runs whatever those steps posted to the main looper.
        ActivityController<A> controller = Robolectric.buildActivity(activity, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Starts the next activity that the given one started, as the system would. */
    public static <A extends Activity> ActivityController<A> follow(Activity from, Class<A> expected) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each launched
        // activity can be followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        // A missing intent, or one aimed at another class, fails the test instead of starting the
        // wrong screen; the component's class name is compared with the expected class's full
        // name.
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return start(expected, next);
    }

    public static void tap(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Unlike tap, this does not idle the looper; setText alone fills the field.
     */
    public static void type(Activity activity, int viewId, String text) {
        ((TextView) activity.findViewById(viewId)).setText(text);
    }

    public static String text(Activity activity, int viewId) {
        // Searching from the decor view covers the whole window, so views outside the content
        // layout, such as a snackbar's text, are found too.
        return text(activity.getWindow().getDecorView(), viewId);
    }

    public static String text(View view, int viewId) {
        return ((TextView) view.findViewById(viewId)).getText().toString();
    }

    /** Fills the new-match screen of a MatchScoringHostActivity started without "match_id" and taps Start. */
    public static void setUpMatch(Activity setupScreen, String title, String overs, String firstTeam,
                                  String secondTeam, String players) {
        type(setupScreen, R.id.match_title_field, title);
        type(setupScreen, R.id.number_of_overs, overs);
        type(setupScreen, R.id.first_team_name_field, firstTeam);
        type(setupScreen, R.id.second_team_name_field, secondTeam);
        type(setupScreen, R.id.first_team_number_of_players, players);
        // Both teams get the same number of players.
        type(setupScreen, R.id.second_team_number_of_players, players);
        tap(setupScreen, R.id.start_match_button);
    }

    /** The new-match screen, as the match list's button opens it. */
    public static ActivityController<MatchScoringHostActivity> newMatchScreen() {
        Activity list = start(MatchListActivity.class, new Intent()).get();
        tap(list, R.id.fab);
        return follow(list, MatchScoringHostActivity.class);
    }

    /** Sets up a match with the default names ("Match N", "Team 1", "Team 2"), then opens it from the match list. */
    public static ActivityController<MatchScoringHostActivity> newMatch(String overs, String players) {
        ActivityController<MatchScoringHostActivity> setup = newMatchScreen();
        setUpMatch(setup.get(), "", overs, "", "", players);
        // The setup screen is torn down before a fresh match list opens the saved match.
        setup.pause().stop().destroy();
        // The expected title takes its number from the count of stored matches; for example, a
        // third saved match is looked for as "Match 3".
        return openFromList("Match " + matchIds().length);
    }

    /** Taps the match with this title on a freshly started match list. */
    public static ActivityController<MatchScoringHostActivity> openFromList(String title) {
        Activity list = start(MatchListActivity.class, new Intent()).get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.match_recycler_view);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // A view holder exists only for a row that is laid out, so each position is scrolled
            // into view and the looper idled before its holder is read.
            rows.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (title.equals(text(row, R.id.title))) {
                row.performClick();
                return follow(list, MatchScoringHostActivity.class);
            }
        }
        throw new AssertionError(title + " is not on the match list");
    }

    /** Saves a match of 5 overs through the provider, as the new-match screen does. */
    public static long saveMatch(String title, int activeStatus, String summary) {
        ContentValues match = new ContentValues();
        match.put("title", title);
        match.put("order_number", 1);
        match.put("number_of_overs", 5);
        match.put("is_bye_ball_on", 0);
        match.put("is_no_ball_on", 0);
        match.put("is_wide_ball_on", 0);
        match.put("match_status", 1);
        match.put("match_summary", summary);
        match.put("match_active_status", activeStatus);
        // parseId reads the new row's id from the end of the URI that the insert returns.
        return ContentUris.parseId(resolver().insert(DBContract.MatchEntry.CONTENT_URI, match));
    }

    public static void saveTeam(long matchId, String name, int orderNumber, int runs, int wickets, int oversPlayed) {
        // The totals go through a Team so that ContentValuesHelper builds the team columns; the
        // match link, name, order and fixed counts of 11 players and 2 batting are added on top.
        Team team = new Team();
        team.totalRuns = runs;
        team.totalWickets = wickets;
        team.totalOversPlayed = oversPlayed;
        ContentValues values = ContentValuesHelper.getContentValuesForTeam(team);
        values.put("match_id", matchId);
        values.put("name", name);
        values.put("order_number", orderNumber);
        values.put("number_of_players", 11);
        values.put("number_of_players_batting", 2);
        resolver().insert(DBContract.TeamEntry.CONTENT_URI, values);
    }

    public static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    public static long[] matchIds() {
        // Sorting by _id keeps the array in insertion order, so ids[0] is the oldest match.
        try (Cursor cursor = resolver().query(DBContract.MatchEntry.CONTENT_URI, null, null, null, "_id")) {
            long[] ids = new long[cursor.getCount()];
            while (cursor.moveToNext()) ids[cursor.getPosition()] = cursor.getLong(0);
            return ids;
        }
    }

    /** The value of a column of the row that the selection picks, as text. */
    public static String column(android.net.Uri uri, String selection, String column) {
        try (Cursor cursor = resolver().query(uri, null, selection, null, null)) {
            // When several rows match, only the first is read.
            if (!cursor.moveToFirst()) throw new AssertionError("no row in " + uri + " for " + selection);
            return cursor.getString(cursor.getColumnIndexOrThrow(column));
        }
    }

    public static MaterialDialog dialog() {
        // The cast fails if the latest dialog is not a MaterialDialog.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks the item with the given text in the open list dialog, then presses its positive button. */
    public static void choose(String item) {
        MaterialDialog dialog = dialog();
        // The item must match exactly; with duplicate texts, the first one is picked.
        int index = dialog.getItems().indexOf(item);
        if (index < 0) throw new AssertionError(item + " is not in " + dialog.getItems());
        // Clicking the row's view selects the item as a user's tap would, before the positive
        // button confirms it.
        dialog.getRecyclerView().findViewHolderForAdapterPosition(index).itemView.performClick();
        press(DialogAction.POSITIVE);
    }

    public static void press(DialogAction action) {
        dialog().getActionButton(action).performClick();
        ShadowLooper.idleMainLooper();
    }
}
