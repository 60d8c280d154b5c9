/*
 * Requests getpoemread data for a phone and num and routes the PoemReadBean to an IThreeView, or
 * the error message to onThreeFailed. subscribeOn puts the network call on the io scheduler, and
 * observeOn moves delivery to the Android main thread; without observeOn the view would be called
 * on a background thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.PoemReadBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IThreeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PoemReadPresenter extends BasePresenter<IThreeView> {
    /**
     * Requests poem read data for studentPhone and num. The bean arrives on
     * IThreeView.onThreeSuccess once the io-thread call finishes.
     */
    public void getData(String studentPhone, String num) {
        // num is sent as text; a null phone or num becomes "null" through the "" prefix.
        RetrofitUtils.getmInstance().create(ApiInterface.class).getpoemread("" + studentPhone, "" + num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PoemReadBean>() {
                    @Override
                    public void accept(PoemReadBean poemReadBean) throws Exception {
                        getView().onThreeSuccess(poemReadBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onThreeFailed(throwable.getMessage());
                    }
                });
    }
}
