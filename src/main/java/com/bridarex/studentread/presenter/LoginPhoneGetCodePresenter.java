/*
 * Sends a phone number to getloginphonegetcode and passes the LoginPhoneGetcodeBean to an
 * IShowView through onSuccess, or the error message through onFailed. The request is subscribed on
 * Schedulers.io(), and the outcome is observed on the Android main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.LoginPhoneGetcodeBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LoginPhoneGetCodePresenter extends BasePresenter<IShowView> {
    /**
     * tel is sent as given after + "": it is not trimmed or checked for format, so null becomes
     * "null", and an empty string is sent empty.
     */
    public void getData(String tel) {
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getloginphonegetcode(tel + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginPhoneGetcodeBean>() {
                    @Override
                    public void accept(LoginPhoneGetcodeBean loginPhoneGetcodeBean) throws Exception {
                        getView().onSuccess(loginPhoneGetcodeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the message text reaches the view; it may be null.
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
