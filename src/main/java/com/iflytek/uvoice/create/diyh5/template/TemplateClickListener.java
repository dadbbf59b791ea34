/*
 * Reports a tap on a template, with its list position.
 */
package com.iflytek.uvoice.create.diyh5.template;

public interface TemplateClickListener {
    void onTemplateClick(int position, H5TemplateInfo info);
}
