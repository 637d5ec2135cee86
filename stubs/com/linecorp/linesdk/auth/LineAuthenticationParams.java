// Stand-in for the LINE SDK's com.linecorp.linesdk.auth.LineAuthenticationParams (the LINE SDK is
// not served by any registry): the scopes that a LINE sign-in asks for.
package com.linecorp.linesdk.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.linecorp.linesdk.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the LINE SDK's class, this stub keeps only the scopes and declares no CREATOR field, so
 * Android cannot rebuild it from a Parcel by itself.
 */
public final class LineAuthenticationParams implements Parcelable {

    private final List<Scope> scopes;

    private LineAuthenticationParams(Builder builder) {
        this.scopes = Collections.unmodifiableList(new ArrayList<>(builder.scopes));
    }

    public LineAuthenticationParams(Parcel in) {
        List<String> codes = new ArrayList<>();
        in.readStringList(codes);
        List<Scope> read = new ArrayList<>();
        for (String code : codes) {
            read.add(Scope.findScope(code));
        }
        this.scopes = Collections.unmodifiableList(read);
    }

    public List<Scope> getScopes() {
        return scopes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        List<String> codes = new ArrayList<>();
        for (Scope scope : scopes) {
            codes.add(scope.getCode());
        }
        dest.writeStringList(codes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Builder {

        private List<Scope> scopes = Collections.emptyList();

        public Builder scopes(List<Scope> scopes) {
            this.scopes = scopes;
            return this;
        }

        public LineAuthenticationParams build() {
            return new LineAuthenticationParams(this);
        }
    }
}
