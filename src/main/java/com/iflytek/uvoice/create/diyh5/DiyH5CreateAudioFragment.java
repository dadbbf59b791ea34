/*
 * Lets the user edit text prefilled from the diy_h5_audio_params argument. On the button, it posts
 * the text as JSON to audio/synth off the main thread. On success the returned URL and the text go
 * into the same params object, which becomes the activity result before the activity finishes. On
 * failure the loading is hidden and the error message is toasted.
 */
package com.iflytek.uvoice.create.diyh5;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.iflytek.commonactivity.BaseFragment;
import com.iflytek.rxjava.RxUtil;
import com.uvoice.adhelper.R;

import io.reactivex.Observable;

import java.nio.charset.StandardCharsets;

/**
 * The create-audio step: synthesises the text typed and returns it as diy_h5_create_audio_result.
 */
public class DiyH5CreateAudioFragment extends BaseFragment {
    private DiyH5AudioParams params;
    private EditText textEdit;

    @Override
    protected void parseArguments(Bundle args) {
        // A missing bundle or extra falls back to empty params, so onCreateView can read
        // params.text.
        params = args == null ? null : (DiyH5AudioParams) args.getSerializable("diy_h5_audio_params");
        if (params == null) {
            params = new DiyH5AudioParams();
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.diy_h5_create_audio);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        textEdit = new EditText(getContext());
        textEdit.setText(params.text);
        layout.addView(textEdit);
        Button button = new Button(getContext());
        button.setText(R.string.diy_h5_synth);
        button.setOnClickListener(v -> synth(textEdit.getText().toString()));
        layout.addView(button);
        return layout;
    }

    private void synth(String text) {
        showWaitDialog(false, -1, 0);
        // For the text hello, the body is the UTF-8 bytes of {"text":"hello"}.
        byte[] body = new JSONObject().fluentPut("text", text).toJSONString().getBytes(StandardCharsets.UTF_8);
        Observable.fromCallable(() -> new DiyH5Request("audio/synth", body).post(activity))
                .compose(RxUtil.applySchedulers())
                .subscribe(url -> {
                    // The text is stored only on success, so a failed try leaves the params as
                    // they were.
                    params.text = text;
                    params.mSynthInfo = new DiyH5AudioParams.SynthInfo();
                    params.mSynthInfo.outputUrl = url;
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("diy_h5_create_audio_result", params));
                    finishActivity();
                }, e -> {
                    // Reached on a network error or on a refusal, which DiyH5Request.post throws
                    // as an IOException. The loading is hidden only here, since success finishes
                    // the activity instead.
                    hideLoading();
                    showToast(e.getMessage());
                });
    }
}
