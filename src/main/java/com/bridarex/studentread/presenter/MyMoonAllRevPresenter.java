/*
 * Requests the getmymoongetrev data for a phone, type and time and hands the MyMoonGetRevBean to
 * an IThreeView. MyMoonGetRevPresenter and MyMoonUseRevPresenter send this same request and differ
 * only in which view callbacks they use.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.MyMoonGetRevBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IThreeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyMoonAllRevPresenter extends BasePresenter<IThreeView> {
    public void getData(String studentPhone, String type, String nowTime) {
        // type and nowTime are passed as text, unchecked; a null becomes "null".
        RetrofitUtils.getmInstance().create(ApiInterface.class).getmymoongetrev("" + studentPhone, "" + type, "" + nowTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyMoonGetRevBean>() {
                    @Override
                    public void accept(MyMoonGetRevBean myMoonGetRevBean) throws Exception {
                        // Runs on the main thread because of observeOn.
                        getView().onThreeSuccess(myMoonGetRevBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are reported by message text only, through onThreeFailed on the
                        // main thread; the Throwable itself is not passed on.
                        getView().onThreeFailed(throwable.getMessage());
                    }
                });
    }
}
