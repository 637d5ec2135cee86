/*
 * List entry for a multi-type adapter that always reports item type 1.
 */
package com.cylemex.app.ui.feedback.submit;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class SubmitItem implements MultiItemEntity {

    @Override
    public final int getItemType() {
        return 1;
    }
}
