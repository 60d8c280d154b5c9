/*
 * Sends a phone through getupdatepassgetcode and passes the UpdatePassGetCodeBean, or the error
 * text, to an IShowView through onSuccess and onFailed.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.UpdatePassGetCodeBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

//修改密码获取验证码请求
public class UpdatePassGetCodePresenter extends BasePresenter<IShowView> {
    /**
     * A null phone is sent as "null", since it is concatenated with "" before the request.
     */
    public void getData(String phone) {
        // An ApiInterface is fetched from RetrofitUtils on each call.
        ApiInterface webapi = RetrofitUtils.getmInstance().create(ApiInterface.class);
        webapi.getupdatepassgetcode("" + phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdatePassGetCodeBean>() {
                    @Override
                    public void accept(UpdatePassGetCodeBean updatePassGetCodeBean) throws Exception {
                        // observeOn places this callback on the Android main thread.
                        getView().onSuccess(updatePassGetCodeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the message, which can be null, reaches the view.
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
