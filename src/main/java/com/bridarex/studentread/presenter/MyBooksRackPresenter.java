package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.MyBooksRackBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyBooksRackPresenter extends BasePresenter<IShowView> {

    /**
     * Requests the book rack for studentPhone on an io thread and reports the MyBooksRackBean
     * through IShowView.onSuccess on the main thread.
     */
    public void getData(String studentPhone) {
        // The "" prefix sends a null studentPhone as the text "null" instead of throwing.
        RetrofitUtils.getmInstance().create(ApiInterface.class).getbooksrack("" + studentPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyBooksRackBean>() {
                    @Override
                    public void accept(MyBooksRackBean myBooksRackBean) throws Exception {
                        getView().onSuccess(myBooksRackBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
