package com.elritix.data.useraction.network.model;

import java.util.Collections;
import java.util.Map;

/**
 * One user-action popup: whether it is on and its actions by key.
 */
public final class UserActionPopModel {
    public boolean enabled;
    public Map<String, UserActionPopActionDetailModel> actions = Collections.emptyMap();

    public UserActionPopModel() {
    }
}
