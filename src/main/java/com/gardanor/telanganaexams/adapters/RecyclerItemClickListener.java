/*
 * Converts touches on a RecyclerView into row clicks. A GestureDetector decides whether a touch
 * sequence is a single tap. On that tap, findChildViewUnder locates the row under the finger and
 * the listener gets the row view and its adapter position.
 */
package com.gardanor.telanganaexams.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports a tap on a RecyclerView row as onItemClick with the row's adapter position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    /**
     * Receives the tapped row view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    /**
     * context may be null: the detector then uses the default touch slop and timeouts.
     */
    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        // onSingleTapUp returning true makes gestureDetector.onTouchEvent report true only on the
        // up event that completes a tap, not on scrolls or long presses.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // Both checks are needed: a tap in empty space below the last row has no child and is
        // ignored.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            // The position comes from the adapter, so it indexes the adapter's data even when rows
            // are recycled.
            listener.onItemClick(child, view.getChildAdapterPosition(child));
            // Consuming the tap's final event stops it from also reaching the row's own handlers.
            return true;
        }
        return false;
    }

    /**
     * Nothing is needed here: interception happens only on a tap's last event, so there is no
     * remaining gesture to handle.
     */
    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
