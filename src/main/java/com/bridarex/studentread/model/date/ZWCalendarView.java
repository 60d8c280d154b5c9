/*
 * Draws a month grid and turns taps into day selections. Three sets of date fields drive it: the
 * shown year and month, the selected day, and today. init() sets all three from the device clock,
 * with months counted from 1. Sizes start from fixed dp values and are redone in onSizeChanged.
 * onDraw and dayAt share the firstColumn() offset, so drawn cells and tapped cells line up. Sign
 * records are looked up for each drawn day by a zero-padded date key.
 */
package com.bridarex.studentread.model.date;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * 月历控件：一行星期标题加 6 行 7 列的日期格，周日在第一列。
 * 今天用圆圈标出，选中的日期用实心圆标出，签到记录里的日期在数字下方画一个小圆点
 * （true 为绿色，false 为灰色）。月份从 1 开始。
 */
public class ZWCalendarView extends View {

    /**
     * change: 显示的月份变化（设置监听时、翻月时）。
     * select: 选中某一天（设置监听时报告今天、点击日期时）。week 为 Calendar.DAY_OF_WEEK，
     * 1 是周日，7 是周六。
     */
    public interface SelectListener {
        void change(int year, int month);

        void select(int year, int month, int day, int week);
    }

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Six rows cover the worst case: a 31-day month whose 1st falls on Saturday puts day 31 at
     * index 6 + 30 = 36, which is row 5.
     */
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private SelectListener selectListener;
    /**
     * Never null: setSignRecords replaces null with an empty map, so onDraw calls get() without a
     * check.
     */
    private HashMap<String, Boolean> signRecords = new HashMap<>();

    // 当前显示的年月
    private int showYear;
    private int showMonth;
    // 选中的日期
    private int selYear;
    private int selMonth;
    private int selDay;
    // 今天
    private int todayYear;
    private int todayMonth;
    /**
     * Today is read once in init() and not refreshed afterwards.
     */
    private int todayDay;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint todayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint signPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Start from the dp values in init() and are replaced by onSizeChanged once the real height is
     * known.
     */
    private float headerHeight;
    private float rowHeight;

    public ZWCalendarView(Context context) {
        this(context, null);
    }

    public ZWCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZWCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        headerHeight = dp(30);
        rowHeight = dp(40);

        textPaint.setColor(Color.rgb(0x33, 0x33, 0x33));
        textPaint.setTextSize(sp(14));
        textPaint.setTextAlign(Paint.Align.CENTER);

        weekPaint.setColor(Color.rgb(0x99, 0x99, 0x99));
        weekPaint.setTextSize(sp(13));
        weekPaint.setTextAlign(Paint.Align.CENTER);

        selectPaint.setColor(Color.rgb(0xff, 0x98, 0x00));
        selectPaint.setStyle(Paint.Style.FILL);

        todayPaint.setColor(Color.rgb(0xff, 0x98, 0x00));
        todayPaint.setStyle(Paint.Style.STROKE);
        todayPaint.setStrokeWidth(dp(1));

        signPaint.setStyle(Paint.Style.FILL);

