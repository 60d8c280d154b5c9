/*
 * Main result callback for views: a typed success, which may throw NameNotFoundException, or an
 * error string.
 */
package com.bridarex.studentread.view.interfaces;

import android.content.pm.PackageManager;

/**
 * 对外暴露要实现的接口
 */
public interface IShowView<T> extends IBaseView {
    void onSuccess(T t) throws PackageManager.NameNotFoundException;

    void onFailed(String er);
}
