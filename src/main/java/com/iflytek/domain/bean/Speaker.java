/*
 * A serializable record holding one speaker number as a string.
 */
package com.iflytek.domain.bean;

import java.io.Serializable;

/**
 * A voice anchor.
 */
public class Speaker implements Serializable {
    public String speaker_no;
}
