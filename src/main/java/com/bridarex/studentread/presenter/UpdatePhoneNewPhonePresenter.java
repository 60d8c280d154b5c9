/*
 * Sends a phone and a newPhone through getupdatephonenewphone and reports the
 * UpdatePhoneNewPhoneBean, or the error message, to an ITwoView through onTwoSuccess and
 * onTwoFailed.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.UpdatePhoneNewPhoneBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

//修改手机号判断手机号请求
public class UpdatePhoneNewPhonePresenter extends BasePresenter<ITwoView> {
    /**
     * Checks newPhone for phone as a step of changing the phone number.
     */
    public void getData(String phone, String newPhone) {
        // An ApiInterface is fetched from RetrofitUtils on every call, and the "" prefixes below
        // send a null phone or newPhone as the text "null".
        ApiInterface webapi = RetrofitUtils.getmInstance().create(ApiInterface.class);
        // The order phone, newPhone must follow getupdatephonenewphone; both are Strings, so a swap
        // still compiles.
        webapi.getupdatephonenewphone("" + phone, "" + newPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdatePhoneNewPhoneBean>() {
                    @Override
                    public void accept(UpdatePhoneNewPhoneBean updatePhoneNewPhoneBean) throws Exception {
                        // Runs on the main thread, as set by observeOn, while the request itself
                        // runs on Schedulers.io().
                        getView().onTwoSuccess(updatePhoneNewPhoneBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view gets only the message, which may be null.
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
