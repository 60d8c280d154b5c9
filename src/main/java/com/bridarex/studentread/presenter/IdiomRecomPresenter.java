/*
 * Asks getidiomrecom for results for a student phone and a count string num. It hands the
 * IdiomRecomBean to an IShowView through onSuccess, or the error message through onFailed.
 * Subscription is on Schedulers.io(), and observation is on the Android main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.IdiomRecomBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class IdiomRecomPresenter extends BasePresenter<IShowView> {
    /**
     * Both arguments go through + "", so null becomes "null"; studentPhone is passed first.
     */
    public void getData(String studentPhone, String num) {
        // num is a String and is not parsed or bounded here, so a count of 5 must be passed as
        // "5", and any text, even non-numeric, is sent unchanged.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getidiomrecom(studentPhone + "", num + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IdiomRecomBean>() {
                    @Override
                    public void accept(IdiomRecomBean idiomRecomBean) throws Exception {
                        getView().onSuccess(idiomRecomBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A null message is possible and is forwarded as is.
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
