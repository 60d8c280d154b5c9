/*
 * Sends a phone number and a phone code to getloginphonesuccess and reports the
 * LoginPhoneSuccessBean or the error text to an ITwoView through onTwoSuccess or onTwoFailed. The
 * request runs on the io scheduler, and results are observed on the Android main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.LoginPhoneSuccessBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LoginPhoneSuccessPresenter extends BasePresenter<ITwoView> {
    /**
     * The phone must come before the code to match getloginphonesuccess; both are String, so a
     * swap compiles, and a null in either becomes "null".
     */
    public void getData(String phone, String phoneCode) {
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getloginphonesuccess(phone + "", phoneCode + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginPhoneSuccessBean>() {
                    @Override
                    public void accept(LoginPhoneSuccessBean loginPhoneSuccessBean) throws Exception {
                        getView().onTwoSuccess(loginPhoneSuccessBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The message forwarded to onTwoFailed can be null.
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
