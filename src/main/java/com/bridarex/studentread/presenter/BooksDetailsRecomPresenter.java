/*
 * Requests paged recommendation data for a book from getstudy_findBooksdetailsrecom and delivers
 * the BooksDetailsRecomBean to an IThreeView.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.BooksDetailsRecomBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IThreeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BooksDetailsRecomPresenter extends BasePresenter<IThreeView> {
    /**
     * pageNum is a String, so a caller paging with an int must convert it. Whatever text it holds,
     * for example "2", is sent as is, and null is sent as "null". Results come back through
     * onThreeSuccess on the main thread.
     */
    public void getData(String bookID, String pageNum) {
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getstudy_findBooksdetailsrecom("" + bookID, "" + pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BooksDetailsRecomBean>() {
                    @Override
                    public void accept(BooksDetailsRecomBean booksDetailsRecomBean) throws Exception {
                        getView().onThreeSuccess(booksDetailsRecomBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the request, or from onThreeSuccess itself, end up here as
                        // message text.
                        getView().onThreeFailed(throwable.getMessage());
                    }
                });
    }
}
