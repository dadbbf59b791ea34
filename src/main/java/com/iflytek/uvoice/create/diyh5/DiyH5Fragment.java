/*
 * Hosts a web-page editor for an H5 template inside the shared web view fragment and links it to
 * native screens. The template comes from the arguments and is handed to DiyH5Presenter. The page
 * is driven by loading JavaScript URLs built with JsUrlBuilder: loadTemplate, previewDiy,
 * setPhotos and pageBlur. Photo picking and preview open BaseTitleFragmentActivity with a fragment
 * class name. Picked photos are uploaded through the presenter and pushed back into the page, and
 * an audio result is kept in audioParams. The create-audio button feeds a throttled stream that
 * passes the current audioParams to the presenter.
 */
package com.iflytek.uvoice.create.diyh5;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.common.util.CollectionUtil;
import com.iflytek.common.util.DensityUtil;
import com.iflytek.common.util.NumberUtil;
import com.iflytek.common.util.log.Logger;
import com.iflytek.commonactivity.BaseTitleFragmentActivity;
import com.iflytek.commonactivity.WebViewFragment;
import com.iflytek.commonactivity.mvp.Presenter;
import com.iflytek.commonbizhelper.webview.BaseWebClient;
import com.iflytek.commonbizhelper.webview.JsUrlBuilder;
import com.iflytek.controlview.dialog.rxdialog.DialogObserver;
import com.iflytek.controlview.dialog.rxdialog.RxDialog;
import com.iflytek.domain.idata.IDataTracker;
import com.iflytek.rxjava.RxUtil;
import com.iflytek.uvoice.create.diyh5.previewdiy.DiyH5PreviewFragment;
import com.iflytek.uvoice.create.diyh5.template.H5TemplateInfo;
import com.iflytek.uvoice.photo.SelectPhotoListFragment;
import com.iflytek.uvoice.photo.SelectPhotoParams;
import com.uvoice.adhelper.R;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DiyH5Fragment extends WebViewFragment implements View.OnClickListener, DiyH5View {
    private H5TemplateInfo templateInfo;
    private Button createAudioButton;
    private TextView helpView;
    /**
     * Captured when the throttled stream in initViews is subscribed. onClick pushes into it, so
     * clicks only reach the presenter once initViews has run.
     */
    private Emitter<Integer> emitter;
    /**
     * Holds the latest audio result from a request-20 activity result and stays null until one
     * arrives. It is read by the throttled consumer, showPreview and openPreview.
     */
    private DiyH5AudioParams audioParams;

    @Override
    protected Presenter newPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.diy_h5_fragment;
    }

    @Override
    protected void parseArguments(Bundle arguments) {
        if (arguments != null) {
            templateInfo = (H5TemplateInfo) arguments.getSerializable("h5_template_info");
        }
    }

    /**
     * Reads templateInfo, so the presenter only gets the template if parseArguments ran first.
     */
    protected DiyH5Presenter createPresenter() {
        return new DiyH5Presenter(getContext(), this, templateInfo);
    }

    @Override
    public String getPageId() {
        return "p_00003001";
    }

    @Override
    public String getTitleText() {
        return "H5制作";
    }

    @Override
    public String getRightButtonText() {
        return "预览";
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        createAudioButton = view.findViewById(R.id.create_audio_btn);
        createAudioButton.setOnClickListener(this);

        if (getActivity() != null) {
            // The host activity is cast to BaseTitleFragmentActivity. Its right title text view
            // gets a question icon with 3dp padding and routes clicks to the presenter's help
            // handler through onClick.
            this.helpView = ((BaseTitleFragmentActivity) getActivity()).getRightTextView();
            helpView.setOnClickListener(this);
            helpView.setCompoundDrawablePadding(DensityUtil.dipToPx(3.0F, getContext()));
            helpView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.diy_h5_question, 0);
        }

        if (getActivity() != null) {
            // ADJUST_RESIZE makes the window shrink when the soft keyboard opens, which is what
            // moves contentView's bottom edge for the listener below.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        contentView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Only bottom-edge changes matter. A smaller bottom means the keyboard opened, so the
            // button is hidden. A larger bottom means it closed, so the button returns and the
            // page's pageBlur function is called.
            if (oldBottom == bottom) {
                return;
            }
            //键盘弹出
            if (oldBottom > bottom) {
                createAudioButton.setVisibility(View.GONE);
            } else {
                //键盘收起
                createAudioButton.setVisibility(View.VISIBLE);

                //执行blur方法
                String url = JsUrlBuilder.build("pageBlur");
                webView.loadUrl(url);
            }
        });

        ((DiyH5Presenter) presenter).addDisposable(Observable
                .create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                        DiyH5Fragment.this.emitter = emitter;
                    }
                })
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer value) throws Exception {
                        ((DiyH5Presenter) presenter).setAudioParams(audioParams);
                    }
                }));
    }

    @Override
    protected void setupWebView(RelativeLayout contentView) {
        super.setupWebView(contentView);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // The transparent background with zero alpha lets the fragment layout behind the web view
        // show through.
        webView.getBackground().setAlpha(0);
        //隐藏滑动条
        webView.setHorizontalScrollBarEnabled(false);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.lib_view_webview_progressbar_style_for_h5));
    }

    @Override
    protected BaseWebClient createWebClient() {
        return new DiyH5WebClient(getContext(), this);
    }

    @Override
    public void loadTemplateUrl() {
        String url = JsUrlBuilder.build("loadTemplate", "1", "", "");
        Logger.debug("dbg7", "loadTemplate: url = " + url);
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        if (v == createAudioButton) {
            emitter.onNext(0);
        } else if (v == helpView) {
            ((DiyH5Presenter) presenter).onHelpClicked();
        }
    }

    @Override
    public void showPreview() {
        // Passes the synthesized audio's output URL when the audio params and their synth info
        // exist, and an empty string otherwise, so the page previews with or without audio.
        String url = JsUrlBuilder.build("previewDiy", (audioParams != null && audioParams.mSynthInfo != null) ? audioParams.mSynthInfo.outputUrl : "", "");
        Logger.debug("dbg7", "previewDiy: url = " + url);
        webView.loadUrl(url);

        // templateInfo must be non-null here, because its data map is read for tracking.
        IDataTracker.trackEvent("e_00003007", templateInfo.getIDataMap());
    }

    @Override
    public void confirmExit() {
        RxDialog.showConfirm(getContext(), "退出制作进度无法保存", "是否确认退出？").subscribe(new DialogObserver() {
            @Override
            public void onPositive() {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onNegative() {

            }
        });
    }

    @Override
    public void openPhotoSelect(String photoCount, String photoWidth, String photoHeight, String photoRatio) {
        Map<String, String> map = new HashMap<>();
        map.put("count", photoCount);
        map.put("width", photoWidth);
        map.put("height", photoHeight);
        IDataTracker.trackEvent("e_00003002", map);

        // The raw strings from the page are tracked as they are before being parsed into the photo
        // count and target size.
        int count = NumberUtil.parseInt(photoCount);
        int width = NumberUtil.parseInt(photoWidth);
        int height = NumberUtil.parseInt(photoHeight);
        SelectPhotoParams params = new SelectPhotoParams(count, width, height);
        Intent intent = new Intent(getContext(), BaseTitleFragmentActivity.class);
        intent.putExtra("fragment_class_name", SelectPhotoListFragment.class.getName());
        intent.putExtra("select_photo_params", params);
        // Request code 10 routes the picked photo list back into onActivityResult.
        startActivityForResult(intent, 10);
    }

    @Override
    public void openPreview(String json, String url) {
        Intent intent = new Intent(getContext(), BaseTitleFragmentActivity.class);
        intent.putExtra("fragment_class_name", DiyH5PreviewFragment.class.getName());
        intent.putExtra("diy_h5_json_string", json);
        intent.putExtra("h5_template_info", templateInfo);
        intent.putExtra("key_webview_url", templateInfo.template_url);
        intent.putExtra("", templateInfo.template_url);
        intent.putExtra("diy_h5_create_audio_result", audioParams);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. Request 10 carries picked photo paths and request 20
        // carries audio params, and either is ignored when the Intent data is null.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10 && data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra("select_photo_result");
                // An empty or missing photo list ends here without uploading.
                if (CollectionUtil.isEmpty(photos)) {
                    return;
                }

                DiyH5Presenter presenter = (DiyH5Presenter) this.presenter;
                presenter.addDisposable(presenter.uploadPhotos(photos)
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String url) throws Exception {
                                // Each URL delivered by the upload is sent to the page with
                                // setPhotos. The loading indicator is hidden on both success and
                                // failure, and on failure the error message is also shown as a
                                // toast.
                                String setPhotoUrl = JsUrlBuilder.build("setPhotos", url, "");
                                Logger.debug("dbg7", "setPhotos: url = " + setPhotoUrl);
                                webView.loadUrl(setPhotoUrl);
                                hideLoading();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                hideLoading();
                                showToast(e.getMessage());
                            }
                        }));
            } else if (requestCode == 20 && data != null) {
                DiyH5AudioParams audioParams = (DiyH5AudioParams) data.getSerializableExtra("diy_h5_create_audio_result");
                // A null audio result leaves the previous audioParams in place.
                if (audioParams != null) {
                    this.audioParams = audioParams;
                    Logger.debug("dbg7", "mDiyH5AudioParams = " + this.audioParams);
                    showToast(R.string.diy_h5_replace_bgm_success);
                }
            }
        }
    }
}
