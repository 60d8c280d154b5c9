/*
 * Fetches one test history record by id through gettesthistorydetails and reports the
 * TestHistoryDetailsBean, or the failure text, to an ITwoView through its onTwo callbacks.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.TestHistoryDetailsBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

//测试历史记录详情请求
public class TestHistoryDetailsPresenter extends BasePresenter<ITwoView> {
    /**
     * The request is asynchronous: getData returns at once, and the result arrives later on the
     * main thread through getView().
     */
    public void getData(String id) {
        ApiInterface webapi = RetrofitUtils.getmInstance().create(ApiInterface.class);
        // A null id is sent as the text "null" because of the "" + concatenation.
        webapi.gettesthistorydetails("" + id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TestHistoryDetailsBean>() {
                    @Override
                    public void accept(TestHistoryDetailsBean testHistoryDetailsBean) throws Exception {
                        getView().onTwoSuccess(testHistoryDetailsBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The message may be null when the throwable carries none.
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
