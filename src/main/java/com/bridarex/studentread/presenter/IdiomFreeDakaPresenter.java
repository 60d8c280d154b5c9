/*
 * Sends a student phone and an idiom id to getidiomfreedaka and reports the IdiomFreeDakaBean or
 * the error message to an ISevenView. The request is subscribed on Schedulers.io(), and both
 * callbacks are observed on the Android main thread, so the view can update widgets in
 * onSevenSuccess and onSevenFailed.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.IdiomFreeDakaBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ISevenView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class IdiomFreeDakaPresenter extends BasePresenter<ISevenView> {
    /**
     * studentPhone comes first, then idiomId; null arguments become the text "null".
     */
    public void getData(String studentPhone, String idiomId) {
        // Each call subscribes a new request, so repeated calls send repeated requests, and each
        // result reaches the view separately.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getidiomfreedaka(studentPhone + "", idiomId + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IdiomFreeDakaBean>() {
                    @Override
                    public void accept(IdiomFreeDakaBean idiomFreeDakaBean) throws Exception {
                        getView().onSevenSuccess(idiomFreeDakaBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the message is passed on; it is null when the throwable was built
                        // without one.
                        getView().onSevenFailed(throwable.getMessage());
                    }
                });
    }
}
