/*
 * Shows one photo in a crop view so it can be rotated and cropped, while EditPhotoPresenter does
 * the actual work. The fragment reads SelectPhotoParams from its arguments and hands them to the
 * presenter. loadData asks the presenter to load the image, and submitEdit asks it to save the
 * crop. The presenter reaches the view through getCropImageView.
 */
package com.iflytek.uvoice.photo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iflytek.commonactivity.BaseFragment;
import com.iflytek.commonactivity.mvp.BasePresenter;
import com.iflytek.commonbizhelper.cropimage.ViewCropImage;
import com.uvoice.adhelper.R;

public class EditPhotoFragment extends BaseFragment implements View.OnClickListener {
    private SelectPhotoParams photoParams;
    private ViewCropImage cropImageView;
    private View rotateView;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void parseArguments(Bundle args) {
        if (args != null) {
            photoParams = (SelectPhotoParams) args.getSerializable("select_photo_params");
        }
    }

    protected EditPhotoPresenter newPresenter() {
        // Reads photoParams at the moment of the call, so the presenter gets null if the arguments
        // held no params.
        return new EditPhotoPresenter(getContext(), this, photoParams);
    }

    @Override
    public String getTitle() {
        return "\u56fe\u7247\u526a\u88c1";
    }

    @Override
    public int getRightIcon() {
        return R.drawable.selector_right_hook;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params set on the root in XML are not resolved
        // against the container.
        View root = inflater.inflate(R.layout.edit_photo_fragment, null, false);
        cropImageView = root.findViewById(R.id.crop_image_view);
        rotateView = root.findViewById(R.id.rotate_tv);
        rotateView.setOnClickListener(this);
        return root;
    }

    @Override
    protected void loadData() {
        ((EditPhotoPresenter) presenter).loadImage();
    }

    @Override
    public void submitEdit() {
        ((EditPhotoPresenter) presenter).saveCrop();
    }

    /**
     * Returns null until onCreateView has run.
     */
    public ViewCropImage getCropImageView() {
        return cropImageView;
    }

    @Override
    public void onClick(View v) {
        if (v == rotateView) {
            // 旋转90度
            cropImageView.rotate(90);
        }
    }
}
