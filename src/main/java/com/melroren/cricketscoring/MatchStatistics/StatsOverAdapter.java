/*
 * Feeds the expandable match-statistics list, where each parent item is an over header and each
 * child is a ball. The list library calls the create methods to inflate rows and the bind methods
 * to fill them, and each bind hands off to the matching view holder. The context given to the
 * constructor supplies the inflater and is passed to every view holder so they can load their font
 * from assets.
 */
package com.melroren.cricketscoring.MatchStatistics;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melroren.cricketscoring.Database.Model.Ball;
import com.melroren.cricketscoring.R;
import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

public class StatsOverAdapter extends ExpandableRecyclerAdapter<StatsOverViewHolder, StatsBallViewHolder> {

    private LayoutInflater mInflator;
    private Context context;

    public StatsOverAdapter(Context context, @NonNull List<? extends ParentListItem> parentItemList) {
        super(parentItemList);
        this.context = context;
        mInflator = LayoutInflater.from(context);
    }


    @Override
    public StatsOverViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        View overView = mInflator.inflate(R.layout.item_over_header, parentViewGroup, false);

        return new StatsOverViewHolder(overView, context);
    }

    @Override
    public StatsBallViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View ballView = mInflator.inflate(R.layout.item_ball, childViewGroup, false);

        return new StatsBallViewHolder(ballView, context);
    }

    @Override
    public void onBindParentViewHolder(StatsOverViewHolder statsOverViewHolder, int position, ParentListItem parentListItem) {
        // The casts assume every parent in the list is an OverHeader and every child is a Ball;
        // any other type throws ClassCastException here.
        OverHeader overHeader = (OverHeader) parentListItem;
        statsOverViewHolder.bind(overHeader);
    }

    @Override
    public void onBindChildViewHolder(StatsBallViewHolder statsBallViewHolder, int position, Object childListItem) {
        Ball ball = (Ball) childListItem;
        statsBallViewHolder.bind(ball);
    }
}
