/*
 * A small stand-in for the XRecyclerView library (com.jcodecraeer.xrecyclerview), written for this
 * project. It holds only the members the app calls: the loading listener, pull-down refresh,
 * load-more at the end of the list, and the two completion calls.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView with pull-down refresh and load-more.
 * <p>
 * Refresh: a downward drag that starts while the list is at its top and ends more than
 * {@link #REFRESH_THRESHOLD_DP} below where it started calls {@link LoadingListener#onRefresh()},
 * once until {@link #refreshComplete()}.
 * <p>
 * Load more: when a scroll shows the last item and no load is running, calls
 * {@link LoadingListener#onLoadMore()} once until {@link #loadMoreComplete()}.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final float REFRESH_THRESHOLD_DP = 60;

    private LoadingListener loadingListener;
    private boolean refreshing;
    private boolean loadingMore;

    // Y where the current pull started, or -1 when no pull is running
    private float pullStartY = -1;
    private float pullDistance;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    checkLoadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }
        });
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    /** Ends the running refresh so that another pull can start one. */
    public void refreshComplete() {
        refreshing = false;
    }

    /** Ends the running load so that reaching the end again starts another. */
    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only watches the gesture; scrolling and child clicks work as in RecyclerView.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pullStartY = canScrollVertically(-1) ? -1 : ev.getRawY();
                pullDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullStartY < 0) {
                    if (!canScrollVertically(-1)) {
                        pullStartY = ev.getRawY();
                    }
                } else {
                    pullDistance = ev.getRawY() - pullStartY;
                    if (pullDistance < 0) {
                        // dragged back up past the start: no pull
                        pullStartY = canScrollVertically(-1) ? -1 : ev.getRawY();
                        pullDistance = 0;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                boolean pulled = pullStartY >= 0 && pullDistance > dp(REFRESH_THRESHOLD_DP);
                resetPull();
                if (pulled && !refreshing && loadingListener != null) {
                    refreshing = true;
                    loadingListener.onRefresh();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                resetPull();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void resetPull() {
        pullStartY = -1;
        pullDistance = 0;
    }

    private void checkLoadMore() {
        if (loadingListener == null || loadingMore || refreshing) {
            return;
        }
        Adapter<?> adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        if (lastVisiblePosition() >= adapter.getItemCount() - 1) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    private int lastVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int position : last) {
                max = Math.max(max, position);
            }
            return max;
        }
        // other layout managers: the end is reached when it cannot scroll further down
        return canScrollVertically(1) ? -1 : Integer.MAX_VALUE;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
