/*
 * Share screen for one work, with three ViewPager pages (link, poster and QR code) above a grid of
 * share targets. Tapping a target passes the current page index to WorkSharePresenter, which does
 * the sharing for that type. The target list changes with the page: page 0 holds type 1 (when it
 * was created) and type 5 but not download type 6, while pages 1 and 2 drop types 1 and 5 and add
 * type 6. Page sizes are read from the ViewPager 300ms after the view is created. Each QR bitmap
 * is made on the first visit to its page and then reused.
 */
package com.iflytek.uvoice.create.diyh5.works;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.google.zxing.client.android.QRCodeUtil;
import com.iflytek.common.util.CollectionUtil;
import com.iflytek.common.util.DensityUtil;
import com.iflytek.common.util.log.Logger;
import com.iflytek.commonactivity.BaseFragment;
import com.iflytek.commonactivity.TabViewPagerAdapter;
import com.iflytek.commonactivity.mvp.BasePresenter;
import com.iflytek.commonbizhelper.cropimage.BitmapUtil;
import com.iflytek.domain.bean.H5Works;
import com.iflytek.domain.idata.IDataTracker;
import com.iflytek.rxjava.RxUtil;
import com.iflytek.uvoice.databinding.H5WorkShareFragmentBinding;
import com.iflytek.uvoice.databinding.H5WorkShareLinkLayoutBinding;
import com.iflytek.uvoice.databinding.H5WorkSharePosterLayoutBinding;
import com.iflytek.uvoice.databinding.H5WorkShareQrCodeLayoutBinding;
import com.iflytek.uvoice.share.ShareItem;
import com.iflytek.uvoice.share.ShareItemAdapter;
import com.uvoice.adhelper.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class H5WorkShareFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener {
    private H5WorkShareFragmentBinding mainBinding;
    private H5WorkShareLinkLayoutBinding linkBinding;
    private H5WorkSharePosterLayoutBinding posterBinding;
    private H5WorkShareQrCodeLayoutBinding qrBinding;
    /**
     * This same list instance is handed to the grid adapter, so changing it and then calling
     * notifyDataSetChanged updates the grid.
     */
    private List<ShareItem> shareItems;
    //QQ空间分享和新浪微博分享只在第一页显示，其他页从列表中隐藏
    private ShareItemAdapter shareAdapter;
    /**
     * Stays null when the type 1 target is not created; every later use checks for that.
     */
    private ShareItem sinaItem;
    private ShareItem qqZoneItem;
    /**
     * Always kept in this field, but in the list only while page 1 or 2 is selected.
     */
    private ShareItem downloadItem;

    private H5Works work;
    /**
     * Both bitmaps are cached after they are first created, so revisiting a page does not generate
     * the QR code again.
     */
    private Bitmap posterBitmap;
    private Bitmap qrBitmap;
    /**
     * Both sizes stay zero until the delayed timer reads the pager's measured size.
     */
    private int pageWidth;
    private int pageHeight;

    @Override
    protected void parseArguments(Bundle bundle){
        if(bundle!=null){
            work = (H5Works) bundle.getSerializable("");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Other methods cast presenter back to WorkSharePresenter, so this override and
        // createSharePresenter must stay matched.
        return createSharePresenter();
    }

    protected WorkSharePresenter createSharePresenter() {
        return new WorkSharePresenter(getContext(), this, work);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All four bindings are inflated before setupShareItems runs, because it puts the three
        // page roots into the pager and wires the grid on the main binding.
        linkBinding = DataBindingUtil.inflate(inflater, R.layout.h5_work_share_link_layout, null, false);
        posterBinding = DataBindingUtil.inflate(inflater, R.layout.h5_work_share_poster_layout, null, false);
        qrBinding = DataBindingUtil.inflate(inflater, R.layout.h5_work_share_qr_code_layout, null, false);
        mainBinding = DataBindingUtil.inflate(inflater, R.layout.h5_work_share_fragment, null, false);

        // setupShareItems also applies the page 0 state by calling onPageSelected(0), so the grid
        // starts without the download item.
        setupShareItems();
        fillLinkInfo();

        ((WorkSharePresenter) presenter).addDisposable(Observable.timer(300L, TimeUnit.MILLISECONDS).compose(RxUtil.applySchedulers()).subscribe(new io.reactivex.functions.Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Measured sizes are zero before the first layout pass, so they are read after a
                // 300ms timer. The subscription is registered with the presenter rather than being
                // held here.
                pageWidth = mainBinding.viewPager.getMeasuredWidth();
                pageHeight = mainBinding.viewPager.getMeasuredHeight();
                fillPosterInfo();
                fillQrInfo();
            }
        }));

        return mainBinding.getRoot();
    }

    @Override
    public String getTitle() {
        return getString(R.string.share);
    }

    public View getPosterView() {
        return posterBinding.posterLayout;
    }

    public View getQrView() {
        return qrBinding.qrLayout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position indexes the current, changing list; it matches the grid because the
        // adapter holds this same list.
        final ShareItem shareItem = CollectionUtil.getItem(shareItems, position);
        int page = mainBinding.viewPager.getCurrentItem();

        // Types 1 to 6 each call one presenter method with the current page. Any other type does
        // nothing here, but it is still tracked below.
        switch (shareItem.type) {
            case 4:
                ((WorkSharePresenter)presenter).shareQq(page);
                break;
            case 5:
                ((WorkSharePresenter)presenter).shareQqZone(page);
                break;
            case 1:
                ((WorkSharePresenter)presenter).shareSina(page);
                break;
            case 2:
                ((WorkSharePresenter)presenter).shareWx(page);
                break;
            case 3:
                ((WorkSharePresenter)presenter).shareWxCircle(page);
                break;
            case 6:
                ((WorkSharePresenter)presenter).download(page);
                break;
            default:
                break;
        }

        //IDATA
        Map<String, String> paramMap = new HashMap<>();
        // The item's type number is recorded as the event parameter, and an event is sent only
        // when the page is 0, 1 or 2.
        paramMap.put("",String.valueOf(shareItem.type));

        if(page == 0){//分享链接
            IDataTracker.trackEvent("",paramMap);
        }else if(page == 1){//分享海报
            IDataTracker.trackEvent("",paramMap);
        }else if(page == 2){//分享二维码
            IDataTracker.trackEvent("", paramMap);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {//分享链接页
            mainBinding.tipText.setText("");

            // Type 1 is put back at the front to restore its first place. The contains checks stop
            // duplicates when page 0 is selected again.
            if (sinaItem != null && !shareItems.contains(sinaItem)) {
                shareItems.add(0, sinaItem);
            }

            if (!shareItems.contains(qqZoneItem)){
                // Type 5 is appended, which matches its last place in the original setup order
                // once download is removed.
                shareItems.add(qqZoneItem);
            }

            // Removing an item that is not in the list does nothing, so this is harmless on the
            // first call from setupShareItems.
            shareItems.remove(downloadItem);
            shareAdapter.notifyDataSetChanged();

            //IDATA
            IDataTracker.trackEvent("", null);
        } else if (position == 1) {//分享海报页
            mainBinding.tipText.setText("");

            if (sinaItem != null){
                shareItems.remove(sinaItem);
            }

            shareItems.remove(qqZoneItem);

            if (!shareItems.contains(downloadItem)) {
                shareItems.add(downloadItem);
            }

            shareAdapter.notifyDataSetChanged();

            // The poster page's QR code encodes the work's share URL at the image view's measured
            // size, with a small icon in the middle. It is skipped while the fragment has no
            // context and retried on the next visit.
            if (posterBitmap == null && getContext() != null) {
                posterBitmap = QRCodeUtil.createQRCode(work.share_url, posterBinding.qrImage.getMeasuredWidth(), posterBinding
                        .qrImage.getMeasuredHeight(),BitmapUtil.decodeResource(getContext(),R.drawable.icon_small));
            }
            Glide.with(this).load(posterBitmap).centerCrop().placeholder(R.drawable.placeholder_img).into(posterBinding.qrImage);

            //IDATA
            IDataTracker.trackEvent("", null);
        } else if (position == 2) {//分享二维码页
            mainBinding.tipText.setText("");

            if (sinaItem != null) {
                shareItems.remove(sinaItem);
            }

            shareItems.remove(qqZoneItem);

            if (!shareItems.contains(downloadItem)) {
                shareItems.add(downloadItem);
            }

            shareAdapter.notifyDataSetChanged();

            if (qrBitmap == null && getContext() != null) {
                // Same lazy creation as the poster page, but drawn into the QR page's own image
                // view and cached separately.
                qrBitmap = QRCodeUtil.createQRCode(work.share_url, qrBinding.qrImage.getMeasuredWidth(), qrBinding.qrImage.getMeasuredHeight
                        (),BitmapUtil.decodeResource(getContext(),R.drawable.icon_small));
            }
            Glide.with(this).load(qrBitmap).centerCrop().placeholder(R.drawable.placeholder_img).into(qrBinding.qrImage);

            //IDATA
            IDataTracker.trackEvent("", null);
        }
    }

    private void fillQrInfo() {
        qrBinding.titleText.setText(work.works_name);
        qrBinding.subtitleText.setText(work.subtitle);

        ViewGroup.LayoutParams params = qrBinding.qrImage.getLayoutParams();
        // Keeps 20dp on each side and 60dp vertically, then uses the smaller limit as the width.
        // For example, with a 1080x1200 pager at density 3, maxWidth = 1080 - 120 = 960 and
        // maxHeight = 1200 - 180 = 1020, so the width becomes 960.
        int maxWidth = pageWidth - DensityUtil.dipToPx(20 * 2, getContext());
        int maxHeight= pageHeight - DensityUtil.dipToPx(60, getContext());

        Logger.debug("",
                "" + maxWidth + " " + maxHeight);

        params.width = Math.min(maxHeight, maxWidth);
    }

    private void fillPosterInfo() {
        posterBinding.titleText.setText(work.works_name);
        posterBinding.subtitleText.setText(work.subtitle);

        //把图片高度设置为固定值，宽为高的9/16
        ViewGroup.LayoutParams params = posterBinding.thumbImage.getLayoutParams();
        // With a 1200px pager at density 3, the height is 1200 - 180 = 1020 and Glide is asked for
        // 1020 * 9 / 16 = 573 by 1020 pixels, where integer division drops the fraction.
        int posterHeight = pageHeight - DensityUtil.dipToPx(60, getContext());
        params.height = posterHeight;

        Glide.with(this).load(work.thumb_url).override(posterHeight * 9 / 16, posterHeight).placeholder(R.drawable.placeholder_img).centerCrop().into(posterBinding.thumbImage);
    }

    private void fillLinkInfo() {
        linkBinding.titleText.setText(work.works_name);
        linkBinding.subtitleText.setText(work.subtitle);
        // The link page loads the thumbnail without a size override, so it follows the image
        // view's own layout.
        Glide.with(this).load(work.thumb_url).placeholder(R.drawable.placeholder_img).into(linkBinding.thumbImage);
    }

    private void setupShareItems(){
        shareItems = new ArrayList<>();

        // When type 1 is created, it is the first item, ahead of types 2 to 5.
        if ("".equals(getString(R.string.support_sinashare))) {
            sinaItem = new ShareItem(1, R.drawable.selector_sina, "");
            shareItems.add(sinaItem);
        }

        shareItems.add(new ShareItem(2, R.drawable.selector_wx, ""));

        shareItems.add(new ShareItem(3, R.drawable.selector_wxcicle, ""));

        shareItems.add(new ShareItem(4, R.drawable.selector_qq, ""));

        qqZoneItem = new ShareItem(5, R.drawable.selector_qqzone, "");
        shareItems.add(qqZoneItem);

        shareAdapter = new ShareItemAdapter(shareItems);

        // The download item is created here but added only on pages 1 and 2.
        downloadItem = new ShareItem(6, R.drawable.share_download, "");

        mainBinding.shareGrid.setAdapter(shareAdapter);
        mainBinding.shareGrid.setOnItemClickListener(this);

        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("");
        tabTitles.add("");
        tabTitles.add("");

        //viewpager add views
        List<View> posterViews = new ArrayList<>();
        posterViews.add(linkBinding.getRoot());
        posterViews.add(posterBinding.getRoot());
        posterViews.add(qrBinding.getRoot());

        // A limit of 3 keeps all three pages attached, so the poster and QR views are measured
        // before their pages are first shown.
        mainBinding.viewPager.setOffscreenPageLimit(3);
        mainBinding.viewPager.setAdapter(new TabViewPagerAdapter(posterViews, tabTitles));
        mainBinding.tabLayout.setupWithViewPager(mainBinding.viewPager);
        mainBinding.viewPager.addOnPageChangeListener(this);
        // ViewPager does not report its first page through onPageSelected, so it is called here by
        // hand to apply the page 0 list and send its event.
        onPageSelected(0);
    }

    public int getCurrentPage() {
        return mainBinding.viewPager.getCurrentItem();
    }
}
