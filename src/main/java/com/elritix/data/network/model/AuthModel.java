package com.elritix.data.network.model;

/**
 * A sign-in or registration reply: the user and the session token.
 */
public final class AuthModel {
    public UserModel user = new UserModel();
    public String token = "";

    public AuthModel() {
    }
}
