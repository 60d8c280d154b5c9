/*
 * Stores a student's chosen book from search by sending studentPhone and bookId to
 * getbookssearchsave, and returns the BooksSearchSavaBean to an IThreeView.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.BooksSearchSavaBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IThreeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BooksSearchSavaPresenter extends BasePresenter<IThreeView> {
    /**
     * Saves the chosen bookId for studentPhone.
     * It reports through onThreeSuccess rather than onSuccess, on the main thread.
     */
    public void getData(String studentPhone, String bookId) {
        // Both IDs are turned into Strings before the call, so the request is made even when
        // either is null and carries the text "null".
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getbookssearchsave("" + studentPhone, "" + bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BooksSearchSavaBean>() {
                    @Override
                    public void accept(BooksSearchSavaBean booksSearchSavaBean) throws Exception {
                        getView().onThreeSuccess(booksSearchSavaBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Because observeOn delivers on the main thread, onThreeFailed can update
                        // the UI directly; the message it receives may be null.
                        getView().onThreeFailed(throwable.getMessage());
                    }
                });
    }
}
