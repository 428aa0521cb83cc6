/*
 * Connects thirty view fields of a MatchStatsFragment to views found by resource id in a given
 * source, and clears them again. bind must run once the layout exists and before the fragment
 * reads any of these fields. unbind is its counterpart and leaves every field null. The rows come
 * in groups of three: a label, then a first-team value and a second-team value. The groups cover
 * runs, wickets, run rate, overs played, extras, wide balls, no balls, byes, leg byes and free
 * hits.
 */
package com.melroren.cricketscoring.MatchStatistics;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melroren.cricketscoring.R;

/**
 * The type parameter lets the binder serve subclasses of MatchStatsFragment too, since it only
 * touches fields they inherit; those fields must be visible from this package because they are
 * assigned directly.
 */
public class MatchStatsFragment$$ViewBinder<T extends MatchStatsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the finder knows how to search, and target receives each result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each lookup overwrites it right before the
    // matching cast, so no value carries between pairs.
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from source, so
    // a layout lacking any of these ids stops binding at the first missing one and leaves later
    // fields unset.
    view = finder.findRequiredView(source, R.id.runs_label, "field 'runsLabel'");
    // castView converts the found view to the declared type of runsLabel; a view of another class
    // under that id makes it fail, again naming the field.
    target.runsLabel = finder.castView(view, R.id.runs_label, "field 'runsLabel'");
    view = finder.findRequiredView(source, R.id.first_team_total_runs, "field 'firstTeamTotalRuns'");
    target.firstTeamTotalRuns = finder.castView(view, R.id.first_team_total_runs, "field 'firstTeamTotalRuns'");
    view = finder.findRequiredView(source, R.id.second_team_total_runs, "field 'secondTeamTotalRuns'");
    target.secondTeamTotalRuns = finder.castView(view, R.id.second_team_total_runs, "field 'secondTeamTotalRuns'");
    // Each row repeats the runs pattern: label first, then first team, then second team.
    view = finder.findRequiredView(source, R.id.wickets_label, "field 'wicketsLabel'");
    target.wicketsLabel = finder.castView(view, R.id.wickets_label, "field 'wicketsLabel'");
    view = finder.findRequiredView(source, R.id.first_team_total_wickets, "field 'firstTeamTotalWickets'");
    target.firstTeamTotalWickets = finder.castView(view, R.id.first_team_total_wickets, "field 'firstTeamTotalWickets'");
    view = finder.findRequiredView(source, R.id.second_team_total_wickets, "field 'secondTeamTotalWickets'");
    target.secondTeamTotalWickets = finder.castView(view, R.id.second_team_total_wickets, "field 'secondTeamTotalWickets'");
    view = finder.findRequiredView(source, R.id.run_rate_label, "field 'runRateLabel'");
    target.runRateLabel = finder.castView(view, R.id.run_rate_label, "field 'runRateLabel'");
    // For each stat the first team's value is read from an id with the first_team_ prefix and the
    // second team's from the matching second_team_ id.
    view = finder.findRequiredView(source, R.id.first_team_run_rate, "field 'firstTeamRunRate'");
    target.firstTeamRunRate = finder.castView(view, R.id.first_team_run_rate, "field 'firstTeamRunRate'");
    view = finder.findRequiredView(source, R.id.second_team_run_rate, "field 'secondTeamRunRate'");
    target.secondTeamRunRate = finder.castView(view, R.id.second_team_run_rate, "field 'secondTeamRunRate'");
    view = finder.findRequiredView(source, R.id.overs_played_label, "field 'oversPlayedLabel'");
    target.oversPlayedLabel = finder.castView(view, R.id.overs_played_label, "field 'oversPlayedLabel'");
    view = finder.findRequiredView(source, R.id.first_team_overs_played, "field 'firstTeamOversPlayed'");
    target.firstTeamOversPlayed = finder.castView(view, R.id.first_team_overs_played, "field 'firstTeamOversPlayed'");
    view = finder.findRequiredView(source, R.id.second_team_overs_played, "field 'secondTeamOversPlayed'");
    target.secondTeamOversPlayed = finder.castView(view, R.id.second_team_overs_played, "field 'secondTeamOversPlayed'");
    // Here the field name, extraLabel, differs from the id name, extras_label; the description
    // string follows the field.
    view = finder.findRequiredView(source, R.id.extras_label, "field 'extraLabel'");
    target.extraLabel = finder.castView(view, R.id.extras_label, "field 'extraLabel'");
    view = finder.findRequiredView(source, R.id.first_team_extras, "field 'firstTeamExtras'");
    target.firstTeamExtras = finder.castView(view, R.id.first_team_extras, "field 'firstTeamExtras'");
    view = finder.findRequiredView(source, R.id.second_team_extras, "field 'secondTeamExtras'");
    target.secondTeamExtras = finder.castView(view, R.id.second_team_extras, "field 'secondTeamExtras'");
    // From here on the rows break extras down by kind: wide balls, no balls, byes, leg byes, then
    // free hits.
    view = finder.findRequiredView(source, R.id.total_wide_balls_label, "field 'totalWideBallsLabel'");
    target.totalWideBallsLabel = finder.castView(view, R.id.total_wide_balls_label, "field 'totalWideBallsLabel'");
    view = finder.findRequiredView(source, R.id.first_team_total_wide_balls, "field 'firstTeamTotalWideBalls'");
    target.firstTeamTotalWideBalls = finder.castView(view, R.id.first_team_total_wide_balls, "field 'firstTeamTotalWideBalls'");
    view = finder.findRequiredView(source, R.id.second_team_total_wide_balls, "field 'secondTeamTotalWideBalls'");
    target.secondTeamTotalWideBalls = finder.castView(view, R.id.second_team_total_wide_balls, "field 'secondTeamTotalWideBalls'");
    view = finder.findRequiredView(source, R.id.total_no_balls_label, "field 'totalNoBallsLabel'");
    target.totalNoBallsLabel = finder.castView(view, R.id.total_no_balls_label, "field 'totalNoBallsLabel'");
    view = finder.findRequiredView(source, R.id.first_team_total_no_balls, "field 'firstTeamTotalNoBalls'");
    target.firstTeamTotalNoBalls = finder.castView(view, R.id.first_team_total_no_balls, "field 'firstTeamTotalNoBalls'");
    view = finder.findRequiredView(source, R.id.second_team_total_no_balls, "field 'secondTeamTotalNoBalls'");
    target.secondTeamTotalNoBalls = finder.castView(view, R.id.second_team_total_no_balls, "field 'secondTeamTotalNoBalls'");
    view = finder.findRequiredView(source, R.id.total_bye_balls_label, "field 'totalByeBallsLabel'");
    target.totalByeBallsLabel = finder.castView(view, R.id.total_bye_balls_label, "field 'totalByeBallsLabel'");
    view = finder.findRequiredView(source, R.id.first_team_total_bye_balls, "field 'firstTeamTotalByeBalls'");
    target.firstTeamTotalByeBalls = finder.castView(view, R.id.first_team_total_bye_balls, "field 'firstTeamTotalByeBalls'");
    view = finder.findRequiredView(source, R.id.second_team_total_bye_balls, "field 'secondTeamTotalByeBalls'");
    target.secondTeamTotalByeBalls = finder.castView(view, R.id.second_team_total_bye_balls, "field 'secondTeamTotalByeBalls'");
    view = finder.findRequiredView(source, R.id.total_leg_bye_balls_label, "field 'totalLegByeBallsLabel'");
    target.totalLegByeBallsLabel = finder.castView(view, R.id.total_leg_bye_balls_label, "field 'totalLegByeBallsLabel'");
    view = finder.findRequiredView(source, R.id.first_team_total_leg_bye_balls, "field 'firstTeamTotalLegByeBalls'");
    target.firstTeamTotalLegByeBalls = finder.castView(view, R.id.first_team_total_leg_bye_balls, "field 'firstTeamTotalLegByeBalls'");
    view = finder.findRequiredView(source, R.id.second_team_total_leg_bye_balls, "field 'secondTeamTotalLegByeBalls'");
    target.secondTeamTotalLegByeBalls = finder.castView(view, R.id.second_team_total_leg_bye_balls, "field 'secondTeamTotalLegByeBalls'");
    view = finder.findRequiredView(source, R.id.total_free_hits_label, "field 'totalFreeHitsLabel'");
    target.totalFreeHitsLabel = finder.castView(view, R.id.total_free_hits_label, "field 'totalFreeHitsLabel'");
    view = finder.findRequiredView(source, R.id.first_team_total_free_hits, "field 'firstTeamTotalFreeHits'");
    target.firstTeamTotalFreeHits = finder.castView(view, R.id.first_team_total_free_hits, "field 'firstTeamTotalFreeHits'");
    // This pair completes the free-hit row; adding a row means adding its three lookups here and
    // three matching null assignments in unbind.
    view = finder.findRequiredView(source, R.id.second_team_total_free_hits, "field 'secondTeamTotalFreeHits'");
    target.secondTeamTotalFreeHits = finder.castView(view, R.id.second_team_total_free_hits, "field 'secondTeamTotalFreeHits'");
  }

  /**
   * Sets every field that bind filled back to null, so the fragment holds no reference to the
   * bound views afterwards; it does not check whether bind ran first.
   */
  @Override public void unbind(T target) {
    // The fields are cleared in the same order bind assigned them, which makes it easy to check
    // that none is missed.
    target.runsLabel = null;
    target.firstTeamTotalRuns = null;
    target.secondTeamTotalRuns = null;
    target.wicketsLabel = null;
    target.firstTeamTotalWickets = null;
    target.secondTeamTotalWickets = null;
    target.runRateLabel = null;
    target.firstTeamRunRate = null;
    target.secondTeamRunRate = null;
    target.oversPlayedLabel = null;
    target.firstTeamOversPlayed = null;
    target.secondTeamOversPlayed = null;
    target.extraLabel = null;
    target.firstTeamExtras = null;
    target.secondTeamExtras = null;
    target.totalWideBallsLabel = null;
    target.firstTeamTotalWideBalls = null;
    target.secondTeamTotalWideBalls = null;
    target.totalNoBallsLabel = null;
    target.firstTeamTotalNoBalls = null;
    target.secondTeamTotalNoBalls = null;
    target.totalByeBallsLabel = null;
    target.firstTeamTotalByeBalls = null;
    target.secondTeamTotalByeBalls = null;
    target.totalLegByeBallsLabel = null;
    target.firstTeamTotalLegByeBalls = null;
    target.secondTeamTotalLegByeBalls = null;
    target.totalFreeHitsLabel = null;
    target.firstTeamTotalFreeHits = null;
    target.secondTeamTotalFreeHits = null;
  }
}
