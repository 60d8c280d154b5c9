/*
 * Loads a student's poem search history and passes the PoemSearchHistoryBean to an IShowView, or
 * the error's message to onFailed. The request is created from RetrofitUtils and ApiInterface on
 * every call. It is subscribed on the io scheduler and observed on the Android main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.PoemSearchHistoryBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PoemSearchHistoryPresenter extends BasePresenter<IShowView> {
    /**
     * Loads the search history for studentPhone, and the result reaches IShowView.onSuccess on the
     * Android main thread.
     */
    public void getData(String studentPhone) {
        // A null studentPhone is sent as "null" because of the "" prefix.
        RetrofitUtils.getmInstance().create(ApiInterface.class).getpoemsearchhistory("" + studentPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PoemSearchHistoryBean>() {
                    @Override
                    public void accept(PoemSearchHistoryBean poemSearchHistoryBean) throws Exception {
                        // Receives the parsed bean from ApiInterface; it is handed over without
                        // any checks.
                        getView().onSuccess(poemSearchHistoryBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Throwable.getMessage may be null, and onFailed receives it unchanged.
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
