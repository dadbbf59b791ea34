/*
 * RecyclerView decoration built through its Builder: each item gets space below it equal to the
 * drawable's intrinsic height, and onDraw paints the drawable into that space from the child's
 * left edge to its right. The last item gets a divider too.
 */
package com.iflytek.controlview.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the drawable, at its intrinsic height, under each item.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable drawable;

    private HorizontalDividerItemDecoration(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserving the space stops the divider from overlapping the next item. A drawable with no
        // intrinsic height reports -1 here.
        outRect.set(0, 0, 0, drawable.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Layout positions are used, so a divider does not follow a child that is moved by
            // translation during an animation.
            drawable.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + drawable.getIntrinsicHeight());
            drawable.draw(c);
        }
    }

    public static class Builder {
        private final Context context;
        private Drawable drawable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder drawable(int res) {
            drawable = ContextCompat.getDrawable(context, res);
            return this;
        }

        /**
         * drawable(res) must be called first; otherwise the decoration holds null and fails at its
         * first layout.
         */
        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(drawable);
        }
    }
}
