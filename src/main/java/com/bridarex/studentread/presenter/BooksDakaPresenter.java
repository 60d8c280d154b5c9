/*
 * Records a page-range daka for a student: getData sends studentPhone, directoryId, startPage and
 * endPage to getbooksdaka and returns the BooksDakaBean to an IShowView through onSuccess or
 * onFailed.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.BooksDakaBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BooksDakaPresenter extends BasePresenter<IShowView> {
    /**
     * Submits a daka for startPage to endPage under studentPhone and directoryId. All four values
     * are sent as strings, and the response reaches onSuccess on the main thread.
     */
    public void getData(String studentPhone, String directoryId, String startPage, String endPage) {
        // Pages are passed as text and are not checked here, so a startPage of "12" with an
        // endPage of "5" is sent as given.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getbooksdaka("" + studentPhone, "" + directoryId, "" + startPage, "" + endPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BooksDakaBean>() {
                    @Override
                    public void accept(BooksDakaBean booksDakaBean) throws Exception {
                        getView().onSuccess(booksDakaBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // onFailed gets only the message text; the exception type and stack trace
                        // are dropped.
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
