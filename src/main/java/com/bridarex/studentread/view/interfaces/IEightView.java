/*
 * Callback pair through which a view receives one typed result or an error message.
 */
package com.bridarex.studentread.view.interfaces;

public interface IEightView<T> extends IBaseView {
    void onEightSuccess(T t);

    void onEightFailed(String er);
}
