package com.elritix.data.network.model;

/**
 * The "pr2" part of the config reply. Nothing reads its fields, so it keeps none; Moshi reads it
 * by reflection and skips what the server sends.
 */
public final class PersonalizedConfigModel {
}
