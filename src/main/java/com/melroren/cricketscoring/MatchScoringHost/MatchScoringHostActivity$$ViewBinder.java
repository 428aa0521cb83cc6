/*
 * Copies the three views a MatchScoringHostActivity needs from an inflated layout into its fields,
 * looking each up by resource id and casting it to the field's type, and clears those fields again
 * on unbind so the activity stops holding them.
 */
package com.melroren.cricketscoring.MatchScoringHost;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melroren.cricketscoring.R;

public class MatchScoringHostActivity$$ViewBinder<T extends MatchScoringHostActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup, so an id missing from the layout makes binding fail, with the
    // quoted text naming the field in the error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.match_toolbar_title, "field 'matchToolbarTitle'");
    target.matchToolbarTitle = (TextView) finder.castView(view, R.id.match_toolbar_title, "field 'matchToolbarTitle'");
    view = finder.findRequiredView(source, R.id.help, "field 'help'");
    target.help = (ImageButton) finder.castView(view, R.id.help, "field 'help'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.matchToolbarTitle = null;
    target.help = null;
  }
}
