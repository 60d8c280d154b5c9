/*
 * Fetches poem assignment check-in records by student phone and homeworkId and delivers them to an
 * ISixView. The request runs on an IO thread, and the records or the error text come back on the
 * main thread through onSixSuccess or onSixFailed.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.TeacherPoemWorkDakaBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ISixView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/*
   古诗作业打卡记录
 */

public class TeacherPoemWorkDakaPresenter extends BasePresenter<ISixView> {
    /**
     * Loads poem assignment check-in records for studentPhone and homeworkId. Null values are sent
     * as "null".
     */
    public void getData(String studentPhone, String homeworkId) {
        // Swapping the two arguments would send the homeworkId as the phone, because they are
        // passed by position.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getteacherpoemworkdaka("" + studentPhone, "" + homeworkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeacherPoemWorkDakaBean>() {
                    @Override
                    public void accept(TeacherPoemWorkDakaBean bean) throws Exception {
                        getView().onSixSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    // The view receives only the message, which may be null.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onSixFailed(throwable.getMessage());
                    }
                });
    }
}
