/*
 * Sends a phone and a code through getupdatephonecode and reports the UpdatePhoneCodeBean, or the
 * failure message, to an IThreeView through onThreeSuccess and onThreeFailed on the main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.UpdatePhoneCodeBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IThreeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

//修改手机号判断手机验证码请求
public class UpdatePhoneCodePresenter extends BasePresenter<IThreeView> {
    /**
     * Checks code for phone when changing the phone number; phone comes before code here.
     */
    public void getData(String phone, String code) {
        // An ApiInterface is requested from RetrofitUtils on each call rather than held in a
        // field.
        ApiInterface webapi = RetrofitUtils.getmInstance().create(ApiInterface.class);
        // Each argument is joined to "", so a null phone or code is sent as the text "null".
        webapi.getupdatephonecode("" + phone, "" + code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdatePhoneCodeBean>() {
                    @Override
                    public void accept(UpdatePhoneCodeBean updatePhoneCodeBean) throws Exception {
                        // The request ran on Schedulers.io(); this callback runs on the main
                        // thread.
                        getView().onThreeSuccess(updatePhoneCodeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The message may be null.
                        getView().onThreeFailed(throwable.getMessage());
                    }
                });
    }
}
