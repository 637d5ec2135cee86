/*
 * Moshi fills the three int balances from snake_case keys through @Json, and any key the reply
 * lacks stays 0.
 */
package com.elritix.data.network.model;

import com.squareup.moshi.Json;

/**
 * The user's balances (v1/user.surplus).
 */
public final class BalanceModel {
    @Json(name = "free_balance")
    public int freeBalance;
    @Json(name = "gifted_balance")
    public int giftedBalance;
    @Json(name = "paid_balance")
    public int paidBalance;

    public BalanceModel() {
    }
}
