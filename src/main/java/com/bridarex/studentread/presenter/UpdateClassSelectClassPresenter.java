/*
 * Queries getupdateclassselectclass with an account and a teacherId and delivers the
 * UpdateClassSelectClassBean, or the error message, to an ITwoView through onTwoSuccess and
 * onTwoFailed on the main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.UpdateClassSelectClassBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

//修改班级查询其他班级请求
public class UpdateClassSelectClassPresenter extends BasePresenter<ITwoView> {
    /**
     * Looks up other classes for account and teacherId while changing class.
     */
    public void getData(String account, String teacherId) {
        // RetrofitUtils supplies an ApiInterface on every call; the presenter keeps none between
        // requests.
        ApiInterface webapi = RetrofitUtils.getmInstance().create(ApiInterface.class);
        // The order account, teacherId must match getupdateclassselectclass; both are Strings, so a
        // swap still compiles.
        webapi.getupdateclassselectclass("" + account, "" + teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateClassSelectClassBean>() {
                    // The request itself runs on Schedulers.io(), while this callback runs on the
                    // main thread, so the view can update its widgets here.
                    @Override
                    public void accept(UpdateClassSelectClassBean updateClassSelectClassBean) throws Exception {
                        getView().onTwoSuccess(updateClassSelectClassBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A throwable without a message yields null here, and the view receives
                        // that null.
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
