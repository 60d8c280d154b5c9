/*
 * Sends a student's name and gender update and returns the server's MyMessageUpdateBean to an
 * ITwoView. The request is subscribed on the io scheduler. observeOn moves the success and failure
 * callbacks onto the Android main thread before they reach the view.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.MyMessageUpdateBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyMessageUpdatePresenter extends BasePresenter<ITwoView> {
    /**
     * Sends name and gender for studentPhone, and the reply goes to ITwoView.onTwoSuccess.
     */
    public void getData(String studentPhone, String name, String gender) {
        // All three values are concatenated onto "", so any null is sent as the text "null", and
        // nothing is validated here.
        RetrofitUtils.getmInstance().create(ApiInterface.class).getmymessageupdate("" + studentPhone, "" + name, "" + gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyMessageUpdateBean>() {
                    @Override
                    public void accept(MyMessageUpdateBean myMessageUpdateBean) throws Exception {
                        getView().onTwoSuccess(myMessageUpdateBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The message given to onTwoFailed may be null.
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
