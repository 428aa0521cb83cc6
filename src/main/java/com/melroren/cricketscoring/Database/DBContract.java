/*
 * Defines the shared names that tie the database schema to the content provider: one authority and
 * base URI, one path segment per table, and a nested class for each of the match, team, over and
 * ball tables. Each nested class holds its table name, column names, MIME types and content URI.
 * Rows nest through foreign-key columns: a team row carries match_id, an over row team_id, and a
 * ball row over_id. The INDEX_ constants give fixed cursor column positions per table, so a query
 * whose projection lists columns in another order makes them read the wrong values.
 */
package com.melroren.cricketscoring.Database;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

public class DBContract
{
    /**
     * The provider's UriMatcher reads this same constant, so every URI built here and every URI
     * matched there agree on the authority; changing it here changes both sides at once.
     */
    public static final String CONTENT_AUTHORITY = "cricketscoring.example";
    /**
     * Base from which each table's CONTENT_URI is built by appending one path segment.
     */
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Each segment is both appended to the base URI here and registered in the provider's
     * UriMatcher, so a URI is routed to its table by this single segment.
     */
    public static final String PATH_MATCH = "match";
    public static final String PATH_TEAM = "team";
    public static final String PATH_OVER = "over";
    public static final String PATH_BALL = "ball";

    /**
     * Cursor positions for match rows, numbered with _id at 0 and then the nine MatchEntry columns
     * in declaration order. For example, cursor.getInt(INDEX_MATCH_STATUS) reads column 7 only
     * when the projection lists _id, title, order_number, number_of_overs, the three is_*_on flags
     * and then match_status in that order.
     */
    public static final int INDEX_MATCH_ID = 0;
    public static final int INDEX_MATCH_TITLE = 1;
    public static final int INDEX_MATCH_ORDER_NUMBER = 2;
    public static final int INDEX_MATCH_NUMBER_OF_OVERS = 3;
    public static final int INDEX_MATCH_IS_BYE_BALL_ON = 4;
    public static final int INDEX_MATCH_IS_NO_BALL_ON = 5;
    public static final int INDEX_MATCH_IS_WIDE_BALL_ON = 6;
    public static final int INDEX_MATCH_STATUS = 7;
    public static final int INDEX_MATCH_SUMMARY = 8;
    public static final int INDEX_MATCH_ACTIVE_STATUS = 9;

    /**
     * Positions for team rows follow TeamEntry's declaration order, from match_id at 1 to
     * number_of_players at 14. number_of_players_batting has no position here, so any projection
     * including it must place it after position 14 to keep these positions valid.
     */
    public static final int INDEX_TEAM_ID = 0;
    public static final int INDEX_TEAM_MATCH_ID = 1;
    public static final int INDEX_TEAM_NAME = 2;
    public static final int INDEX_TEAM_ORDER_NUMBER = 3;
    public static final int INDEX_TEAM_IS_INNING_COMPLETE = 4;
    public static final int INDEX_TEAM_TOTAL_RUNS = 5;
    public static final int INDEX_TEAM_TOTAL_WICKETS = 6;
    public static final int INDEX_TEAM_TOTAL_WIDE_BALLS = 7;
    public static final int INDEX_TEAM_TOTAL_NO_BALLS = 8;
    public static final int INDEX_TEAM_TOTAL_BYE_BALLS = 9;
    public static final int INDEX_TEAM_TOTAL_OVERS_PLAYED = 10;
    public static final int INDEX_TEAM_TOTAL_EXTRA_RUNS = 11;
    public static final int INDEX_TEAM_TOTAL_LEG_BYE_BALLS = 12;
    public static final int INDEX_TEAM_TOTAL_FREE_HITS = 13;
    public static final int INDEX_NUMBER_OF_PLAYERS = 14;

