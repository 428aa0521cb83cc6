/*
 * Shows the statistics for one match as tabbed pages under a toolbar whose up arrow acts as back.
 * The match id is read from the intent and passed, together with the fragment manager, to
 * MatchStatsPagerAdapter. The TabLayout then builds its tabs from that pager.
 */
package com.melroren.cricketscoring.MatchStatistics;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.melroren.cricketscoring.R;

public class MatchStatsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_stats);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // When the "match_id" extra is absent, -1 is passed on to the pager adapter.
        long matchId = getIntent().getLongExtra("match_id", -1);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new MatchStatsPagerAdapter(this, getSupportFragmentManager(), matchId));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
