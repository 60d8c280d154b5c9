/*
 * Fetches recommended books for a student phone and num and hands them to an IShowView. The work
 * runs on an IO thread, and onSuccess or onFailed is called on the main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.Study_RecomBooksBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/*
   趣味读本 >推荐书籍
 */
public class Study_RecomBooksPresenterPresenter extends BasePresenter<IShowView> {
    /**
     * Loads recommended books for studentPhone and num. A null in either is sent as the string
     * "null".
     */
    public void getData(String studentPhone,String num) {
        // Both values become strings before the call, so "p1" and "3" are sent unchanged and in
        // that order.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getstudy_recombooks("" + studentPhone,""+num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Study_RecomBooksBean>() {
                    @Override
                    public void accept(Study_RecomBooksBean bean) throws Exception {
                        getView().onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    // Failures reach the view only as getMessage(), which may be null.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
