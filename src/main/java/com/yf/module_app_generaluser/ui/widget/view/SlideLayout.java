/*
 * Lays its children out side by side in one row and lets the user drag the row sideways to uncover
 * children lying past its measured width, such as a menu behind a full-width content view.
 * dispatchTouchEvent records the down point, onInterceptTouchEvent takes a mostly horizontal move
 * away from the children, and onTouchEvent scrolls the row, clamped between closed (scroll 0) and
 * open (contentRight - lastWidth), then settles it with setOpen on release. Animated settling runs
 * through the Scroller started in animateScrollTo and advanced in computeScroll. onMeasure must
 * have stored lastWidth and onLayout contentRight before the open position means anything.
 */
package com.yf.module_app_generaluser.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.yf.module_app_generaluser.R;

import java.util.ArrayList;

public class SlideLayout extends ViewGroup {

    /**
     * Default for slideSlop in dp; readAttributes converts it to pixels with the display density.
     */
    private static final int MIN_SLIDE_SLOP = 45; //dp
    private static final int MIN_DURATION = 250; //ms
    // 判断滑动的最小距离
    public int touchSlop;

    /**
     * Drives settle animations: animateScrollTo starts it and computeScroll applies its positions.
     */
    public Scroller scroller;
    // 最后一个子View的右边界
    public int contentRight;

    /**
     * Refilled on each onMeasure with children asking for MATCH_PARENT in either dimension, but
     * only when the width or height spec is not EXACTLY.
     */
    public final ArrayList<View> matchParentChildren = new ArrayList<View>(1);

    /**
     * Raw screen coordinates of the gesture start; the drag code also moves downX when the scroll
     * hits a limit, so the release test then measures from there.
     */
    public float downX;

    public float downY;

    /**
     * Finger x at the previous drag step; each move scrolls by the change from it.
     */
    public float lastX;

    /**
     * Becomes true once a move passes touchSlop horizontally, and is cleared on each down.
     */
    public boolean dragging;

    // 滑动到最右边还是最左边
    public boolean opened;

    // 滑到哪里算展开
    public int slideSlop;
    /**
     * Settle animation length in ms, 250 by default.
     */
    public int duration;
    /**
     * When false, intercept and touch handling fall back to the defaults, though the down handling
     * and blocksSlide still run.
     */
    public boolean enabled;

    /**
     * Size from the latest onMeasure; lastWidth is the visible width taken from contentRight to
     * get the open scroll, and before Honeycomb both are reused as the measured size.
     */
    public int lastWidth;
    public int lastHeight;

    public OnStateChangeListener stateListener;

    public SlideLayout(Context context) {
        this(context, null);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initScroller(context);
    }

