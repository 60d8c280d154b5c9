/*
 * Fetches poem recommendations for a phone and num and delivers the PoemRecomBean, or the error
 * message, to an IThreeView. The call runs on an io thread, and observeOn moves both callbacks to
 * the Android main thread, so the view may touch widgets there. Each call to getData starts a
 * separate request.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.PoemRecomBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IThreeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PoemRecomPresenter extends BasePresenter<IThreeView> {
    /**
     * Fetches recommendations for studentPhone and num and reports them through
     * IThreeView.onThreeSuccess on the main thread.
     */
    public void getData(String studentPhone, String num) {
        // num is passed as text, unchecked; a null argument becomes "null".
        RetrofitUtils.getmInstance().create(ApiInterface.class).getpoemrecom("" + studentPhone, "" + num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PoemRecomBean>() {
                    @Override
                    public void accept(PoemRecomBean poemRecomBean) throws Exception {
                        getView().onThreeSuccess(poemRecomBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the Throwable's message reaches onThreeFailed, and that message may
                        // be null.
                        getView().onThreeFailed(throwable.getMessage());
                    }
                });
    }
}
