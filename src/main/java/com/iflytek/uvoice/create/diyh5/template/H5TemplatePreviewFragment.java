/*
 * Shows a web preview of one template, which it reads from the "h5_template_info" argument; the
 * template's name is the screen title. loadTemplate builds a URL with JsUrlBuilder, logs it and
 * loads it into the inherited web view. The select button records an event, opens the generic
 * title-fragment host showing DiyH5Fragment with the template, and then finishes the preview
 * activity, so going back skips the preview.
 */
package com.iflytek.uvoice.create.diyh5.template;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.iflytek.common.util.log.Logger;
import com.iflytek.commonactivity.BaseTitleFragmentActivity;
import com.iflytek.commonactivity.WebViewFragment;
import com.iflytek.commonbizhelper.webview.JsUrlBuilder;
import com.iflytek.domain.idata.IDataTracker;
import com.iflytek.uvoice.create.diyh5.DiyH5Fragment;
import com.uvoice.adhelper.R;

public class H5TemplatePreviewFragment extends WebViewFragment implements View.OnClickListener{
    private Button selectButton;

    private H5TemplateInfo template;

    @Override
    protected void parseArguments(Bundle bundle){
        // With no arguments, template stays null, and getTitle then falls back to an empty title.
        if(bundle!=null){
            template = (H5TemplateInfo)bundle.getSerializable("h5_template_info");
        }
    }

    @Override
    protected void initViews(View rootView) {
        // The base setup runs first, and the select button is then looked up in the same root
        // view, which comes from getLayoutId.
        super.initViews(rootView);

        selectButton = rootView.findViewById(R.id.sel_template_btn);
        selectButton.setOnClickListener(this);
    }

    @Override
    public String getTitle() {
        if(template != null){
            return template.name;
        }
        return "";
    }

    @Override
    protected int getLayoutId(){
        return R.layout.h5_template_preview_layout;
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public void loadTemplate() {
        // The built URL is loaded into the web view rather than opened elsewhere; it is logged
        // under the "h5_template" tag for debugging.
        String url = JsUrlBuilder.build("loadTemplate", "0", "", "");
        Logger.debug("h5_template", "loadTemplate: url = " + url);

        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        if(v == selectButton){
            IDataTracker.trackEvent("",template.getIDataMap());
            Intent intent = new Intent(getContext(),BaseTitleFragmentActivity.class);
            // The host activity chooses its fragment from the class name passed in this extra; the
            // template travels with it under the same key this fragment reads.
            intent.putExtra("fragment_class_name", DiyH5Fragment.class.getName());
            intent.putExtra("", template.template_url);
            intent.putExtra("h5_template_info", template);
            startActivity(intent);
            // getActivity() can be null once the fragment is detached, so the activity is finished
            // only when it is still present.
            if(getActivity()!=null){
                getActivity().finish();
            }
        }
    }
}
