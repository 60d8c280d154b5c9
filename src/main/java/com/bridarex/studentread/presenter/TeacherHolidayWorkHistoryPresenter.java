/*
 * Fetches the detail of a past extracurricular assignment by student phone, bookId and directoryId
 * and delivers it to an IShowView. The request runs on an IO thread, and the detail or the error
 * message returns on the main thread through onSuccess or onFailed.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.TeacherHolidayWorkHistoryBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/*  获取 教师-课外阅读-历史作业-作业详情
    指定班级指定用户历史作业详情
 */

public class TeacherHolidayWorkHistoryPresenter extends BasePresenter<IShowView> {
    /**
     * Loads the detail of a past extracurricular assignment for the class. studentPhone, bookId and
     * directoryId go in that order, and null arguments are sent as "null".
     */
    public void getData(String studentPhone, String bookId, String directoryId) {
        // All three values are joined onto "", so "p1", "b7" and "d2" go out unchanged and in that
        // order.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getteacherholidayhistory("" + studentPhone, "" + bookId,""+directoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeacherHolidayWorkHistoryBean>() {
                    @Override
                    public void accept(TeacherHolidayWorkHistoryBean bean) throws Exception {
                        getView().onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    // The view receives just the message, which can be null when the exception has
                    // none.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
