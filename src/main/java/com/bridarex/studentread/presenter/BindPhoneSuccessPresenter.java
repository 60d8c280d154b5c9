/*
 * Completes phone binding by sending studentId, the new phone and its code to getbindphonesuccess
 * and passing the BindPhoneSuccessBean to an ITwoView. It uses onTwoSuccess and onTwoFailed,
 * unlike the code-request step, which calls onSuccess and onFailed on an IShowView.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.BindPhoneSuccessBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BindPhoneSuccessPresenter extends BasePresenter<ITwoView> {
    /**
     * Second step of phone binding: submits studentId, the new phone and the received code. Network
     * work runs on io, and onTwoSuccess is invoked on the main thread.
     */
    public void getData(String studentId, String newphone, String code) {
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getbindphonesuccess("" + studentId, "" + newphone, "" + code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BindPhoneSuccessBean>() {
                    @Override
                    public void accept(BindPhoneSuccessBean bindPhoneSuccessBean) throws Exception {
                        getView().onTwoSuccess(bindPhoneSuccessBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Supplying this error consumer keeps a failed request from reaching
                        // RxJava's global error handler as OnErrorNotImplementedException;
                        // instead, only the message text reaches the view.
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
