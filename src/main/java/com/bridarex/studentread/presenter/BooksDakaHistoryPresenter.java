package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.BooksDakaHistoryBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BooksDakaHistoryPresenter extends BasePresenter<ITwoView> {
    /**
     * Fetches daka history for studentPhone and bookId with the given directoryId, which is sent as
     * text, so a null directoryId goes out as "null". The result goes to onTwoSuccess on the main
     * thread.
     */
    public void getData(String studentPhone, String bookId, String directoryId) {
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getbooksdakahistory("" + studentPhone, "" + bookId, "" + directoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BooksDakaHistoryBean>() {
                    @Override
                    public void accept(BooksDakaHistoryBean booksDakaHistoryBean) throws Exception {
                        getView().onTwoSuccess(booksDakaHistoryBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
