// Stand-in for the short-play SDK's entry point (com.bytedance.sdk.shortplay.api.PSSDK; the SDK is not served by a
// registry). It carries the members the app calls: the drama list requests with their result types and listeners,
// the content languages, the detail (player) page with its listener and control-view interfaces.
// The requests report "SDK not initialized" until they hand on to the SDK's feed client in the tree
// (com.bytedance.sdk.shortplay.feed.ShortPlayApi) against the video-service stand-in; they never make up dramas.
package com.bytedance.sdk.shortplay.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;
import java.util.List;

public final class PSSDK {
    private static List<String> contentLanguages;

    private PSSDK() {
    }

    public static String getVersion() {
        return "1.0.0-standin";
    }

    /** The languages set by the app, or null before it sets any. */
    public static List<String> getContentLanguages() {
        return contentLanguages;
    }

    public static void setContentLanguages(List<String> languages) {
        contentLanguages = languages == null ? null : new ArrayList<>(languages);
    }

    /** The stand-in keeps no local cache. */
    public static void clearLocalCache() {
    }

    public static void requestFeedList(int pageIndex, int pageSize, FeedListResultListener listener) {
        notInitialized(listener);
    }

    public static void requestPopularDrama(int pageIndex, int pageSize, FeedListResultListener listener) {
        notInitialized(listener);
    }

    public static void requestNewDrama(int pageIndex, int pageSize, FeedListResultListener listener) {
        notInitialized(listener);
    }

    public static void requestFeedListByCategoryIds(List<Long> categoryIds, List<Long> shortPlayIds, int pageIndex,
                                                    int pageSize, FeedListResultListener listener) {
        notInitialized(listener);
    }

    public static void searchDrama(String keyword, boolean isFullMatching, int pageIndex, int pageSize,
                                   FeedListResultListener listener) {
        notInitialized(listener);
    }

    public static void requestCategoryList(String language, CategoryListResultListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onFail(ErrorInfo.SDK_NOT_INITIALIZED));
        }
    }

    /** The player page of a drama, starting at the 1-based episode startIndex, startSeconds into it. */
    public static ShortPlayFragment createDetailFragment(ShortPlay shortPlay, int startIndex, int startSeconds,
                                                         ShortPlayDetailPageListener listener) {
        return ShortPlayFragment.newInstance(shortPlay, startIndex, startSeconds, listener);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static void notInitialized(FeedListResultListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onFail(ErrorInfo.SDK_NOT_INITIALIZED));
        }
    }

    public static class ErrorInfo {
        public static final ErrorInfo SDK_NOT_INITIALIZED = new ErrorInfo(-2, "sdk not initialized");

        public final int code;
        public final String msg;

        public ErrorInfo(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        @Override
        public String toString() {
            return "ErrorInfo{code=" + code + ", msg=" + msg + "}";
        }
    }

    /** One page of a list request. */
    public static class FeedListLoadResult<T> {
        public boolean hasMore;
        public boolean fromCache;
        public final List<T> dataList = new ArrayList<>();
    }

    public interface FeedListResultListener {
        void onSuccess(FeedListLoadResult<ShortPlay> result);

        void onFail(ErrorInfo errorInfo);
    }

    public interface CategoryListResultListener {
        void onSuccess(FeedListLoadResult<ShortPlay.ShortPlayCategory> result);

        void onFail(ErrorInfo errorInfo);
    }

    public abstract static class ActionResultListener {
        public abstract void onSuccess();

        public abstract void onFail(ErrorInfo errorInfo);
    }

    /** Told by the app when a blocked episode may play. */
    public interface ShortPlayBlockResultListener {
        void onShortPlayUnlocked();
    }

    /** What the player knows of the playing episode's video. */
    public static class VideoPlayInfo {
        public final List<Resolution> supportResolutions;
        public final Resolution currentResolution;

        public VideoPlayInfo(List<Resolution> supportResolutions, Resolution currentResolution) {
            this.supportResolutions = supportResolutions;
            this.currentResolution = currentResolution;
        }
    }

    /** The detail page's callbacks. Positions are 1-based episode indexes. */
    public interface ShortPlayDetailPageListener {
        enum ItemType { VIDEO, AD }

        void onItemSelected(int position, ItemType type, int index);

        void onVideoPlayStateChanged(ShortPlay shortPlay, int position, int state);

        void onVideoInfoFetched(ShortPlay shortPlay, int position, VideoPlayInfo info);

        void onVideoPlayCompleted(ShortPlay shortPlay, int position);

        /** True when the app has handled the failure itself. */
        boolean onPlayFailed(ErrorInfo errorInfo);

        boolean isNeedBlock(ShortPlay shortPlay, int position);

        /** Views laid over the player; those that are IControlView get their part in the page. */
        List<View> onObtainPlayerControlViews();

        void onEnterImmersiveMode();

        void onExitImmersiveMode();

        void onProgressChange(ShortPlay shortPlay, int position, int progress, int duration);

        void onShortPlayPlayed(ShortPlay shortPlay, int position);

        void showAdIfNeed(ShortPlay shortPlay, int position, ShortPlayBlockResultListener listener);
    }

    /** Custom: an app view that is bound to each episode but has no part of its own in the page. */
    public enum ControlViewType { Like, Collect, Loading, ERROR_PAGE, Custom }

    public enum ControlStatus { Normal, Selected }

    /** Counts shown next to a like or collect control. */
    public static class StatusExtraInfo {
        public int totalLikeCount;
        public int totalCollectCount;
    }

    public interface IControlView {
        ControlViewType getControlViewType();

        void bindItemData(ShortPlayFragment fragment, ShortPlay shortPlay, int position);
    }

    public interface IControlStatusView extends IControlView {
        ControlStatus getCurrentStatus(ShortPlay shortPlay, int position);

        /** Returns the status after the click. */
        ControlStatus onClicked(ShortPlay shortPlay, int position, ControlStatus status);

        void setCurrentStatus(ShortPlay shortPlay, int position, ControlStatus status, StatusExtraInfo extraInfo);
    }

    public interface IControlLoadingView extends IControlView {
        void startAnimating();

        void stopAnimating();
    }
}
