/*
 * Sends a student phone together with model, system and version strings to getusermeneger. It
 * reports the GetUserMenegerBean or the error text to an IThreeView through onThreeSuccess or
 * onThreeFailed. The request is subscribed on Schedulers.io(), and both outcomes are observed on
 * the Android main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.GetUserMenegerBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IThreeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GetUserMenegerPresenter extends BasePresenter<IThreeView> {
    /**
     * Each argument is sent as given, while null becomes the text "null" through + "". The order
     * follows getusermeneger.
     */
    public void getData(String studentPhone, String model, String system, String version) {
        // All four values are String, so a swap such as system with version compiles but sends the
        // wrong fields; nothing is checked for emptiness either, so "" is sent as is.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getusermeneger(studentPhone + "", model + "", system + "", version + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetUserMenegerBean>() {
                    @Override
                    public void accept(GetUserMenegerBean getUserMenegerBean) throws Exception {
                        getView().onThreeSuccess(getUserMenegerBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the message text is forwarded, and it may be null.
                        getView().onThreeFailed(throwable.getMessage());
                    }
                });
    }
}
