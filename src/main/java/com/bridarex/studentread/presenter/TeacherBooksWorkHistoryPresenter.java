/*
 * Fetches the teacher's past reader assignments by student phone and homeworkId and hands them to
 * an IShowView. The work runs on an IO thread, and the list or the error text comes back on the
 * main thread via onSuccess or onFailed.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.TeacherBooksWorkHistoryBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/*  获取 教师-趣味读本-历史作业-查看作业
    指定班级历史作业列表
 */

public class TeacherBooksWorkHistoryPresenter extends BasePresenter<IShowView> {
    /**
     * Loads the teacher's past assignments for the class. studentPhone and homeworkId are sent as
     * given, and a null one is sent as the text "null".
     */
    public void getData(String studentPhone, String homeworkId) {
        // subscribeOn applies to the whole request wherever it sits in the chain, while observeOn
        // affects only the callbacks after it.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getteacherbookshistory("" + studentPhone, "" + homeworkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeacherBooksWorkHistoryBean>() {
                    @Override
                    public void accept(TeacherBooksWorkHistoryBean bean) throws Exception {
                        getView().onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    // The error reaches the view only as text, which is null for exceptions built
                    // without a message.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
