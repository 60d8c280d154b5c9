package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.MyMoonGetBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyMoonGetPresenter extends BasePresenter<IShowView> {
    /**
     * Calls getmymoonget with a type and answers on IShowView.onSuccess. MyMoonUsePresenter sends
     * the identical request but answers on onTwoSuccess.
     */
    public void getData(String studentPhone, String type, String nowTime) {
        // type and nowTime are sent exactly as given, and a null is sent as "null".
        RetrofitUtils.getmInstance().create(ApiInterface.class).getmymoonget("" + studentPhone, "" + type, "" + nowTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyMoonGetBean>() {
                    @Override
                    public void accept(MyMoonGetBean myMoonGetBean) throws Exception {
                        getView().onSuccess(myMoonGetBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
