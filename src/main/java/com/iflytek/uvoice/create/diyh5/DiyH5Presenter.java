/*
 * Presenter for the DIY H5 editor that keeps the chosen template and acts for the view. It opens
 * the help page, starts the create-audio screen with the current audio params and the template for
 * request code 20, and uploads photos.
 */
package com.iflytek.uvoice.create.diyh5;

import android.content.Context;
import android.content.Intent;

import com.iflytek.commonactivity.BaseTitleFragmentActivity;
import com.iflytek.commonactivity.mvp.BasePresenter;
import com.iflytek.rxjava.RxUtil;
import com.iflytek.uvoice.create.diyh5.template.H5TemplateInfo;
import com.iflytek.uvoice.helper.PolicyPageHelper;
import com.uvoice.adhelper.R;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

public class DiyH5Presenter extends BasePresenter<DiyH5View> {
    private final H5TemplateInfo templateInfo;

    public DiyH5Presenter(Context context, DiyH5View view, H5TemplateInfo templateInfo) {
        super(context, view);
        this.templateInfo = templateInfo;
    }

    public void onHelpClicked() {
        PolicyPageHelper.open(context, R.string.diy_h5_help_url, R.string.diy_h5_help);
    }

    public void setAudioParams(DiyH5AudioParams params) {
        Intent intent = new Intent(context, BaseTitleFragmentActivity.class);
        intent.putExtra("fragment_class_name", DiyH5CreateAudioFragment.class.getName());
        intent.putExtra("diy_h5_audio_params", params);
        intent.putExtra("h5_template_info", templateInfo);
        // The audio result comes back to the view under request code 20.
        view.startActivityForResult(intent, 20);
    }

    /**
     * Shows the loading and uploads each photo, emitting its URL.
     */
    public Observable<String> uploadPhotos(List<String> paths) {
        // The wait dialog opens when the stream is built, not when it is subscribed, and this
        // stream never hides it.
        view.showWaitDialog(false, -1, 0);
        // Paths are read and posted one after another on the io scheduler; the first failure ends
        // the stream with that error.
        return Observable.fromIterable(paths)
                .map(path -> new DiyH5Request("photo/upload", read(path)).post(context))
                .compose(RxUtil.applySchedulers());
    }

    private static byte[] read(String path) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] bytes = new byte[(int) file.length()];
            file.readFully(bytes);
            return bytes;
        }
    }
}
