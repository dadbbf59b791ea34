/*
 * Reads the editor json, the template and an optional audio result from its arguments, and titles
 * itself with the template name. It loads the URL that JsUrlBuilder builds from previewDiy, the
 * audio URL and the json.
 */
package com.iflytek.uvoice.create.diyh5.previewdiy;

import android.os.Bundle;

import com.iflytek.commonactivity.WebViewFragment;
import com.iflytek.commonbizhelper.webview.JsUrlBuilder;
import com.iflytek.uvoice.create.diyh5.DiyH5AudioParams;
import com.iflytek.uvoice.create.diyh5.template.H5TemplateInfo;

/**
 * Shows the template page and has it preview the editor's json with the audio.
 */
public class DiyH5PreviewFragment extends WebViewFragment {
    private String json;
    private H5TemplateInfo templateInfo;
    private DiyH5AudioParams audioParams;

    @Override
    protected void parseArguments(Bundle args) {
        // The arguments bundle must be present; only the audio result may be absent.
        json = args.getString("diy_h5_json_string");
        templateInfo = (H5TemplateInfo) args.getSerializable("h5_template_info");
        audioParams = (DiyH5AudioParams) args.getSerializable("diy_h5_create_audio_result");
    }

    @Override
    public String getTitleText() {
        return templateInfo.name;
    }

    @Override
    public void loadTemplate() {
        // An empty string is passed when no audio has been synthesised yet.
        String audioUrl = audioParams != null && audioParams.mSynthInfo != null ? audioParams.mSynthInfo.outputUrl : "";
        webView.loadUrl(JsUrlBuilder.build("previewDiy", audioUrl, json));
    }
}
