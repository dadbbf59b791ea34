/*
 * loadPhotos fills albums and shows the first one; a tap opens the preview with a copy of the
 * params and remembers the position, onEditResult marks that photo selected with its edited path,
 * and confirmSelection returns the edited paths. onEditResult depends on position and photos from
 * the latest onPhotoClick and showAlbum.
 */
package com.iflytek.uvoice.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore.Images.Media;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import com.iflytek.commonactivity.BaseTitleFragmentActivity;
import com.iflytek.commonactivity.mvp.BasePresenter;
import com.iflytek.commonbizhelper.photosel.Photo;
import com.iflytek.rxjava.RxUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The device's images by album; the selection is kept in the params.
 */
public class SelectPhotoListPresenter extends BasePresenter<SelectPhotoListFragment> {
    private final SelectPhotoParams params;
    /**
     * Keyed by bucket name in query order; starts empty, so showAlbumList works before loading
     * ends.
     */
    private Map<String, List<Photo>> albums = new LinkedHashMap<>();
    private List<Photo> photos;
    /**
     * Set by onPhotoClick and read by onEditResult to find the photo a result belongs to.
     */
    private int position;

    public SelectPhotoListPresenter(Context context, SelectPhotoListFragment view, SelectPhotoParams params) {
        super(context, view);
        this.params = params;
    }

    public void loadPhotos() {
        addDisposable(Observable.fromCallable(this::queryAlbums).compose(RxUtil.applySchedulers()).subscribe(result -> {
            view.hideLoading();
            albums = result;
            if (!albums.isEmpty()) {
                // The first key is the album of the most recently modified image, because of the
                // DESC sort.
                showAlbum(albums.keySet().iterator().next());
            }
        }));
    }

    private Map<String, List<Photo>> queryAlbums() {
        Map<String, List<Photo>> result = new LinkedHashMap<>();
        // The DESC sort keeps each album newest first and orders albums by their newest image;
        // rows X(t3), Y(t2), X(t1) give {X:[t3,t1], Y:[t2]}.
        Cursor cursor = context.getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
                new String[]{Media.DATA, Media.BUCKET_DISPLAY_NAME, Media.DISPLAY_NAME}, null, null, Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Indexes follow the projection: 0 is DATA (the file path), 1 the bucket name, 2
                // the display name; a null bucket name becomes a null key.
                String album = cursor.getString(1);
                if (!result.containsKey(album)) {
                    result.put(album, new ArrayList<>());
                }
                result.get(album).add(new Photo(cursor.getString(0), cursor.getString(2)));
            }
            cursor.close();
        }
        return result;
    }

    private void showAlbum(String album) {
        // photos is the very list stored in albums, so changes to its Photo objects remain when
        // the album is shown again.
        photos = albums.get(album);
        view.showPhotos(album, photos);
    }

    public void showAlbumList(View anchor) {
        // Snapshotting the keys gives the popup and the click handler the same order, so index i
        // maps back to its album.
        List<String> names = new ArrayList<>(albums.keySet());
        ListPopupWindow popup = new ListPopupWindow(context);
        popup.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        popup.setAnchorView(anchor);
        popup.setOnItemClickListener((parent, item, i, id) -> {
            showAlbum(names.get(i));
            popup.dismiss();
        });
        popup.setOnDismissListener(view::setAlbumArrowOpen);
        popup.show();
    }

    public void onPhotoClick(int position) {
        this.position = position;
        // The preview gets the same limits, count and the tapped photo but an empty selected list,
        // so params stays unchanged until onEditResult.
        SelectPhotoParams copy = new SelectPhotoParams(params.maxCount, params.width, params.height);
        copy.mSelectedCount = params.mSelectedCount;
        copy.mCurSelectPhoto = photos.get(position);
        Intent intent = new Intent(context, BaseTitleFragmentActivity.class);
        intent.putExtra("fragment_class_name", SelectPhotoPreviewFragment.class.getName());
        intent.putExtra("select_photo_params", copy);
        view.startActivityForResult(intent, 10);
    }

    public void onEditResult(SelectPhotoParams result) {
        Photo photo = photos.get(position);
        photo.editPath = result.mCurSelectPhoto.editPath;
        photo.selected = true;
        // The contains check stops a photo from being counted twice; editing A, B, then A again
        // leaves the count at 2.
        if (!params.mSelectedPhotos.contains(photo)) {
            params.mSelectedPhotos.add(photo);
        }
        params.mSelectedCount = params.mSelectedPhotos.size();
        view.updateConfirmText(params.mSelectedCount);
    }

    public int getCurrentPosition() {
        return position;
    }

    public void confirmSelection() {
        ArrayList<String> paths = new ArrayList<>();
        for (Photo photo : params.mSelectedPhotos) {
            // Only photos added in onEditResult are in this list, so each path is the edited file
            // rather than the original.
            paths.add(photo.editPath);
        }
        view.getActivity().setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_photo_result", paths));
        view.finishActivity();
    }
}
