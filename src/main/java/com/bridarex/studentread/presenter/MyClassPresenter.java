/*
 * Fetches the class data for a student's phone and passes the MyClassBean to an IShowView, or the
 * error's message to onFailed. The call is subscribed on the io scheduler and observed on the
 * Android main thread, so the view callbacks can update the UI directly.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.MyClassBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyClassPresenter extends BasePresenter<IShowView> {
    public void getData(String studentPhone) {
        // A null studentPhone is sent as the string "null" because of the "" prefix.
        RetrofitUtils.getmInstance().create(ApiInterface.class).getmyclass("" + studentPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyClassBean>() {
                    @Override
                    public void accept(MyClassBean myClassBean) throws Exception {
                        getView().onSuccess(myClassBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Throwable.getMessage can return null, so onFailed may receive null
                        // rather than text.
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