    /**
     * Children must carry MarginLayoutParams, because onMeasure and onLayout cast to them and
     * measureChildWithMargins reads their margins; other params are converted on addView.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Reached only for params that fail checkLayoutParams, which carry no margins; width and
        // height are kept and the margins start at zero.
        return new LayoutParams(p);
    }
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }
    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Used when a child is added without params, so it fills the layout in both directions.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SlideLayout);
        // getDimension returns pixels, so the XML value and the 45 dp default are both in px here;
        // at density 3 the default is 135 px.
        slideSlop = (int) array.getDimension(R.styleable.SlideLayout_sl_slideSlop,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        MIN_SLIDE_SLOP, getResources().getDisplayMetrics()));
        duration = array.getInteger(R.styleable.SlideLayout_sl_duration, MIN_DURATION);
        enabled = array.getBoolean(R.styleable.SlideLayout_sl_enable, true);
        array.recycle();
    }

    public final void initScroller(Context context) {
        scroller = new Scroller(context);
        // The system touch slop in pixels: how far a finger must move before the move counts as a
        // drag.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void computeScroll() {
        // True while the animation runs; scrolling to each position and invalidating asks for
        // another frame, which calls computeScroll again until the Scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            boolean blocked = stateListener != null && stateListener.blocksSlide(this);
            // When the listener's blocksSlide returns true, the down is declined and no later event
            // of this gesture reaches this layout.
            if (blocked) {
                return false;
            }
            // Raw screen coordinates do not shift as this layout scrolls its own content, so the
            // drag distances stay consistent.
            float x = ev.getRawX();
            float y = ev.getRawY();
            downX = x;
            lastX = x;
            downY = y;
            dragging = false;
            // Children still receive the down, but returning true regardless keeps the rest of the
            // gesture coming here even when no child takes it, so an empty area can still be
            // dragged.
            super.dispatchTouchEvent(ev);
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enabled) {
            return super.onInterceptTouchEvent(ev);
        }
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_MOVE) {
            float x = ev.getRawX();
            float y = ev.getRawY();
            // A move is taken from the children only when its horizontal distance from the down
            // point exceeds touchSlop and also exceeds the vertical distance, leaving mostly
            // vertical moves to them.
            if (Math.abs(x - downX) > touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        // With no children there is nothing to place, and contentRight keeps its previous value.
        if (count <= 0) {
            return;
        }
        int paddingLeft = getPaddingLeft();

        int paddingRight = getPaddingRight();

        int paddingTop = getPaddingTop();

        int paddingBottom = getPaddingBottom();

        int childTop;

        int childLeft = paddingLeft;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();
                childTop = paddingTop + lp.topMargin;
                // Each visible child starts where the previous one ended, shifted by its margins;
                // the left padding comes once, before the first.
                childLeft = childLeft + lp.leftMargin;
                child.layout(childLeft, childTop, childLeft + width, childTop + height);
                childLeft += width + lp.rightMargin;
            }
        }
        // With a 1080 px wide layout and children 1080 and 300 wide, this is 1380 and the open
        // scroll is 300.
        contentRight = getChildAt(count - 1).getRight();//这条数据记录菜单的总宽度

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();

        // Children matching their parent can be sized against this layout only once its own size
        // is known, so they are collected when either spec is not EXACTLY.
        boolean measureMatchParentChildren = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY
                || MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY;

        matchParentChildren.clear();

        int maxWidth = 0;
        int maxHeight = 0;
        int childState = 0;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // The layout is as wide as its widest child, not the sum, so later children lie
                // past the right edge and are uncovered by scrolling.
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    childState = ViewGroup.combineMeasuredStates(childState,child.getMeasuredState());
                if (measureMatchParentChildren && (lp.width == LayoutParams.MATCH_PARENT  || lp.height == LayoutParams.MATCH_PARENT)) {
                    matchParentChildren.add(child);
                }
            }
        }
        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final Drawable drawable = getForeground();
            if (drawable != null) {
                maxHeight = Math.max(maxHeight, drawable.getMinimumHeight());
                maxWidth = Math.max(maxWidth, drawable.getMinimumWidth());
            }
        }

        // resolveSizeAndState clamps to the spec and carries the children's too-small flags, with
        // the height flags shifted into the height bits; the older path reuses the previous pass's
        // size, which is 0 on the first pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            setMeasuredDimension(ViewGroup.resolveSizeAndState(maxWidth, widthMeasureSpec, childState),
                ViewGroup.resolveSizeAndState(maxHeight, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT));
        else
            setMeasuredDimension(lastWidth,lastHeight);

        count = matchParentChildren.size();
        // Re-measured only when two or more were collected; a single match-parent child keeps its
        // first measurement.
        if (count > 1) {
            for (int i = 0; i < count; i++) {
                final View child = matchParentChildren.get(i);
                final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                final int childWidthMeasureSpec;
                if (lp.width == LayoutParams.MATCH_PARENT) {
                    // MATCH_PARENT becomes an exact size equal to this layout's measured size less
                    // the child's margins, never below 0.
                    final int width = Math.max(0, getMeasuredWidth() - lp.leftMargin
                            - lp.rightMargin );
                    childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width,
                            MeasureSpec.EXACTLY);
                } else {
                    childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec,
                            lp.leftMargin + lp.rightMargin,
                            lp.width);
                }
                final int childHeightMeasureSpec;

                if (lp.height == LayoutParams.MATCH_PARENT) {
                    final int height = Math.max(0, getMeasuredHeight() - lp.topMargin - lp.bottomMargin );
                    childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height,
                            MeasureSpec.EXACTLY);
                } else {
                    childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec,
                            lp.topMargin + lp.bottomMargin,
                            lp.height);
                }
                child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            }
        }
        // Stored for setOpen, the drag clamp and the pre-Honeycomb measure path.
        lastWidth = getMeasuredWidth();
        lastHeight = getMeasuredHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }

        float x = event.getRawX();
        float y = event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                // The first move past touchSlop that is more horizontal than vertical starts
                // dragging; requestDisallowInterceptTouchEvent stops ancestors from taking the
                // gesture, and resetting lastX makes the first scroll step start here rather than
                // at the down point.
                if (!dragging && (Math.abs(x - downX) > touchSlop) && (Math.abs(x - downX) > Math.abs(y - downY))) {
                    requestDisallowInterceptTouchEvent(true);
                    dragging = true;
                    lastX = x;
                    return super.onTouchEvent(event);
                } else if (dragging) {
                    // A finger moving left gives a positive delta and uncovers the right-hand
                    // children. Example: lastX 500, x 480, scroll 290, open limit 300: 20 + 290 =
                    // 310 exceeds 300, so the row snaps open at 300 without animation and downX
                    // becomes 480.
                    final int deltaX = (int) (lastX - x);
                    final int scrollX = getScrollX();
                    if (deltaX + scrollX < 0) {
                        setOpen(false, false);
                        downX = x;
                    } else if (deltaX + scrollX > contentRight - lastWidth) {
                        setOpen(true, false);
                        downX = x;
                    } else {
                        scrollBy(deltaX, 0);
                    }
                    lastX = x;
                } else {
                    return super.onTouchEvent(event);
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (dragging) {
                    // Release decides by travel since downX: more than slideSlop to the left
                    // opens, more than slideSlop to the right closes, and anything shorter
                    // animates back to the current state.
                    if (x - downX < -slideSlop) {
                        setOpen(true, true);
                    } else if (x - downX > slideSlop) {
                        setOpen(false, true);
                    } else {
                        setOpen(opened, true);
                    }
                    // Passing the event on as a cancel lets the base handling clear the pressed
                    // state without treating the drag as a click.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(event);
                    return true;
                } else {
                    return super.onTouchEvent(event);
                }
            }
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Scroller takes a start and an offset, so the offset is computed from the current scroll;
     * invalidate triggers the first computeScroll frame.
     */
    public final void animateScrollTo(int destX, int duration) {
        final int startX = getScrollX();
        final int dx = destX - startX;
        scroller.startScroll(startX, 0, dx, 0, duration);
        invalidate();
    }

