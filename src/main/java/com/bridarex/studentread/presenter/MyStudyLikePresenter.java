package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.MyStudyDataBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyStudyLikePresenter extends BasePresenter<IShowView> {
    /**
     * Calls getmystudydata with studentPhone, startTime and endTime, and hands the resulting
     * MyStudyDataBean to IShowView.onSuccess on the main thread.
     */
    public void getData(String studentPhone, String startTime, String endTime) {
        // Each argument is stringified with "", so a null startTime or endTime is sent as "null".
        RetrofitUtils.getmInstance().create(ApiInterface.class).getmystudydata("" + studentPhone, "" + startTime, "" + endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyStudyDataBean>() {
                    @Override
                    public void accept(MyStudyDataBean myStudyDataBean) throws Exception {
                        getView().onSuccess(myStudyDataBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
