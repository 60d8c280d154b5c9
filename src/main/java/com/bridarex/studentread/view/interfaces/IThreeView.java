/*
 * Callback pair through which a view receives one typed result or an error message.
 */
package com.bridarex.studentread.view.interfaces;

public interface IThreeView<T> extends IBaseView {
    void onThreeSuccess(T t);


    void onThreeFailed(String er);
}
