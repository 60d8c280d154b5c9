/*
 * Sends phone, newPass and confirmPass through getupdatepassnewpass on the IO scheduler and
 * reports the UpdatePassNewPassBean, or the error message, to an ITwoView on the main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.UpdatePassNewPassBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

//修改密码修改密码请求
public class UpdatePassNewPassPresenter extends BasePresenter<ITwoView> {
    /**
     * Sets newPass and confirmPass for phone; phone goes first, matching the parameter order of
     * getupdatepassnewpass.
     */
    public void getData(String phone, String newPass, String confirmPass) {
        // RetrofitUtils supplies the ApiInterface anew on every call.
        ApiInterface webapi = RetrofitUtils.getmInstance().create(ApiInterface.class);
        // The presenter does not compare newPass with confirmPass; both are sent as given, and a
        // null one becomes the text "null".
        webapi.getupdatepassnewpass("" + phone, "" + newPass, "" + confirmPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdatePassNewPassBean>() {
                    @Override
                    public void accept(UpdatePassNewPassBean updatePassNewPassBean) throws Exception {
                        // Runs on the main thread for each bean emitted.
                        getView().onTwoSuccess(updatePassNewPassBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error reaches the view as its message only, which may be null.
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
