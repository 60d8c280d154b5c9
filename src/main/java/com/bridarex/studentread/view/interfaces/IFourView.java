/*
 * Callback pair through which a view receives one typed result or an error message.
 */
package com.bridarex.studentread.view.interfaces;

public interface IFourView<T> extends IBaseView {
    void onFourSuccess(T t);


    void onFourFailed(String er);
}
