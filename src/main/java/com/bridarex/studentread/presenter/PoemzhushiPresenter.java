/*
 * Fetches getpoemzhushi data for a poem id and sends the PoemzhushiBean to ITwoView.onTwoSuccess,
 * or the error message to onTwoFailed. The request runs on an io thread and the callbacks on the
 * Android main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.PoemzhushiBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PoemzhushiPresenter extends BasePresenter<ITwoView> {
    public void getData(String poemId) {
        // Only the poem id is sent; the "" prefix turns a null id into "null".
        RetrofitUtils.getmInstance().create(ApiInterface.class).getpoemzhushi("" + poemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PoemzhushiBean>() {
                    @Override
                    public void accept(PoemzhushiBean poemzhushiBean) throws Exception {
                        getView().onTwoSuccess(poemzhushiBean);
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
