/*
 * Sends a student phone, a directory id and bzwNum to getbookstestdelone. The resulting
 * BooksTestDelOneBean goes to the IFourView through onFourSuccess, or the error text through
 * onFourFailed. Network work is subscribed on Schedulers.io(), and delivery moves to the Android
 * main thread through observeOn.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.BooksTestDelOneBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IFourView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BooksTestDelOnePresenter extends BasePresenter<IFourView> {
    /**
     * Each argument is concatenated with an empty string, so a null studentPhone, directoryId or
     * bzwNum is sent as the text "null" instead of being left out.
     */
    public void getData(String studentPhone, String directoryId, String bzwNum) {
        // Each call to getData builds and subscribes a new request, so two quick calls send two
        // requests, and each reports to the view on its own.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getbookstestdelone(studentPhone + "", directoryId + "", bzwNum + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BooksTestDelOneBean>() {
                    @Override
                    public void accept(BooksTestDelOneBean booksTestDelOneBean) throws Exception {
                        getView().onFourSuccess(booksTestDelOneBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view gets only the message text, which may be null; the exception
                        // type and stack trace stop here.
                        getView().onFourFailed(throwable.getMessage());
                    }
                });
    }
}
