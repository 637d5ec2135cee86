package com.elritix.data.network.request;

/**
 * The body of v1/task.finish_reuse_by_ids. Nothing reads its fields, so it keeps none; Moshi writes it by reflection.
 */
public final class WelfareFinishModel {
}
