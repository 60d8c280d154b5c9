/*
 * Draws a pie of filled wedges in the largest square that fits inside the padding, centred in the
 * spare space. Wedges start at twelve o'clock and run clockwise in list order, each spanning its
 * fraction of 360 degrees. setData replaces the slices and asks for a redraw. startAnima drives
 * progress from 0 to 1 over one second, and onDraw stops at 360 × progress, so the pie sweeps
 * open. Detaching cancels a running animation and resets progress to 1.
 */
package com.bridarex.studentread.model.tu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼图：按顺序从 12 点方向顺时针画每一块，比例为整圆的几分之几。
 * 比例为 NaN（例如当月总数为 0）或不大于 0 的块不画。startAnima() 让扇形从 0 展开到整圆。
 */
public class PieChartView extends View {

    /**
     * setData refills this list, so later changes to the caller's list do not reach the chart
     * until setData is called again.
     */
    private final List<PieModel> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    // 动画进度，1 表示全部画出
    private float progress = 1f;
    private ValueAnimator animator;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setData(List<PieModel> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        invalidate();
    }

    //开始动画
    public void startAnima() {
        // Cancelling first stops an older animator from also writing progress while the new one
        // runs.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            progress = 1f;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 160 dp square; resolveSize keeps an EXACTLY size and caps the request at an
        // AT_MOST limit.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(w, h);
        if (diameter <= 0) {
            return;
        }
        // Centres the square: a 300 × 200 content area gives diameter 200, left offset 50 and top
        // offset 0.
        float left = getPaddingLeft() + (w - diameter) / 2;
        float top = getPaddingTop() + (h - diameter) / 2;
        oval.set(left, top, left + diameter, top + diameter);

        float limit = 360f * progress;   // 当前动画能画到的角度
        float start = 0f;
        for (PieModel model : data) {
            float fraction = model.getFraction();
            // Such slices are skipped without moving start, so the next drawn wedge begins where
            // the last one ended.
            if (Float.isNaN(fraction) || Float.isInfinite(fraction) || fraction <= 0) {
                continue;
            }
            if (start >= limit) {
                break;
            }
            // Example: fractions 0.5 and 0.5 at progress 0.75 give limit 270, so the first wedge
            // sweeps 180 and the second min(180, 90) = 90.
            float sweep = Math.min(360f * fraction, limit - start);
            paint.setColor(model.getColor());
            canvas.drawArc(oval, -90f + start, sweep, true, paint);
            // start moves by the full share, not the clipped sweep, so once it reaches limit the
            // loop breaks on the next slice.
            start += 360f * fraction;
        }
    }
}
