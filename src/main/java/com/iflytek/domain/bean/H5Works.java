/*
 * Serializable bean of works fields, with the status meanings noted below. getIDataMap wraps the
 * id in an immutable one-entry map keyed works_id, so callers cannot add to it.
 */
package com.iflytek.domain.bean;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

/**
 * status_at 1 or 2: may be shared; 3: offline.
 */
public class H5Works implements Serializable {
    public String works_id;
    public int status_at;
    public String works_name;
    public String subtitle;
    public String share_url;
    public String thumb_url;

    public String getWorksId() {
        return works_id;
    }

    public Map<String, String> getIDataMap() {
        return Collections.singletonMap("works_id", works_id);
    }
}
