/*
 * Watches each touch event before the RecyclerView handles it and passes it to a GestureDetector
 * only when it lands on an item view. When the detector reports a single tap on the up event, the
 * listener gets that child view and its adapter position, and the event is consumed so the
 * RecyclerView does not handle it. Every other event is returned unclaimed.
 */
package online.brasavik.indiangasbooking;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a tap on an item of a RecyclerView into onItemClick with that item's view and adapter
 * position. Scrolls and touches outside every item call nothing.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mListener;
    private GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true marks a finished single tap; every other gesture keeps
                // SimpleOnGestureListener's default of false, so it never triggers a click.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // The null check comes first, so the detector is fed only events that land on an item.
        if (child != null && mGestureDetector.onTouchEvent(e)) {
            // getChildAdapterPosition gives NO_POSITION (-1) for a view whose adapter position is
            // not known, and that value is passed on unchanged.
            mListener.onItemClick(child, view.getChildAdapterPosition(child));
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
