/*
 * Contract BaseFragment relies on: destroy is called from the fragment's onDestroy.
 */
package com.iflytek.commonactivity.mvp;

public interface Presenter {
    void destroy();
}
