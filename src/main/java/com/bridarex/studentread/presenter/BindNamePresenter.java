package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.BindNameBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IThreeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BindNamePresenter extends BasePresenter<IThreeView> {
    /**
     * Sends studentPhone, name and gender to bind a name. Each is coerced to a string, so null
     * becomes "null", and the response arrives on the main thread via onThreeSuccess.
     */
    public void getData(String studentPhone, String name, String gender) {
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getbindname("" + studentPhone, "" + name, "" + gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BindNameBean>() {
                    @Override
                    public void accept(BindNameBean bindNameBean) throws Exception {
                        getView().onThreeSuccess(bindNameBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onThreeFailed(throwable.getMessage());
                    }
                });
    }
}
