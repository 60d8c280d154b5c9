/*
 * Holds a single view reference; getView returns null until setView is called.
 */
package com.bridarex.studentread.presenter;

/**
 * 持有 View 层接口，请求结果交给它
 */
public class BasePresenter<V> {
    private V view;

    public void setView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
