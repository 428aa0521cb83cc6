/*
 * Drives the match scoring screen as the view half of a presenter pair. It binds the run buttons,
 * the scoreboard text views and a list of the current over's balls, and forwards each tap to
 * MatchScoringPresenter. It also gives the presenter methods that read and write Match, Team, Over
 * and Ball rows through the content resolver. A plain tap records that many runs; a long press or
 * the add button goes through dialogs that pick a ball type and then a wicket type. matchId must
 * be read from the arguments before any query runs, and ballTypeList, isDotBall and isAllOutType
 * must be set before popSpecialBallDialog builds its dialogs.
 */
package com.melroren.cricketscoring.MatchScoring;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melroren.cricketscoring.Database.DBContract;
import com.melroren.cricketscoring.Database.Model.Ball;
import com.melroren.cricketscoring.Database.Model.Match;
import com.melroren.cricketscoring.Database.Model.Over;
import com.melroren.cricketscoring.Database.Model.Team;
import com.melroren.cricketscoring.Database.ModelEnums.ProgressStatus;
import com.melroren.cricketscoring.MatchStatistics.MatchStatsActivity;
import com.melroren.cricketscoring.R;
import com.melroren.cricketscoring.Support.ContentValuesHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Stack;

import jp.wasabeef.recyclerview.animators.adapters.AlphaInAnimationAdapter;

public class MatchScoringFragment extends Fragment implements MatchScoringView {

    /**********************************************************************************************/
    @Bind(R.id.root_view)
    RelativeLayout rootView;

    /**
     * These fields are only filled by ButterKnife.bind in onCreateView, so code that touches them
     * must run after the view exists.
     */
    @Bind(R.id.one_button)
    Button oneButton;
    @Bind(R.id.two_button)
    Button twoButton;
    @Bind(R.id.three_button)
    Button threeButton;
    @Bind(R.id.four_button)
    Button fourButton;
    @Bind(R.id.six_button)
    Button sixButton;
    @Bind(R.id.zero_dot_button)
    Button zeroButton;
    @Bind(R.id.add_button)
    ImageButton addButton;
    @Bind(R.id.undo_button)
    ImageButton undoButton;

    @Bind(R.id.over_recycler_view)
    RecyclerView recyclerViewList;
    @Bind(R.id.over_view_message)
    TextView overViewMessage;

    @Bind(R.id.current_team_name)
    TextView currentTeamName;

    @Bind(R.id.run_rate)
    TextView runRate;
    @Bind(R.id.run_rate_label)
    TextView runRateLabel;

    @Bind(R.id.total_extra_runs)
    TextView extraRuns;
    @Bind(R.id.total_extra_runs_label)
    TextView extraRunsLabel;

    @Bind(R.id.runs)
    TextView runs;
    @Bind(R.id.runs_label)
    TextView runsLabel;

    @Bind(R.id.wickets)
    TextView wickets;
    @Bind(R.id.wickets_label)
    TextView wicketsLabel;

    @Bind(R.id.overs)
    TextView overs;
    @Bind(R.id.overs_label)
    TextView oversLabel;

    @Bind(R.id.balls)
    TextView balls;
    @Bind(R.id.balls_label)
    TextView ballsLabel;
    /**********************************************************************************************/
    private Typeface robotoLightTypeFace;
    private Typeface robotoThinTypeFace;

    /**
     * Stays null until the first non-empty ball list arrives; setUpRecyclerView uses that null to
     * decide whether the one-time list setup is still needed.
     */
    private OverListAdapter adapter;

    private ArrayList<String> ballTypeList; //List to be shown in Dialog for selection of Ball Type. Depends on extra case.
    private ArrayList<String> outTypeList;

    /**
     * Filled by getMatchId from the fragment arguments and used as the filter for the match and
     * team queries and as the extra passed to the stats screen; it stays 0 until getMatchId runs.
     */
    private long matchId;
    /**
     * Holds at most 19 characters after getMatchTitle trims it, and is shown by setUpToolbar, so
     * getMatchTitle has to run first.
     */
    private String matchTitle;
    private int ballType = 0; // 0 = None, 1 = No Ball, 2 = Wide Ball, 3 = Bye ball, 4 = Leg Bye Ball, 5 = Free Hit
    private int outType = 0;  // 0 = None, 1 = Run Out, 2 = Catch Out, 3 = Bowled, 4 = Stumping, 5 = LBW
    /**
     * True only while the dialogs for a long press on the zero button are in play;
     * popSpecialBallDialog copies it when it starts and uses it to pick the wicket list from the
     * chosen ball type.
     */
    private boolean isDotBall = false;
    /**
     * Set to true only around the addSpecialBall call made by the custom-runs dialog, and reset by
     * popSpecialBallDialog, so it reaches at most one special-ball dialog.
     */
    private boolean isAllOutType = false;