        Calendar c = Calendar.getInstance();
        todayYear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1-based months used everywhere else
        // in this class.
        todayMonth = c.get(Calendar.MONTH) + 1;
        todayDay = c.get(Calendar.DAY_OF_MONTH);
        showYear = todayYear;
        showMonth = todayMonth;
        selYear = todayYear;
        selMonth = todayMonth;
        selDay = todayDay;
    }

    /**
     * 设置监听后立即报告当前显示的月份和选中的日期（初始为今天）。
     */
    public void setSelectListener(SelectListener listener) {
        this.selectListener = listener;
        if (listener != null) {
            listener.change(showYear, showMonth);
            // The weekday is computed from the selected date, so this first report carries the
            // same values a tap would send.
            listener.select(selYear, selMonth, selDay, dayOfWeek(selYear, selMonth, selDay));
        }
    }

    /**
     * 签到记录，键为 "yyyy-MM-dd"。
     */
    public void setSignRecords(HashMap<String, Boolean> records) {
        // The caller's map is kept by reference, not copied, so later edits to it show on the next
        // redraw.
        signRecords = records == null ? new HashMap<String, Boolean>() : records;
        invalidate();
    }

    //上一个月
    public void showPreviousMonth() {
        // January wraps to December of the previous year. The selection is left alone, so its
        // filled circle shows only while its month is displayed.
        if (showMonth == 1) {
            showMonth = 12;
            showYear--;
        } else {
            showMonth--;
        }
        invalidate();
        if (selectListener != null) {
            selectListener.change(showYear, showMonth);
        }
    }

    //下一个月
    public void showNextMonth() {
        // December wraps to January of the following year, for example year Y month 12 becomes
        // year Y+1 month 1.
        if (showMonth == 12) {
            showMonth = 1;
            showYear++;
        } else {
            showMonth++;
        }
        invalidate();
        if (selectListener != null) {
            selectListener.change(showYear, showMonth);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 40dp per column and per row plus the header. This uses dp(40) rather than
        // rowHeight, so the request stays the same after a resize. resolveSize lets an exact or
        // at-most parent spec override it.
        int wantWidth = (int) (COLUMNS * dp(40)) + getPaddingLeft() + getPaddingRight();
        int wantHeight = (int) (headerHeight + ROWS * dp(40)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec), resolveSize(wantHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 行高按实际高度均分，高度太小时标题行也跟着缩小
        float contentHeight = h - getPaddingTop() - getPaddingBottom();
        // Example: with a content height of 210px, 210 / 7 = 30px, so at density 1 the header is
        // min(30, 30) = 30px and each row gets (210 - 30) / 6 = 30px.
        headerHeight = Math.min(dp(30), contentHeight / (ROWS + 1));
        // Clamped at 0 so a view shorter than its padding gets no negative rows; dayAt then
        // rejects every tap.
        rowHeight = Math.max(0, (contentHeight - headerHeight) / ROWS);
    }

    private float cellWidth() {
        // Width is not cached like the row height; it is read from getWidth() on each draw and
        // touch.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COLUMNS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = cellWidth();
        float left = getPaddingLeft();
        float top = getPaddingTop();

        // 星期标题
        Paint.FontMetrics wfm = weekPaint.getFontMetrics();
        // Ascent is negative, so subtracting (ascent + descent) / 2 from the header's middle
        // centres the glyphs vertically.
        float weekBaseline = top + headerHeight / 2 - (wfm.ascent + wfm.descent) / 2;
        for (int i = 0; i < COLUMNS; i++) {
            canvas.drawText(WEEK_NAMES[i], left + cellW * i + cellW / 2, weekBaseline, weekPaint);
        }

        int firstColumn = firstColumn();
        int days = daysInMonth(showYear, showMonth);
        // The circle fits the smaller side of the cell with a 3dp margin, clamped to 0 so tiny
        // cells never get a negative radius.
        float radius = Math.min(cellW, rowHeight) / 2 - dp(3);
        if (radius < 0) {
            radius = 0;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int day = 1; day <= days; day++) {
            // Example: if the 1st falls in column 3, day 10 gives index 3 + 10 - 1 = 12, which is
            // row 1, column 5.
            int index = firstColumn + day - 1;
            int row = index / COLUMNS;
            int col = index % COLUMNS;
            float cx = left + cellW * col + cellW / 2;
            float cy = top + headerHeight + rowHeight * row + rowHeight / 2;

            boolean selected = showYear == selYear && showMonth == selMonth && day == selDay;
            boolean today = showYear == todayYear && showMonth == todayMonth && day == todayDay;
            // Selection wins over today: when a day is both, only the filled circle and white text
            // are drawn.
            if (selected) {
                canvas.drawCircle(cx, cy, radius, selectPaint);
            } else if (today) {
                canvas.drawCircle(cx, cy, radius, todayPaint);
            }

            // textPaint is shared by every cell, so its colour is set for each day, including the
            // plain case; otherwise one cell's colour would carry over to the next.
            if (selected) {
                textPaint.setColor(Color.WHITE);
            } else if (today) {
                textPaint.setColor(Color.rgb(0xff, 0x98, 0x00));
            } else {
                textPaint.setColor(Color.rgb(0x33, 0x33, 0x33));
            }
            canvas.drawText(String.valueOf(day), cx, cy - (fm.ascent + fm.descent) / 2, textPaint);

            // 签到标记
            Boolean sign = signRecords.get(key(showYear, showMonth, day));
            // The key is zero-padded, so a map key written without padding for the same day never
            // matches and no dot is drawn.
            if (sign != null) {
                signPaint.setColor(sign ? Color.rgb(0x5d, 0xdd, 0xaa) : Color.rgb(0xbb, 0xbb, 0xbb));
                // The dot sits 4dp above the bottom of the day circle with a fixed 2.5dp radius.
                // Green marks true and grey marks false.
                canvas.drawCircle(cx, cy + radius - dp(4), dp(2.5f), signPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false lets the touch pass to the parent while the view is disabled.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN must be claimed so the matching UP is delivered here; without it no tap
                // reaches the selection code.
                return true;
            case MotionEvent.ACTION_UP:
                int day = dayAt(event.getX(), event.getY());
                if (day > 0) {
                    selYear = showYear;
                    selMonth = showMonth;
                    selDay = day;
                    invalidate();
                    // performClick lets click listeners and accessibility services see the tap.
                    performClick();
                    if (selectListener != null) {
                        selectListener.select(selYear, selMonth, selDay, dayOfWeek(selYear, selMonth, selDay));
                    }
                }
                // UP is consumed even when it lands on a blank cell, and such a tap changes
                // nothing.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // 触摸点所在格子的日期，不在本月日期格内返回 0
    private int dayAt(float x, float y) {
        float cellW = cellWidth();
        float gridX = x - getPaddingLeft();
        float gridY = y - getPaddingTop() - headerHeight;
        // Rejects taps in the left or top padding or in the header, and layouts where a cell has
        // no size yet.
        if (cellW <= 0 || rowHeight <= 0 || gridX < 0 || gridY < 0) {
            return 0;
        }
        int col = (int) (gridX / cellW);
        int row = (int) (gridY / rowHeight);
        // Catches taps in the right or bottom padding, where the division still gives a column or
        // row past the grid.
        if (col >= COLUMNS || row >= ROWS) {
            return 0;
        }
        // Reverses the drawing formula: with firstColumn 3, row 1 column 5 gives 7 + 5 - 3 + 1 =
        // 10.
        int day = row * COLUMNS + col - firstColumn() + 1;
        // Leading blank cells give a day below 1, and trailing cells give a day past the month's
        // length.
        if (day < 1 || day > daysInMonth(showYear, showMonth)) {
            return 0;
        }
        return day;
    }

    // 本月 1 号所在列，周日为 0
    private int firstColumn() {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting SUNDAY gives 0 to 6, matching the
        // Sunday-first header.
        return dayOfWeek(showYear, showMonth, 1) - Calendar.SUNDAY;
    }

    private static int dayOfWeek(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time fields so only the date set next affects the result.
        c.clear();
        c.set(year, month - 1, day);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    private static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // getActualMaximum follows month length and leap years, for example 29 for February in a
        // leap year.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static String key(int year, int month, int day) {
        // Locale.US keeps ASCII digits whatever the device locale, so keys stay comparable with
        // the caller's map.
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
