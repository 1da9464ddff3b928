package com.valmetia.weddingcardmaker;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Follows the focus point of a touch, the average of its pointers, and reports each move to the
 * listener with the distance the focus went since the last event.
 */
public class MS_Cruse_MoveGesture {

    public static class SimpleOnMoveGestureListener {
        public boolean onMove(MS_Cruse_MoveGesture detector) {
            return false;
        }
    }

    private final SimpleOnMoveGestureListener mListener;
    private final PointF mFocusDelta = new PointF();
    private PointF mLastFocus;

    public MS_Cruse_MoveGesture(SimpleOnMoveGestureListener listener) {
        mListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        float x = 0, y = 0;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        PointF focus = new PointF(x / count, y / count);
        int action = event.getActionMasked();
        boolean handled = false;
        if (action == MotionEvent.ACTION_MOVE && mLastFocus != null) {
            mFocusDelta.set(focus.x - mLastFocus.x, focus.y - mLastFocus.y);
            handled = mListener.onMove(this);
        }
        // A pointer going down or up shifts the average without a finger moving, so the focus
        // starts again from the next move.
        mLastFocus = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE ? focus : null;
        return handled;
    }

    public PointF getFocusDelta() {
        return mFocusDelta;
    }
}
