/*
 * Fetches entries for a single student phone from getidiomsearchhistory and reports the
 * IdiomSearchHistoryBean or the error text to an IShowView. The request is subscribed on the io
 * scheduler, and both outcomes are observed on the Android main thread, so onSuccess and onFailed
 * run on the UI thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.IdiomSearchHistoryBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class IdiomSearchHistoryPresenter extends BasePresenter<IShowView> {
    /**
     * Only studentPhone is sent; a null studentPhone goes out as the text "null" because of + "".
     */
    public void getData(String studentPhone) {
        // An empty studentPhone is not rejected; "" is sent as is, unlike null, which becomes
        // "null".
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getidiomsearchhistory(studentPhone + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IdiomSearchHistoryBean>() {
                    @Override
                    public void accept(IdiomSearchHistoryBean idiomSearchHistoryBean) throws Exception {
                        // Runs on the main thread because of observeOn.
                        getView().onSuccess(idiomSearchHistoryBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only getMessage() is forwarded, and it can be null.
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
