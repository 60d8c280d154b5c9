/*
 * Fetches getmymoongetrev data for a phone, type and time and routes it to
 * IFourView.onFourSuccess, or the error message to onFourFailed. The network call runs on an io
 * thread and the callbacks on the Android main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.MyMoonGetRevBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IFourView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyMoonGetRevPresenter extends BasePresenter<IFourView> {
    public void getData(String studentPhone, String type, String nowTime) {
        // This is the same request as in MyMoonAllRevPresenter; a null argument is sent as "null"
        // because of the "" prefix.
        RetrofitUtils.getmInstance().create(ApiInterface.class).getmymoongetrev("" + studentPhone, "" + type, "" + nowTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyMoonGetRevBean>() {
                    @Override
                    public void accept(MyMoonGetRevBean myMoonGetRevBean) throws Exception {
                        getView().onFourSuccess(myMoonGetRevBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The message passed to onFourFailed may be null.
                        getView().onFourFailed(throwable.getMessage());
                    }
                });
    }
}
