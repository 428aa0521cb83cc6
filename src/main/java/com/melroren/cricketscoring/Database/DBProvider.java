/*
 * Exposes the four scoring tables through Android's ContentProvider interface, with every database
 * handle taken from DBHelper. A static UriMatcher maps each table's content URI to an integer
 * code. Each operation switches on that code to pick the table name from DBContract and throws
 * UnsupportedOperationException for any other URI. Reads attach the request URI as the cursor's
 * notification URI. Inserts, and updates or deletes that change rows, call notifyChange on that
 * same URI, so cursors opened on a table URI learn when that table changes.
 */
package com.melroren.cricketscoring.Database;

import android.annotation.TargetApi;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.annotation.Nullable;

public class DBProvider extends ContentProvider
{
    /**
     * Created in onCreate, which the platform runs before any query or write, so the other methods
     * use it without a null check. It is closed in shutdown.
     */
    private DBHelper mDBHelper;

    /**
     * Built once when the class loads. It registers only the bare table paths, so a URI with an
     * appended row id returns NO_MATCH and reaches each method's default branch.
     */
    private static final UriMatcher sUriMatcher = buildUriMatcher();

    /**
     * Codes returned by sUriMatcher.match. Each must stay distinct and must differ from
     * UriMatcher.NO_MATCH, which is -1.
     */
    static final int MATCH = 100;
    static final int TEAM = 200;
    static final int OVER = 300;
    static final int BALL = 400;

    @Override
    public boolean onCreate()
    {
        mDBHelper = new DBHelper(getContext());
        // Returning true tells the platform that the provider loaded.
        return true;
    }

