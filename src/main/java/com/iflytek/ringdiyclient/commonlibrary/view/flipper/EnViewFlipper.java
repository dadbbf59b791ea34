/*
 * A ViewFlipper whose automatic flips and swipes both go through showNext or showPrevious. These
 * install that direction's animation pair before moving, then report the new index to an optional
 * listener. Every touch goes to a GestureDetector: a mostly horizontal fling flips, and a single
 * tap asks the listener's onItemClick. Animations come from setInAnimations and setOutAnimations;
 * until both are called the fields are null and flips happen without animation.
 */
package com.iflytek.ringdiyclient.commonlibrary.view.flipper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

/**
 * Flips on its own and on a horizontal swipe, with its own animations for each direction.
 */
public class EnViewFlipper extends ViewFlipper {
    private Animation nextIn, prevIn, nextOut, prevOut;
    private OnFlipListener listener;
    private final GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event makes the view receive the rest of the gesture; otherwise no
            // fling or tap would be detected.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return listener != null && getCurrentView() != null && listener.onItemClick(getCurrentView(), getDisplayedChild());
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
            // Mostly vertical flings are left alone: vx -300 with vy 900 returns false.
            if (Math.abs(vx) < Math.abs(vy)) {
                return false;
            }
            // A leftward fling (negative vx) moves forward, and a rightward one moves back.
            if (vx < 0) {
                showNext();
            } else {
                showPrevious();
            }
            return true;
        }
    });

    public EnViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInAnimations(Context context, int nextIn, int prevIn) {
        this.nextIn = AnimationUtils.loadAnimation(context, nextIn);
        this.prevIn = AnimationUtils.loadAnimation(context, prevIn);
    }

    public void setOutAnimations(Context context, int nextOut, int prevOut) {
        this.nextOut = AnimationUtils.loadAnimation(context, nextOut);
        this.prevOut = AnimationUtils.loadAnimation(context, prevOut);
    }

    public void setOnFlipListener(OnFlipListener listener) {
        this.listener = listener;
    }

    @Override
    public void showNext() {
        setInAnimation(nextIn);
        setOutAnimation(nextOut);
        super.showNext();
        // Called after the move so that getDisplayedChild already gives the new index.
        flipped();
    }

    @Override
    public void showPrevious() {
        setInAnimation(prevIn);
        setOutAnimation(prevOut);
        super.showPrevious();
        flipped();
    }

    private void flipped() {
        if (listener != null) {
            listener.onFlipped(getDisplayedChild(), getCurrentView() != null);
        }
    }

    /**
     * Shows the first child without animation and flips on from there when there is more than one.
     */
    public void resetFlipping() {
        stopFlipping();
        // Clearing the animations makes the jump to the first child instant.
        setInAnimation(null);
        setOutAnimation(null);
        setDisplayedChild(0);
        flipped();
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
