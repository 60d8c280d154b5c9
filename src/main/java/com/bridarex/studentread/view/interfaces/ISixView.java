/*
 * Callback pair through which a view receives one typed result or an error message.
 */
package com.bridarex.studentread.view.interfaces;

public interface ISixView<T> extends IBaseView {
    void onSixSuccess(T t);

    void onSixFailed(String er);
}
