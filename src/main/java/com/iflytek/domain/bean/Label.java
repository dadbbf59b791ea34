/*
 * Serializable bean pairing display text with a colour string.
 */
package com.iflytek.domain.bean;

import java.io.Serializable;

public class Label implements Serializable {
    public String text;
    /** Colour as #rrggbb. */
    public String rgb;
}
