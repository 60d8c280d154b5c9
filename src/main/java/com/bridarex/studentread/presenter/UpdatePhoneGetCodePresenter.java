/*
 * Sends a phone through getupdatephonegetcode and forwards the UpdatePhoneGetCodeBean, or the
 * error message, to an ITwoView through onTwoSuccess and onTwoFailed.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.UpdatePhoneGetCodeBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

//修改手机号获取验证码请求
public class UpdatePhoneGetCodePresenter extends BasePresenter<ITwoView> {
    /**
     * Returns at once; the outcome is delivered later on the main thread.
     */
    public void getData(String phone) {
        ApiInterface webapi = RetrofitUtils.getmInstance().create(ApiInterface.class);
        // A null phone goes out as "null" because of the "" prefix.
        webapi.getupdatephonegetcode("" + phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdatePhoneGetCodeBean>() {
                    @Override
                    public void accept(UpdatePhoneGetCodeBean updatePhoneGetCodeBean) throws Exception {
                        // Runs on the Android main thread, as set by observeOn.
                        getView().onTwoSuccess(updatePhoneGetCodeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the message is passed on, and it may be null.
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
