/*
 * Searches the book rack for a student by keyword and hands the MyBooksRackBean, or the error
 * text, to an ITwoView. getData builds the request from RetrofitUtils and runs it on an io thread.
 * Both outcomes are delivered on the Android main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.MyBooksRackBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyBooksRackSearchPresenter extends BasePresenter<ITwoView> {

    public void getData(String studentPhone, String keyword) {
        // Each argument is prefixed with "", so a null studentPhone or keyword is sent as the text
        // "null" rather than throwing.
        RetrofitUtils.getmInstance().create(ApiInterface.class).getbooksracksearch("" + studentPhone, "" + keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyBooksRackBean>() {
                    @Override
                    public void accept(MyBooksRackBean myBooksRackBean) throws Exception {
                        getView().onTwoSuccess(myBooksRackBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // getMessage may return null, and onTwoFailed receives it as is.
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
