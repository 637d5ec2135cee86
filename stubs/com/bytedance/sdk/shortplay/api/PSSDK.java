// Stand-in for the short-play SDK's entry point (com.bytedance.sdk.shortplay.api.PSSDK; the SDK is not served by a
// registry). It carries the members the app calls: the drama list requests with their result types and listeners,
// the content languages, the detail (player) page with its listener and control-view interfaces.
// The list requests hand on to the SDK's own client in the tree (com.bytedance.sdk.shortplay.feed.ShortPlayApi),
// which asks the video service at the setting app_request_host (stubs/videoserver stands in for it). Results arrive
// on the main thread, pages are 1-based.
package com.bytedance.sdk.shortplay.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.shortplay.feed.SdkContext;
import com.bytedance.sdk.shortplay.feed.ShortPlayApi;
import com.bytedance.sdk.shortplay.feed.config.AppConfig;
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

    /** The languages the drama lists are asked in. */
    public static void setContentLanguages(List<String> languages) {
        contentLanguages = languages == null ? null : new ArrayList<>(languages);
        SdkContext.displayLanguages = contentLanguages;
    }

    /** The stand-in keeps no local cache. */
    public static void clearLocalCache() {
    }

    public static void requestFeedList(int pageIndex, int pageSize, FeedListResultListener listener) {
        if (ready(listener)) ShortPlayApi.loadNewList(pageIndex, pageSize, onMain(listener));
    }

    /** The most collected dramas first. */
    public static void requestPopularDrama(int pageIndex, int pageSize, FeedListResultListener listener) {
        filtered(null, null, pageIndex, pageSize, SORT_POPULAR, listener);
    }

    /** The latest dramas first. */
    public static void requestNewDrama(int pageIndex, int pageSize, FeedListResultListener listener) {
        filtered(null, null, pageIndex, pageSize, SORT_NEW, listener);
    }

    /** The dramas with one of shortPlayIds, or else in one of categoryIds (both empty: all). */
    public static void requestFeedListByCategoryIds(List<Long> categoryIds, List<Long> shortPlayIds, int pageIndex,
                                                    int pageSize, FeedListResultListener listener) {
        filtered(categoryIds, shortPlayIds, pageIndex, pageSize, SORT_DEFAULT, listener);
    }

    /** Titles equal to the keyword (isFullMatching) or containing it. */
    public static void searchDrama(String keyword, boolean isFullMatching, int pageIndex, int pageSize,
                                   FeedListResultListener listener) {
        if (ready(listener)) ShortPlayApi.searchShortPlays(keyword, isFullMatching, pageIndex, pageSize, onMain(listener));
    }

    /** The genres of a language (or of several, comma-separated). */
    public static void requestCategoryList(String language, CategoryListResultListener listener) {
        if (listener == null || !ready(null)) return;
        ShortPlayApi.loadCategoryList(language, new CategoryListResultListener() {
            @Override
            public void onSuccess(FeedListLoadResult<ShortPlay.ShortPlayCategory> result) {
                MAIN.post(() -> listener.onSuccess(result));
            }

            @Override
            public void onFail(ErrorInfo errorInfo) {
                MAIN.post(() -> listener.onFail(errorInfo));
            }
        });
    }

    /** The list's sort orders at the video service: as stored, most collected first, newest first. */
    private static final int SORT_DEFAULT = 0;
    private static final int SORT_POPULAR = 1;
    private static final int SORT_NEW = 2;

    private static void filtered(List<Long> categoryIds, List<Long> shortPlayIds, int pageIndex, int pageSize,
                                 int sortType, FeedListResultListener listener) {
        if (!ready(listener)) return;
        ShortPlayApi.loadFilteredFeedList(categoryIds == null ? new ArrayList<>() : new ArrayList<>(categoryIds),
                shortPlayIds == null ? new ArrayList<>() : new ArrayList<>(shortPlayIds), new ArrayList<>(),
                pageIndex, pageSize, sortType, onMain(listener));
    }

    /** The SDK's client callback handing its result to the app's listener on the main thread. */
    private static ShortPlayApi.FeedListCallback<ShortPlay> onMain(FeedListResultListener listener) {
        return listener == null ? null : new ShortPlayApi.FeedListCallback<ShortPlay>() {
            @Override
            public void onSuccess(FeedListLoadResult<ShortPlay> result) {
                MAIN.post(() -> listener.onSuccess(result));
            }

            @Override
            public void onFail(ErrorInfo error) {
                MAIN.post(() -> listener.onFail(error));
            }
        };
    }

    /**
     * The SDK starts with the app's process: on first use (and again in a new app of the same process, as a test
     * host makes) it takes the app's context, and the app's package name as its id at the video service (the
     * setting app_id overrides it). False, with the listener told, when there is no app yet.
     */
    private static boolean ready(FeedListResultListener listener) {
        Context app = currentApplication();
        if (app == null) {
            if (listener != null) MAIN.post(() -> listener.onFail(ErrorInfo.SDK_NOT_INITIALIZED));
            return false;
        }
        if (SdkContext.getContext() != app) {
            SdkContext.init(app, AppConfig.getString("app_id", app.getPackageName()));
        }
        return true;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The player page of a drama, starting at the 1-based episode startIndex, startSeconds into it. */
    public static ShortPlayFragment createDetailFragment(ShortPlay shortPlay, int startIndex, int startSeconds,
                                                         ShortPlayDetailPageListener listener) {
        return ShortPlayFragment.newInstance(shortPlay, startIndex, startSeconds, listener);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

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
