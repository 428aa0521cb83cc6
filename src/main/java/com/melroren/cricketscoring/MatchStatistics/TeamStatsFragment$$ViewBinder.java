/*
 * Sets TeamStatsFragment's recyclerView field to the stats_over_recycler_view view when
 * ButterKnife binds the fragment, and clears it again on unbind.
 */
package com.melroren.cricketscoring.MatchStatistics;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melroren.cricketscoring.R;

public class TeamStatsFragment$$ViewBinder<T extends TeamStatsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id; the string names the field in that
    // error.
    view = (View) finder.findRequiredView(source, R.id.stats_over_recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.stats_over_recycler_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
