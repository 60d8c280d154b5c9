/*
 * Loads a book's details list for a student through getbooksdetailslist and shows it on an
 * IShowView. The call is asynchronous: getData returns at once, and the bean or the error text
 * arrives later on the main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.BooksDetailsListBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BooksDetailsListPresenter extends BasePresenter<IShowView> {
    /**
     * Loads the details list for bookID using studentPhone. The request runs on the io scheduler,
     * and an error goes to onFailed instead of onSuccess.
     */
    public void getData(String studentPhone, String bookID) {
        // Each call issues a fresh request, so calling getData twice for the same bookID sends two
        // requests and produces two onSuccess calls, in the order the responses are delivered.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getbooksdetailslist("" + studentPhone, "" + bookID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BooksDetailsListBean>() {
                    @Override
                    public void accept(BooksDetailsListBean booksDetailsListBean) throws Exception {
                        getView().onSuccess(booksDetailsListBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
