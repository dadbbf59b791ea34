package com.iflytek.domain.bean;

import java.io.Serializable;

/**
 * A work; mHasInfo is false while only its id is known.
 */
public class Works implements Serializable {
    public String works_id;
    public boolean mHasInfo;
}
