/*
 * Requests getpoemshangxi data for a poem id and delivers the PoemshangxiBean to
 * IFourView.onFourSuccess, or the error message to onFourFailed. The call is subscribed on the io
 * scheduler and observed on the Android main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.PoemshangxiBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IFourView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PoemshangxiPresenter extends BasePresenter<IFourView> {
    public void getData(String poemId) {
        // The poem id is sent alone, with no student phone; a null id is sent as "null".
        RetrofitUtils.getmInstance().create(ApiInterface.class).getpoemshangxi("" + poemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PoemshangxiBean>() {
                    @Override
                    public void accept(PoemshangxiBean poemshangxiBean) throws Exception {
                        getView().onFourSuccess(poemshangxiBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The message given to onFourFailed may be null.
                        getView().onFourFailed(throwable.getMessage());
                    }
                });
    }
}
