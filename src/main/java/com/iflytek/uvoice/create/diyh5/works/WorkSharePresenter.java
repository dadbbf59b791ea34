/*
 * Each share method targets one app package, and for one of them a given activity. Page 0 shares
 * the work's name and share_url as text. Other pages render the poster view (page 1) or the QR
 * view to a bitmap, insert it into the gallery and attach its URI. download only does the saving
 * and toasts the outcome.
 */
package com.iflytek.uvoice.create.diyh5.works;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.iflytek.commonactivity.mvp.BasePresenter;
import com.iflytek.domain.bean.H5Works;

/**
 * Sends the link (page 0) or the page's image, saved to the gallery, to one app.
 */
public class WorkSharePresenter extends BasePresenter<H5WorkShareFragment> {
    private final H5Works work;

    public WorkSharePresenter(Context context, H5WorkShareFragment view, H5Works work) {
        super(context, view);
        this.work = work;
    }

    public void shareWx(int page) {
        share(page, "com.tencent.mm", null);
    }

    public void shareWxCircle(int page) {
        share(page, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
    }

    public void shareQq(int page) {
        share(page, "com.tencent.mobileqq", null);
    }

    public void shareQqZone(int page) {
        share(page, "com.qzone", null);
    }

    public void shareSina(int page) {
        share(page, "com.sina.weibo", null);
    }

    public void download(int page) {
        view.showToast(saveImage(page) == null ? "保存失败" : "已保存到相册");
    }

    private void share(int page, String pkg, String cls) {
        // Restricting the intent to one package makes a missing app throw
        // ActivityNotFoundException, which is caught below and shown as a toast.
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(pkg);
        if (cls != null) {
            intent.setClassName(pkg, cls);
        }
        if (page == 0) {
            intent.setType("text/plain").putExtra(Intent.EXTRA_TEXT, work.works_name + " " + work.share_url);
        } else {
            intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, saveImage(page));
        }
        try {
            view.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            view.showToast("未安装该应用");
        }
    }

    private Uri saveImage(int page) {
        // Any page other than 1, such as 2, uses the QR view.
        View pageView = page == 1 ? view.getPosterView() : view.getQrView();
        // The view must be laid out, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(pageView.getWidth(), pageView.getHeight(), Bitmap.Config.ARGB_8888);
        pageView.draw(new Canvas(bitmap));
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, work.works_name, null);
        // insertImage returns null when the save fails, and that null is what download checks.
        return uri == null ? null : Uri.parse(uri);
    }
}
