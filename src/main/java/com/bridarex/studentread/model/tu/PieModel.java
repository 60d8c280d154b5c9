/*
 * Holds one pie slice, a colour int and its share of the circle, read but never changed by
 * PieChartView when drawing.
 */
package com.bridarex.studentread.model.tu;

/**
 * 饼图的一块：颜色和所占比例（0~1，整圆为 1）。
 */
public class PieModel {

    private int color;
    private float fraction;

    public PieModel(int color, float fraction) {
        this.color = color;
        this.fraction = fraction;
    }

    public int getColor() {
        return color;
    }

    public float getFraction() {
        return fraction;
    }
}
