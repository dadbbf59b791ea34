/*
 * Walks the photo picker's list, preview and crop screens under Robolectric, each a fragment
 * hosted in BaseTitleFragmentActivity with a SelectPhotoParams extra. Since started activities are
 * only recorded, each step opens the recorded intent itself and hands results back by hand. The
 * main test stores two PNG images through MediaStore, picks the second, rotates and crops it, and
 * expects the edited file's path as the picker's result.
 */
package com.iflytek.uvoice.photo;

import static android.os.Looper.getMainLooper;
import static android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.iflytek.commonactivity.BaseTitleFragmentActivity;
import com.iflytek.commonbizhelper.photosel.Photo;
import com.uvoice.adhelper.R;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.io.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SelectPhotoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private BaseTitleFragmentActivity open(Intent intent) {
        return Robolectric.buildActivity(BaseTitleFragmentActivity.class, intent).setup().get();
    }

    private BaseTitleFragmentActivity open(Class<?> fragment, SelectPhotoParams params) {
        return open(new Intent().putExtra("fragment_class_name", fragment.getName()).putExtra("select_photo_params", params));
    }

    private Intent started(Activity from, int code) {
        var started = shadowOf(from).getNextStartedActivityForResult();
        // Masking keeps the low 16 bits because the support FragmentActivity packs the requesting
        // fragment's request index above them: index 0 with code 10 is sent as (0+1)<<16 plus 10,
        // 65546, which masks back to 10.
        assertEquals(code, started.requestCode & 0xffff);
        return started.intent;
    }

    @Test
    public void pickCropAndConfirm() throws Exception {
        // Runs io-scheduled Rx work on the calling thread, so loading finishes before the next
        // line runs; the handler is reset at the end.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Granted ahead so the list loads at once; without them it asks first, as
        // permissionDeniedCloses shows.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        new File(Environment.getExternalStorageDirectory(), "Pictures").mkdirs();
        var resolver = app.getContentResolver();
        for (int i = 0; i < 2; i++) {
            // Inserts an empty row, reads back its _data path and writes a 60 by 40 PNG there; an
            // empty cursor gives a null path, and FileOutputStream then throws
            // NullPointerException.
            try (var row = resolver.query(resolver.insert(EXTERNAL_CONTENT_URI, new ContentValues()), new String[]{"_data"}, null, null, null);
                 var out = new FileOutputStream(row.moveToFirst() ? row.getString(0) : null)) {
                Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The confirm text is later formatted with 1 and 2, one chosen out of a maximum of 2.
        var grid = open(SelectPhotoListFragment.class, new SelectPhotoParams(2, 1, 1));
        RecyclerView photos = grid.findViewById(R.id.photo_rv);
        assertEquals("Pictures", grid.getTitleView().getText());
        assertEquals(2, photos.getChildCount());
        photos.getChildAt(1).performClick();
        // Clicking a photo starts the preview with request code 10; its action text then starts
        // the crop screen with code 20.
        var preview = open(started(grid, 10));
        preview.findViewById(R.id.action_text).performClick();
        var toCrop = started(preview, 20);
        var crop = open(toCrop);
        crop.findViewById(R.id.rotate_tv).performClick();
        // Confirming the rotated crop writes the edited image and sets a result whose params carry
        // its path.
        crop.findViewById(R.id.right_icon).performClick();
        var result = shadowOf(crop).getResultIntent();
        var path = ((SelectPhotoParams) result.getSerializableExtra("edit_result_params")).mCurSelectPhoto.editPath;
        assertTrue(new File(path).isFile());
        // The preview turns the crop result into its own result, which is read back below.
        shadowOf(preview).receiveResult(toCrop, shadowOf(crop).getResultCode(), result);
        // receiveResult would find the preview's request: same Intent.filterEquals.
        grid.getSupportFragmentManager().getFragments().get(0).onActivityResult(10, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        shadowOf(getMainLooper()).idle();
        assertTrue(photos.getChildAt(1).findViewById(R.id.selected_iv).isSelected());
        TextView confirm = grid.findViewById(R.id.confirm_tv);
        assertEquals(app.getString(R.string.select_photo_confirm, 1, 2), confirm.getText());
        confirm.performClick();
        // Only the edited path is returned, not the original file.
        assertEquals(java.util.List.of(path), shadowOf(grid).getResultIntent().getStringArrayListExtra("select_photo_result"));
        RxJavaPlugins.reset();
    }

    @Test
    public void permissionDeniedCloses() {
        var grid = open(SelectPhotoListFragment.class, new SelectPhotoParams(2, 1, 1));
        var asked = shadowOf(grid).getLastRequestedPermission();
        // -1 is PERMISSION_DENIED, given for both asked permissions.
        grid.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        assertEquals(app.getString(R.string.sd_permission_dlg_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(grid.isFinishing());
    }

    @Test
    public void maximumRefusesNewPhoto() {
        var params = new SelectPhotoParams(1, 1, 1);
        // One photo is already chosen out of a maximum of 1, so choosing the current photo is
        // refused with a toast and no crop starts.
        params.mSelectedCount = 1;
        params.mCurSelectPhoto = new Photo("a", "a");
        var preview = open(SelectPhotoPreviewFragment.class, params);
        preview.findViewById(R.id.action_text).performClick();
        assertEquals(app.getString(R.string.select_photo_max_count_tip, 1), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(preview).getNextStartedActivityForResult());
        // With no current photo the same full count does not block, and the crop screen starts
        // with code 20.
        params.mCurSelectPhoto = null;
        preview = open(SelectPhotoPreviewFragment.class, params);
        preview.findViewById(R.id.action_text).performClick();
        started(preview, 20);
    }
}
