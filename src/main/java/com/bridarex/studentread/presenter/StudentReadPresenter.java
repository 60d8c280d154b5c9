/*
 * Loads a student's game results by phone for the parent side and delivers them to an IShowView.
 * The call is made on an IO thread, and the response goes to onSuccess and any error to onFailed
 * on the main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.Study_studentreadBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/*
    家长端-学生游戏结果
 */

public class StudentReadPresenter extends BasePresenter<IShowView> {
    /**
     * Loads the student game result for the parent side. studentPhone is sent as text, and a null
     * becomes "null".
     */
    public void getData(String studentPhone) {
        // subscribeOn picks where the request runs no matter where it sits in the chain, while
        // observeOn moves only the steps after it.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getstudent_read("" + studentPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Study_studentreadBean>() {
                    @Override
                    public void accept(Study_studentreadBean bean) throws Exception {
                        // observeOn puts this on the main thread.
                        getView().onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    // Only the error text is passed on, and it may be null.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
