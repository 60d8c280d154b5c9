/*
 * Fetches in-class preschool reader books for a student phone and num and passes them to an
 * IShowView. The request runs on an IO thread, and onSuccess or onFailed is then called on the
 * main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.Study_FindOldSemesterBooksBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/*
   学前读本 >班级内书籍(头条)
 */

public class Study_OldSemesterBooksPresenter extends BasePresenter<IShowView> {
    /**
     * Requests preschool in-class books by studentPhone and num. Each argument passes through "" +,
     * which turns null into the text "null".
     */
    public void getData(String studentPhone,String num) {
        // Argument order matters: for studentPhone "p1" and num "5" the call gets "p1" then "5",
        // and swapping them would send the phone in the num slot.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getstudy_findOldSemesterBooks("" + studentPhone,""+num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Study_FindOldSemesterBooksBean>() {
                    @Override
                    public void accept(Study_FindOldSemesterBooksBean bean) throws Exception {
                        getView().onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    // The view gets only getMessage(), which is null for exceptions built without
                    // a message.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
