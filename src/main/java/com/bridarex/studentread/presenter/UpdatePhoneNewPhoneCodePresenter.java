/*
 * Sends phone, newPhone and code through getupdatephonenewphonecode and reports the
 * UpdatePhoneNewPhoneCodeBean, or the error message, to an IThreeView on the main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.UpdatePhoneNewPhoneCodeBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IThreeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

//修改手机号修改手机号请求
public class UpdatePhoneNewPhoneCodePresenter extends BasePresenter<IThreeView> {
    /**
     * Replaces phone with newPhone, checking code; phone and newPhone are easy to swap, since both
     * are Strings.
     */
    public void getData(String phone, String newPhone, String code) {
        // RetrofitUtils is asked for an ApiInterface each time getData runs.
        ApiInterface webapi = RetrofitUtils.getmInstance().create(ApiInterface.class);
        // The three values go out by position as phone, newPhone, code; any null one becomes
        // "null" through the "" prefix, and phone and newPhone are not compared here.
        webapi.getupdatephonenewphonecode("" + phone, "" + newPhone, "" + code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdatePhoneNewPhoneCodeBean>() {
                    @Override
                    public void accept(UpdatePhoneNewPhoneCodeBean updatePhoneNewPhoneCodeBean) throws Exception {
                        // The request ran on Schedulers.io(); this callback is on the main thread.
                        getView().onThreeSuccess(updatePhoneNewPhoneCodeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view sees only the message, which may be null.
                        getView().onThreeFailed(throwable.getMessage());
                    }
                });
    }
}
