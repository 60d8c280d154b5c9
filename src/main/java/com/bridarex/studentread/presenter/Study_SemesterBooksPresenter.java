/*
 * Fetches the grade's books for the synced preschool reader by student phone and num and passes
 * them to an IShowView. The request runs on an IO thread, with onSuccess or onFailed called on the
 * main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.Study_FindSemesterBooksBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/*
   学前读本 >同步 >年级内书籍(头条)
 */

public class Study_SemesterBooksPresenter extends BasePresenter<IShowView> {
    /**
     * Loads grade books for the synced preschool reader. Arguments go out as studentPhone first,
     * then num, and a null becomes "null".
     */
    public void getData(String studentPhone,String num) {
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getstudy_findSemesterBooks("" + studentPhone,""+num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Study_FindSemesterBooksBean>() {
                    @Override
                    public void accept(Study_FindSemesterBooksBean bean) throws Exception {
                        getView().onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    // Only the error text is forwarded, and it may be null.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
