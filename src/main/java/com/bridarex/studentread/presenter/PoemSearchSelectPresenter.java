/*
 * Sends a poem selection for a student's phone and poem id and reports the PoemSearchSelectBean,
 * or the failure message, to an IThreeView. subscribeOn runs the request on the io scheduler.
 * observeOn returns both outcomes to the Android main thread, where the view's callbacks are made.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.PoemSearchSelectBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IThreeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PoemSearchSelectPresenter extends BasePresenter<IThreeView> {
    /**
     * Selects poemId for studentPhone and reports the PoemSearchSelectBean through
     * IThreeView.onThreeSuccess on the main thread.
     */
    public void getData(String studentPhone, String poemId) {
        // "" + studentPhone and "" + poemId both turn null into the text "null".
        RetrofitUtils.getmInstance().create(ApiInterface.class).getpoemsearchselect("" + studentPhone, "" + poemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PoemSearchSelectBean>() {
                    @Override
                    public void accept(PoemSearchSelectBean poemSearchSelectBean) throws Exception {
                        // Runs on the main thread because of observeOn; the bean is passed on
                        // without checks.
                        getView().onThreeSuccess(poemSearchSelectBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The message passed to onThreeFailed may be null.
                        getView().onThreeFailed(throwable.getMessage());
                    }
                });
    }
}
