/*
 * Calls getmymoonget for a phone, type and time and passes the MyMoonGetBean to
 * ITwoView.onTwoSuccess. MyMoonGetPresenter sends the identical request but answers on
 * IShowView.onSuccess, so the two replies reach different callbacks.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.MyMoonGetBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyMoonUsePresenter extends BasePresenter<ITwoView> {
    public void getData(String studentPhone, String type, String nowTime) {
        // type and nowTime are not checked; a null is sent as "null".
        RetrofitUtils.getmInstance().create(ApiInterface.class).getmymoonget("" + studentPhone, "" + type, "" + nowTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyMoonGetBean>() {
                    @Override
                    public void accept(MyMoonGetBean myMoonGetBean) throws Exception {
                        getView().onTwoSuccess(myMoonGetBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the message text of a failure reaches onTwoFailed, and it may be
                        // null.
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
