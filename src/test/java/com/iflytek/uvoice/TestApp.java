package com.iflytek.uvoice;

import com.facebook.soloader.SoLoader;

/**
 * The app under Robolectric, which finds it by name: Fresco's SoLoader needs test mode there.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
