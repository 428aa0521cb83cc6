/*
 * Connects the match scoring fragment's fields to views in its inflated layout, and later clears
 * them. bind first finds each view by resource id under source, failing at once if one is absent.
 * It then casts the view to the type of the field it fills and stores it on the target. unbind
 * sets the same fields back to null so the fragment keeps no view references after teardown.
 * Fields are usable only between a bind call and the next unbind.
 */
package com.melroren.cricketscoring.MatchScoring;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melroren.cricketscoring.R;

/**
 * The type bound T lets one binder serve MatchScoringFragment or any subclass. The fields are
 * assigned directly, so none of them can be private.
 */
public class MatchScoringFragment$$ViewBinder<T extends MatchScoringFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup. The quoted field name passed with each id
   * only appears in the error raised when that lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps, find then cast. The cast target comes from the field's declared
    // type, so a layout id that points at a different widget class fails here during binding
    // rather than at first use.
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.runs_label, "field 'runsLabel'");
    target.runsLabel = finder.castView(view, R.id.runs_label, "field 'runsLabel'");
    view = finder.findRequiredView(source, R.id.runs, "field 'runs'");
    target.runs = finder.castView(view, R.id.runs, "field 'runs'");
    view = finder.findRequiredView(source, R.id.wickets_label, "field 'wicketsLabel'");
    target.wicketsLabel = finder.castView(view, R.id.wickets_label, "field 'wicketsLabel'");
    view = finder.findRequiredView(source, R.id.wickets, "field 'wickets'");
    target.wickets = finder.castView(view, R.id.wickets, "field 'wickets'");
    view = finder.findRequiredView(source, R.id.run_rate_label, "field 'runRateLabel'");
    target.runRateLabel = finder.castView(view, R.id.run_rate_label, "field 'runRateLabel'");
    view = finder.findRequiredView(source, R.id.run_rate, "field 'runRate'");
    target.runRate = finder.castView(view, R.id.run_rate, "field 'runRate'");
    view = finder.findRequiredView(source, R.id.overs_label, "field 'oversLabel'");
    target.oversLabel = finder.castView(view, R.id.overs_label, "field 'oversLabel'");
    view = finder.findRequiredView(source, R.id.overs, "field 'overs'");
    target.overs = finder.castView(view, R.id.overs, "field 'overs'");
    view = finder.findRequiredView(source, R.id.balls_label, "field 'ballsLabel'");
    target.ballsLabel = finder.castView(view, R.id.balls_label, "field 'ballsLabel'");
    view = finder.findRequiredView(source, R.id.balls, "field 'balls'");
    target.balls = finder.castView(view, R.id.balls, "field 'balls'");
    // Ids and field names do not always match, as this id and the field extraRunsLabel show. When
    // renaming either one, update the id and the description string together.
    view = finder.findRequiredView(source, R.id.total_extra_runs_label, "field 'extraRunsLabel'");
    target.extraRunsLabel = finder.castView(view, R.id.total_extra_runs_label, "field 'extraRunsLabel'");
    view = finder.findRequiredView(source, R.id.current_team_name, "field 'currentTeamName'");
    target.currentTeamName = finder.castView(view, R.id.current_team_name, "field 'currentTeamName'");
    view = finder.findRequiredView(source, R.id.total_extra_runs, "field 'extraRuns'");
    target.extraRuns = finder.castView(view, R.id.total_extra_runs, "field 'extraRuns'");
    view = finder.findRequiredView(source, R.id.undo_button, "field 'undoButton'");
    target.undoButton = finder.castView(view, R.id.undo_button, "field 'undoButton'");
    view = finder.findRequiredView(source, R.id.zero_dot_button, "field 'zeroButton'");
    target.zeroButton = finder.castView(view, R.id.zero_dot_button, "field 'zeroButton'");
    view = finder.findRequiredView(source, R.id.one_button, "field 'oneButton'");
    target.oneButton = finder.castView(view, R.id.one_button, "field 'oneButton'");
    view = finder.findRequiredView(source, R.id.two_button, "field 'twoButton'");
    target.twoButton = finder.castView(view, R.id.two_button, "field 'twoButton'");
    view = finder.findRequiredView(source, R.id.three_button, "field 'threeButton'");
    target.threeButton = finder.castView(view, R.id.three_button, "field 'threeButton'");
    view = finder.findRequiredView(source, R.id.four_button, "field 'fourButton'");
    target.fourButton = finder.castView(view, R.id.four_button, "field 'fourButton'");
    view = finder.findRequiredView(source, R.id.six_button, "field 'sixButton'");
    target.sixButton = finder.castView(view, R.id.six_button, "field 'sixButton'");
    view = finder.findRequiredView(source, R.id.add_button, "field 'addButton'");
    target.addButton = finder.castView(view, R.id.add_button, "field 'addButton'");
    // The field is a RecyclerView, so the view with this id in the layout must be a RecyclerView
    // or one of its subclasses.
    view = finder.findRequiredView(source, R.id.over_recycler_view, "field 'recyclerViewList'");
    target.recyclerViewList = finder.castView(view, R.id.over_recycler_view, "field 'recyclerViewList'");
    // A missing or mistyped id anywhere stops bind partway. Fields assigned before the failure
    // keep their views, and those after it stay unassigned.
    view = finder.findRequiredView(source, R.id.over_view_message, "field 'overViewMessage'");
    target.overViewMessage = finder.castView(view, R.id.over_view_message, "field 'overViewMessage'");
  }

  /**
   * unbind needs no finder because it does no lookups. It must clear each of the 24 fields that
   * bind assigns, so add or remove entries here together with bind.
   */
  @Override public void unbind(T target) {
    target.rootView = null;
    target.runsLabel = null;
    target.runs = null;
    target.wicketsLabel = null;
    target.wickets = null;
    target.runRateLabel = null;
    target.runRate = null;
    target.oversLabel = null;
    target.overs = null;
    target.ballsLabel = null;
    target.balls = null;
    target.extraRunsLabel = null;
    target.currentTeamName = null;
    target.extraRuns = null;
    target.undoButton = null;
    target.zeroButton = null;
    target.oneButton = null;
    target.twoButton = null;
    target.threeButton = null;
    target.fourButton = null;
    target.sixButton = null;
    target.addButton = null;
    target.recyclerViewList = null;
    // Once unbind finishes, any code that reads a view field before bind runs again gets null.
    target.overViewMessage = null;
  }
}
