/*
 * A serializable draft record holding a work name, text, scene URL and update time.
 */
package com.iflytek.domain.bean;

import java.io.Serializable;

public class UserDrafts implements Serializable {
    public String work_name;
    public String works_text;
    public String scene_url;
    public long update_at;
}
