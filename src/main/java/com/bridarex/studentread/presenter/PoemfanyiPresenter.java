/*
 * Fetches getpoemfanyi data for a poem id and hands the PoemfanyiBean to
 * IThreeView.onThreeSuccess, or the error message to onThreeFailed. The request runs on an io
 * thread and both callbacks run on the Android main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.PoemfanyiBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IThreeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PoemfanyiPresenter extends BasePresenter<IThreeView> {
    public void getData(String poemId) {
        // Only the poem id is sent; a null id goes out as "null" because of the "" prefix.
        RetrofitUtils.getmInstance().create(ApiInterface.class).getpoemfanyi("" + poemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PoemfanyiBean>() {
                    @Override
                    public void accept(PoemfanyiBean poemfanyiBean) throws Exception {
                        getView().onThreeSuccess(poemfanyiBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onThreeFailed(throwable.getMessage());
                    }
                });
    }
}
