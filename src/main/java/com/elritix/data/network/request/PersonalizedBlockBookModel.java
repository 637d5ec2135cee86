package com.elritix.data.network.request;

/**
 * The body of v1/pr2/v2/book/opt. Nothing reads its fields, so it keeps none; Moshi writes it by reflection.
 */
public final class PersonalizedBlockBookModel {
}
