package com.jalretec.huabai.ui.listener;

import android.view.View;

import com.jalretec.huabai.ui.bean.ImagTextBean;

/**
 * All callbacks default to empty bodies, so an implementer overrides only the events it handles
 * and any other event is silently ignored. Collect and like pass the item itself, while the other
 * callbacks pass only its adapter position.
 */
public interface OnItemClickListener {

    /**
     * Item Click
     *
     * @param view The view of click item.
     * @param pos  The position of Item.
     */
    default void onItemClick(View view, int pos) {
    }

    /**
     * Item Collect Action
     *
     * @param view The view of click item.
     * @param item The picture struct.
     */
    default void onItemCollectAction(View view, ImagTextBean item) {
    }

    /**
     * Item Like Action
     *
     * @param view The view of click item.
     * @param item The picture struct.
     */
    default void onItemLikeAction(View view, ImagTextBean item) {
    }

    /**
     * Item Edit
     *
     * @param view The view of click item.
     * @param pos  The position of Item.
     */
    default void onItemEdit(View view, int pos) {
    }

    /**
     * Item Delete
     *
     * @param view The view of click item.
     * @param pos  The position of Item.
     */
    default void onItemDelete(View view, int pos) {
    }

    /**
     * Item Copy
     *
     * @param view The view of click item.
     * @param pos  The position of Item.
     */
    default void onItemCopy(View view, int pos) {
    }

    /**
     * Item Collapsible
     *
     * @param view The view of click item.
     * @param pos  The position of Item.
     */
    default void onItemCollapsible(View view, int pos) {
    }
}
