// Stand-in for the LINE SDK's com.linecorp.linesdk.Scope (the LINE SDK is not served by any
// registry): the permission scopes that a LINE sign-in asks for.
package com.linecorp.linesdk;

public final class Scope {

    public static final Scope PROFILE = new Scope("profile");

    public static final Scope OPENID_CONNECT = new Scope("openid");

    private final String code;

    private Scope(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static Scope findScope(String code) {
        if (PROFILE.code.equals(code)) {
            return PROFILE;
        }
        if (OPENID_CONNECT.code.equals(code)) {
            return OPENID_CONNECT;
        }
        return new Scope(code);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scope && ((Scope) o).code.equals(code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    @Override
    public String toString() {
        return code;
    }
}
