/*
 * Loads current and upcoming extracurricular assignments for a class by student phone and nowTime
 * and passes them to an IShowView. The request runs on an IO thread, and onSuccess or onFailed is
 * then called on the main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.TeacherHolidayWorkBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/*  获取 教师-课外阅读-当前及将来作业
    指定班级当前及将来作业列表
 */

public class TeacherHolidayWorkPresenter extends BasePresenter<IShowView> {
    /**
     * Loads current and upcoming extracurricular assignments for the class from studentPhone and
     * nowTime. A null argument reaches the server as "null".
     */
    public void getData(String studentPhone, String nowTime) {
        // Without observeOn the callbacks would run on the IO thread, where Android does not allow
        // views to be touched.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getteacherholiday("" + studentPhone, "" + nowTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeacherHolidayWorkBean>() {
                    @Override
                    public void accept(TeacherHolidayWorkBean bean) throws Exception {
                        getView().onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    // Only the error text is forwarded, and it may be null.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