    /**
     * Positions for over rows follow OverEntry's declaration order, from team_id at 1 to
     * total_free_hits at 13.
     */
    public static final int INDEX_OVER_ID = 0;
    public static final int INDEX_OVER_TEAM_ID = 1;
    public static final int INDEX_OVER_ORDER_NUMBER = 2;
    public static final int INDEX_OVER_OVER_STATUS = 3;
    public static final int INDEX_OVER_TOTAL_LEGIT_BALLS = 4;
    public static final int INDEX_OVER_TOTAL_RUNS = 5;
    public static final int INDEX_OVER_TOTAL_WICKETS = 6;
    public static final int INDEX_OVER_TOTAL_WIDE_BALLS = 7;
    public static final int INDEX_OVER_TOTAL_NO_BALLS = 8;
    public static final int INDEX_OVER_TOTAL_BYE_BALLS = 9;
    public static final int INDEX_OVER_TOTAL_BALLS = 10;
    public static final int INDEX_OVER_TOTAL_EXTRA_RUNS = 11;
    public static final int INDEX_OVER_TOTAL_LEG_BYE_BALLS = 12;
    public static final int INDEX_OVER_TOTAL_FREE_HITS = 13;

    /**
     * Positions for ball rows follow BallEntry's declaration order, from over_id at 1 to
     * total_free_hits at 10.
     */
    public static final int INDEX_BALL_ID = 0;
    public static final int INDEX_BALL_OVER_ID = 1;
    public static final int INDEX_BALL_ORDER_NUMBER = 2;
    public static final int INDEX_BALL_BALL_TYPE = 3;
    public static final int INDEX_BALL_BALL_IS_LEGIT = 4;
    public static final int INDEX_BALL_TOTAL_RUNS = 5;
    public static final int INDEX_BALL_TOTAL_WICKETS = 6;
    public static final int INDEX_BALL_OUT_TYPE = 7;
    public static final int INDEX_BALL_TOTAL_EXTRA_RUNS = 8;
    public static final int INDEX_BALL_TOTAL_LEG_BYE_BALLS = 9;
    public static final int INDEX_BALL_TOTAL_FREE_HITS = 10;

    /**
     * Implementing BaseColumns supplies the _id column name that sits at INDEX_MATCH_ID and whose
     * value buildMatchUri appends.
     */
    public static final class MatchEntry implements BaseColumns
    {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_MATCH).build();

        /**
         * Directory and single-item MIME types for the table. The provider's getType returns only
         * the directory form: vnd.android.cursor.dir, then the authority, then the match segment.
         */
        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_MATCH;
        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_MATCH;

        public final static String TABLE_NAME = "match";

        public static final String COLUMN_TITLE = "title";
        public static final String COLUMN_ORDER_NUMBER = "order_number";
        public static final String COLUMN_NUMBER_OF_OVERS = "number_of_overs";
        public static final String COLUMN_IS_BYE_BALL_ON = "is_bye_ball_on";
        public static final String COLUMN_IS_NO_BALL_ON = "is_no_ball_on";
        public static final String COLUMN_IS_WIDE_BALL_ON = "is_wide_ball_on";
        public static final String COLUMN_MATCH_STATUS = "match_status";
        public static final String COLUMN_MATCH_SUMMARY = "match_summary";
        public static final String COLUMN_MATCH_ACTIVE_STATUS = "match_active_status";

