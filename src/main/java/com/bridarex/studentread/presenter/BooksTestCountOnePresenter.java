/*
 * Queries getbookstestcountone for a student, a directory and bzwNum and forwards the result to an
 * ISevenView. BooksTestCountThreePresenter runs the same kind of query keyed by bookId instead of
 * directoryId and reports to an INineView.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.BooksTestDelOneBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ISevenView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BooksTestCountOnePresenter extends BasePresenter<ISevenView> {
    /**
     * Calls getbookstestcountone with studentPhone, directoryId and bzwNum and reads the reply as
     * BooksTestDelOneBean, which is passed to onSevenSuccess on the main thread. Null arguments go
     * out as "null".
     */
    public void getData(String studentPhone, String directoryId, String bzwNum) {
        // The threading is split: subscribeOn(io) moves the HTTP call off the main thread, and
        // observeOn(mainThread) brings both callbacks back onto it.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getbookstestcountone("" + studentPhone, "" + directoryId, "" + bzwNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BooksTestDelOneBean>() {
                    @Override
                    public void accept(BooksTestDelOneBean booksTestDelOneBean) throws Exception {
                        getView().onSevenSuccess(booksTestDelOneBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure thrown inside onSevenSuccess is caught by RxJava and also
                        // delivered here.
                        getView().onSevenFailed(throwable.getMessage());
                    }
                });
    }
}
