/*
 * Web view screen for one H5 work, with a share button and a settings menu that opens a management
 * dialog. Sharing is allowed only when the work's status is 1 or 2. The dialog reports back
 * through ManageListener. Each action (take offline, or delete) first asks for confirmation, then
 * cancels any earlier request of the same kind, posts a new one and shows a wait dialog.
 * onRequestResult matches each result against the two stored request fields. A successful offline
 * sets status 3 and disables sharing; a successful delete closes the screen.
 */
package com.iflytek.uvoice.create.diyh5.works;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.iflytek.commonactivity.BaseTitleFragmentActivity;
import com.iflytek.commonactivity.WebViewFragment;
import com.iflytek.controlview.dialog.ConfirmDialog;
import com.iflytek.domain.bean.H5Works;
import com.iflytek.domain.http.BaseResult;
import com.iflytek.domain.idata.IDataTracker;
import com.iflytek.framework.http.BaseHttpRequest;
import com.iflytek.framework.http.BaseHttpResult;
import com.iflytek.framework.http.HttpResultListener;
import com.iflytek.uvoice.http.request.user.DeleteWorksRequest;
import com.iflytek.uvoice.http.request.user.OfflineWorkRequest;
import com.uvoice.adhelper.R;

import java.util.List;

public class H5WorkDetailFragment extends WebViewFragment implements View.OnClickListener,HttpResultListener, H5WorksManageView.ManageListener {

    private H5Works work;
    private Button shareButton;

    private WorkDetailDialog workDialog;

    private OfflineWorkRequest offlineRequest;
    private DeleteWorksRequest deleteRequest;

    @Override
    protected void parseArguments(Bundle bundle){
        if(bundle!=null){
            // The work is read under the same key that the share button later uses to pass it on.
            work = (H5Works) bundle.getSerializable("h5_work_detail_fragment");
        }
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);

        shareButton = rootView.findViewById(R.id.share_btn);
        shareButton.setOnClickListener(this);
        // Status 1 or 2 enables the button at full opacity; any other status disables it at 40%
        // opacity. The work must already have been parsed, because it is dereferenced here without
        // a check.
        shareButton.setEnabled(false);

        //设置分享按钮的状态（状态为1或2时可分享）
        if(work.status_at == 1 || work.status_at == 2){
            shareButton.setEnabled(true);
            shareButton.setAlpha(1.0f);
        }
        else {
            shareButton.setEnabled(false);
            shareButton.setAlpha(0.4f);
        }
    }

    @Override
    public String getTitle() {
        if (work != null){
            return work.works_name;
        }
        return "";
    }

    @Override
    public void showMoreDialog() {
        // A new dialog is built on each open, and the field keeps the latest one so that a later
        // offline success can refresh it.
        workDialog = new WorkDetailDialog(getContext(), work, this);
        workDialog.show();

        //IDATA
        if(work != null){
            IDataTracker.trackEvent("",work.getIDataMap());
        }
    }

    @Override
    public void onClick(View v) {
        if(v == shareButton){
            // Opens the share screen in the generic host activity, passing the work along.
            Intent intent = new Intent(getContext(),BaseTitleFragmentActivity.class);
            intent.putExtra("fragment_class_name", H5WorkShareFragment.class.getName());
            intent.putExtra("h5_work_detail_fragment", work);
            intent.putExtra("", work);
            startActivity(intent);

            //IDATA
            if(work != null){
                IDataTracker.trackEvent("",work.getIDataMap());
            }
        }
    }

    @Override
    protected int getLayoutId(){
        return R.layout.h5_work_detail_fragment;
    }

    @Override
    public int getMenuIcon() {
        return R.drawable.ic_h5_works_detail_setting;
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public void onWorkChanged(H5Works work) {
        // Called from the management dialog. Taking the work offline always goes through a
        // confirmation first.
        confirmOffline(work);
    }

    @Override
    public void onDeleteRequested(List<String> ids) {
        confirmDelete(ids);
    }

    private void confirmOffline(final H5Works work){
        // A null work is ignored silently, with no dialog and no request.
        if(work == null){
            return;
        }

        //已是下线状态，不再往下走
        if(work.status_at == 3){
            showToast("当前作品已是下线状态");
            return;
        }

        ConfirmDialog dialog = new ConfirmDialog(activity, getString(R.string.h5_work_offline_tip), null, false);

        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // Any offline request still pending is cancelled before the field is replaced.
                // Because results are matched against this field by identity, a late result from
                // the old request would be ignored either way.
                cancelRequest(offlineRequest);

                offlineRequest =  new OfflineWorkRequest(H5WorkDetailFragment.this, work.getWorksId(), "0", "");
                offlineRequest.postRequest(activity);

                showWaitDialog(true, -1, 2);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    private void confirmDelete(final List<String> ids){
        // A null or empty selection shows a prompt and posts nothing.
        if (ids == null || ids.size() <= 0) {
            showToast(R.string.select_deleteworks);
            return;
        }

        ConfirmDialog dialog = new ConfirmDialog(activity, getString(R.string.h5_work_delete_tip), null, false);

        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                cancelRequest(deleteRequest);

                deleteRequest = new DeleteWorksRequest(H5WorkDetailFragment.this, ids);
                deleteRequest.postRequest(activity);

                showWaitDialog(true, -1, 1);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    private void cancelRequest(BaseHttpRequest req){
        if(req != null){
            req.cancel();
        }
    }

    @Override
    public void onRequestResult(BaseHttpResult result, int actionType) {
        //非删除、下线请求结果，不作处理
        if (result.getHttpRequest() != offlineRequest && result.getHttpRequest() != deleteRequest) {
            return;
        }

        dismissWaitDialog();

        // actionType 1 and 2 are reported with network-exception and timeout messages. Any other
        // value is treated as a server reply and cast to BaseResult.
        if (actionType == 1) {
            showToast(R.string.network_exception_retry_later);
        }
        else if (actionType == 2) {
            showToast(R.string.network_timeout);
        }
        else {
            BaseResult baseResult = (BaseResult) result;

            if (baseResult.requestSuccess()) {
                if (result.getHttpRequest() == offlineRequest) {
                    showToast("作品下线成功");
                    // The local status is set to 3, so a second offline attempt stops at
                    // confirmOffline's check, and the open dialog is refreshed to match.
                    work.status_at = 3;
                    if(workDialog != null){
                        workDialog.updateWork(work);
                    }
                    shareButton.setEnabled(false);
                    shareButton.setAlpha(0.4f);
                }

                // The two checks are separate, but a result can match only one request field, so
                // at most one branch runs.
                if (result.getHttpRequest() == deleteRequest) {
                    showToast("作品删除成功");
                    //返回上一页
                    getActivity().finish();
                }
            }
            else {
                // The server's own message is shown when the request reached the server but did
                // not succeed.
                showToast(baseResult.getMessage());
            }
        }
    }
}
