/*
 * Requests getbookstestdelthree with a student phone, a book id and bzwNum, then reports the
 * BooksTestDelThreeBean or the failure message to an ISixView. The request is subscribed on an
 * io-scheduler thread, and both outcomes are observed on the Android main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.BooksTestDelThreeBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ISixView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BooksTestDelThreePresenter extends BasePresenter<ISixView> {
    /**
     * Takes studentPhone, bookId and bzwNum; each + "" turns a null argument
     * into the literal text "null".
     */
    public void getData(String studentPhone, String bookId, String bzwNum) {
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getbookstestdelthree(studentPhone + "", bookId + "", bzwNum + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BooksTestDelThreeBean>() {
                    @Override
                    public void accept(BooksTestDelThreeBean booksTestDelThreeBean) throws Exception {
                        // Runs on the main thread because of observeOn, so onSixSuccess may update
                        // the UI directly.
                        getView().onSixSuccess(booksTestDelThreeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error signalled by the stream lands here instead of the success
                        // path; a Throwable without a message gives onSixFailed a null string.
                        getView().onSixFailed(throwable.getMessage());
                    }
                });
    }
}
