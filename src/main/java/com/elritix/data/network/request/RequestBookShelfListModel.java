package com.elritix.data.network.request;

/**
 * The shelf list sent to the server. Nothing reads its fields, so it keeps none;
 * RequestBookShelfListModelJsonAdapter reads and writes it.
 */
public final class RequestBookShelfListModel {
}