    /**
     * Read by onInterceptTouchEvent and onTouchEvent on each event, so a change applies from the
     * next event.
     */
    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.stateListener = listener;
    }

    public void close() {
        setOpen(false, true);
    }

    public void setOpen(boolean open, boolean animate) {
        // The listener hears only real changes, and hears them before the scroll starts; opened is
        // updated afterwards.
        if (this.opened != open && stateListener != null) {
            stateListener.onStateChanged(this, open);
        }
        this.opened = open;
        // Closed is scroll 0; open is how far contentRight reaches past the visible width.
        int dest = 0;
        if (opened) {
            dest = contentRight - lastWidth; // 这里是关键,打开后,向右边的滑动的距离
        }
        if (animate) {
            animateScrollTo(dest, duration);
        } else {
            scrollTo(dest, 0);
        }
    }

    /**
     * Returning true from blocksSlide makes the layout decline the whole gesture at its down event.
     * The default is false.
     */
    public static abstract class OnStateChangeListener {
        public boolean blocksSlide(SlideLayout slideView) {
            return false;
        }

        /**
         * Called from setOpen only when the open state flips, including the snaps made during a
         * drag.
         */
        public abstract void onStateChanged(SlideLayout slideView, boolean open);
    }

    /**
     * Adds nothing to MarginLayoutParams; the generate methods return it so checkLayoutParams
     * accepts their result.
     */
    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
