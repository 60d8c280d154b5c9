package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.Study_FindClassBooksBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/*
    趣味读本 >同步 >班级内书籍 (头条)
 */

public class Study_ClassBooksPresenter extends BasePresenter<IShowView> {
    /**
     * Requests in-class books for the given studentPhone and num. Both are joined onto "", so a
     * null argument is sent as "null" rather than left out.
     */
    public void getData(String studentPhone,String num) {
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getstudy_findClassBooks("" + studentPhone,""+num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Study_FindClassBooksBean>() {
                    @Override
                    public void accept(Study_FindClassBooksBean bean) throws Exception {
                        // Called on the main thread after the io request completes.
                        getView().onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
