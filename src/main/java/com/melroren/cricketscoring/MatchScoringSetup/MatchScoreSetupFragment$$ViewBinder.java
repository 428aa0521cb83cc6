/*
 * Binds the match setup form for a MatchScoreSetupFragment. For the match title, the number of
 * overs, and each team's name and player count it finds both the edit text and its enclosing
 * TextInputLayout, and it also binds the start button. Every lookup is required, so a layout
 * missing any of these ids fails at bind time rather than leaving a null field. unbind nulls the
 * same thirteen fields so the fragment drops its view references.
 */
package com.melroren.cricketscoring.MatchScoringSetup;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.melroren.cricketscoring.R;

public class MatchScoreSetupFragment$$ViewBinder<T extends MatchScoreSetupFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for each lookup. The cast repeats the same id and description, so a
   * type-mismatch error names the same field as a missing-view error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.match_title_field, "field 'matchTitleField'");
    target.matchTitleField = (TextInputEditText) finder.castView(view, R.id.match_title_field, "field 'matchTitleField'");
    // The wrapping TextInputLayout has its own id, distinct from the edit text inside it, and is
    // bound as a separate field.
    view = finder.findRequiredView(source, R.id.match_title_layout, "field 'matchTitleLayout'");
    target.matchTitleLayout = (TextInputLayout) finder.castView(view, R.id.match_title_layout, "field 'matchTitleLayout'");
    view = finder.findRequiredView(source, R.id.number_of_overs, "field 'numberOfOversField'");
    target.numberOfOversField = (TextInputEditText) finder.castView(view, R.id.number_of_overs, "field 'numberOfOversField'");
    view = finder.findRequiredView(source, R.id.number_of_overs_layout, "field 'numberOfOversLayout'");
    target.numberOfOversLayout = (TextInputLayout) finder.castView(view, R.id.number_of_overs_layout, "field 'numberOfOversLayout'");
    view = finder.findRequiredView(source, R.id.first_team_name_field, "field 'firstTeamNameField'");
    target.firstTeamNameField = (TextInputEditText) finder.castView(view, R.id.first_team_name_field, "field 'firstTeamNameField'");
    view = finder.findRequiredView(source, R.id.first_team_name_layout, "field 'firstTeamNameLayout'");
    target.firstTeamNameLayout = (TextInputLayout) finder.castView(view, R.id.first_team_name_layout, "field 'firstTeamNameLayout'");
    // For the team player counts the layout is bound before its field, the reverse of the other
    // pairs. The order has no effect because each lookup stands alone.
    view = finder.findRequiredView(source, R.id.first_team_number_of_players_layout, "field 'firstTeamNumberOfPlayersLayout'");
    target.firstTeamNumberOfPlayersLayout = (TextInputLayout) finder.castView(view, R.id.first_team_number_of_players_layout, "field 'firstTeamNumberOfPlayersLayout'");
    view = finder.findRequiredView(source, R.id.first_team_number_of_players, "field 'firstTeamNumberOfPlayers'");
    target.firstTeamNumberOfPlayers = (TextInputEditText) finder.castView(view, R.id.first_team_number_of_players, "field 'firstTeamNumberOfPlayers'");
    view = finder.findRequiredView(source, R.id.second_team_name_field, "field 'secondTeamNameField'");
    target.secondTeamNameField = (TextInputEditText) finder.castView(view, R.id.second_team_name_field, "field 'secondTeamNameField'");
    view = finder.findRequiredView(source, R.id.second_team_name_layout, "field 'secondTeamNameLayout'");
    target.secondTeamNameLayout = (TextInputLayout) finder.castView(view, R.id.second_team_name_layout, "field 'secondTeamNameLayout'");
    view = finder.findRequiredView(source, R.id.second_team_number_of_players_layout, "field 'secondTeamNumberOfPlayersLayout'");
    target.secondTeamNumberOfPlayersLayout = (TextInputLayout) finder.castView(view, R.id.second_team_number_of_players_layout, "field 'secondTeamNumberOfPlayersLayout'");
    view = finder.findRequiredView(source, R.id.second_team_number_of_players, "field 'secondTeamNumberOfPlayers'");
    target.secondTeamNumberOfPlayers = (TextInputEditText) finder.castView(view, R.id.second_team_number_of_players, "field 'secondTeamNumberOfPlayers'");
    // The start button is the only view bound here that is not part of a text input pair.
    view = finder.findRequiredView(source, R.id.start_match_button, "field 'startMatch'");
    target.startMatch = (Button) finder.castView(view, R.id.start_match_button, "field 'startMatch'");
  }

  /**
   * Nulls every field set in bind, one for one. A binding added to bind needs a matching line
   * here, or the fragment keeps holding that view after unbind.
   */
  @Override public void unbind(T target) {
    target.matchTitleField = null;
    target.matchTitleLayout = null;
    target.numberOfOversField = null;
    target.numberOfOversLayout = null;
    target.firstTeamNameField = null;
    target.firstTeamNameLayout = null;
    target.firstTeamNumberOfPlayersLayout = null;
    target.firstTeamNumberOfPlayers = null;
    target.secondTeamNameField = null;
    target.secondTeamNameLayout = null;
    target.secondTeamNumberOfPlayersLayout = null;
    target.secondTeamNumberOfPlayers = null;
    target.startMatch = null;
  }
}
