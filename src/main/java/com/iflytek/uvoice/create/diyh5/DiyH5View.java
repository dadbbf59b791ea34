/*
 * Operations the web client and presenter call on the DIY H5 screen: loading the template, photo
 * selection, preview, exit, dialogs and activity starts.
 */
package com.iflytek.uvoice.create.diyh5;

import android.content.Intent;

public interface DiyH5View {
    void loadTemplateUrl();

    void showPreview();

    void confirmExit();

    void openPhotoSelect(String count, String width, String height, String ratio);

    void openPreview(String json, String url);

    void showWaitDialog(boolean cancelable, int textRes, int id);

    void startActivityForResult(Intent intent, int requestCode);
}
