/*
 * Serializable so one instance can travel as an intent extra between screens; the Photo objects
 * inside must be serializable too for that to succeed.
 */
package com.iflytek.uvoice.photo;

import com.iflytek.commonbizhelper.photosel.Photo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The request (count, crop width:height) and what is picked so far.
 */
public class SelectPhotoParams implements Serializable {
    public int maxCount;
    public int width;
    public int height;
    public int mSelectedCount;
    public Photo mCurSelectPhoto;
    public ArrayList<Photo> mSelectedPhotos = new ArrayList<>();

    public SelectPhotoParams(int count, int width, int height) {
        maxCount = count;
        this.width = width;
        this.height = height;
    }
}
