/*
 * Requests getbookstestthree with a student phone, a book id and a page, then passes the
 * BooksTestThreeBean to an IThreeView through onThreeSuccess, or the error text through
 * onThreeFailed. The request is subscribed on Schedulers.io(), and results are observed on the
 * Android main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.BooksTestThreeBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IThreeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BooksTestThreePresenter extends BasePresenter<IThreeView> {
    /**
     * bookId and page are Strings here and are sent as text; a null value is sent as "null"
     * because of the + "" concatenation.
     */
    public void getData(String studentPhone, String bookId, String page) {
        // The three strings go in the order studentPhone, bookId, page; studentPhone also gets +
        // "", so a null phone is sent as "null" like the others.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getbookstestthree(studentPhone + "", bookId + "", page + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BooksTestThreeBean>() {
                    @Override
                    public void accept(BooksTestThreeBean booksTestThreeBean) throws Exception {
                        getView().onThreeSuccess(booksTestThreeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A Throwable without a message hands onThreeFailed a null string.
                        getView().onThreeFailed(throwable.getMessage());
                    }
                });
    }
}
