/*
 * Sends a caller-built map to getbookstestresult and passes the BooksTestResultBean to an
 * IShowView through onSuccess, or the error text through onFailed. The stream is subscribed on
 * Schedulers.io(), and its results are observed on the Android main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.BooksTestResultBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class BooksTestResultPresenter extends BasePresenter<IShowView> {
    /**
     * The map is handed to getbookstestresult unchanged; its keys and values are the caller's job,
     * and none is checked or filled in here.
     */
    public void getdata(HashMap<String, Object> map) {
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getbookstestresult(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BooksTestResultBean>() {
                    @Override
                    public void accept(BooksTestResultBean booksTestResultBean) throws Exception {
                        getView().onSuccess(booksTestResultBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // throwable.getMessage() may return null, which then reaches onFailed as
                        // is.
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
