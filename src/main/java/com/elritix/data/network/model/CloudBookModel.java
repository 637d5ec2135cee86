package com.elritix.data.network.model;

/**
 * A book of the cloud shelf. Nothing reads its fields, so it keeps none; CloudBookModelJsonAdapter
 * reads and writes it.
 */
public final class CloudBookModel {
}
