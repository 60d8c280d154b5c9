/*
 * Submits account, teacherId, gradeName, className and code through getupdateclasssuccess and
 * hands the UpdateClassSuccessBean, or the failure message, to an IShowView on the main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.UpdateClassSuccessBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

//修改班级请求
public class UpdateClassSuccessPresenter extends BasePresenter<IShowView> {
    /**
     * Submits the class change with account, teacherId, gradeName, className and code.
     */
    public void getData(String account, String teacherId, String gradeName, String className, String code) {
        ApiInterface webapi = RetrofitUtils.getmInstance().create(ApiInterface.class);
        // The five Strings are passed by position in this order; any two can be swapped without a
        // compile error, and any null one is sent as "null" because of the "" prefix.
        webapi.getupdateclasssuccess("" + account, "" + teacherId, "" + gradeName, "" + className, "" + code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateClassSuccessBean>() {
                    @Override
                    public void accept(UpdateClassSuccessBean updateClassSuccessBean) throws Exception {
                        // Called on the main thread for each bean the request emits.
                        getView().onSuccess(updateClassSuccessBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only getMessage() reaches the view, and it may be null.
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
