/*
 * Immutable share option: a type code, an icon drawable resource id and a title.
 */
package com.iflytek.uvoice.share;

public class ShareItem {
    public final int type;
    public final int icon;
    public final String title;

    public ShareItem(int type, int icon, String title) {
        this.type = type;
        this.icon = icon;
        this.title = title;
    }
}
