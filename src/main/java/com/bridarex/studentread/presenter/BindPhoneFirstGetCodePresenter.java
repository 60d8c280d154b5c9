/*
 * Runs the code-request step of binding a new phone: it sends studentId and newPhone to
 * getbindphonegetcode and reports the BindPhoneGetCodeBean to an IShowView.
 * BindPhoneSuccessPresenter submits the received code in the later step.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.BindPhoneGetCodeBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BindPhoneFirstGetCodePresenter extends BasePresenter<IShowView> {
    /**
     * First step of phone binding: asks for a verification code for newPhone. The bean goes to
     * onSuccess on the main thread, and a failure goes to onFailed.
     */
    public void getData(String studentId, String newPhone) {
        // Concatenating with "" turns each argument into a String, so a null studentId is sent as
        // the text "null" rather than as null.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getbindphonegetcode("" + studentId, "" + newPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BindPhoneGetCodeBean>() {
                    @Override
                    public void accept(BindPhoneGetCodeBean bindPhoneGetCodeBean) throws Exception {
                        getView().onSuccess(bindPhoneGetCodeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An exception thrown inside the success consumer is also routed here,
                        // because RxJava's lambda observer catches it and reports it as an error.
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
