/*
 * Sends a search text to getidiomsearch and passes the IdiomSearchBean to an ITwoView through
 * onTwoSuccess, or the error message through onTwoFailed. The request is subscribed on
 * Schedulers.io(), and results are observed on the Android main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.IdiomSearchBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class IdiomSearchPresenter extends BasePresenter<ITwoView> {
    /**
     * The text is sent as given after + "", so null becomes "null", while an empty or blank string
     * is neither trimmed nor rejected.
     */
    public void getData(String text) {
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getidiomsearch(text + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IdiomSearchBean>() {
                    @Override
                    public void accept(IdiomSearchBean idiomSearchBean) throws Exception {
                        getView().onTwoSuccess(idiomSearchBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The forwarded message may be null.
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
