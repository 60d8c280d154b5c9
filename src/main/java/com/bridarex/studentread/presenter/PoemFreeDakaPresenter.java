/*
 * Submits getpoemfreedaka for a student's phone and a poem id and gives the PoemFreeDakaBean to
 * ISevenView.onSevenSuccess, or the failure message to onSevenFailed. The call is subscribed on
 * the io scheduler and both callbacks run on the Android main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.PoemFreeDakaBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ISevenView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PoemFreeDakaPresenter extends BasePresenter<ISevenView> {
    public void getData(String studentPhone, String poemId) {
        // studentPhone and poemId go through "" concatenation, which turns a null into "null".
        RetrofitUtils.getmInstance().create(ApiInterface.class).getpoemfreedaka("" + studentPhone, "" + poemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PoemFreeDakaBean>() {
                    @Override
                    public void accept(PoemFreeDakaBean poemFreeDakaBean) throws Exception {
                        // Runs on the main thread because of observeOn, so the view can update its
                        // widgets here.
                        getView().onSevenSuccess(poemFreeDakaBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The message given to onSevenFailed may be null.
                        getView().onSevenFailed(throwable.getMessage());
                    }
                });
    }
}
