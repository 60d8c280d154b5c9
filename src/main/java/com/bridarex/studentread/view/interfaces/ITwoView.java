/*
 * Callback pair through which a view receives one typed result or an error message.
 */
package com.bridarex.studentread.view.interfaces;

public interface ITwoView<T> extends IBaseView {
    void onTwoSuccess(T t);

    void onTwoFailed(String er);
}
