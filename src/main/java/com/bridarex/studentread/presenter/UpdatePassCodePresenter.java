/*
 * Sends a phone and a code through getupdatepasscode and reports the UpdatePassCodeBean, or the
 * error message, to an ITwoView through its onTwo callbacks.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.UpdatePassCodeBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

//修改密码判断验证码请求
public class UpdatePassCodePresenter extends BasePresenter<ITwoView> {
    /**
     * The call returns at once; the outcome arrives later through getView() on the main thread.
     */
    public void getData(String phone, String code) {
        ApiInterface webapi = RetrofitUtils.getmInstance().create(ApiInterface.class);
        // The "" prefix turns a null phone or code into the text "null"; phone goes first and code
        // second.
        webapi.getupdatepasscode("" + phone, "" + code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdatePassCodeBean>() {
                    @Override
                    public void accept(UpdatePassCodeBean updatePassCodeBean) throws Exception {
                        getView().onTwoSuccess(updatePassCodeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The message passed on may be null.
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
