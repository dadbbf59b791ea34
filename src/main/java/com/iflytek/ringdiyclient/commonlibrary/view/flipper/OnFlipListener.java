package com.iflytek.ringdiyclient.commonlibrary.view.flipper;

import android.view.View;

public interface OnFlipListener {
    /**
     * @param isLoaded whether a child is shown at that position
     */
    void onFlipped(int position, boolean isLoaded);

    boolean onItemClick(View view, int position);
}
