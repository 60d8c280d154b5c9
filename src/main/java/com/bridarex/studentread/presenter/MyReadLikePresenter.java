/*
 * Loads the getmyreadlike data for a student's phone and hands the MyReadLikeBean to
 * ITwoView.onTwoSuccess, or the failure message to onTwoFailed. The request is made on an io
 * thread and its result is observed on the Android main thread, so the view may update widgets
 * directly.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.MyReadLikeBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyReadLikePresenter extends BasePresenter<ITwoView> {
    public void getData(String studentPhone) {
        // The "" prefix turns a null studentPhone into "null".
        RetrofitUtils.getmInstance().create(ApiInterface.class).getmyreadlike("" + studentPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyReadLikeBean>() {
                    @Override
                    public void accept(MyReadLikeBean myReadLikeBean) throws Exception {
                        getView().onTwoSuccess(myReadLikeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // getMessage may return null, which is passed to onTwoFailed as is.
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
