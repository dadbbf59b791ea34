/*
 * Shows local photos in a three-column grid, driven by SelectPhotoListPresenter, with a confirm
 * button that counts selections against maxCount. Loading starts by requesting storage
 * permissions; once they are granted, a cancellable progress dialog appears and the presenter
 * loads photos, later pushing them back through showPhotos along with a title. The host activity's
 * title view doubles as an album switcher: tapping it opens the presenter's album list and swaps
 * its arrow icon, and setAlbumArrowOpen swaps it back. Editor results arrive in onActivityResult
 * and go to the presenter before the current cell is redrawn.
 */
package com.iflytek.uvoice.photo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.commonactivity.BaseFragment;
import com.iflytek.commonactivity.BaseTitleFragmentActivity;
import com.iflytek.commonactivity.mvp.BasePresenter;
import com.iflytek.commonbizhelper.photosel.Photo;
import com.iflytek.controlview.divider.HorizontalDividerItemDecoration;
import com.iflytek.uvoice.databinding.SelectPhotoListFragmentBinding;
import com.uvoice.adhelper.R;

import java.util.List;

public class SelectPhotoListFragment extends BaseFragment implements View.OnClickListener {
    private SelectPhotoParams photoParams;
    private SelectPhotoListFragmentBinding binding;
    private TextView titleTextView;
    private SelectPhotoListAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public String getTitle() {
        return "\u672c\u5730\u56fe\u7247";
    }

    @Override
    protected void parseArguments(Bundle args) {
        if (args != null) {
            photoParams = (SelectPhotoParams) args.getSerializable("select_photo_params");
        }
    }

    protected SelectPhotoListPresenter newPresenter() {
        // Uses photoParams as stored by parseArguments, or null if the arguments held none.
        return new SelectPhotoListPresenter(getContext(), this, photoParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.select_photo_list_fragment, null, false);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        binding.confirmTv.setOnClickListener(this);

        // The three columns match the three-way split of the screen width used for the adapter's
        // cell size.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.photoRv.setLayoutManager(layoutManager);
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(getContext());
        builder.drawable(R.drawable.select_photo_divider);
        binding.photoRv.addItemDecoration(builder.build());

        // Reads photoParams.maxCount, so params must already be set when the views are built.
        updateConfirmText(0);
        // The host must be a BaseTitleFragmentActivity for the cast, and titleTextView stays null
        // when no activity is attached; showPhotos and setAlbumArrowOpen rely on it.
        if (getActivity() != null) {
            titleTextView = ((BaseTitleFragmentActivity) getActivity()).getTitleView();
            titleTextView.setOnClickListener(this);
            titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.select_photo_album_open, 0);
        }
    }

    @Override
    protected void loadData() {
        // Both storage permissions are requested together, and the permission callbacks below
        // either continue or close the screen.
        checkPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    @Override
    protected void onPermissionDenied(List permissions) {
        showToast(R.string.sd_permission_dlg_tip);
        // Without storage access nothing can be listed, so the host activity closes after the
        // toast.
        finishActivity();
    }

    @Override
    protected void onPermissionGranted(List permissions) {
        if (presenter != null) {
            // The dialog goes up before loading starts, and cancelling it finishes the whole
            // activity.
            showLoadingDialog();
            ((SelectPhotoListPresenter) presenter).loadPhotos();
        }
    }

    public void showLoadingDialog() {
        showProgressDialog("\u626b\u63cf\u4e2d...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                activity.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == titleTextView) {
            if (getActivity() != null) {
                ((SelectPhotoListPresenter) presenter).showAlbumList(((BaseTitleFragmentActivity) getActivity()).getTitleLayout());
                // The arrow switches to the close icon once the album list is requested, and
                // setAlbumArrowOpen restores the open icon.
                titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.select_photo_album_close, 0);
            }
        } else if (v == binding.confirmTv) {
            ((SelectPhotoListPresenter) presenter).confirmSelection();
        }
    }

    public void showPhotos(String title, List<Photo> data) {
        // The first call creates the adapter with the presenter as item listener, and later calls
        // swap the new list into the existing adapter.
        titleTextView.setText(title);
        if (adapter == null) {
            adapter = new SelectPhotoListAdapter(getContext(), data, (SelectPhotoListPresenter) presenter);
            binding.photoRv.setAdapter(adapter);
        } else {
            adapter.updatePhotos(data);
        }
    }

    public void setAlbumArrowOpen() {
        titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.select_photo_album_open, 0);
    }

    public void updateConfirmText(int count) {
        // With count 2 and maxCount 9, the numbers 2 and 9 fill the select_photo_confirm format
        // string in that order.
        binding.confirmTv.setText(String.format(getString(R.string.select_photo_confirm), count, photoParams.maxCount));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10 must match the request code used to open the editor for this list.
        if (requestCode == 10) {
            // A cancelled edit changes nothing. On RESULT_OK the presenter gets the edited params
            // when data is present, and the cell at the presenter's current position is redrawn
            // even when data is null.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    SelectPhotoParams params = (SelectPhotoParams) data.getSerializableExtra("edit_result_params");
                    ((SelectPhotoListPresenter) presenter).onEditResult(params);
                }
                adapter.notifyItemChanged(((SelectPhotoListPresenter) presenter).getCurrentPosition());
            }
        }
    }
}
