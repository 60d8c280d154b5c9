/*
 * Loads poem assignment check-ins for a student phone and nowTime and passes them to an IShowView.
 * The request runs on an IO thread, and onSuccess or onFailed is then called on the main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.TeacherPoemWorkBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/*  获取  古诗作品-古诗作业打卡
 */

public class TeacherPoemWorkPresenter extends BasePresenter<IShowView> {
    /**
     * Loads poem assignment check-ins using studentPhone and nowTime. A null argument is sent as
     * the literal string "null".
     */
    public void getData(String studentPhone, String nowTime) {
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getteacherpoemwork("" + studentPhone, "" + nowTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeacherPoemWorkBean>() {
                    @Override
                    public void accept(TeacherPoemWorkBean bean) throws Exception {
                        getView().onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    // Only getMessage() is passed on, and it is null for exceptions created
                    // without a message.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
