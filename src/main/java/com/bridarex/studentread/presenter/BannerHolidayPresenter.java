package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.BannerHolidayBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IThreeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BannerHolidayPresenter extends BasePresenter<IThreeView> {
    /**
     * Requests holiday banner data on the io scheduler and delivers it to onThreeSuccess on the
     * main thread. Prefixing with "" sends a null studentPhone or nowTime as the text "null".
     */
    public void getData(String studentPhone, String nowTime) {
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getbannerholiday("" + studentPhone, "" + nowTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BannerHolidayBean>() {
                    @Override
                    public void accept(BannerHolidayBean bannerHolidayBean) throws Exception {
                        getView().onThreeSuccess(bannerHolidayBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onThreeFailed(throwable.getMessage());
                    }
                });
    }
}
