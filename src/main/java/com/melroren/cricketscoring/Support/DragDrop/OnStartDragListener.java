/*
 * Declares the callback through which a list row asks for a drag to begin.
 */
package com.melroren.cricketscoring.Support.DragDrop;

import android.support.v7.widget.RecyclerView;

public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
