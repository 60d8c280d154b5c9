/*
 * Wraps a DatePicker in an AlertDialog. The constructor seeds the picker, installs it as the
 * dialog's view and registers the two buttons. Only the confirm button reads the picker back: it
 * clears focus first, then passes year, 0-based month and day to the listener. With a null
 * listener, confirm just closes the dialog.
 */
package com.bridarex.studentread.model.time;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

/**
 * 日期选择对话框：内含一个 DatePicker，点“确定”时把选中的年、月（从 0 开始）、日交给
 * OnDateSetListener，点“取消”直接关闭。
 */
public class DatePickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        /**
         * @param monthOfYear 月份从 0 开始，与 DatePicker 一致
         */
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final DatePicker datePicker;
    private final OnDateSetListener onDateSetListener;

    /**
     * @param theme 对话框主题，0 表示默认主题
     * @param monthOfYear 初始月份，从 0 开始
     */
    public DatePickerDialog(Context context, int theme, OnDateSetListener listener,
                            int year, int monthOfYear, int dayOfMonth) {
        super(context, theme);
        this.onDateSetListener = listener;

        datePicker = new DatePicker(getContext());
        // No date-changed listener is passed, so the picker reports nothing until confirm is
        // pressed.
        datePicker.init(year, monthOfYear, dayOfMonth, null);
        setView(datePicker);

        setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onDateSetListener != null) {
                    // 先清除焦点，让手动输入的数值生效
                    datePicker.clearFocus();
                    onDateSetListener.onDateSet(datePicker, datePicker.getYear(),
                            datePicker.getMonth(), datePicker.getDayOfMonth());
                }
            }
        });
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // cancel() rather than dismiss(), so any cancel listener set on the dialog also
                // runs.
                dialog.cancel();
            }
        });
    }
}
