/*
 * Callbacks that let a row view react when a drag selection starts and ends.
 */
package com.melroren.cricketscoring.Support.DragDrop;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
