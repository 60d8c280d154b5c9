/*
 * Sends a student phone, a book id, bzwNum and a page to getbookstesttwo. The resulting
 * BooksTestTwoBean goes to an ITwoView through onTwoSuccess, or the error message through
 * onTwoFailed. The work is subscribed on the io scheduler, and delivery is observed on the Android
 * main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.BooksTestTwoBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BooksTestTwoPresenter extends BasePresenter<ITwoView> {
    /**
     * Four arguments are sent in the order studentPhone, bookId, bzwNum, page; each is converted
     * with + "", which turns null into "null".
     */
    public void getData(String studentPhone, String bookId, String bzwNum, String page) {
        // All four parameters are String, so putting bzwNum and page the wrong way round compiles
        // but sends the wrong values; the order must match getbookstesttwo.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getbookstesttwo(studentPhone + "", bookId + "", bzwNum + "", page + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BooksTestTwoBean>() {
                    @Override
                    public void accept(BooksTestTwoBean booksTestTwoBean) throws Exception {
                        // Runs on the main thread because of observeOn, so the view may touch its
                        // widgets here.
                        getView().onTwoSuccess(booksTestTwoBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The message may be null, and the exception type is dropped.
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
