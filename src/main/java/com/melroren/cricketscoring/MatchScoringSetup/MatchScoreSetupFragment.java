/*
 * Collects the settings for a new match, leaves validation and default values to
 * MatchScoreSetupPresenter, and then stores the match and opens the scoring screen. onCreate
 * builds the presenter. onCreateView binds the views and wires the start button to the presenter.
 * On a click, the presenter reads the fields through the getters and passes the final values back
 * through the setters. Only when the overs parse does it call setNumberOfOvers and then
 * saveToDatabase. saveToDatabase depends on those setters having run, because it writes the fields
 * they fill into one match row and two team rows, which share the new match id.
 */
package com.melroren.cricketscoring.MatchScoringSetup;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melroren.cricketscoring.Database.DBContract;
import com.melroren.cricketscoring.Database.ModelEnums.ProgressStatus;
import com.melroren.cricketscoring.MatchScoring.MatchScoringFragment;
import com.melroren.cricketscoring.R;

public class MatchScoreSetupFragment extends Fragment implements MatchScoreSetupView {

    /**
     * ButterKnife fills these view fields in onCreateView, so they are null until then and must
     * not be touched earlier.
     */
    @Bind(R.id.match_title_field)
    TextInputEditText matchTitleField;
    @Bind(R.id.match_title_layout)
    TextInputLayout matchTitleLayout;
    @Bind(R.id.number_of_overs)
    TextInputEditText numberOfOversField;
    @Bind(R.id.number_of_overs_layout)
    TextInputLayout numberOfOversLayout;
    @Bind(R.id.first_team_name_field)
    TextInputEditText firstTeamNameField;
    @Bind(R.id.first_team_name_layout)
    TextInputLayout firstTeamNameLayout;
    @Bind(R.id.first_team_number_of_players_layout)
    TextInputLayout firstTeamNumberOfPlayersLayout;
    @Bind(R.id.first_team_number_of_players)
    TextInputEditText firstTeamNumberOfPlayers;
    @Bind(R.id.second_team_name_field)
    TextInputEditText secondTeamNameField;
    @Bind(R.id.second_team_name_layout)
    TextInputLayout secondTeamNameLayout;
    @Bind(R.id.second_team_number_of_players_layout)
    TextInputLayout secondTeamNumberOfPlayersLayout;
    @Bind(R.id.second_team_number_of_players)
    TextInputEditText secondTeamNumberOfPlayers;
    @Bind(R.id.start_match_button)
    Button startMatch;

    /**
     * The presenter fills these values through the setters before it calls saveToDatabase; until
     * then they keep their null or 0 start values.
     */
    private String matchTitle = null;
    /**
     * Overwritten on every getMatchOrderNumber call, so it only holds the most recent count.
     */
    private int orderNumberOfMatch = 0;
    private int numberOfOversBeingPlayed = 0;
    private String firstTeamName = null;
    private String secondTeamName = null;

    /**
     * Written as the match's is_bye_ball_on, is_no_ball_on and is_wide_ball_on columns; nothing in
     * this class changes them from 0.
     */
    private int isNoBall = 0;
    private int isWideBall = 0;
    private int isByeBall = 0;

    /**
     * Stored through ProgressStatus.getValueForEnum as the match_status column of a new match.
     */
    private ProgressStatus progressStatus = ProgressStatus.InProgress;

    private MatchScoreSetupPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that the presenter already exists when onCreateView calls setUpUI and
        // attaches the click listener.
        presenter = new MatchScoreSetupPresenter(this, new MatchScoreSetupModel());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The toolbar title, stats and help views belong to the activity's layout, so they are
        // looked up through getActivity() once the activity has been created.
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ((TextView) getActivity().findViewById(R.id.match_toolbar_title)).setText("Start a New Match");
        ImageButton stats = (ImageButton) getActivity().findViewById(R.id.stats);
        ImageButton help = (ImageButton) getActivity().findViewById(R.id.help);

