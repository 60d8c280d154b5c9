package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.MyMessageUpdateBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyMessageUpdatePresenter extends BasePresenter<ITwoView> {
    /**
     * Sends sex and signature for StudentId, and the reply goes to ITwoView.onTwoSuccess.
     */
    public void getData(String StudentId, String sex, String signature) {
        // All three values are stringified with "", so any null is sent as the text "null".
        RetrofitUtils.getmInstance().create(ApiInterface.class).getmymessageupdate("" + StudentId, "" + sex, "" + signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyMessageUpdateBean>() {
                    @Override
                    public void accept(MyMessageUpdateBean myMessageUpdateBean) throws Exception {
                        getView().onTwoSuccess(myMessageUpdateBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
