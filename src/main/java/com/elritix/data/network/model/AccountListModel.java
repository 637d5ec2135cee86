package com.elritix.data.network.model;

/**
 * One bound sign-in account: its type and the account name.
 */
public final class AccountListModel {
    public String type = "";
    public String name = "";

    public AccountListModel() {
    }
}
