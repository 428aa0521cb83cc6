/*
 * Shows each match as a row with a title, an active checkbox and a drag handle, and edits the
 * match list it is given in place. Checkbox toggles write activeStatus into the list. Drags swap
 * neighbouring entries. A swipe opens a confirmation dialog that deletes the match through the
 * ConfigureMatch callback and then drops it from the list. The owning activity reads the same list
 * back through getMatchList to persist order and status.
 */
package com.melroren.cricketscoring.MatchConfigure;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melroren.cricketscoring.Database.Model.Match;
import com.melroren.cricketscoring.R;
import com.melroren.cricketscoring.Support.DragDrop.ItemTouchHelperAdapter;
import com.melroren.cricketscoring.Support.DragDrop.ItemTouchHelperViewHolder;
import com.melroren.cricketscoring.Support.DragDrop.OnStartDragListener;

import java.util.ArrayList;
import java.util.Collections;

public class ConfigureAdapter extends RecyclerView.Adapter<ConfigureAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {

    /**
     * The same ArrayList object the activity passes in, so every swap, removal and activeStatus
     * change made here is what the activity later writes to the database.
     */
    private ArrayList<Match> matchList;
    private Context context;
    private final OnStartDragListener mDragStartListener;
    /**
     * Receives the match id on confirmed deletion and performs the database removal.
     */
    private ConfigureMatch configureMatch;

    public ConfigureAdapter(Context context, ArrayList<Match> matchList,OnStartDragListener dragStartListener,ConfigureMatch configureMatch) {
        this.context = context;
        this.configureMatch = configureMatch;
        this.matchList = matchList;
        mDragStartListener = dragStartListener;
    }

    /**
     * Returns the list the adapter mutates, so its order matches what is on screen after any
     * drags.
     */
    public ArrayList<Match> getMatchList(){
            return this.matchList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_configure_match, parent, false);
        ItemViewHolder holder = new ItemViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // A stored 1 shows the box checked and any other value shows it unchecked.
        int activeStatus = matchList.get(position).activeStatus;
        holder.title.setText(matchList.get(position).matchTitle);
        // Detach the recycled listener so it does not write into another match
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(activeStatus == 1);
        // The listener is attached only after setChecked, so restoring the bound state does not
        // fire a write back into the list.
        checkBoxOnCheckedChangeListener(holder, position);
        holder.dragButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dragging starts as soon as the handle is touched, with no long press needed.
                // Returning false leaves the event unconsumed.
                if (MotionEventCompat.getActionMasked(event) ==
                        MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(holder);
                }
                return false;
            }
        });
    }

    private void checkBoxOnCheckedChangeListener(final ItemViewHolder holder,
                                                 final int position){
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The row's current adapter position is looked up at toggle time rather than using
                // the bound position, so a toggle after a drag updates the match now shown in that
                // row.
                if(isChecked)
                    matchList.get(holder.getAdapterPosition()).activeStatus = 1;
                else
                    matchList.get(holder.getAdapterPosition()).activeStatus = 0;
            }
        });
    }

    @Override
    public int getItemCount() {
        return matchList.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Each move step swaps one pair, so dragging a row from index 1 to 3 swaps 1↔2 and then
        // 2↔3, leaving the list in on-screen order.
        Collections.swap(matchList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(final int matchPosition) {
        // The swiped row is already off screen when this dialog appears. Confirming deletes the
        // match. Choosing No or cancelling calls notifyDataSetChanged so the row is redrawn in
        // place.
        new MaterialDialog.Builder(context)
                .title("Delete Match!")
                .positiveText("Delete Match?")
                .negativeText("No")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        //Here go in team and then on to over and then ball and delete one by one.
                        configureMatch.deleteMatch(matchList.get(matchPosition).id);
                        matchList.remove(matchPosition);
                        notifyItemRemoved(matchPosition);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        notifyDataSetChanged();
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        notifyDataSetChanged();
                    }
                })
                .show();
    }

    /**
     * Holds one row's views. During a drag the row is highlighted light grey, and the highlight is
     * cleared afterwards.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder{
        private TextView title;
        private ImageView dragButton;
        private CheckBox checkBox;

        public ItemViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            dragButton = (ImageView) itemView.findViewById(R.id.drag_button);
            checkBox = (CheckBox)itemView.findViewById(R.id.checkBox);
            setTypeface();
        }

        private void setTypeface(){
            // The font is loaded from the app assets each time a holder is created and applied to
            // the title only.
            Typeface robotoLightTypeFace = Typeface.createFromAsset(
                    context.getAssets(),"RobotoLight.ttf");
            title.setTypeface(robotoLightTypeFace);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            // A colour value of 0 is fully transparent, which removes the drag highlight.
            itemView.setBackgroundColor(0);
        }
    }
}