    static UriMatcher buildUriMatcher()
    {
        // Using NO_MATCH as the root code makes match return -1 for any URI that was not
        // registered below.
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        final String authority = DBContract.CONTENT_AUTHORITY;

        matcher.addURI(authority, DBContract.PATH_MATCH, MATCH);
        matcher.addURI(authority, DBContract.PATH_TEAM, TEAM);
        matcher.addURI(authority, DBContract.PATH_OVER, OVER);
        matcher.addURI(authority, DBContract.PATH_BALL, BALL);

        return matcher;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        Cursor queryResult = null;

        // The branches differ only in table name. groupBy and having are passed as null, so
        // selection, arguments and sort order come straight from the caller.
        switch (sUriMatcher.match(uri))
        {
            case MATCH:
                queryResult = mDBHelper.getReadableDatabase().query(
                        DBContract.MatchEntry.TABLE_NAME,
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;

            case TEAM:
                queryResult = mDBHelper.getReadableDatabase().query(
                        DBContract.TeamEntry.TABLE_NAME,
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;

            case OVER:
                queryResult = mDBHelper.getReadableDatabase().query(
                        DBContract.OverEntry.TABLE_NAME,
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;

            case BALL:
                queryResult = mDBHelper.getReadableDatabase().query(
                        DBContract.BallEntry.TABLE_NAME,
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;

            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        // Every path that does not throw assigns queryResult, so it is non-null here. Registering
        // the request URI lets observers of this cursor re-query when insert, update or delete
        // notify the same URI.
        queryResult.setNotificationUri(getContext().getContentResolver(), uri);
        return queryResult;
    }

    @Nullable
    @Override
    public String getType(Uri uri)
    {
        // Only directory types can result, because only table-wide URIs are registered in the
        // matcher.
        final int match = sUriMatcher.match(uri);

        String type;

        switch (match)
        {
            case MATCH:
                type = DBContract.MatchEntry.CONTENT_TYPE;
                break;

            case TEAM:
                type = DBContract.TeamEntry.CONTENT_TYPE;
                break;

            case OVER:
                type = DBContract.OverEntry.CONTENT_TYPE;
                break;

            case BALL:
                type = DBContract.BallEntry.CONTENT_TYPE;
                break;

            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        return type;
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        final SQLiteDatabase db = mDBHelper.getWritableDatabase();

        Uri returnUri;
        long _id;

        switch (sUriMatcher.match(uri))
        {
            case MATCH:
                _id = db.insert(DBContract.MatchEntry.TABLE_NAME, null, values);

                // SQLiteDatabase.insert returns -1 on failure, so any non-positive id is raised as
                // SQLException. A returned id of 7 instead yields the match URI with /7 appended.
                if (_id > 0)
                    returnUri = DBContract.MatchEntry.buildMatchUri(_id);
                else
                    throw new SQLException("Failed to insert row into " + uri);
                break;

            case TEAM:
                _id = db.insert(DBContract.TeamEntry.TABLE_NAME, null, values);

                if (_id > 0)
                    returnUri = DBContract.TeamEntry.buildTeamUri(_id);
                else
                    throw new SQLException("Failed to insert row into " + uri);
                break;

            case OVER:
                _id = db.insert(DBContract.OverEntry.TABLE_NAME, null, values);

                if (_id > 0)
                    returnUri = DBContract.OverEntry.buildOverUri(_id);
                else
                    throw new SQLException("Failed to insert row into " + uri);
                break;

            case BALL:
                _id = db.insert(DBContract.BallEntry.TABLE_NAME, null, values);

                if (_id > 0)
                    returnUri = DBContract.BallEntry.buildBallUri(_id);
                else
                    throw new SQLException("Failed to insert row into " + uri);
                break;

            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        // Reached only after a successful insert. It notifies the table URI the caller passed
        // rather than returnUri, so observers registered on the table are the ones told.
        getContext().getContentResolver().notifyChange(uri, null);

        return returnUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        final SQLiteDatabase db = mDBHelper.getWritableDatabase();

        int rowsDeleted;

        final int match = sUriMatcher.match(uri);

        // A "1" selection deletes all rows and still reports how many were removed
        if (null == selection)
            selection = "1";

        switch (match)
        {
            case MATCH:
                rowsDeleted = db.delete(DBContract.MatchEntry.TABLE_NAME, selection, selectionArgs);

                if (0 != rowsDeleted)
                {
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                break;

            case TEAM:
                rowsDeleted = db.delete(DBContract.TeamEntry.TABLE_NAME, selection, selectionArgs);
                break;

            case OVER:
                rowsDeleted = db.delete(DBContract.OverEntry.TABLE_NAME, selection, selectionArgs);
                break;

            case BALL:
                rowsDeleted = db.delete(DBContract.BallEntry.TABLE_NAME, selection, selectionArgs);
                break;

            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        // Observers are told only when at least one row was removed, so a delete that matches
        // nothing triggers no re-query.
        if (0 != rowsDeleted)
        {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return rowsDeleted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        final SQLiteDatabase db = mDBHelper.getWritableDatabase();

        final int match = sUriMatcher.match(uri);
        int rowsUpdated;

        switch (match)
        {
            case MATCH:
                // A null selection here is passed through unchanged and updates every row of the
                // table.
                rowsUpdated = db.update(DBContract.MatchEntry.TABLE_NAME, values, selection, selectionArgs);
                break;

            case TEAM:
                rowsUpdated = db.update(DBContract.TeamEntry.TABLE_NAME, values, selection, selectionArgs);
                break;

            case OVER:
                rowsUpdated = db.update(DBContract.OverEntry.TABLE_NAME, values, selection, selectionArgs);
                break;

            case BALL:
                rowsUpdated = db.update(DBContract.BallEntry.TABLE_NAME, values, selection, selectionArgs);
                break;

            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        // Skipping notification when no row changed spares observers of this URI a needless
        // re-query.
        if (rowsUpdated != 0)
        {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rowsUpdated;
    }

    @Override
    @TargetApi(11)
    public void shutdown()
    {
        // shutdown exists only from API level 11, hence the annotation. It closes the helper's
        // database first and then lets the base class finish its own shutdown.
        mDBHelper.close();
        super.shutdown();
    }
}
