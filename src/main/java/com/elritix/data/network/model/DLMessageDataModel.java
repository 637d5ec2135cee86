package com.elritix.data.network.model;

import java.util.Collections;
import java.util.List;

/**
 * One page of the message centre (v1/siteMessage.getList): the types with their counts
 * and the messages.
 */
public final class DLMessageDataModel {
    public List<DLMessageTypeModel> types = Collections.emptyList();
    public List<DLMessageModel> messages = Collections.emptyList();

    public DLMessageDataModel() {
    }
}
