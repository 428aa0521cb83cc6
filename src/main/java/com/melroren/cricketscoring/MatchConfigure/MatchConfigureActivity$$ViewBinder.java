/*
 * Binds three views of the match configuration screen to the activity's fields through ButterKnife
 * and clears them again. bind looks up each view by its resource id, failing with the quoted field
 * description if the view is missing, and then casts it to the field's type. unbind sets the same
 * three fields to null, so the activity no longer holds those views.
 */
package com.melroren.cricketscoring.MatchConfigure;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melroren.cricketscoring.R;

public class MatchConfigureActivity$$ViewBinder<T extends com.melroren.cricketscoring.MatchConfigure.MatchConfigureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by its cast, so the order of the three pairs does not matter, but
    // each resource id must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.configure_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.configure_recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.empty_list_message, "field 'emptyListMessage'");
    target.emptyListMessage = finder.castView(view, R.id.empty_list_message, "field 'emptyListMessage'");
    view = finder.findRequiredView(source, R.id.configure_match_root_view, "field 'configureMatchRootView'");
    target.configureMatchRootView = finder.castView(view, R.id.configure_match_root_view, "field 'configureMatchRootView'");
  }

  /**
   * After this runs, the three fields read as null until bind is called again.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.emptyListMessage = null;
    target.configureMatchRootView = null;
  }
}
