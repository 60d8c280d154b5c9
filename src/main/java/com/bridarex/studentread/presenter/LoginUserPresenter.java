/*
 * Sends a user name and a pwd string to getloginuser and hands the LoginUserBean to an IShowView
 * through onSuccess, or the error message through onFailed. The request is subscribed on
 * Schedulers.io(), and both outcomes are observed on the Android main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.LoginUserBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LoginUserPresenter extends BasePresenter<IShowView> {
    /**
     * userName and pwd are not trimmed or otherwise processed here; a null in either becomes
     * "null", and an empty string is sent empty.
     */
    public void getData(String userName, String pwd) {
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getloginuser(userName + "", pwd + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginUserBean>() {
                    @Override
                    public void accept(LoginUserBean loginUserBean) throws Exception {
                        getView().onSuccess(loginUserBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only getMessage() is forwarded, which can be null.
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
