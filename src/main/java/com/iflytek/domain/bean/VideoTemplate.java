package com.iflytek.domain.bean;

import java.io.Serializable;

/**
 * A video template; template_type "1" marks a local one.
 */
public class VideoTemplate implements Serializable {
    public String id;
    public String template_type;
}
