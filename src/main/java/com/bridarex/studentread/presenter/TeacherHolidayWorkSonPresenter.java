/*
 * Fetches all child element types for a book by student phone and bookId and delivers them to an
 * ITwoView. The request runs on an IO thread, and the response or the error text comes back on the
 * main thread via onTwoSuccess or onTwoFailed.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.TeacherHolidayWorkSonBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/*  获取 子元素
    全部子元素类型
 */

public class TeacherHolidayWorkSonPresenter extends BasePresenter<ITwoView> {
    /**
     * Loads all child element types, sending only studentPhone and bookId. Null arguments are sent
     * as "null".
     */
    public void getData(String studentPhone, String bookId) {
        // subscribeOn moves the network work off the main thread; observeOn brings the callbacks
        // back to it.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getteacherholidayson("" + studentPhone, "" + bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeacherHolidayWorkSonBean>() {
                    @Override
                    public void accept(TeacherHolidayWorkSonBean bean) throws Exception {
                        getView().onTwoSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    // The view gets only getMessage(), which is null for exceptions built without
                    // one.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
