/*
 * Lists every stored match through the content provider in saved order and lets the user reorder,
 * activate, deactivate or delete them. onCreate fills matchList from the provider before
 * setUpRecyclerView builds the adapter around that same list. The adapter and the touch helper
 * then change the list directly. In onStop each match's position and active status are written
 * back. Deleting a match removes its balls, overs and teams first, then the match row.
 */
package com.melroren.cricketscoring.MatchConfigure;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melroren.cricketscoring.Database.DBContract;
import com.melroren.cricketscoring.Database.Model.Match;
import com.melroren.cricketscoring.R;
import com.melroren.cricketscoring.Support.DragDrop.OnStartDragListener;
import com.melroren.cricketscoring.Support.DragDrop.SimpleItemTouchHelperCallback;

import java.util.ArrayList;

public class MatchConfigureActivity extends AppCompatActivity implements
        OnStartDragListener,ConfigureMatch {

    private ConfigureAdapter configureAdapter;
    /**
     * Filled once in onCreate and shared by reference with the adapter. Edits made in the adapter
     * show up here.
     */
    ArrayList<Match> matchList;
    private ItemTouchHelper mItemTouchHelper;

    @Bind(R.id.configure_recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.empty_list_message)
    TextView emptyListMessage;
    @Bind(R.id.configure_match_root_view)
    CoordinatorLayout configureMatchRootView;

    public MatchConfigureActivity() {
        // The list exists before onCreate so getMatches can append to it directly.
        matchList = new ArrayList<Match>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_configure);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button only shows a message and leaves. The actual write happens in onStop.
                Snackbar.make(view, "Configuration Saved.", Snackbar.LENGTH_LONG)
                        .show();
                onBackPressed();
            }
        });

        getMatches();
        setUpRecyclerView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, including when the app is only sent to the background, so the
        // current order is stored each time.
        saveMatchOrder();
    }

    private void saveMatchOrder(){
        ArrayList<Match> matches = configureAdapter.getMatchList();
        // Positions become 1-based order numbers. With three matches in list order B, A, C, they
        // get order_number 1, 2 and 3. Matches removed from the list are not touched.
        for(int count = 0; count < matches.size(); count++){
            long matchId = matches.get(count).id;
            int activeStatus = matches.get(count).activeStatus;
            ContentValues contentValues = new ContentValues();
            contentValues.put("order_number",(count + 1));
            contentValues.put("match_active_status",activeStatus);
            // One update per match, matched by its id given as a string selection argument.
            getContentResolver().update(DBContract.MatchEntry.CONTENT_URI,contentValues,
                    "_id = ?",new String[]{"" + matchId});
        }
    }


    private void getMatches(){
        // Sorting by order_number makes the list start in the order last saved by saveMatchOrder.
        Cursor matchCursor = getContentResolver().query(DBContract.MatchEntry.CONTENT_URI,
                null,null,null, "order_number");
        addMatchToMatchList(matchCursor);
        matchCursor.close();
    }

    private void addMatchToMatchList(Cursor matchCursor){
        for(int count = 0; count < matchCursor.getCount(); count++){
            long matchId;
            String matchTitle;
            int matchOrderNumber,activeStatus;

            // Columns are read by the fixed index constants from DBContract, not by column name.
            matchCursor.moveToPosition(count);
            matchId = matchCursor.getInt(DBContract.INDEX_MATCH_ID);
            matchTitle = matchCursor.getString(DBContract.INDEX_MATCH_TITLE);
            matchOrderNumber = matchCursor.getInt(DBContract.INDEX_MATCH_ORDER_NUMBER);
            activeStatus = matchCursor.getInt(DBContract.INDEX_MATCH_ACTIVE_STATUS);

            Match match = new Match();
            match.id = matchId;
            match.matchTitle = matchTitle;
            match.orderNumber = matchOrderNumber;
            match.activeStatus = activeStatus;

            matchList.add(match);
        }
    }

    private void setUpRecyclerView(){
        configureAdapter = new ConfigureAdapter(
                this,matchList,this,this);
        // The callback is built around the adapter, which implements ItemTouchHelperAdapter for
        // moves and dismissals.
        ItemTouchHelper.Callback callback =
                new SimpleItemTouchHelperCallback(configureAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);

        // With no matches, the adapter is never set on the RecyclerView and the message view is
        // shown instead.
        if(matchList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyListMessage.setVisibility(View.VISIBLE);
            emptyListMessage.setTypeface(Typeface.createFromAsset(getAssets(),"RobotoLight.ttf"));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyListMessage.setVisibility(View.GONE);
            recyclerView.setHasFixedSize(false);
            recyclerView.setAdapter(configureAdapter);
            setLayoutManager();
        }
    }

    private void setLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean optionReturned = false;
        // The up arrow enabled in onCreate behaves like the back button.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            optionReturned = true;
        }
        else optionReturned = super.onOptionsItemSelected(item);

        return optionReturned;
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Triggered by the adapter when the drag handle receives ACTION_DOWN.
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void deleteMatch(long matchId) {
        Cursor teamCursor = getContentResolver().query(DBContract.TeamEntry.CONTENT_URI,
                null,"match_id = ?",
                new String[]{"" + matchId},"order_number");
        for(int count = 0; count < teamCursor.getCount(); count++){
            teamCursor.moveToPosition(count);
            int teamId = teamCursor.getInt(DBContract.INDEX_TEAM_ID);
            Cursor overCursor = getContentResolver().query(DBContract.OverEntry.CONTENT_URI,
                    null,"team_id = ?"
                    ,new String[]{"" + teamId},"order_number");
            for(int anotherCount = 0; anotherCount < overCursor.getCount(); anotherCount++){
                overCursor.moveToPosition(anotherCount);
                int overId = overCursor.getInt(DBContract.INDEX_OVER_ID);
                // Balls are deleted by over id before their over row is removed.
                getContentResolver().delete(DBContract.BallEntry.CONTENT_URI,
                        "over_id = ?",new String[]{"" + overId});
                getContentResolver().delete(DBContract.OverEntry.CONTENT_URI,
                        "_id = ?",new String[]{"" + overId});
            }
            overCursor.close();
            // The team is deleted only after all its overs have been processed and the over cursor
            // is closed.
            getContentResolver().delete(DBContract.TeamEntry.CONTENT_URI,
                    "_id = ?",new String[]{"" + teamId});
        }
        teamCursor.close();
        getContentResolver().delete(DBContract.MatchEntry.CONTENT_URI,
                "_id = ?",new String[]{"" + matchId});

        // The confirmation is shown on the coordinator root so it is laid out with the FAB.
        Snackbar.make(configureMatchRootView,"Match Deleted.",Snackbar.LENGTH_LONG).show();
    }
}