    /**
     * Created in onCreate, so it exists before any lifecycle callback below calls it.
     */
    private MatchScoringPresenter presenter;
    private ImageButton statsButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter receives this fragment as its view and a fresh model; it is created once
        // per fragment instance, not on every resume.
        presenter = new MatchScoringPresenter(this, new MatchScoringModel());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_match_scoring, container, false);
        // Binding here, before onResume starts the presenter, means that every bound view is ready
        // when presenter.init and loadInitialData run.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Gives the presenter a chance to store the score each time the screen leaves the
        // foreground, paired with the reload in onResume.
        presenter.saveOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // init runs before loadInitialData on every resume, so coming back to the screen restarts
        // the presenter and reloads from the database.
        presenter.init();
        presenter.loadInitialData();
    }

    @Override
    public void setTypeface(){
        // Both font files are read from the app's assets each time this runs; labels get the light
        // face and values and buttons mostly the thin or light face.
        robotoLightTypeFace = Typeface.createFromAsset(getActivity().getAssets(), "RobotoLight.ttf");
        robotoThinTypeFace = Typeface.createFromAsset(getActivity().getAssets(), "RobotoThin.ttf");
        runsLabel.setTypeface(robotoLightTypeFace);
        runs.setTypeface(robotoThinTypeFace);
        wicketsLabel.setTypeface(robotoLightTypeFace);
        wickets.setTypeface(robotoThinTypeFace);
        runRateLabel.setTypeface(robotoLightTypeFace);
        runRate.setTypeface(robotoThinTypeFace);
        oversLabel.setTypeface(robotoLightTypeFace);
        overs.setTypeface(robotoThinTypeFace);
        ballsLabel.setTypeface(robotoLightTypeFace);
        balls.setTypeface(robotoThinTypeFace);
        extraRunsLabel.setTypeface(robotoLightTypeFace);
        extraRuns.setTypeface(robotoThinTypeFace);
        currentTeamName.setTypeface(robotoThinTypeFace);
        zeroButton.setTypeface(robotoLightTypeFace);
        oneButton.setTypeface(robotoLightTypeFace);
        twoButton.setTypeface(robotoLightTypeFace);
        threeButton.setTypeface(robotoLightTypeFace);
        fourButton.setTypeface(robotoLightTypeFace);
        sixButton.setTypeface(robotoLightTypeFace);
    }

    @Override
    public void getMatchId() {
        // Throws a NullPointerException if the fragment was created without arguments; a missing
        // key yields 0.
        matchId = getArguments().getLong("match_id");
    }

    @Override
    public void setUpStatsButtonOnClickListener(){
        // The stats icon belongs to the activity's toolbar, not to this fragment's layout, so it
        // is looked up through getActivity().
        statsButton = (ImageButton) getActivity().findViewById(R.id.stats);
        statsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MatchStatsActivity.class);
                // matchId is read when the click happens, so the listener passes whatever id is
                // current at that time.
                intent.putExtra("match_id", matchId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getMatchTitle(){
        // Looks up the single match row whose _id equals matchId; the id is passed as a selection
        // argument string.
        Cursor cursor = getActivity().getContentResolver().query(DBContract.MatchEntry.CONTENT_URI,
                null,
                "_id= ?",
                new String[]{"" + matchId},
                null);
        // The result of moveToFirst is not checked, so an id with no row makes getString fail.
        cursor.moveToFirst();
        matchTitle = cursor.getString(DBContract.INDEX_MATCH_TITLE);
        // Long titles are cut for the toolbar: a 20-character title keeps its first 15 characters
        // and gains " ...", giving 19 characters; titles of 15 or fewer stay as they are.
        if(matchTitle.length() > 15){
            matchTitle = matchTitle.substring(0,15);
            matchTitle = matchTitle + " ...";
        }
        cursor.close();
    }

    @Override
    public void setUpToolbar(){
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Uses matchTitle as it stands, so getMatchTitle must run before this to show a real
        // title.
        final TextView toolbarTitle = (TextView) getActivity().findViewById(R.id.match_toolbar_title);
        toolbarTitle.setText(matchTitle);
        ImageButton iconHelp, iconStats;
        iconHelp = (ImageButton) getActivity().findViewById(R.id.help);
        iconStats = (ImageButton) getActivity().findViewById(R.id.stats);
        iconHelp.setVisibility(View.VISIBLE);
        iconStats.setVisibility(View.VISIBLE);

    }

    /************** START OF ONCLICK LISTENERS ********************************************************/
    @Override
    public void setOnClickListeners(){
        // Each helper below attaches both its tap and, where present, its long-press listener;
        // calling this again replaces the earlier listeners.
        zeroButtonClicked();
        oneButtonClicked();
        twoButtonClicked();
        threeButtonClicked();
        fourButtonClicked();
        sixButtonClicked();
        undoButtonClicked();
        addButtonClicked();
    }

    @Override
    public void updateTotalRuns(int totalRuns){
        runs.setText(totalRuns + "");
    }

    /***
     * User can twist Ball outcome, in case of extra runs.
     * Ball types lists are different for boolean isDotBall.
     * @param isDotBall
     * @return ArrayList of string containing Types of Ball(None, no ball, wide balll, bye ball, leg bye ball, free hit)
     */
    private ArrayList<String> buildBallTypeLists(boolean isDotBall){
        // The position of each entry matters only for display; the chosen text is mapped back to a
        // code by getBallType, not by its index.
        ArrayList<String> list = new ArrayList<>();
        list.add("None");
        list.add("No Ball");
        list.add("Wide Ball");
        list.add("Free Hit");

        // Byes and leg byes are offered only for scoring balls, so the dot-ball list has 4 entries
        // and the others have 6.
        if(!isDotBall){
            list.add("Bye Ball");
            list.add("Leg Bye Ball");
        }

        return list;
    }

    /***
     * Depending on type of ball user may get out
     * @param ballType
     * @return ArrayList of string containing all the sub types of out condition.
     */
    private ArrayList<String> buildWicketOutTypeLists(int ballType){
        ArrayList<String> list = new ArrayList<>();
        list.add("None");
        // The cases follow the ballType codes of the field above; for example code 2 (wide) yields
        // None, Run Out and Stumping, while byes (3 and 4) and unknown codes yield only None.
        switch(ballType){
            case 0:    //Normal Ball
                list.add("Bowled");
                list.add("Catch Out");
                list.add("Run Out");
                list.add("Stumping");
                list.add("LBW");
                break;
            case 1:    //No Ball
                list.add("Run Out");
                break;
            case 2:     //Wide Ball
                list.add("Run Out");
                list.add("Stumping");
                break;
            case 3:     //Bye Ball
            case 4:     //Leg Bye Ball
                break;
            case 5:     //Free Hit
                list.add("Run Out");
                break;
            default:
                break;
        }
        return list;
    }

    /**
     * A tap records a plain dot ball; a long press marks the ball as a dot ball and prepares the
     * shorter ball-type list before asking the presenter for a special ball.
     */
    public void zeroButtonClicked(){
        zeroButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.addBall(0); //add Zero
            }
        });

        zeroButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // isDotBall and ballTypeList are set before addSpecialBall so that
                // popSpecialBallDialog, whenever it runs, reads values matching this button.
                isDotBall = true;
                ballTypeList = buildBallTypeLists(true);
                presenter.addSpecialBall(0);
                // Returning true consumes the long press, so the plain tap listener does not also
                // fire and add a second ball.
                return true;
            }
        });
    }

    public void oneButtonClicked(){
        oneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.addBall(1);
            }
        });

        // Same pattern as the zero button but for a non-dot ball, so the full six-entry ball-type
        // list is prepared.
        oneButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                isDotBall = false;
                ballTypeList = buildBallTypeLists(false);
                presenter.addSpecialBall(1);
                return true;
            }
        });
    }

    public void twoButtonClicked(){
        twoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.addBall(2);
            }
        });

        twoButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                isDotBall = false;
                ballTypeList = buildBallTypeLists(false);
                presenter.addSpecialBall(2);
                return true;
            }
        });
    }

    public void threeButtonClicked(){
        threeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.addBall(3);
            }
        });

        threeButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                isDotBall = false;
                ballTypeList = buildBallTypeLists(false);
                presenter.addSpecialBall(3);
                return true;
            }
        });
    }

    public void fourButtonClicked(){
        fourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.addBall(4);
            }
        });

        fourButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                isDotBall = false;
                ballTypeList = buildBallTypeLists(false);
                presenter.addSpecialBall(4);
                return true;
            }
        });
    }

    public void sixButtonClicked(){
        sixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.addBall(6);
            }
        });

        sixButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                isDotBall = false;
                ballTypeList = buildBallTypeLists(false);
                presenter.addSpecialBall(6);
                return true;
            }
        });
    }

    public void undoButtonClicked(){
        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.undoBall();
            }
        });
    }

    /**
     * The add button has no plain-tap path; it always goes to the custom-runs dialog.
     */
    public void addButtonClicked(){
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is prepared here because the custom-runs dialog calls addSpecialBall,
                // which may lead to popSpecialBallDialog reading ballTypeList; isDotBall keeps
                // whatever value the last long press left.
                ballTypeList = buildBallTypeLists(false);
                presenter.addCustomBall();
            }
        });
    }
    /************** END OF ONCLICK LISTENERS *************************************************************/

    /************** START OF DATABASE SAVE AND GET METHODS ********************************************/
    @Override
    public Match getMatchInfo(){
        // Runs the same _id query as getMatchTitle and copies the first row into a Match, closing
        // the cursor afterwards.
        Match match;
        Cursor cursor = getActivity().getContentResolver().query(DBContract.MatchEntry.CONTENT_URI,
                null,
                "_id= ?",
                new String[]{"" + matchId},
                null);
        match = getMatchInfoFromDatabase(cursor);
        cursor.close();
        return match ;
    }

    private Match getMatchInfoFromDatabase(Cursor cursor){
        // Only the first row is read; match_summary is not loaded here even though
        // saveMatchInfoToDatabase writes it.
        cursor.moveToFirst();
        Match match = new Match();
        match.id = cursor.getInt(DBContract.INDEX_MATCH_ID);
        match.matchTitle = cursor.getString(DBContract.INDEX_MATCH_TITLE);
        match.numberOfOvers = cursor.getInt(DBContract.INDEX_MATCH_NUMBER_OF_OVERS);
        match.isByeBallOn = cursor.getInt(DBContract.INDEX_MATCH_IS_BYE_BALL_ON);
        match.isNoBallOn = cursor.getInt(DBContract.INDEX_MATCH_IS_NO_BALL_ON);
        match.isWideBallOn = cursor.getInt(DBContract.INDEX_MATCH_IS_WIDE_BALL_ON);
        match.matchStatus = cursor.getInt(DBContract.INDEX_MATCH_STATUS);
        return match;
    }

    @Override
    public Team[] getTeamsInfo(){
        Team teams[];
        // Sorting by order_number puts the team with the lower order number at index 0 of the
        // returned array.
        Cursor cursor = getActivity().getContentResolver().query(DBContract.TeamEntry.CONTENT_URI,
                null,
                "match_id= ?",
                new String[]{"" + matchId},
                "order_number ASC");
        teams = getTeamsInfoFromDatabase(cursor);
        cursor.close();
        return teams;
    }

    private Team[] getTeamsInfoFromDatabase(Cursor cursor){
        Team[] teams = new Team[2];

        // Exactly two rows are read by position; the result of moveToPosition is not checked, so
        // fewer than two rows make the column reads fail.
        for(int i=0; i<2; i++){
            cursor.moveToPosition(i);
            Team team = new Team();
            team.id = cursor.getInt(DBContract.INDEX_TEAM_ID);
            team.name = cursor.getString(DBContract.INDEX_TEAM_NAME);
            team.orderNumber = cursor.getInt(DBContract.INDEX_TEAM_ORDER_NUMBER);
            team.isInningComplete = cursor.getInt(DBContract.INDEX_TEAM_IS_INNING_COMPLETE);
            team.totalRuns = cursor.getInt(DBContract.INDEX_TEAM_TOTAL_RUNS);
            team.totalWickets = cursor.getInt(DBContract.INDEX_TEAM_TOTAL_WICKETS);
            team.totalWideBalls = cursor.getInt(DBContract.INDEX_TEAM_TOTAL_WIDE_BALLS);
            team.totalNoBalls = cursor.getInt(DBContract.INDEX_TEAM_TOTAL_NO_BALLS);
            team.totalByeBalls = cursor.getInt(DBContract.INDEX_TEAM_TOTAL_BYE_BALLS);
            team.totalOversPlayed = cursor.getInt(DBContract.INDEX_TEAM_TOTAL_OVERS_PLAYED);
            team.totalExtraRuns = cursor.getInt(DBContract.INDEX_TEAM_TOTAL_EXTRA_RUNS);
            team.totalLegByeBalls = cursor.getInt(DBContract.INDEX_TEAM_TOTAL_LEG_BYE_BALLS);
            team.totalFreeHits = cursor.getInt(DBContract.INDEX_TEAM_TOTAL_FREE_HITS);
            team.numberOfPlayers = cursor.getInt(DBContract.INDEX_NUMBER_OF_PLAYERS);
            teams[i] = team;
        }

        return teams;
    }

    @Override
    public Over getOverInfo(long teamId){
        Over over;
        // Newest over first, so the first row in the cursor is the team's latest over.
        Cursor cursor = getActivity().getContentResolver().query(DBContract.OverEntry.CONTENT_URI,
                null,
                "team_id= ?",
                new String[]{"" + teamId},
                "order_number DESC");
        over = getOverInfoFromDatabase(cursor);
        cursor.close();
        return over;
    }

    private Over getOverInfoFromDatabase(Cursor cursor){
        Over over = new Over();

        // Three outcomes: no overs yet gives over 1; a latest over with status 1 is loaded as
        // stored; any other status starts the next over. Only the loaded case has a nonzero id.
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            if(cursor.getInt(DBContract.INDEX_OVER_OVER_STATUS) == 1){
                over.id = cursor.getLong(DBContract.INDEX_OVER_ID);
                over.orderNumber = cursor.getInt(DBContract.INDEX_OVER_ORDER_NUMBER);
                over.overStatus = cursor.getInt(DBContract.INDEX_OVER_OVER_STATUS);
                over.totalLegitBalls = cursor.getInt(DBContract.INDEX_OVER_TOTAL_LEGIT_BALLS);
                over.totalRuns = cursor.getInt(DBContract.INDEX_OVER_TOTAL_RUNS);
                over.totalWickets = cursor.getInt(DBContract.INDEX_OVER_TOTAL_WICKETS);
                over.totalWideBalls = cursor.getInt(DBContract.INDEX_OVER_TOTAL_WIDE_BALLS);
                over.totalNoBalls = cursor.getInt(DBContract.INDEX_OVER_TOTAL_NO_BALLS);
                over.totalByeBalls = cursor.getInt(DBContract.INDEX_OVER_TOTAL_BYE_BALLS);
                over.totalBallsForThisOver = cursor.getInt(DBContract.INDEX_OVER_TOTAL_BALLS);
                over.totalExtraRuns = cursor.getInt(DBContract.INDEX_OVER_TOTAL_EXTRA_RUNS);
                over.totalLegByeBalls = cursor.getInt(DBContract.INDEX_OVER_TOTAL_LEG_BYE_BALLS);
                over.totalFreeHits = cursor.getInt(DBContract.INDEX_OVER_TOTAL_FREE_HITS);
            }else{
                over.id = 0;
                // A new over follows the last stored one, for example a finished over 3 gives a
                // new over numbered 4; id 0 tells saveOverInfoToDatabase to insert rather than
                // update.
                over.orderNumber = cursor.getInt(DBContract.INDEX_OVER_ORDER_NUMBER) + 1;
                over.overStatus = ProgressStatus.getValueForEnum(ProgressStatus.InProgress);
                over.totalLegitBalls = 0;
                over.totalRuns = 0;
                over.totalWickets = 0;
                over.totalWideBalls = 0;
                over.totalNoBalls = 0;
                over.totalByeBalls = 0;
                over.totalBallsForThisOver = 0;
                over.totalExtraRuns = 0;
                over.totalLegByeBalls = 0;
                over.totalFreeHits = 0;
            }
        }else{
            // The team has no over rows yet, so the first over is numbered 1 and marked InProgress
            // with all counts at zero.
            over.id = 0;
            over.orderNumber = 1;
            over.overStatus = ProgressStatus.getValueForEnum(ProgressStatus.InProgress);
            over.totalLegitBalls = 0;
            over.totalRuns = 0;
            over.totalWickets = 0;
            over.totalWideBalls = 0;
            over.totalNoBalls = 0;
            over.totalByeBalls = 0;
            over.totalBallsForThisOver = 0;
            over.totalExtraRuns = 0;
            over.totalLegByeBalls = 0;
            over.totalFreeHits = 0;
        }
        return over;
    }

    @Override
    public Stack<Ball> getBallsForOver(long overId){
        Stack<Ball> ballStack = new Stack<>();
        // An id of 0 marks an over that was never saved, so no query runs and an empty stack is
        // returned.
        if(overId > 0){
            Cursor cursor = getActivity().getContentResolver().query(DBContract.BallEntry.CONTENT_URI,
                    null,
                    "over_id= ?",
                    new String[]{"" + overId},
                    "order_number ASC");
            ballStack = getBallsForTheOverInfoFromDatabase(cursor);
            cursor.close();
        }
        return ballStack;
    }

    private Stack<Ball> getBallsForTheOverInfoFromDatabase(Cursor cursor){

        Stack<Ball> ballsStack = new Stack<>();

        if(cursor.getCount() > 0){
            // Rows come in ascending order_number, so the last ball bowled ends up on top of the
            // stack.
            for(int i=0; i<cursor.getCount(); i++){
                cursor.moveToPosition(i);
                Ball ball = new Ball();
                ball.overId = cursor.getInt(DBContract.INDEX_BALL_OVER_ID);
                ball.orderNumber = cursor.getInt(DBContract.INDEX_BALL_ORDER_NUMBER);
                ball.ballType = cursor.getInt(DBContract.INDEX_BALL_BALL_TYPE);
                ball.ballIsLegit = cursor.getInt(DBContract.INDEX_BALL_BALL_IS_LEGIT);
                ball.totalRuns = cursor.getInt(DBContract.INDEX_BALL_TOTAL_RUNS);
                ball.totalWickets = cursor.getInt(DBContract.INDEX_BALL_TOTAL_WICKETS);
                ball.outType = cursor.getInt(DBContract.INDEX_BALL_OUT_TYPE);
                ball.totalExtraRuns = cursor.getInt(DBContract.INDEX_BALL_TOTAL_EXTRA_RUNS);
                ballsStack.push(ball);
            }
        }
        return ballsStack;
    }

    @Override
    public void setUpRecyclerView(Stack<Ball> ballsStack){
        // An empty stack hides the list and shows the message view instead.
        if(!ballsStack.isEmpty()) {
            recyclerViewList.setVisibility(View.VISIBLE);
            overViewMessage.setVisibility(View.GONE);
            // On the first non-empty load the adapter is wrapped in a one-second fade-in animation
            // and given a layout manager stacked from the end, so the list stays anchored to the
            // bottom.
            if (adapter == null) {
                adapter = new OverListAdapter(getActivity(), new ArrayList<Ball>(ballsStack));
                recyclerViewList.setHasFixedSize(false);
                AlphaInAnimationAdapter animationAdapter = new AlphaInAnimationAdapter(adapter);
                animationAdapter.setDuration(1000);
                recyclerViewList.setAdapter(animationAdapter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setStackFromEnd(true);
                layoutManager.setReverseLayout(false);
                recyclerViewList.setLayoutManager(layoutManager);

            } else {
                // Later loads replace the adapter with a new one holding a fresh copy of the stack
                // and set it directly, without the fade-in wrapper; the layout manager from the
                // first load is kept.
                adapter = new OverListAdapter(getActivity(), new ArrayList<Ball>(ballsStack));
                recyclerViewList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }else {
            recyclerViewList.setVisibility(View.GONE);
            overViewMessage.setVisibility(View.VISIBLE);
            // The light font is loaded from assets again each time the list becomes empty.
            Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "RobotoLight.ttf");
            overViewMessage.setTypeface(myTypeface);
        }
    }

    @Override
    public void saveOverInfoToDatabase(Over over, long teamId){
        //insert a new over or update the existing one, then rewrite its balls
        final ContentValues overValues = ContentValuesHelper.getValuesForOver(over, teamId);
        // Holds the row id that the balls will point to: the inserted row's id for a new over, or
        // the existing id.
        long newOverId = over.id;
        if(over.id == 0) {
            Uri insertedUri = getActivity().getContentResolver().insert(DBContract.OverEntry.CONTENT_URI, overValues);
            newOverId = ContentUris.parseId(insertedUri);
        }else{
            getActivity().getContentResolver().update(DBContract.OverEntry.CONTENT_URI, overValues, "_id = ?", new String[]{"" + newOverId});
            // On update every stored ball of the over is deleted and all balls are written again,
            // so the stack must hold the full over and not just the new balls.
            getActivity().getContentResolver().delete(DBContract.BallEntry.CONTENT_URI, "over_id= ?", new String[]{"" + newOverId});
        }

        Stack<Ball> ballsStack = over.ballsStack;
        // Popping writes the balls newest first and leaves over.ballsStack itself empty
        // afterwards; the stored order comes from each ball's order number, not from insert order.
        while(!ballsStack.isEmpty()){
            Ball ball = ballsStack.pop();
            ContentValues ballValues = ContentValuesHelper.getValuesForBall(ball, newOverId);
            getActivity().getContentResolver().insert(DBContract.BallEntry.CONTENT_URI, ballValues);
        }
    }

    @Override
    public void saveTeamInfoToDatabase(Team team){
        // A null team is ignored, so nothing is written.
        if (team != null) {
            long teamId = team.id;
            ContentValues teamValues = ContentValuesHelper.getContentValuesForTeam(team);
            getActivity().getContentResolver().update(DBContract.TeamEntry.CONTENT_URI, teamValues, "_id= ?",
                    new String[]{"" + teamId});
        }
    }

    @Override
    public void saveMatchInfoToDatabase(Match match) {
        ContentValues matchValues = new ContentValues();
        // Only status and summary are written; the other match columns keep their stored values.
        matchValues.put("match_status", match.matchStatus);
        matchValues.put("match_summary", match.matchSummary);
        getActivity().getContentResolver().update(DBContract.MatchEntry.CONTENT_URI, matchValues, "_id= ?",
                new String[]{"" + match.id});
    }

    /************** END OF DATABASE SAVE AND GET METHODS **********************************************/



    @Override
    public void updateScoreboard(Team team, double runRate, int totalLegitBallsForThisOver, int extraRunsForThisOver){
        currentTeamName.setText(team.name);
        runs.setText("" + team.totalRuns);
        wickets.setText("" + team.totalWickets);

        // Shows at least one digit before the point and exactly two after, for example 5.5 becomes
        // "5.50" and 0.333 becomes "0.33".
        final DecimalFormat formatter = new DecimalFormat("#0.00");
        this.runRate.setText(""+formatter.format(runRate));
        balls.setText("" + totalLegitBallsForThisOver);
        // Overs come from the team, while the ball and extra-run counts passed in describe only
        // the current over.
        overs.setText(""+team.totalOversPlayed);
        extraRuns.setText(""+extraRunsForThisOver);
    }

    @Override
    public void goToMatchStats(){
        Intent intent = new Intent(getActivity(), MatchStatsActivity.class);
        intent.putExtra("match_id", matchId);
        startActivity(intent);
        // Finishing the activity removes the scoring screen, so going back from the stats screen
        // does not return here.
        getActivity().finish();
    }

    /************** METHODS FOR DIALOG BOXES **************FOR BALL, OUT, RUNS and ALERT STARTS ******/
    @Override
    public void popSpecialBallDialog(final int runsPressedButton){

        // The flags are copied into finals at call time because the dialog callbacks run later,
        // after isAllOutType has been reset below.
        final boolean isDotball = isDotBall;
        final boolean isAllOutTypes = isAllOutType;
        new MaterialDialog.Builder(getActivity())
                .title(runsPressedButton + " runs")
                .items(ballTypeList)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                        // The ball code comes from the chosen text via getBallType, so it stays
                        // correct for both the 4-entry and 6-entry lists; it is kept in the field
                        // for the wicket dialog.
                        ballType = getBallType(charSequence.toString());
                        buildWicketOutTypeLists(i);
                        return true;
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        ArrayList<String> customOutTypeList;
                        // Picks the wicket list: all wicket types for a custom-runs ball; for a
                        // dot ball, the list for the ball type chosen in the first dialog;
                        // otherwise the list for code 5 (None and Run Out).
                        if(isAllOutTypes){ customOutTypeList = buildWicketOutTypeLists(0);}
                        else if(isDotball){ customOutTypeList = buildWicketOutTypeLists(getBallType(materialDialog.getItems().get(materialDialog.getSelectedIndex()).toString()));}
                        else{ customOutTypeList = buildWicketOutTypeLists(5);}
                        // The wicket dialog is opened only after Next is pressed in the ball-type
                        // dialog; Cancel in either dialog adds nothing.
                        new MaterialDialog.Builder(getActivity())
                            .title("Select Wicket (if any)")
                            .items(customOutTypeList)
                            .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                                    // The ball is added only from this callback, using the
                                    // ballType field stored by the first dialog and the run count
                                    // captured from the call.
                                    outType = getOutType(charSequence.toString());
                                    presenter.addSpecialBallHelper(runsPressedButton, ballType, outType);
                                    return true;
                                }
                            })
                            .positiveText("Add")
                            .negativeText("Cancel")
                            .show();
                    }
                })
                .positiveText("Next")
                .negativeText("Cancel")
                .show();

        // Runs right after the first dialog is shown, before any choice is made, which is why the
        // flag was copied into isAllOutTypes above.
        isAllOutType = false;
    }

    @Override
    public void addCustomBall(){
        // Asks for a run count typed as digits, then hands it to addSpecialBall so the ball goes
        // on through the special-ball dialogs.
        new MaterialDialog.Builder(getActivity())
                .title("Add Runs (Custom)")
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .positiveText("Next")
                .negativeText("Cancel")
                .alwaysCallInputCallback()
                .input(R.string.enter_runs_hint_message, R.string.empty_input_prefill, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog materialDialog, CharSequence charSequence) {
                        // alwaysCallInputCallback makes this run on every edit, so Next stays
                        // disabled while the field is empty and parseInt below never sees an empty
                        // string.
                        if (charSequence.length() == 0) {
                            materialDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                        } else {
                            materialDialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                        }
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // isAllOutType is true only for the span of this addSpecialBall call; a
                        // digit string beyond int range makes parseInt throw NumberFormatException
                        // before the call.
                        isAllOutType = true;
                        presenter.addSpecialBall(Integer.parseInt(materialDialog.getInputEditText().getText().toString()));
                        isAllOutType = false;
                    }
                }).show();
    }


    /**
     * Maps the dialog text back to the ballType codes listed at the field; any unknown text
     * becomes 0 (None).
     */
    private int getBallType(String ballType){
        switch (ballType){
            case "None":        return  0;
            case "No Ball":     return  1;
            case "Wide Ball":   return  2;
            case "Bye Ball":    return  3;
            case "Leg Bye Ball":return  4;
            case "Free Hit":    return  5;
        }
        return 0;
    }

    /**
     * Maps the wicket text to the outType codes listed at the field; any unknown text becomes 0
     * (None).
     */
    private int getOutType(String outType){
        switch (outType){
            case "None":        return  0;
            case "Run Out":     return  1;
            case "Catch Out":   return  2;
            case "Bowled":      return  3;
            case "Stumping":    return  4;
            case "LBW":         return  5;
        }
        return 0;
    }

    @Override
    public void popDialogForOverCompletion(){
        // Only the positive button moves on to the next over; "No" just closes the dialog.
        new MaterialDialog.Builder(getActivity())
                .content("Over Completed!")
                .positiveText("Start New Over")
                .negativeText("No")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        presenter.endOfOverConfirmationProcess();
                    }
                }).show();
    }

    @Override
    public void popDialogForInningCompletion(){
        // Only "Yes" moves on to the next inning; "No" just closes the dialog.
        new MaterialDialog.Builder(getActivity())
                .title("Inning Completed")
                .content("Would you like to proceed?")
                .positiveText("Yes")
                .negativeText("No")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        presenter.endOfInningConfirmationProcess();
                    }
                }).show();
    }

    @Override
    public void popSnackBarForMatchCompletion(){
        // The long Snackbar is attached to the root layout; tapping "View Stats" asks the
        // presenter to finish the match.
        Snackbar snackbar = Snackbar.make(rootView, "Match Ended.", Snackbar.LENGTH_LONG)
                .setAction("View Stats", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.endOfMatchConfirmationProcess();
                    }
                });
        snackbar.setActionTextColor(Color.YELLOW);
        snackbar.show();
    }
    /************** END OF DIALOG BOXES METHODS ************************************************************/

    @Override
    public void setOverViewMessage(String message){
        // Makes the message visible without hiding the list, unlike the empty case in
        // setUpRecyclerView.
        overViewMessage.setVisibility(View.VISIBLE);
        overViewMessage.setText(message);
    }
}
