package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.BooksHistoryBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BooksHistoryPresenter extends BasePresenter<ITwoView>{
    /**
     * Retrieves the book history for studentPhone only. The request runs on the io scheduler and
     * the result goes to onTwoSuccess on the main thread; a failure goes to onTwoFailed.
     */
    public void getData(String studentPhone){
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getbookshistory(""+studentPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BooksHistoryBean>() {
                    @Override
                    public void accept(BooksHistoryBean booksHistoryBean) throws Exception {
                        getView().onTwoSuccess(booksHistoryBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
