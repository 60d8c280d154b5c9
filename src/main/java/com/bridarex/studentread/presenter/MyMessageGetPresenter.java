/*
 * Loads the message data for a student's phone and reports the MyMessageGetBean through
 * IShowView.onSuccess, or the failure message through onFailed. The request runs on an io thread
 * and both callbacks run on the main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.MyMessageGetBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyMessageGetPresenter extends BasePresenter<IShowView> {
    /**
     * Each call builds and subscribes a new request; nothing is kept between calls.
     */
    public void getData(String studentPhone) {
        // "" + studentPhone turns null into "null".
        RetrofitUtils.getmInstance().create(ApiInterface.class).getmymessageget("" + studentPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyMessageGetBean>() {
                    @Override
                    public void accept(MyMessageGetBean myMessageGetBean) throws Exception {
                        getView().onSuccess(myMessageGetBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure's getMessage may be null, and onFailed gets it unchanged.
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
