/*
 * Shows the listings of one SearchResult as a list. getCount, getItem and getItemId all read
 * search.getItems() by position, and getView turns the item at that position into a call card.
 */
package com.calldorado.android.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.callerid.CallActionView;
import app.callerid.PlacementMode;

import com.calldorado.model.ListingItem;
import com.calldorado.model.SearchResult;

/**
 * The rows of ResultActivity's list: one caller card with call and save buttons per listing of
 * the search.
 */
public class ResultAdapter extends BaseAdapter {
    private final Activity activity;
    private final SearchResult search;

    public ResultAdapter(Activity activity, SearchResult search) {
        this.activity = activity;
        this.search = search;
    }

    @Override
    public int getCount() {
        // The size is read from the search on every call and never cached.
        return search.getItems().size();
    }

    @Override
    public ListingItem getItem(int position) {
        return search.getItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names the same listing only while the list
        // keeps its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call builds a new card in floating placement mode, even
        // while scrolling.
        CallActionView row = new CallActionView(activity, search, PlacementMode.MODE_FLOATING);
        row.buildLayout(false);
        row.setCallData(getItem(position));
        return row.getRootLayout();
    }
}
