/*
 * Mutable holder for a banner list; it has no logic of its own.
 */
package com.iflytek.uvoice.res.scene.banner;

import com.iflytek.domain.bean.Banner;

import java.util.List;

public class CreateSceneBannerModel {
    public List<Banner> banners;
}