        /**
         * Appends the row id as a final path segment, so id 7 gives the match content URI followed
         * by /7. DBProvider.insert returns this for a new row, but its UriMatcher registers only
         * the bare path, so this URI is rejected if passed back to query, update or delete.
         */
        public static Uri buildMatchUri(long _id)
        {
            return ContentUris.withAppendedId(CONTENT_URI, _id);
        }
    }

    /**
     * A team row belongs to a match: its match_id holds that match row's _id.
     */
    public static final class TeamEntry implements BaseColumns
    {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TEAM).build();

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_TEAM;
        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_TEAM;

        public final static String TABLE_NAME = "team";

        public static final String COLUMN_MATCH_ID = "match_id";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_ORDER_NUMBER = "order_number";
        public static final String COLUMN_IS_INNING_COMPLETE = "is_inning_complete";
        public static final String COLUMN_TOTAL_RUNS = "total_runs";
        public static final String COLUMN_TOTAL_WICKETS = "total_wickets";
        public static final String COLUMN_TOTAL_WIDE_BALLS = "total_wide_balls";
        public static final String COLUMN_TOTAL_NO_BALLS = "total_no_balls";
        public static final String COLUMN_TOTAL_BYE_BALLS = "total_bye_balls";
        public static final String COLUMN_TOTAL_OVERS_PLAYED = "total_overs_played";
        public static final String COLUMN_TOTAL_EXTRA_RUNS = "total_extra_runs";
        public static final String COLUMN_TOTAL_LEG_BYE_BALLS = "total_leg_bye_balls";
        public static final String COLUMN_TOTAL_FREE_HITS = "total_free_hits";
        public static final String COLUMN_NUMBER_OF_PLAYERS = "number_of_players";
        public static final String COLUMN_NUMBER_OF_PLAYERS_BATTING = "number_of_players_batting";

        /**
         * Builds the URI that DBProvider.insert returns for a new team row; like the match form,
         * it is not itself matched by the provider.
         */
        public static Uri buildTeamUri(long _id)
        {
            return ContentUris.withAppendedId(CONTENT_URI, _id);
        }
    }

    /**
     * An over row belongs to a team: its team_id holds that team row's _id.
     */
    public static final class OverEntry implements BaseColumns
    {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_OVER).build();

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_OVER;
        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_OVER;

        public final static String TABLE_NAME = "over";

        public final static String COLUMN_TEAM_ID = "team_id";
        public final static String COLUMN_ORDER_NUMBER = "order_number";
        public final static String COLUMN_OVER_STATUS = "over_status";
        public final static String COLUMN_TOTAL_LEGIT_BALLS = "total_legit_balls";
        public final static String COLUMN_TOTAL_RUNS = "total_runs";
        public final static String COLUMN_TOTAL_WICKETS = "total_wickets";
        public final static String COLUMN_TOTAL_WIDE_BALLS = "total_wide_balls";
        public final static String COLUMN_TOTAL_NO_BALLS = "total_no_balls";
        public final static String COLUMN_TOTAL_BYE_BALLS = "total_bye_balls";
        public final static String COLUMN_TOTAL_BALLS = "total_balls";
        public static final String COLUMN_TOTAL_EXTRA_RUNS = "total_extra_runs";
        public static final String COLUMN_TOTAL_LEG_BYE_BALLS = "total_leg_bye_balls";
        public static final String COLUMN_TOTAL_FREE_HITS = "total_free_hits";

        public static Uri buildOverUri(long _id)
        {
            return ContentUris.withAppendedId(CONTENT_URI, _id);
        }
    }

    /**
     * A ball row belongs to an over: its over_id holds that over row's _id.
     */
    public static final class BallEntry implements BaseColumns
    {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_BALL).build();

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_BALL;
        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_BALL;

        public final static String TABLE_NAME = "ball";

        public final static String COLUMN_OVER_ID = "over_id";
        public static final String COLUMN_ORDER_NUMBER = "order_number";
        public final static String COLUMN_BALL_TYPE = "ball_type";
        public final static String COLUMN_BALL_IS_LEGIT = "ball_is_legit";
        public final static String COLUMN_TOTAL_RUNS = "total_runs";
        public final static String COLUMN_TOTAL_WICKETS = "total_wickets";
        public final static String COLUMN_OUT_TYPE = "out_type";
        public static final String COLUMN_TOTAL_EXTRA_RUNS = "total_extra_runs";
        public static final String COLUMN_TOTAL_LEG_BYE_BALLS = "total_leg_bye_balls";
        public static final String COLUMN_TOTAL_FREE_HITS = "total_free_hits";

        public static Uri buildBallUri(long _id)
        {
            return ContentUris.withAppendedId(CONTENT_URI, _id);
        }
    }
}
