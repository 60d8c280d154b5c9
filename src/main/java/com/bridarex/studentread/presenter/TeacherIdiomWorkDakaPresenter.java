/*
 * Loads one student's past idiom check-in detail by student phone and homeworkId and passes it to
 * an ITwoView. The work runs on an IO thread, and onTwoSuccess or onTwoFailed is called on the
 * main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.TeacherIdiomWorkDakaBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/*
    指定学生的历史成语作业打卡详情
 */

public class TeacherIdiomWorkDakaPresenter extends BasePresenter<ITwoView> {
    /**
     * Loads one student's past idiom check-in detail from studentPhone and homeworkId alone. A null
     * argument is sent as the string "null".
     */
    public void getData(String studentPhone, String homeworkId) {
        // Both values become text first, so for "p1" and "h9" the call gets "p1" then "h9".
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getteacheridiomworkdaka("" + studentPhone, "" + homeworkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeacherIdiomWorkDakaBean>() {
                    @Override
                    public void accept(TeacherIdiomWorkDakaBean bean) throws Exception {
                        getView().onTwoSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    // Only the message reaches the view, and Throwable.getMessage() can return
                    // null.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
