/*
 * Draws a bar chart in one onDraw pass from data given only to the constructor. The pass measures
 * the widest y label to place the y axis and splits the plot width into one slot per x label. It
 * wraps x labels to fit a slot and raises the x axis by the tallest wrap. It then draws grid
 * lines, axes and labels, and finally bars scaled against maxValue(). Inputs are kept by reference
 * and there are no setters, so new data needs a new view.
 */
package com.bridarex.studentread.model.tu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图：画坐标轴、y 轴刻度、x 轴文字和柱子。
 * x 轴每个文字下一组柱子，每组里每个数据系列一根柱子；第一个 x 文字为空时它代表原点，
 * 数据从第二个文字开始对应。y 轴刻度文字是数字时按最后一个刻度的数值作为最大值，否则按刻度序号。
 * 颜色是颜色资源 id，第 k 个系列用第 k 个颜色（不够时循环使用）。
 */
public class CustomBarChart extends View {

    private final String[] xLabels;
    private final String[] yLabels;
    private final List<List<Integer>> series;
    /**
     * Holds resolved colour ints, not resource ids. It is never empty after the constructor, which
     * the modulo lookup in onDraw relies on.
     */
    private final List<Integer> colors = new ArrayList<>();

    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomBarChart(Context context, String[] xLabels, String[] yLabels,
                          List<List<Integer>> series, List<Integer> colorIds) {
        super(context);
        this.xLabels = xLabels == null ? new String[0] : xLabels;
        this.yLabels = yLabels == null ? new String[0] : yLabels;
        this.series = series == null ? new ArrayList<List<Integer>>() : series;
        if (colorIds != null) {
            for (Integer id : colorIds) {
                colors.add(ContextCompat.getColor(context, id));
            }
        }
        if (colors.isEmpty()) {
            // Fallback colour when no ids are given, so colors.size() is never 0.
            colors.add(Color.rgb(0xff, 0x98, 0x00));
        }

        axisPaint.setColor(Color.rgb(0x99, 0x99, 0x99));
        axisPaint.setStrokeWidth(dp(1));
        gridPaint.setColor(Color.rgb(0xee, 0xee, 0xee));
        gridPaint.setStrokeWidth(dp(0.5f));
        textPaint.setColor(Color.rgb(0x66, 0x66, 0x66));
        textPaint.setTextSize(sp(10));
        barPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width has no content-based minimum; the wanted height is a fixed 220dp plus padding.
        int wantWidth = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        int wantHeight = (int) dp(220) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec), resolveSize(wantHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = dp(6);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;

        // y 轴文字占的宽度
        float yTextWidth = 0;
        for (String label : yLabels) {
            yTextWidth = Math.max(yTextWidth, textPaint.measureText(label == null ? "" : label));
        }
        // Plot left edge: padding, then the widest y label, then a gap, so right-aligned y labels
        // end a gap before the axis.
        float left = getPaddingLeft() + yTextWidth + gap;
        float right = getWidth() - getPaddingRight() - gap;
        // One text line of headroom, so the top y label, centred on the top line, is not clipped.
        float top = getPaddingTop() + lineHeight;
        // At least one slot, so an empty x label list does not divide by zero.
        int slots = Math.max(1, xLabels.length);
        float slotWidth = (right - left) / slots;
        if (slotWidth <= 0) {
            return;
        }

        // x 轴文字按格宽折行
        List<List<String>> xLines = new ArrayList<>();
        int maxLines = 1;
        for (String label : xLabels) {
            // The wrap width is 2dp narrower than the slot, which leaves space between
            // neighbouring labels.
            List<String> lines = wrap(label == null ? "" : label, slotWidth - dp(2));
            xLines.add(lines);
            maxLines = Math.max(maxLines, lines.size());
        }
        // The x axis is raised by the tallest wrapped label, so every label fits between the axis
        // and the bottom padding.
        float bottom = getHeight() - getPaddingBottom() - gap - maxLines * lineHeight;
        if (bottom <= top) {
            return;
        }

        // y 轴刻度和横向网格线
        float maxValue = maxValue();
        int yCount = yLabels.length;
        for (int i = 0; i < yCount; i++) {
            // Ticks are evenly spaced from bottom (index 0) to top (last index); for example, with
            // 5 labels, index 2 sits halfway. A single label sits on the x axis.
            float y = yCount == 1 ? bottom : bottom - (bottom - top) * i / (yCount - 1);
            // No grid line at index 0, because the x axis is drawn there.
            if (i > 0) {
                canvas.drawLine(left, y, right, y, gridPaint);
            }
            String label = yLabels[i] == null ? "" : yLabels[i];
            float textX = left - gap - textPaint.measureText(label);
            canvas.drawText(label, textX, y - (fm.ascent + fm.descent) / 2, textPaint);
        }

        // 坐标轴
        canvas.drawLine(left, top, left, bottom, axisPaint);
        canvas.drawLine(left, bottom, right, bottom, axisPaint);

        // x 轴文字，写在每格中间
        for (int i = 0; i < xLines.size(); i++) {
            List<String> lines = xLines.get(i);
            float cx = left + slotWidth * i + slotWidth / 2;
            for (int l = 0; l < lines.size(); l++) {
                String line = lines.get(l);
                // The first line's top sits a gap below the axis, and each further line goes one
                // line height lower.
                float baseline = bottom + gap - fm.ascent + lineHeight * l;
                canvas.drawText(line, cx - textPaint.measureText(line) / 2, baseline, textPaint);
            }
        }

        // 柱子
        int seriesCount = series.size();
        // Nothing to scale against when there is no series or the top value is not positive.
        if (seriesCount == 0 || maxValue <= 0) {
            return;
        }
        // A blank first x label marks the origin slot, so values[0] goes in slot 1; for example,
        // labels {"", "A", "B"} put values[0] under A.
        int firstSlot = (xLabels.length > 1 && (xLabels[0] == null || xLabels[0].trim().isEmpty())) ? 1 : 0;
        float groupWidth = slotWidth * 0.7f;
        // Each group fills 70% of its slot, split equally between the series and centred in the
        // slot.
        float barWidth = groupWidth / seriesCount;
        for (int s = 0; s < seriesCount; s++) {
            List<Integer> values = series.get(s);
            if (values == null) {
                continue;
            }
            barPaint.setColor(colors.get(s % colors.size()));
            for (int j = 0; j < values.size(); j++) {
                int slot = firstSlot + j;
                // Values past the last slot are dropped.
                if (slot >= slots) {
                    break;
                }
                Integer value = values.get(j);
                // Null, zero and negative values draw no bar.
                if (value == null || value <= 0) {
                    continue;
                }
                float barLeft = left + slotWidth * slot + (slotWidth - groupWidth) / 2 + barWidth * s;
                // Bar height is value / maxValue of the plot height, capped at full; for example,
                // value 30 with a top tick of 60 reaches halfway.
                float barTop = bottom - (bottom - top) * Math.min(1f, value / maxValue);
                canvas.drawRect(barLeft, barTop, barLeft + barWidth, bottom, barPaint);
            }
        }
    }

    // y 轴最大值：最后一个刻度是数字时取它，否则取刻度个数减一
    private float maxValue() {
        if (yLabels.length == 0) {
            return 0;
        }
        try {
            return Float.parseFloat(yLabels[yLabels.length - 1].trim());
        } catch (Exception e) {
            // Used for a non-numeric or null last label; for example, labels
            // {"0","low","mid","high"} give 3, so value 1 reaches the first tick and 3 the top.
            return yLabels.length - 1;
        }
    }

    // 按字符折行，每行不超过 width
    private List<String> wrap(String text, float width) {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // Breaks before the character that would overflow. A line always keeps at least one
            // character, so one very wide glyph can exceed the width instead of looping.
            if (line.length() > 0 && textPaint.measureText(line.toString() + ch) > width) {
                lines.add(line.toString());
                line.setLength(0);
            }
            line.append(ch);
        }
        // The last line is always added, so empty text yields one empty line that still counts
        // toward maxLines.
        lines.add(line.toString());
        return lines;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
