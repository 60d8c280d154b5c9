/*
 * A LinearLayout that fills itself with the bookstartedit_layout children only in the two-argument
 * constructor used by XML inflation; the other two constructors leave it empty.
 */
package com.bridarex.studentread.model.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bridarex.studentread.R;

public class EditContent extends LinearLayout {

    public EditContent(Context context) {
        super(context);
    }

    public EditContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.bookstartedit_layout, this);
    }

    public EditContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
