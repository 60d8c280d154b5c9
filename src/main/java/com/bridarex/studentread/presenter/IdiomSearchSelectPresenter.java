/*
 * Sends a student phone and an idiom id to getidiomsearchselect and reports the
 * IdiomSeacherSelectBean or the error text to an IThreeView. The network call is subscribed on the
 * io scheduler, and both callbacks are observed on the Android main thread, so onThreeSuccess and
 * onThreeFailed run on the UI thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.IdiomSeacherSelectBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IThreeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class IdiomSearchSelectPresenter extends BasePresenter<IThreeView> {
    /**
     * studentPhone and idiomId are turned into strings with + "", so null values become "null";
     * studentPhone is sent first.
     */
    public void getData(String studentPhone, String idiomId) {
        // Both arguments are String, so the order must match getidiomsearchselect; passing idiomId
        // first would still compile.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getidiomsearchselect(studentPhone + "", idiomId + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IdiomSeacherSelectBean>() {
                    @Override
                    public void accept(IdiomSeacherSelectBean idiomSeacherSelectBean) throws Exception {
                        // Delivered on the main thread because of observeOn.
                        getView().onThreeSuccess(idiomSeacherSelectBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // getMessage() can be null, so onThreeFailed may receive null.
                        getView().onThreeFailed(throwable.getMessage());
                    }
                });
    }
}
