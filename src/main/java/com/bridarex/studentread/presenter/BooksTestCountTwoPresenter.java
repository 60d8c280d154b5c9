/*
 * Sends a caller-built parameter map to getbookstestcountwo and hands the resulting
 * BooksTestCountTwoBean, or the error text, to the attached IThreeView. The request is subscribed
 * on the RxJava io scheduler, and results are observed on the Android main thread, so both view
 * callbacks run where widgets may be touched.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.BooksTestCountTwoBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IThreeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class BooksTestCountTwoPresenter extends BasePresenter<IThreeView> {
    /**
     * The map is passed through unchanged; no key is added or checked here, so the required keys
     * are set by the caller and by getbookstestcountwo.
     */
    public void getdata(HashMap<String, Object> map) {
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getbookstestcountwo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BooksTestCountTwoBean>() {
                    @Override
                    public void accept(BooksTestCountTwoBean booksTestCountTwoBean) throws Exception {
                        getView().onThreeSuccess(booksTestCountTwoBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the message reaches the view, and getMessage() returns null for a
                        // Throwable created without one, so onThreeFailed can receive null.
                        getView().onThreeFailed(throwable.getMessage());
                    }
                });
    }
}
