/*
 * Measures and places children in wrapping rows with fixed 8dp gaps, and passes its own touch
 * events to a GestureDetector. onMeasure and onLayout run the same row-breaking walk over the
 * non-GONE children, so the rows that size the view are the rows that get placed. Measure counts
 * from 0 in content coordinates and layout counts from the left padding. The listener field is
 * public and is set through setItemClickListener; the gesture listener is built with this view.
 */
package elritix.io.component.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.gesture.GestureListener;

/**
 * Lays its children out left to right, wrapping to a new row when a row is full. A tap on a child
 * that doesn't handle it itself reports the child's index to the item click listener.
 */
public class FlowLayout extends ViewGroup {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener onItemClickListener;
    /**
     * 8dp in pixels, truncated by the int cast: at density 2.75 it is 22 px.
     */
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final GestureDetector gestureDetector;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        horizontalSpacing = (int) (8 * density);
        verticalSpacing = (int) (8 * density);
        gestureDetector = new GestureDetector(context, new GestureListener(this, 1));
    }

    public void setItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width available to children. Under an UNSPECIFIED spec this size is not a limit, so the
        // unbounded flag turns wrapping off and every child stays in one row.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A child wraps only when the row already holds something (x > 0), so a child wider
            // than maxWidth still gets a row of its own rather than leaving an empty one. Example:
            // maxWidth 300, spacing 8, three children 100 wide: x goes 0, 108, 216, and the third
            // child (216 + 100 > 300) starts row two.
            if (!unbounded && x > 0 && x + w > maxWidth) {
                height += rowHeight + verticalSpacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + horizontalSpacing;
            // x carries a trailing gap after each child, and subtracting it gives the row's real
            // right edge. In the example above widest is 208, not 216.
            widest = Math.max(widest, x - horizontalSpacing);
            rowHeight = Math.max(rowHeight, h);
        }
        // The last row is never added inside the loop. With no visible children, height is just
        // the vertical padding.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        int width = widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The same test as in onMeasure, shifted by the left padding, so a child that
            // overflows an occupied row moves to the next row.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches reach here only when no child consumed them. The detector's result decides
        // whether this view keeps the rest of the gesture.
        return gestureDetector.onTouchEvent(event);
    }
}
