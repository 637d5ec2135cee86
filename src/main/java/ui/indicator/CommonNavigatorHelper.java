/*
 * Drives the look of the titles in a CommonNavigator as pages change: selection callbacks set text
 * color and fake bold, and scroll callbacks scale a title between its normal and selected text
 * size. Each callback looks up the child at the given position in the navigator's title container
 * and works on it as a TextSizeTransitionPageTitleView. State carried across calls is
 * currentIndex, set by onPageSelected and read by the others, and enterPercents, written by both
 * scroll callbacks and read by onPageScrolled. selectedPositions and enterPercents are used
 * without null checks, so both must be assigned before any callback runs.
 */
package ui.indicator;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import com.cylemex.app.widgets.TextSizeTransitionPageTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * 处理CommonNavigator标题的选中状态与缩放
 */
public final class CommonNavigatorHelper {
    public CommonNavigator navigator;
    public int currentIndex;
    public int lastPosition;
    public int scrollState;
    public float positionOffset;
    public SparseBooleanArray selectedPositions;
    /**
     * Per-position progress stored as Float: onEnterPercentChanged writes 1 minus its percent,
     * onPageScrolled writes its percent as given.
     */
    public SparseArray enterPercents;
    /**
     * When true, both scroll callbacks skip their early-return filter and update whatever position
     * they get.
     */
    public boolean touchMode;
    /**
     * A value of 1 likewise disables the early-return filter in both scroll callbacks.
     */
    public int dragState;

    /**
     * Applies selected color and bold rules to the title at position, then records it as selected
     * and current; the bookkeeping at the end runs even with no navigator or container.
     */
    public final void onPageSelected(int position) {
        CommonNavigator nav = this.navigator;
        if (nav != null) {
            ViewGroup container = nav.getTitleContainer();
            if (container != null) {
                // 拿到目标页标题
                View child = container.getChildAt(position);
                if (child instanceof IPagerTitleView) {
                    TextSizeTransitionPageTitleView title = (TextSizeTransitionPageTitleView) child;
                    // 设选中字色
                    title.setTextColor(title.selectedColor);

                    // 根据标志位复位/应用加粗
                    if (title.boldWhenDeselected) {     // 选中时取消加粗
                        title.getPaint().setFakeBoldText(false);
                        title.invalidate();
                    }
                    // alwaysBold is checked after boldWhenDeselected, so when both flags are set
                    // the selected title ends up bold.
                    if (title.alwaysBold) {     // 始终加粗
                        title.getPaint().setFakeBoldText(true);
                        title.invalidate();
                    }
                }
            }
        }

        // 标记该位置已选中
        selectedPositions.put(position, true);
        currentIndex = position;
    }


    /*
     * 入场进度改变
     * @param position     需要改变的位置
     * @param enterPercent 进度
     */
    public final void onEnterPercentChanged(int position, float enterPercent, boolean leftToRight) {
        // Returns early only when all four hold: not in touch mode, position is not the current
        // page, dragState is not 1, and leftToRight is false; if any one fails the scale update
        // runs.
        if (!this.touchMode && position != this.currentIndex && dragState != 1 && !leftToRight) {
            return;
        }
        CommonNavigator navigator = this.navigator;
        if (navigator != null) {
            ViewGroup container = navigator.getTitleContainer();
            if (container != null) {
                View child = container.getChildAt(position);
                if (child instanceof IPagerTitleView) {
                    TextSizeTransitionPageTitleView title = (TextSizeTransitionPageTitleView) child;
                    // Scale grows linearly with enterPercent from 1 to 1 + sqrt(selected - normal)
                    // / normal; for example normal 14 and selected 18 give sqrt(4)/14 ≈ 0.143, so
                    // enterPercent 0.5 yields about 1.071.
                    float scale = title.selectedTextSize - title.normalTextSize;
                    title.setScaleX(1
                            + (float) Math.sqrt(scale) / title.normalTextSize * enterPercent);
                    // Y copies X so the title scales uniformly.
                    title.setScaleY(title.getScaleX());
                }
            }
        }
        // 记录“离开”（相对入场的 reverse）
        enterPercents.put(position, 1f - enterPercent);
    }

