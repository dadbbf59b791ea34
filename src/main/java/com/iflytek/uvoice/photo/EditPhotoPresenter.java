/*
 * Drives the photo crop screen: loadImage puts the chosen photo into the view's crop widget at the
 * requested width:height, and saveCrop writes the crop to a JPEG in app storage, records its path
 * on the shared Photo and finishes with the params as the result.
 */
package com.iflytek.uvoice.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.iflytek.commonactivity.mvp.BasePresenter;
import com.iflytek.commonbizhelper.photosel.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class EditPhotoPresenter extends BasePresenter<EditPhotoFragment> {
    private final SelectPhotoParams params;

    public EditPhotoPresenter(Context context, EditPhotoFragment view, SelectPhotoParams params) {
        super(context, view);
        this.params = params;
    }

    public void loadImage() {
        // BitmapFactory.decodeFile decodes at full size and returns null for a missing or
        // undecodable file.
        view.getCropImageView().setImage(BitmapFactory.decodeFile(params.mCurSelectPhoto.path), params.width, params.height);
    }

    public void saveCrop() {
        // The millisecond timestamp gives each save its own file, so earlier crops are not
        // overwritten.
        File file = new File(context.getFilesDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            view.getCropImageView().getCroppedBitmap().compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            view.showToast(e.getMessage());
            return;
        }
        Photo photo = params.mCurSelectPhoto;
        photo.editPath = file.getPath();
        photo.selected = true;
        view.getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("edit_result_params", params));
        view.finishActivity();
    }
}
