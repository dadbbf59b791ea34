/*
 * Wraps an alert dialog titled with the work's name that shows its status text. The positive
 * button reports the work as changed, and the negative one asks to delete just its id.
 */
package com.iflytek.uvoice.create.diyh5.works;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.iflytek.domain.bean.H5Works;

import java.util.Collections;

/**
 * The work's status, with offline and delete.
 */
public class WorkDetailDialog {
    private final AlertDialog dialog;

    public WorkDetailDialog(Context context, H5Works work, H5WorksManageView.ManageListener listener) {
        dialog = new AlertDialog.Builder(context).setTitle(work.works_name).setMessage(status(work))
                .setPositiveButton("下线", (d, w) -> listener.onWorkChanged(work))
                .setNegativeButton("删除", (d, w) -> listener.onDeleteRequested(Collections.singletonList(work.getWorksId())))
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void updateWork(H5Works work) {
        dialog.setMessage(status(work));
    }

    private static String status(H5Works work) {
        // status_at 3 gives the offline text and 1 or 2 the published text; any other value, such
        // as 0, gives unpublished.
        return work.status_at == 3 ? "已下线" : work.status_at == 1 || work.status_at == 2 ? "已发布" : "未发布";
    }
}
