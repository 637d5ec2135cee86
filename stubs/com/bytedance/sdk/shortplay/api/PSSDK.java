// Stand-in for the short-play SDK's entry point (com.bytedance.sdk.shortplay.api.PSSDK; the SDK is not served by a
// registry). It carries the members the app calls: the drama list requests with their result types and listeners,
// the content languages, the detail (player) page with its listener and control-view interfaces.
// The SDK's content service can't be had: the list requests answer from an in-memory catalogue (Catalog) that
// starts empty and holds what was added to it (a test, a start script); nothing is made up. Results arrive on the
// main thread, pages are 1-based.
package com.bytedance.sdk.shortplay.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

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
        answer(Catalog.visible(), pageIndex, pageSize, listener);
    }

    /** The most collected dramas first. */
    public static void requestPopularDrama(int pageIndex, int pageSize, FeedListResultListener listener) {
        List<ShortPlay> list = Catalog.visible();
        Collections.sort(list, (a, b) -> Integer.compare(b.totalCollectCount, a.totalCollectCount));
        answer(list, pageIndex, pageSize, listener);
    }

    /** The latest added dramas first. */
    public static void requestNewDrama(int pageIndex, int pageSize, FeedListResultListener listener) {
        List<ShortPlay> list = Catalog.visible();
        Collections.reverse(list);
        answer(list, pageIndex, pageSize, listener);
    }

    /** The dramas with one of shortPlayIds, or else in one of categoryIds (both empty: all). */
    public static void requestFeedListByCategoryIds(List<Long> categoryIds, List<Long> shortPlayIds, int pageIndex,
                                                    int pageSize, FeedListResultListener listener) {
        List<ShortPlay> list = new ArrayList<>();
        for (ShortPlay play : Catalog.visible()) {
            if (shortPlayIds != null && !shortPlayIds.isEmpty()) {
                if (shortPlayIds.contains(play.id)) list.add(play);
            } else if (categoryIds != null && !categoryIds.isEmpty()) {
                for (ShortPlay.ShortPlayCategory category : play.categories) {
                    if (categoryIds.contains(category.id)) {
                        list.add(play);
                        break;
                    }
                }
            } else {
                list.add(play);
            }
        }
        answer(list, pageIndex, pageSize, listener);
    }

    /** Titles equal to the keyword (isFullMatching) or containing it, ignoring case. */
    public static void searchDrama(String keyword, boolean isFullMatching, int pageIndex, int pageSize,
                                   FeedListResultListener listener) {
        String key = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<ShortPlay> list = new ArrayList<>();
        for (ShortPlay play : Catalog.visible()) {
            String title = play.title == null ? "" : play.title.toLowerCase(Locale.ROOT);
            if (!key.isEmpty() && (isFullMatching ? title.equals(key) : title.contains(key))) list.add(play);
        }
        answer(list, pageIndex, pageSize, listener);
    }

    /** The categories of the catalogue's dramas, each once, in order of appearance. */
    public static void requestCategoryList(String language, CategoryListResultListener listener) {
        if (listener == null) return;
        FeedListLoadResult<ShortPlay.ShortPlayCategory> result = new FeedListLoadResult<>();
        Set<Long> seen = new HashSet<>();
        for (ShortPlay play : Catalog.visible()) {
            for (ShortPlay.ShortPlayCategory category : play.categories) {
                if (seen.add(category.id)) result.dataList.add(category);
            }
        }
        MAIN.post(() -> listener.onSuccess(result));
    }

    /**
     * The stand-in's drama catalogue, in the order dramas were added (a drama added again with the same id takes
     * the old one's place). Only dramas in the content languages show, once the app has set any.
     */
    public static final class Catalog {
        private static final List<ShortPlay> dramas = new ArrayList<>();

        private Catalog() {
        }

        public static synchronized void add(ShortPlay play) {
            for (int i = 0; i < dramas.size(); i++) {
                if (dramas.get(i).id == play.id) {
                    dramas.set(i, play);
                    return;
                }
            }
            dramas.add(play);
        }

        public static synchronized void clear() {
            dramas.clear();
        }

        static synchronized List<ShortPlay> visible() {
            List<ShortPlay> list = new ArrayList<>();
            for (ShortPlay play : dramas) {
                if (contentLanguages == null || contentLanguages.isEmpty() || play.language == null
                        || contentLanguages.contains(play.language)) {
                    list.add(play);
                }
            }
            return list;
        }
    }

    /** The player page of a drama, starting at the 1-based episode startIndex, startSeconds into it. */
    public static ShortPlayFragment createDetailFragment(ShortPlay shortPlay, int startIndex, int startSeconds,
                                                         ShortPlayDetailPageListener listener) {
        return ShortPlayFragment.newInstance(shortPlay, startIndex, startSeconds, listener);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Page pageIndex (1-based) of list, and whether more follow. */
    private static void answer(List<ShortPlay> list, int pageIndex, int pageSize, FeedListResultListener listener) {
        if (listener == null) return;
        if (pageIndex < 1 || pageSize < 1) {
            MAIN.post(() -> listener.onFail(new ErrorInfo(-1, "invalid page")));
            return;
        }
        FeedListLoadResult<ShortPlay> result = new FeedListLoadResult<>();
        int from = Math.min((pageIndex - 1) * pageSize, list.size());
        int to = Math.min(from + pageSize, list.size());
        result.dataList.addAll(list.subList(from, to));
        result.hasMore = to < list.size();
        MAIN.post(() -> listener.onSuccess(result));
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
