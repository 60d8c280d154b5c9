/*
 * Fetches a list for a student phone and a book id from getbookstestlist, then passes the
 * BooksTestListBean to an ITwoView through onTwoSuccess, or the error text through onTwoFailed.
 * Subscription happens on Schedulers.io(), and observation on the Android main thread, so the
 * view's callbacks run on the UI thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.BooksTestListBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BooksTestListPresenter extends BasePresenter<ITwoView> {
    /**
     * studentPhone and bookId are sent as strings built with + "", so a null argument becomes the
     * text "null".
     */
    public void getData(String studentPhone, String bookId) {
        // The two strings must follow the parameter order of getbookstestlist; swapping them would
        // send the phone as the book id, and the compiler would not notice, since both are String.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getbookstestlist(studentPhone + "", bookId + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BooksTestListBean>() {
                    @Override
                    public void accept(BooksTestListBean booksTestListBean) throws Exception {
                        getView().onTwoSuccess(booksTestListBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A null message is possible here, so onTwoFailed should cope with null
                        // text.
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
