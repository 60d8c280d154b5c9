package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.BooksSearchBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BooksSearchPresenter extends BasePresenter< IShowView> {
    /**
     * Searches books by name in the given mode. The result is handed to onSuccess on the main
     * thread, and a null name is sent as the text "null".
     */
    public void getData(String name, String mode){
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getbookssearch("" + name, "" + mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BooksSearchBean>() {
                    @Override
                    public void accept(BooksSearchBean booksSearchBean) throws Exception {
                        getView().onSuccess(booksSearchBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
