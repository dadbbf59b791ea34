/*
 * Previews the current photo from SelectPhotoParams and, when its action is triggered, opens
 * EditPhotoFragment for it inside a BaseTitleFragmentActivity. Whatever result the editor returns
 * is passed straight through as this activity's own result, and the preview activity then closes.
 * As a result, the screen that opened the preview receives the edit outcome directly.
 */
package com.iflytek.uvoice.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.iflytek.commonactivity.BaseFragment;
import com.iflytek.commonactivity.BaseTitleFragmentActivity;
import com.uvoice.adhelper.R;

public class SelectPhotoPreviewFragment extends BaseFragment {
    private SelectPhotoParams photoParams;
    private ImageView previewImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Params are read here in onCreate, so they are in place before onCreateView loads the
        // image.
        Bundle saveBundle = getArguments();
        if (saveBundle != null) {
            photoParams = (SelectPhotoParams) saveBundle.getSerializable("select_photo_params");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.select_photo_preview_fragment, null, false);
        previewImage = root.findViewById(R.id.preview_iv);
        if (photoParams != null && photoParams.mCurSelectPhoto != null) {
            // Glide loads asynchronously, tied to this fragment's lifecycle; without a current
            // photo the image view stays empty.
            Glide.with(this).load(photoParams.mCurSelectPhoto.getShowPath()).into(previewImage);
        }
        return root;
    }

    @Override
    public String getTitle() {
        if (photoParams != null && photoParams.mCurSelectPhoto != null) {
            // The photo's own title takes precedence, and the fixed fallback is used only when
            // there are no params or no current photo.
            return photoParams.mCurSelectPhoto.title;
        }
        return "\u56fe\u7247\u9884\u89c8";
    }

    @Override
    public String getActionText() {
        return "\u9009\u62e9";
    }

    @Override
    public void openEditor() {
        // Refuses only when picking a not-yet-selected photo would go past maxCount. An already
        // selected photo can always be reopened. If photoParams is null, the editor opens with a
        // null extra; without a current photo, it opens too.
        if (photoParams != null && photoParams.mCurSelectPhoto != null && !photoParams.mCurSelectPhoto.selected && photoParams.mSelectedCount >= photoParams.maxCount) {
            showToast(String.format(getString(R.string.select_photo_max_count_tip), photoParams.maxCount));
        } else {
            Intent intent = new Intent(getContext(), BaseTitleFragmentActivity.class);
            intent.putExtra("fragment_class_name", EditPhotoFragment.class.getName());
            intent.putExtra("select_photo_params", photoParams);
            // Request code 20 is the one that onActivityResult below matches.
            startActivityForResult(intent, 20);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 20) {
            if (getActivity() != null) {
                // Any result code, including a cancel, is forwarded unchanged along with its data
                // before the activity closes.
                getActivity().setResult(resultCode, data);
                getActivity().finish();
            }
        }
    }
}
