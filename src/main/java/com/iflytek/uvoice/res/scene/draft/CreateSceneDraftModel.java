/*
 * Mutable holder for a list of user drafts; it has no logic of its own.
 */
package com.iflytek.uvoice.res.scene.draft;

import com.iflytek.domain.bean.UserDrafts;

import java.util.List;

public class CreateSceneDraftModel {
    public List<UserDrafts> userDraftsList;
}
