/*
 * Fetches one book's details by ID from getstudy_findBooksdetails and reports the BooksDetailsBean
 * to an ITwoView through onTwoSuccess or onTwoFailed.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.BooksDetailsBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BooksDetailsPresenter extends BasePresenter<ITwoView> {
    /**
     * Sends only bookID, converted to text so that null becomes "null". The network call runs on
     * the io scheduler and both callbacks run on the main thread.
     */
    public void getData(String bookID) {
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getstudy_findBooksdetails("" + bookID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BooksDetailsBean>() {
                    @Override
                    public void accept(BooksDetailsBean booksDetailsBean) throws Exception {
                        getView().onTwoSuccess(booksDetailsBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure callback receives getMessage, which may be null.
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
