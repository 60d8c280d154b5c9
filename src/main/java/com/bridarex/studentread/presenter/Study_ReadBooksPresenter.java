/*
 * Loads the books recommended under a reader type for a student phone and delivers them to an
 * IShowView. The request runs on an IO thread, and the response or the error message arrives on
 * the main thread via onSuccess or onFailed.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.Study_ReadBooksBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/*
  趣味读本 >同步 >读本类型(下面推荐书籍)
 */
public class Study_ReadBooksPresenter extends BasePresenter<IShowView> {
    /**
     * Loads the recommended books under a reader type. A null studentPhone reaches the server as
     * "null".
     */
    public void getData(String studentPhone) {
        // subscribeOn moves the request off the main thread, and observeOn sends the callbacks
        // below back to it.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getstudy_readbooks("" + studentPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Study_ReadBooksBean>() {
                    @Override
                    public void accept(Study_ReadBooksBean bean) throws Exception {
                        // Delivered on the main thread.
                        getView().onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    // Only the error text is forwarded, and it can be null.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
