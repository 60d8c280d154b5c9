/*
 * Searches poems by poemName and mode and sends the PoemSearchNameBean, or the error message, to
 * an ITwoView. No student phone is sent with this request. The network call runs on an io thread
 * and its result is delivered on the Android main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.PoemSearchNameBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PoemSearchNamePresenter extends BasePresenter<ITwoView> {
    /**
     * Searches poems by name in the given mode. Results go to ITwoView.onTwoSuccess, which keeps
     * them apart from the view's other callbacks.
     */
    public void getData(String poemName, String mode) {
        // Both values are concatenated onto "", so a null poemName or mode is sent as "null"; the
        // search text is not trimmed or checked.
        RetrofitUtils.getmInstance().create(ApiInterface.class).getpoemsearchname("" + poemName, "" + mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PoemSearchNameBean>() {
                    @Override
                    public void accept(PoemSearchNameBean poemSearchNameBean) throws Exception {
                        getView().onTwoSuccess(poemSearchNameBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The message passed to onTwoFailed may be null.
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
