/*
 * Queries getbookstestcountthree by student, book and bzwNum and forwards the
 * BooksTestDelThreeBean or the error text to an INineView. It follows BooksTestCountOnePresenter
 * but keys by bookId rather than directoryId and uses the Nine callbacks.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.BooksTestDelThreeBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.INineView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BooksTestCountThreePresenter extends BasePresenter<INineView> {
    /**
     * Calls getbookstestcountthree with studentPhone, bookId and bzwNum and reads the reply as
     * BooksTestDelThreeBean, which is passed to onNineSuccess on the main thread. Null arguments
     * go out as "null".
     */
    public void getData(String studentPhone, String bookId, String bzwNum){
        // getData returns right after subscribing and the result arrives later, so the view has
        // not been updated when the call returns.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getbookstestcountthree(""+studentPhone,""+bookId,""+bzwNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BooksTestDelThreeBean>() {
                    @Override
                    public void accept(BooksTestDelThreeBean booksTestDelThreeBean) throws Exception {
                        getView().onNineSuccess(booksTestDelThreeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only getMessage reaches the view, and it is null for exceptions created
                        // without a message.
                        getView().onNineFailed(throwable.getMessage());
                    }
                });
    }
}
