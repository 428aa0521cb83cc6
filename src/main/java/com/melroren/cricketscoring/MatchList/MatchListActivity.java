/*
 * Lists the active matches from the content provider in a RecyclerView and opens the scoring or
 * configuration screens. onResume re-queries rows whose match_active_status is "1", sorted by
 * order_number, and gives the fresh cursor to a new MatchListAdapter. onDestroy closes the last
 * cursor. The floating button starts MatchScoringHostActivity and the configure menu item starts
 * MatchConfigureActivity.
 */
package com.melroren.cricketscoring.MatchList;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.melroren.cricketscoring.Database.DBContract;
import com.melroren.cricketscoring.MatchConfigure.MatchConfigureActivity;
import com.melroren.cricketscoring.MatchScoringHost.MatchScoringHostActivity;
import com.melroren.cricketscoring.R;

public class MatchListActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    /**
     * Owned by this activity: it is replaced on every resume and closed both before replacement
     * and on destroy.
     */
    private Cursor matchCursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        recyclerView = (RecyclerView) findViewById(R.id.match_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MatchListActivity.this, MatchScoringHostActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closing the previous cursor before querying again stops each return to this screen from
        // leaving one cursor open. The adapter that used it is replaced just below.
        if (matchCursor != null) matchCursor.close();
        // Querying on each resume, not once in onCreate, means matches added or changed in the
        // screens started from here appear when the user comes back.
        matchCursor = getContentResolver().query(DBContract.MatchEntry.CONTENT_URI, null,
                "match_active_status = ?", new String[]{"1"}, "order_number");
        recyclerView.setAdapter(new MatchListAdapter(this, matchCursor));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (matchCursor != null) matchCursor.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_match_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.configure) {
            startActivity(new Intent(this, MatchConfigureActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
