/*
 * Loads a page of data for a directory id from getbookstestone and reports the BooksTestOneBean or
 * the error message to an IShowView. The request is subscribed on the io scheduler, and the
 * results are observed on the Android main thread, so onSuccess and onFailed run on the UI thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.BooksTestOneBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BooksTestOnePresenter extends BasePresenter<IShowView> {
    /**
     * directoryId and page pass through + "", so null values reach the server as the text "null".
     */
    public void getData(String directoryId, String page) {
        // page is a String, so a page number such as 2 must be passed as "2"; no range or format
        // check is made, and values like "0" or "-1" go out unchanged.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getbookstestone(directoryId + "", page + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BooksTestOneBean>() {
                    @Override
                    public void accept(BooksTestOneBean booksTestOneBean) throws Exception {
                        getView().onSuccess(booksTestOneBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Forwards only the message, which may be null.
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
