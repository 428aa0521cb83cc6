/*
 * Builds a fragment whose only setup is a match id, placed by the static factory in its argument
 * bundle under the key "matchId".
 */
package com.melroren.cricketscoring.MatchStatistics;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class GraphStatsFragment extends Fragment {
    private long matchId;

    public static GraphStatsFragment newInstance(long matchId) {
        GraphStatsFragment fragment = new GraphStatsFragment();
        Bundle args = new Bundle();
        args.putLong("matchId", matchId);
        fragment.setArguments(args);
        return fragment;
    }
}
