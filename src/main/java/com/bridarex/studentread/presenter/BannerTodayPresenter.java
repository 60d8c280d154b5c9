/*
 * Fetches the day banner for a student and date through the shared Retrofit client and passes the
 * parsed BannerDayBean, or an error message, to an ITwoView. The request subscribes on the io
 * scheduler and results are observed on the Android main thread, so the view callbacks can touch
 * widgets.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.BannerDayBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BannerTodayPresenter extends BasePresenter<ITwoView> {
    /**
     * Loads the day banner for studentPhone and nowTime off the main thread. A failure goes to
     * onTwoFailed with its message.
     */
    public void getData(String studentPhone, String nowTime) {
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getbannerday("" + studentPhone, "" + nowTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BannerDayBean>() {
                    @Override
                    public void accept(BannerDayBean bannerDayBean) throws Exception {
                        getView().onTwoSuccess(bannerDayBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // getMessage can be null, for example for an exception built without a
                        // message, so onTwoFailed may receive null.
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
