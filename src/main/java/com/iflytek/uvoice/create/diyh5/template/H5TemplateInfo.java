/*
 * A serializable description of a DIY H5 template: name, thumbnail, page URL and labels.
 */
package com.iflytek.uvoice.create.diyh5.template;

import com.iflytek.common.util.CollectionUtil;
import com.iflytek.domain.bean.Label;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class H5TemplateInfo implements Serializable {
    public String name;
    public String thumb_url;
    public String template_url;
    public List<Label> labels;

    public Label getFirstLabel() {
        return CollectionUtil.getItem(labels, 0);
    }

    public Map<String, String> getIDataMap() {
        // A one-entry map whose only key is template_name; the map cannot be modified.
        return Collections.singletonMap("template_name", name);
    }
}
