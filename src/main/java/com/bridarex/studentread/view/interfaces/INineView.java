/*
 * Callback pair through which a view receives one typed result or an error message.
 */
package com.bridarex.studentread.view.interfaces;

public interface INineView<T> extends IBaseView {
    void onNineSuccess(T t);

    void onNineFailed(String er);
}
