/*
 * Requests a student's test history for a book through gettesthistory and forwards the
 * TestHistoryBean, or the error message, to an IShowView, with the network work on the IO
 * scheduler and the callbacks on the main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.TestHistoryBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

//测试历史记录请求
public class TestHistoryPresenter extends BasePresenter<IShowView> {
    /**
     * Requests the test history of bookId for studentPhone; both are sent as strings, a null one as
     * "null".
     */
    public void getData(String studentPhone, String bookId) {
        // RetrofitUtils is asked for an ApiInterface each time getData runs.
        ApiInterface webapi = RetrofitUtils.getmInstance().create(ApiInterface.class);
        webapi.gettesthistory("" + studentPhone, "" + bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TestHistoryBean>() {
                    @Override
                    public void accept(TestHistoryBean testHistoryBean) throws Exception {
                        // The bean is passed to the view as received, on the main thread.
                        getView().onSuccess(testHistoryBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the message reaches the view, so the exception type and stack trace
                        // go no further than here.
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
