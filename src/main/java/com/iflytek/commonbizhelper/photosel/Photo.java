/*
 * Serializable photo entry with its original path, title, selection flag and an optional edited
 * file; getShowPath prefers the edited file when set.
 */
package com.iflytek.commonbizhelper.photosel;

import java.io.Serializable;

public class Photo implements Serializable {
    public String path;
    public String title;
    public boolean selected;
    /** The cropped file, once edited. */
    public String editPath;

    public Photo(String path, String title) {
        this.path = path;
        this.title = title;
    }

    public String getShowPath() {
        return editPath != null ? editPath : path;
    }
}
