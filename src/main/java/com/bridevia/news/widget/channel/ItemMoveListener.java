/*
 * Reports reorders, pins and unpins of an item as from/to positions.
 */
package com.bridevia.news.widget.channel;

public interface ItemMoveListener {

    void onItemMove(int fromPosition, int toPosition);

    void onItemPinned(int fromPosition, int toPosition);

    void onItemUnpinned(int fromPosition, int toPosition);

}
