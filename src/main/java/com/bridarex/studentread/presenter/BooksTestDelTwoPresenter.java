/*
 * Posts a caller-filled map to getbookstestdeltwo and reports the result to an IFiveView. The
 * reply is BooksTestDelTwoBean on success and the throwable's message on error. The request runs
 * on the io scheduler, and both callbacks are observed on the Android main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.BooksTestDelTwoBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IFiveView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class BooksTestDelTwoPresenter extends BasePresenter<IFiveView> {
    /**
     * The map goes to getbookstestdeltwo as given; an empty map is not rejected here, and nothing
     * is added to it.
     */
    public void getdata(HashMap<String, Object> map) {
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getbookstestdeltwo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BooksTestDelTwoBean>() {
                    @Override
                    public void accept(BooksTestDelTwoBean booksTestDelTwoBean) throws Exception {
                        getView().onFiveSuccess(booksTestDelTwoBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only throwable.getMessage() is forwarded, which is null for exceptions
                        // built without a message.
                        getView().onFiveFailed(throwable.getMessage());
                    }
                });
    }
}
