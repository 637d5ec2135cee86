package com.elritix.data.useraction.network.model;

import java.util.Collections;
import java.util.Map;

/**
 * The user-action popups by key and the time they were set (seconds).
 */
public final class UserActionDialogDataModel {
    public long time;
    public Map<String, UserActionPopModel> pops = Collections.emptyMap();

    public UserActionDialogDataModel() {
    }
}
