/*
 * Queries getbookstestresultquery with a question id and a test question id, then hands the
 * BooksTestResultQueryBean or the error message to an IShowView. The network call is subscribed on
 * the io scheduler, and both outcomes are observed on the Android main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.BooksTestResultQueryBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BooksTestResultQueryPresenter extends BasePresenter<IShowView> {
    /**
     * Arguments go out in the order questionId, then testQuestionId, as getbookstestresultquery
     * takes them; + "" turns a null into the text "null".
     */
    public void getData(String questionId, String testQuestionId) {
        // Both ids are String, so mixing up questionId and testQuestionId compiles fine but asks
        // the server for the wrong pair.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getbookstestresultquery(questionId + "", testQuestionId + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BooksTestResultQueryBean>() {
                    @Override
                    public void accept(BooksTestResultQueryBean booksTestResultQueryBean) throws Exception {
                        // Because of observeOn, this runs on the main thread, so the view may
                        // update widgets inside onSuccess.
                        getView().onSuccess(booksTestResultQueryBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the message text is kept; it is null for exceptions created without
                        // one.
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
