/*
 * Loads the reading corner's school books for a student phone and num and delivers them to an
 * IShowView. The request is made on an IO thread, and the books or the error text return on the
 * main thread through onSuccess or onFailed.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.Study_FindSchoolBooksBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/*
   阅读角 >学校书籍
 */

public class Study_SchoolBooksPresenter extends BasePresenter<IShowView> {
    /**
     * Loads school books for the reading corner. studentPhone and num are sent in that order, and a
     * null in either becomes "null".
     */
    public void getData(String studentPhone, String num) {
        // The values are passed through without checks, so an empty num is sent as an empty
        // string.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getstudy_findSchoolBooks("" + studentPhone, "" + num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Study_FindSchoolBooksBean>() {
                    @Override
                    public void accept(Study_FindSchoolBooksBean bean) throws Exception {
                        getView().onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    // The view sees only the message, which is null for exceptions created without
                    // one.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