        stats.setVisibility(View.GONE);
        help.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_score_setup, container, false);
        // Must run before the listener and setUpUI below, since setUpUI calls setTypeface, which
        // uses the bound fields.
        ButterKnife.bind(this, view);

        startMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter shows a field error and saves nothing when the overs are empty or
                // not an integer; otherwise it ends in saveToDatabase.
                presenter.checkAndValidateInputAndCreateAMatch();
            }
        });

        presenter.setUpUI();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setTypeface() {
        // The font is loaded from the app's assets on each call and applied to every bound field,
        // its layout and the start button.
        Typeface mRobotoLightTypeFace = Typeface.createFromAsset(getActivity().getAssets(), "RobotoLight.ttf");
        matchTitleField.setTypeface(mRobotoLightTypeFace);
        matchTitleLayout.setTypeface(mRobotoLightTypeFace);
        numberOfOversField.setTypeface(mRobotoLightTypeFace);
        numberOfOversLayout.setTypeface(mRobotoLightTypeFace);
        firstTeamNameField.setTypeface(mRobotoLightTypeFace);
        firstTeamNameLayout.setTypeface(mRobotoLightTypeFace);
        firstTeamNumberOfPlayers.setTypeface(mRobotoLightTypeFace);
        firstTeamNumberOfPlayersLayout.setTypeface(mRobotoLightTypeFace);
        secondTeamNameField.setTypeface(mRobotoLightTypeFace);
        secondTeamNameLayout.setTypeface(mRobotoLightTypeFace);
        secondTeamNumberOfPlayers.setTypeface(mRobotoLightTypeFace);
        secondTeamNumberOfPlayersLayout.setTypeface(mRobotoLightTypeFace);
        startMatch.setTypeface(mRobotoLightTypeFace);
    }

    @Override
    public String getMatchTitleField() {
        return matchTitleField.getText().toString();
    }

    @Override
    public String getNumberOfOversField() {
        return numberOfOversField.getText().toString();
    }

    @Override
    public String getFirstTeamNameField() {
        return firstTeamNameField.getText().toString();
    }

    @Override
    public String getSecondTeamNameField() {
        return secondTeamNameField.getText().toString();
    }

    @Override
    public int getMatchOrderNumber() {
        // Counts all stored match rows. With 3 matches saved it returns 3, which the model turns
        // into the default title "Match 4".
        Cursor cursor = getActivity().getContentResolver().query(DBContract.MatchEntry.CONTENT_URI, null, null, null, null);
        orderNumberOfMatch = cursor.getCount();
        cursor.close();
        return orderNumberOfMatch;
    }

    @Override
    public void setMatchTitle(String matchTitle) {
        this.matchTitle = matchTitle;
    }

    @Override
    public void setNumberOfOvers(int numberOfOvers) {
        numberOfOversBeingPlayed = numberOfOvers;
    }

    @Override
    public void setFirstTeamName(String firstTeamName) {
        this.firstTeamName = firstTeamName;
    }

    @Override
    public void setSecondTeamName(String secondTeamName) {
        this.secondTeamName = secondTeamName;
    }

    @Override
    public void showOversBeingPlayedEmptyError() {
        numberOfOversField.setError("Please enter number of overs being played.");
    }

    @Override
    public void showOversBeingPlayedInvalidError() {
        numberOfOversField.setError("Please enter valid number for number of overs.");
    }

    @Override
    public void saveToDatabase() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("title", matchTitle);
        // Queried again before the insert, so order_number equals the number of matches saved
        // earlier, for example 3 for the fourth match.
        contentValues.put("order_number", getMatchOrderNumber());
        contentValues.put("number_of_overs", numberOfOversBeingPlayed);
        contentValues.put("is_bye_ball_on", isByeBall);
        contentValues.put("is_no_ball_on", isNoBall);
        contentValues.put("is_wide_ball_on", isWideBall);
        contentValues.put("match_status", ProgressStatus.getValueForEnum(progressStatus));
        contentValues.put("match_summary", "In Progress");
        contentValues.put("match_active_status", 1); // saving them as active

        // The content resolver returns the new row's Uri, and parseId reads the numeric id from
        // its last path segment; both team rows and the scoring fragment use that id.
        Uri uri = getActivity().getContentResolver().insert(DBContract.MatchEntry.CONTENT_URI, contentValues);
        long match_id = ContentUris.parseId(uri);

        // now save team 1
        ContentValues team1Data = new ContentValues();
        team1Data.put("match_id", match_id);
        team1Data.put("name", firstTeamName);
        team1Data.put("order_number", 1);
        team1Data.put("is_inning_complete", 1);
        team1Data.put("total_runs", 0);
        team1Data.put("total_wickets", 0);
        team1Data.put("total_wide_balls", 0);
        team1Data.put("total_no_balls", 0);
        team1Data.put("total_bye_balls", 0);
        team1Data.put("total_overs_played", 0);
        team1Data.put("total_extra_runs", 0);
        team1Data.put("total_leg_bye_balls", 0);
        team1Data.put("total_free_hits", 0);
        // An empty players field falls back to 11. Any other text is parsed as a double, so "9" is
        // stored as 9.0.
        if (firstTeamNumberOfPlayers.getText().length() > 0) {
            team1Data.put("number_of_players", Double.parseDouble(firstTeamNumberOfPlayers.getText().toString()));
        } else {
            team1Data.put("number_of_players", 11);
        }
        // Each team row starts with two players batting and all of its totals at 0.
        team1Data.put("number_of_players_batting", 2);
        getActivity().getContentResolver().insert(DBContract.TeamEntry.CONTENT_URI, team1Data);


        // now save team 2
        ContentValues team2Data = new ContentValues();
        // Same row layout as team 1, but order_number 2 marks this as the second team.
        team2Data.put("match_id", match_id);
        team2Data.put("name", secondTeamName);
        team2Data.put("order_number", 2);
        team2Data.put("is_inning_complete", 1);
        team2Data.put("total_runs", 0);
        team2Data.put("total_wickets", 0);
        team2Data.put("total_wide_balls", 0);
        team2Data.put("total_no_balls", 0);
        team2Data.put("total_bye_balls", 0);
        team2Data.put("total_overs_played", 0);
        team2Data.put("total_extra_runs", 0);
        team2Data.put("total_leg_bye_balls", 0);
        team2Data.put("total_free_hits", 0);
        if (secondTeamNumberOfPlayers.getText().length() > 0) {
            team2Data.put("number_of_players", Double.parseDouble(secondTeamNumberOfPlayers.getText().toString()));
        } else {
            team2Data.put("number_of_players", 11);
        }
        team2Data.put("number_of_players_batting", 2);
        getActivity().getContentResolver().insert(DBContract.TeamEntry.CONTENT_URI, team2Data);

        // The scoring fragment finds the match it scores through the "match_id" argument.
        Fragment matchScoringFragment = new MatchScoringFragment();
        Bundle args = new Bundle();
        args.putLong("match_id", match_id);
        matchScoringFragment.setArguments(args);

        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Swaps the scoring fragment into the R.id.fragment container; the transaction is not
        // added to the back stack.
        fragmentTransaction.replace(R.id.fragment, matchScoringFragment);
        fragmentTransaction.commit();
    }
}
