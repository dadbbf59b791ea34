/*
 * Serializable bean holding only an image URL.
 */
package com.iflytek.domain.bean;

import java.io.Serializable;

public class Banner implements Serializable {
    public String img_url;
}