    public final void onPageScrolled(int position, float enterPercent, boolean leftToRight) {
        // Compared with onEnterPercentChanged, this filter checks lastPosition and also requires
        // that position is not next to currentIndex or that its stored percent is exactly 1.
        // Example: currentIndex 3, not touch mode, dragState 0, leftToRight false, position not
        // lastPosition: position 5 returns early, while position 4 with no stored entry reads the
        // 0 default and continues.
        if (!this.touchMode
                && position != this.lastPosition
                && dragState != 1
                && !leftToRight
                && (((position != this.currentIndex - 1 && position != this.currentIndex + 1)
                || ((Float) enterPercents.get(position, 0.0F)).floatValue() == 1f))) {
            return;
        }

        CommonNavigator navigator = this.navigator;
        if (navigator != null) {
            ViewGroup container = navigator.getTitleContainer();
            if (container != null) {
                View child = container.getChildAt(position);
                if (child instanceof IPagerTitleView) {
                    TextSizeTransitionPageTitleView title = (TextSizeTransitionPageTitleView) child;
                    float scale = title.selectedTextSize - title.normalTextSize;
                    // This scale shrinks as enterPercent rises, the reverse of
                    // onEnterPercentChanged: percent 0 gives the full 1 + sqrt(selected - normal)
                    // / normal and percent 1 gives exactly 1.
                    title.setScaleX(1 + (1f - enterPercent)
                            * ((float) Math.sqrt(scale) / title.normalTextSize));
                    title.setScaleY(title.getScaleX());
                }
            }
        }
        // 记录“进入”（相对于离开的 reverse）
        enterPercents.put(position, enterPercent);
    }

    /**
     * Restores the normal color, makes the title bold when either flag is set, and may scroll the
     * bar to show the title at currentIndex before clearing the selected flag for position.
     */
    public final void onPageDeselected(int position) {
        CommonNavigator nav = this.navigator;
        if (nav != null) {
            ViewGroup container = nav.getTitleContainer();
            if (container != null) {
                View child = container.getChildAt(position);
                if (child instanceof IPagerTitleView) {
                    TextSizeTransitionPageTitleView title = (TextSizeTransitionPageTitleView) child;
                    title.setTextColor(title.normalColor);

                    // 复位/应用加粗
                    if (title.boldWhenDeselected || title.alwaysBold) {
                        title.getPaint().setFakeBoldText(true);
                        title.invalidate();
                    }
                }

                // 将目标标题滚动到可见位置
                if (!nav.isAdjustMode() && !nav.isFollowTouch() && nav.getScrollView() != null) {
                    List<PositionData> points = nav.getPositionDataList();
                    if (points.size() > 0) {
                        // The selected tab is scrolled into view, not the one being left. Positions
                        // past the end use the last bounds. A negative index throws.
                        int target = Math.min(points.size() - 1, currentIndex);
                        PositionData targetPoint = points.get(target);
                        if (nav.isEnablePivotScroll()) {
                            // Places the title's center at the pivot fraction of the scroll view:
                            // left 300, width 100, scroll view width 400 and pivot 0.5 give 50 +
                            // 300 - 200 = 150.
                            float scrollPos = targetPoint.width() / 2
                                    + targetPoint.left
                                    - nav.getScrollView().getWidth() * nav.getScrollPivotX();
                            if (nav.isSmoothScroll()) {
                                nav.getScrollView().smoothScrollTo((int) scrollPos, 0);
                            } else {
                                nav.getScrollView().scrollTo((int) scrollPos, 0);
                            }
                        } else {
                            // Without pivot scrolling the bar moves only as far as needed: to the
                            // title's left edge if it starts before the visible area, or so its
                            // right edge meets the navigator's right edge if it ends past it; a
                            // fully visible title causes no scroll.
                            if (nav.getScrollView().getScrollX() > targetPoint.left) {
                                if (nav.isSmoothScroll()) {
                                    nav.getScrollView().smoothScrollTo(targetPoint.left, 0);
                                } else {
                                    nav.getScrollView().scrollTo(targetPoint.left, 0);
                                }
                            } else if (nav.getScrollView().getScrollX() + nav.getWidth() < targetPoint.right) {
                                if (nav.isSmoothScroll()) {
                                    nav.getScrollView().smoothScrollTo(targetPoint.right - nav.getWidth(), 0);
                                } else {
                                    nav.getScrollView().scrollTo(targetPoint.right - nav.getWidth(), 0);
                                }
                            }
                        }
                    }
                }
            }
        }
        // 标记该位置非选中
        selectedPositions.put(position, false);
    }
}
