/*
 * Sends account and teacherId through getupdateclass on the IO scheduler and reports the
 * UpdateClassBean, or the failure message, to an ITwoView on the main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.UpdateClassBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

//修改班级判断手机号请求
public class UpdateClassPresenter extends BasePresenter<ITwoView> {
    /**
     * Checks teacherId against account as a step of changing class.
     */
    public void getData(String account, String teacherId) {
        ApiInterface webapi = RetrofitUtils.getmInstance().create(ApiInterface.class);
        // Each argument is prefixed with "", so null values are sent as "null"; the order account,
        // teacherId must match getupdateclass, and a swap would still compile.
        webapi.getupdateclass("" + account, "" + teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateClassBean>() {
                    @Override
                    public void accept(UpdateClassBean updateClassBean) throws Exception {
                        // Runs for each bean the request emits, on the main thread.
                        getView().onTwoSuccess(updateClassBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the message, which may be null, is handed on.
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
