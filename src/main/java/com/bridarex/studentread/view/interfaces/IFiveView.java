/*
 * Callback pair through which a view receives one typed result or an error message.
 */
package com.bridarex.studentread.view.interfaces;

public interface IFiveView<T> extends IBaseView {
    void onFiveSuccess(T t);

    void onFiveFailed(String er);
}
