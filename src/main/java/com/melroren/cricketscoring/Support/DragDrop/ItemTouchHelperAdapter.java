/*
 * Contract for a list adapter that reacts to drag moves and swipe dismissals by position.
 */
package com.melroren.cricketscoring.Support.DragDrop;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
