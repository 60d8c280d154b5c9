/*
 * Callback pair through which a view receives one typed result or an error message.
 */
package com.bridarex.studentread.view.interfaces;

public interface ISevenView<T> extends IBaseView {

    void onSevenSuccess(T t);

    void onSevenFailed(String er);
}
