// Stand-in for the short-play SDK's player page (com.bytedance.sdk.shortplay.api.ShortPlayFragment; the SDK and its
// video engine are not served by a registry). It renders no video: a plain surface names the drama and episode, and a
// one-second clock (scaled by the speed) reports the episode, its progress and its end to the app's detail-page
// listener, offers the resolutions the episode's data lists, and hosts the app's control and bottom views. An episode
// whose data names the countries where it may play fails in any other (the device's locale) with 10011.
package com.bytedance.sdk.shortplay.api;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShortPlayFragment extends Fragment {

    public enum BottomViewType { AD, OTHER }

    /** The error of an episode that may not play in the device's country. */
    public static final int COUNTRY_NOT_SUPPORTED = 10011;

    private ShortPlay shortPlay;
    private PSSDK.ShortPlayDetailPageListener listener;
    private int index;
    private int progress;
    private int duration;
    private float speed = 1f;
    private Resolution resolution;
    private boolean started;
    private boolean playing;

    private TextView surface;
    private FrameLayout bottomContainer;
    private final List<View> controls = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;

    static ShortPlayFragment newInstance(ShortPlay shortPlay, int startIndex, int startSeconds,
                                         PSSDK.ShortPlayDetailPageListener listener) {
        ShortPlayFragment fragment = new ShortPlayFragment();
        fragment.shortPlay = shortPlay;
        fragment.listener = listener;
        fragment.index = Math.max(1, startIndex);
        fragment.progress = Math.max(0, startSeconds);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        surface = new TextView(inflater.getContext());
        surface.setTextColor(Color.WHITE);
        surface.setGravity(Gravity.CENTER);
        root.addView(surface, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        controls.clear();
        if (listener != null) {
            List<View> views = listener.onObtainPlayerControlViews();
            if (views != null) {
                for (View view : views) {
                    root.addView(view);
                    controls.add(view);
                    if (view instanceof PSSDK.IControlStatusView) {
                        PSSDK.IControlStatusView statusView = (PSSDK.IControlStatusView) view;
                        view.setOnClickListener(v -> onStatusViewClicked(statusView));
                    }
                }
            }
        }
        bottomContainer = new FrameLayout(inflater.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        root.addView(bottomContainer, params);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!started) {
            started = true;
            select(index, progress);
        } else if (duration > 0) {
            resumeClock();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseClock();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pauseClock();
        controls.clear();
    }

    /** Jumps to the 1-based episode index. */
    public void startPlayIndex(int index) {
        if (shortPlay != null && index >= 1 && index <= shortPlay.total) {
            select(index, 0);
        }
    }

    public int getCurrentIndex() {
        return index;
    }

    public void setPlaySpeed(float speed) {
        if (speed > 0) {
            this.speed = speed;
        }
    }

    public void setResolution(Resolution resolution) {
        EpisodeData episode = shortPlay == null ? null : shortPlay.findEpisode(index);
        if (episode != null && episode.resolutions.contains(resolution)) {
            this.resolution = resolution;
            render();
            listener.onVideoInfoFetched(shortPlay, index, new PSSDK.VideoPlayInfo(episode.resolutions, resolution));
        }
    }

    /** Shows view below the player, in place of the previous one. */
    public void setBottomExtraViewContent(View view, BottomViewType type) {
        if (bottomContainer == null || view == null) {
            return;
        }
        if (view.getParent() == bottomContainer) {
            return;
        }
        bottomContainer.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        bottomContainer.addView(view);
    }

    private void select(int index, int startSeconds) {
        pauseClock();
        this.index = index;
        this.progress = startSeconds;
        this.duration = 0;
        listener.onItemSelected(index, PSSDK.ShortPlayDetailPageListener.ItemType.VIDEO, index);
        for (View view : controls) {
            if (view instanceof PSSDK.IControlView) {
                ((PSSDK.IControlView) view).bindItemData(this, shortPlay, index);
            }
            if (view instanceof PSSDK.IControlStatusView) {
                PSSDK.IControlStatusView statusView = (PSSDK.IControlStatusView) view;
                boolean selected = statusView.getControlViewType() == PSSDK.ControlViewType.Collect
                        && shortPlay.isCollected;
                statusView.setCurrentStatus(shortPlay, index,
                        selected ? PSSDK.ControlStatus.Selected : PSSDK.ControlStatus.Normal, extraInfo());
            }
            setShown(view, PSSDK.ControlViewType.ERROR_PAGE, false);
            if (view instanceof PSSDK.IControlLoadingView) {
                view.setVisibility(View.VISIBLE);
                ((PSSDK.IControlLoadingView) view).startAnimating();
            }
        }
        render();
        if (listener.isNeedBlock(shortPlay, index)) {
            listener.showAdIfNeed(shortPlay, index, () -> {
                if (this.index == index) {
                    play();
                }
            });
        } else {
            play();
        }
    }

    private void play() {
        EpisodeData episode = shortPlay.findEpisode(index);
        if (episode == null || episode.duration <= 0) {
            for (View view : controls) {
                setShown(view, PSSDK.ControlViewType.ERROR_PAGE, true);
            }
            listener.onPlayFailed(new PSSDK.ErrorInfo(-1, "episode " + index + " has no play info"));
            return;
        }
        if (!episode.countries.isEmpty() && !episode.countries.contains(Locale.getDefault().getCountry())) {
            for (View view : controls) {
                setShown(view, PSSDK.ControlViewType.ERROR_PAGE, true);
            }
            listener.onPlayFailed(new PSSDK.ErrorInfo(COUNTRY_NOT_SUPPORTED, "country not supported"));
            return;
        }
        duration = episode.duration;
        if (resolution == null || !episode.resolutions.contains(resolution)) {
            resolution = episode.resolutions.isEmpty() ? null : episode.resolutions.get(0);
        }
        render();
        if (resolution != null) {
            listener.onVideoInfoFetched(shortPlay, index, new PSSDK.VideoPlayInfo(episode.resolutions, resolution));
        }
        listener.onShortPlayPlayed(shortPlay, index);
        resumeClock();
    }

    private void onTick() {
        if (!playing) {
            return;
        }
        progress = Math.min(duration, progress + 1);
        listener.onProgressChange(shortPlay, index, progress, duration);
        if (progress >= duration) {
            pauseClock();
            listener.onVideoPlayCompleted(shortPlay, index);
            if (index < shortPlay.total && isResumed()) {
                select(index + 1, 0);
            }
            return;
        }
        handler.postDelayed(tick, (long) (1000 / speed));
    }

    private void resumeClock() {
        if (!playing && duration > 0 && progress < duration) {
            playing = true;
            for (View view : controls) {
                if (view instanceof PSSDK.IControlLoadingView) {
                    ((PSSDK.IControlLoadingView) view).stopAnimating();
                    view.setVisibility(View.GONE);
                }
            }
            listener.onVideoPlayStateChanged(shortPlay, index, 1);
            handler.postDelayed(tick, (long) (1000 / speed));
        }
    }

    private void pauseClock() {
        handler.removeCallbacks(tick);
        if (playing) {
            playing = false;
            if (listener != null) {
                listener.onVideoPlayStateChanged(shortPlay, index, 0);
            }
        }
    }

    private void onStatusViewClicked(PSSDK.IControlStatusView view) {
        PSSDK.ControlStatus current = view.getCurrentStatus(shortPlay, index);
        if (current == null) {
            current = PSSDK.ControlStatus.Normal;
        }
        PSSDK.ControlStatus next = view.onClicked(shortPlay, index, current);
        if (view.getControlViewType() == PSSDK.ControlViewType.Collect && next != current) {
            shortPlay.isCollected = next == PSSDK.ControlStatus.Selected;
            shortPlay.totalCollectCount = Math.max(0, shortPlay.totalCollectCount + (shortPlay.isCollected ? 1 : -1));
        }
        view.setCurrentStatus(shortPlay, index, next, extraInfo());
    }

    private PSSDK.StatusExtraInfo extraInfo() {
        PSSDK.StatusExtraInfo info = new PSSDK.StatusExtraInfo();
        info.totalCollectCount = shortPlay.totalCollectCount;
        return info;
    }

    private static void setShown(View view, PSSDK.ControlViewType type, boolean shown) {
        if (view instanceof PSSDK.IControlView && ((PSSDK.IControlView) view).getControlViewType() == type) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    private void render() {
        if (surface != null && shortPlay != null) {
            String text = shortPlay.title + "\n" + index + " / " + shortPlay.total;
            if (resolution != null) {
                text += "\n" + resolution;
            }
            surface.setText(text);
        }
    }
}
