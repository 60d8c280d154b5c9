/*
 * Loads getpoemzhengwen data for a student's phone and a poem id and passes the PoemzhengwenBean
 * to an IShowView, or the failure message to onFailed. The network call runs on the io scheduler,
 * and observeOn brings both results back to the Android main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.PoemzhengwenBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PoemzhengwenPresenter extends BasePresenter<IShowView> {
    /**
     * Loads getpoemzhengwen data for studentPhone and poemId, delivering the PoemzhengwenBean to
     * IShowView.onSuccess on the main thread.
     */
    public void getData(String studentPhone, String poemId) {
        // Unlike the presenters that send only a poem id, this request also carries studentPhone;
        // a null value in either argument is sent as "null".
        RetrofitUtils.getmInstance().create(ApiInterface.class).getpoemzhengwen("" + studentPhone, "" + poemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PoemzhengwenBean>() {
                    @Override
                    public void accept(PoemzhengwenBean poemzhengwenBean) throws Exception {
                        getView().onSuccess(poemzhengwenBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The message passed to onFailed may be null.
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
