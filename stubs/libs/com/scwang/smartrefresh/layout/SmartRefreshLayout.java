// Stand-in for SmartRefreshLayout 1.x (not served on Maven Central): only the members zkt calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view. Pulling down at the top of the content refreshes; pulling up at its end,
 * or a RecyclerView content scrolling to its end, loads more. A small spinner shows at the top
 * while refreshing and at the bottom while loading. After finishLoadMoreWithNoMoreData() no more
 * loads start until the next refresh.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    /**
     * A plain ProgressBar stands in for the header and footer views the library draws, and it has
     * no pull animation.
     */
    private final ProgressBar indicator;
    private final int touchSlop;
    private final int triggerDistance;
    private View content;
    private float downY;
    private float dragDistance;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * getResources().getDisplayMetrics().density);
        indicator = new ProgressBar(context);
        indicator.setVisibility(GONE);
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        addView(indicator, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            // The indicator was added in the constructor as child 0, so this takes the first child
            // from the layout as content. Further children get no role, where the library can use
            // them as header and footer.
            content = getChildAt(1);
            bringChildToFront(indicator);
            if (content instanceof RecyclerView) {
                ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            autoLoadMore();
                        }
                    }
                });
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (content == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > touchSlop && !content.canScrollVertically(-1)
                        || dy < -touchSlop && !content.canScrollVertically(1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return content != null;
            case MotionEvent.ACTION_MOVE:
                dragDistance = event.getY() - downY;
                content.setTranslationY(dragDistance / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dragDistance > triggerDistance) {
                        autoRefresh();
                    } else if (dragDistance < -triggerDistance) {
                        autoLoadMore();
                    }
                }
                dragDistance = 0;
                dragging = false;
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        noMoreData = false;
        showIndicator(Gravity.TOP);
        if (refreshListener != null) {
            // The listener runs at once, inside this call. In the library the header animates in
            // first and the listener runs after.
            refreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loading) {
            return false;
        }
        loading = true;
        showIndicator(Gravity.BOTTOM);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        // The indicator hides at once, where the library first lets the header play its finish
        // animation.
        hideIndicator();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        hideIndicator();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore();
    }

    private void showIndicator(int verticalGravity) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.gravity = verticalGravity | Gravity.CENTER_HORIZONTAL;
        indicator.setLayoutParams(params);
        indicator.setVisibility(VISIBLE);
    }

    private void hideIndicator() {
        if (!refreshing && !loading) {
            indicator.setVisibility(GONE);
        }
    }
}
