/*
 * Lifecycle template for fragments: onCreate reads the arguments and then builds the presenter,
 * onViewCreated triggers loadData, and onDestroy closes the dialog and destroys the presenter.
 * Subclasses override the empty hooks, and BaseTitleFragmentActivity reads the title-bar getters
 * and forwards clicks and back presses to them. Permission checks end in onPermissionGranted or
 * onPermissionDenied. At most one progress dialog is referenced at a time.
 */
package com.iflytek.commonactivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.iflytek.commonactivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment hosted by BaseTitleFragmentActivity: arguments, presenter, title-bar hooks, permissions
 * and one loading dialog.
 */
public class BaseFragment extends Fragment {
    /**
     * Request code that tells this class's permission results apart from any other request the
     * fragment makes.
     */
    private static final int PERMISSION_REQUEST = 100;
    protected Activity activity;
    protected BasePresenter presenter;
    private ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Arguments are parsed before the presenter is created, so createPresenter can use fields
        // set in parseArguments.
        parseArguments(getArguments());
        presenter = createPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadData runs only once the view exists, so subclasses may touch their views there.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any dialog still open so it does not outlive the fragment.
        dismissWaitDialog();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    protected void parseArguments(Bundle args) {
    }

    protected BasePresenter createPresenter() {
        return null;
    }

    protected void loadData() {
    }

    /**
     * Title-bar hooks: null text or a 0 icon makes the host hide that element.
     */
    public String getTitle() {
        return null;
    }

    public String getSubtitle() {
        return null;
    }

    public String getActionText() {
        return null;
    }

    public int getRightIcon() {
        return 0;
    }

    /**
     * Called by the host when the action text is tapped.
     */
    public void openEditor() {
    }

    /**
     * Called by the host when the right icon is tapped.
     */
    public void submitEdit() {
    }

    /**
     * Back pressed in the host; true when handled here.
     */
    public boolean onBackPressed() {
        return false;
    }

    protected void checkPermissions(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When nothing is missing, the granted callback fires at once, with an empty list rather
        // than the permissions that were asked for.
        if (missing.isEmpty()) {
            onPermissionGranted(missing);
        } else {
            requestPermissions(missing.toArray(new String[0]), PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored.
        if (requestCode != PERMISSION_REQUEST) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Results are split by grant: CAMERA granted and STORAGE denied calls only
        // onPermissionDenied with STORAGE. An empty result, as when the request is interrupted,
        // lands in onPermissionGranted with an empty list.
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (denied.isEmpty()) {
            onPermissionGranted(granted);
        } else {
            onPermissionDenied(denied);
        }
    }

    protected void onPermissionGranted(List permissions) {
    }

    protected void onPermissionDenied(List permissions) {
    }

    public void showToast(int textRes) {
        showToast(getString(textRes));
    }

    public void showToast(String text) {
        // Before onCreate sets activity, the toast is dropped.
        if (activity != null) {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgressDialog(String text, DialogInterface.OnCancelListener cancelListener) {
        // The previous dialog is closed first; otherwise it would stay on screen with no reference
        // left to dismiss it.
        dismissWaitDialog();
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setMessage(text);
        loadingDialog.setOnCancelListener(cancelListener);
        loadingDialog.show();
    }

    /**
     * textRes -1 shows no text; id names what waits.
     */
    public void showWaitDialog(boolean cancelable, int textRes, int id) {
        showProgressDialog(textRes == -1 ? null : getString(textRes), null);
        // Without a cancel listener, a user cancel closes the dialog but leaves loadingDialog
        // pointing at it until dismissWaitDialog runs.
        loadingDialog.setCancelable(cancelable);
    }

    public void dismissWaitDialog() {
        // The null check makes repeated calls harmless, and clearing the field stops a later show
        // from dismissing it again.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void hideLoading() {
        dismissWaitDialog();
    }

    public void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }
}
