// Stand-in for the LINE SDK's com.linecorp.linesdk.auth.LineAuthenticationConfig (the LINE SDK is
// not served by any registry): the channel that a LINE sign-in is made for.
package com.linecorp.linesdk.auth;

import android.os.Parcel;
import android.os.Parcelable;

public final class LineAuthenticationConfig implements Parcelable {

    private final String channelId;

    public LineAuthenticationConfig(String channelId) {
        this.channelId = channelId;
    }

    public LineAuthenticationConfig(Parcel in) {
        this.channelId = in.readString();
    }

    public String getChannelId() {
        return channelId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
