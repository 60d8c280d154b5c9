/*
 * Sends the getmymoongetrev request for a phone, type and time and delivers the MyMoonGetRevBean
 * to IFiveView.onFiveSuccess, or the error message to onFiveFailed. Subscription happens on the io
 * scheduler and observation on the Android main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.MyMoonGetRevBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IFiveView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyMoonUseRevPresenter extends BasePresenter<IFiveView> {
    public void getData(String studentPhone, String type, String nowTime) {
        // This request is identical to the one in MyMoonGetRevPresenter; each argument is prefixed
        // with "", so a null is sent as "null".
        RetrofitUtils.getmInstance().create(ApiInterface.class).getmymoongetrev("" + studentPhone, "" + type, "" + nowTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyMoonGetRevBean>() {
                    @Override
                    public void accept(MyMoonGetRevBean myMoonGetRevBean) throws Exception {
                        getView().onFiveSuccess(myMoonGetRevBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The message passed to onFiveFailed may be null.
                        getView().onFiveFailed(throwable.getMessage());
                    }
                });
    }
}
