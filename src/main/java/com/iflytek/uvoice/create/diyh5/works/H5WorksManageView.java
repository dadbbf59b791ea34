/*
 * Holds ManageListener, which reports a changed work or the ids of works to delete.
 */
package com.iflytek.uvoice.create.diyh5.works;

import com.iflytek.domain.bean.H5Works;

import java.util.List;

public class H5WorksManageView {
    public interface ManageListener {
        void onWorkChanged(H5Works work);

        void onDeleteRequested(List<String> ids);
    }
}
