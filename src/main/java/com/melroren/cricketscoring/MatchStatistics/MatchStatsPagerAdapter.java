/*
 * Supplies the pages of a match-statistics pager: a score page and one page per team, each built
 * fresh for the stored match id.
 */
package com.melroren.cricketscoring.MatchStatistics;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MatchStatsPagerAdapter extends FragmentPagerAdapter {
    /**
     * The array length sets how many pages exist and each index gives that page's tab title, so
     * titles must stay aligned with the cases in getItem.
     */
    private String[] tabTitles = {"Score", "Team 1", "Team 2"};
    private long matchId;

    public MatchStatsPagerAdapter(Context context, FragmentManager fm, long matchId) {
        super(fm);
        this.matchId = matchId;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = MatchStatsFragment.newInstance(matchId);
                break;
            case 1:
                // The second argument picks the team: 1 for position 1 and 2 for position 2.
                fragment = TeamStatsFragment.newInstance(matchId, 1);
                break;
            case 2:
                fragment = TeamStatsFragment.newInstance(matchId, 2);
                break;
            case 3:
                fragment = GraphStatsFragment.newInstance(matchId);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        return tabTitles[position];
    }
}
