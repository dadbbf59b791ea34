/*
 * A serializable holder for the typed text and, once synthesised, the audio output URL.
 */
package com.iflytek.uvoice.create.diyh5;

import java.io.Serializable;

public class DiyH5AudioParams implements Serializable {
    public SynthInfo mSynthInfo;
    public String text;

    public static class SynthInfo implements Serializable {
        public String outputUrl;
    }
}
