/*
 * Hosts the match scoring screens. It binds its views, sets up the toolbar with an up arrow and a
 * custom title font, then chooses the fragment that fills the container from the intent's match
 * id. A missing id (-1) opens the setup fragment for a new match. Any other id opens the scoring
 * fragment with that id in its arguments. The help button opens the help screen.
 */
package com.melroren.cricketscoring.MatchScoringHost;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melroren.cricketscoring.Help.HelpActivity;
import com.melroren.cricketscoring.MatchScoring.MatchScoringFragment;
import com.melroren.cricketscoring.MatchScoringSetup.MatchScoreSetupFragment;
import com.melroren.cricketscoring.R;

public class MatchScoringHostActivity extends AppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.match_toolbar_title)
    TextView matchToolbarTitle;
    @Bind(R.id.help)
    ImageButton help;

    private long matchId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_scoring_host);

        // Binding must come before setSupportActionBar and the typeface call, since both use bound
        // fields that are null until then.
        ButterKnife.bind(this);
        // add a toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        matchToolbarTitle.setTypeface(Typeface.createFromAsset(getAssets(), "RobotoLight.ttf"));

        // get match id, -1 if none was passed
        matchId = getIntent().getLongExtra("match_id", -1);
        // The id must be read before replaceFragment, which branches on it.
        replaceFragment();
        setOnClickListener();
    }

    private void setOnClickListener() {
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MatchScoringHostActivity.this, HelpActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the up arrow enabled in onCreate; it behaves like back rather than
        // navigating to a parent screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * replace removes whatever fragment is already in the container, so calling this again swaps
     * the screen instead of stacking one. Neither transaction is added to the back stack.
     */
    public void replaceFragment() {
        // If there was no id provided that means we need to setup a new match
        if (matchId == -1) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragment, new MatchScoreSetupFragment());
            fragmentTransaction.commit();
        } else {
            // If the id was passed that means we need to go to resume a match
            MatchScoringFragment matchScoringFragment = new MatchScoringFragment();
            Bundle args = new Bundle();
            // The id travels in the arguments bundle under the same key as the intent extra.
            args.putLong("match_id", matchId);
            matchScoringFragment.setArguments(args);

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragment, matchScoringFragment);
            fragmentTransaction.commit();
        }
    }
}
