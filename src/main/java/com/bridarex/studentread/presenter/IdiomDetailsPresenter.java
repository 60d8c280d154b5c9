/*
 * Fetches details for an idiom id, together with a student phone, from getidiomdetails. It passes
 * the IdiomDetailsBean to an IShowView through onSuccess, or the error text through onFailed. The
 * call runs on the io scheduler, and its results are observed on the Android main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.IdiomDetailsBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class IdiomDetailsPresenter extends BasePresenter<IShowView> {
    /**
     * studentPhone and idiomId are turned into strings with + "", so null input is sent as "null".
     */
    public void getData(String studentPhone, String idiomId) {
        // Both values are String, so the phone must come first to match getidiomdetails; swapping
        // them still compiles.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getidiomdetails(studentPhone + "", idiomId + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IdiomDetailsBean>() {
                    @Override
                    public void accept(IdiomDetailsBean idiomDetailsBean) throws Exception {
                        // Delivered on the main thread because of observeOn.
                        getView().onSuccess(idiomDetailsBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // getMessage() can be null, so onFailed may receive null.
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
