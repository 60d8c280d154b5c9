/*
 * Loads a page of results for a student phone from getidiomread and hands the IdiomReadBean to an
 * IShowView through onSuccess, or the error text through onFailed. The request runs on the io
 * scheduler, and its outcome is observed on the Android main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.IdiomReadBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class IdiomReadPresenter extends BasePresenter<IShowView> {
    /**
     * studentPhone comes before page, the order in which getidiomread receives them; + "" makes a
     * null argument the text "null".
     */
    public void getData(String studentPhone, String page) {
        // page is text, so page 3 is passed as "3"; no range check is made, and an empty string or
        // "0" goes out unchanged.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getidiomread(studentPhone + "", page + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IdiomReadBean>() {
                    @Override
                    public void accept(IdiomReadBean idiomReadBean) throws Exception {
                        getView().onSuccess(idiomReadBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The message may be null, since Throwable does not guarantee one.
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
