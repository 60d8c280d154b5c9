package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.TeacherIdiomWorkBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/*
    当前班级当前老师发布的历史成语作业
 */

public class TeacherIdiomWorkPresenter extends BasePresenter<IShowView> {
    /**
     * Loads idiom assignments this teacher posted for the current class. studentPhone and nowTime
     * are joined onto "", so a null becomes "null".
     */
    public void getData(String studentPhone, String nowTime) {
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getteacheridiomwork("" + studentPhone, "" + nowTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeacherIdiomWorkBean>() {
                    @Override
                    public void accept(TeacherIdiomWorkBean bean) throws Exception {
                        // Called on the main thread. Failures go to onFailed.
                        getView().onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
