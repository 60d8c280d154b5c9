/*
 * Fetches the poem author record for an id and passes it to the attached IFiveView. getData starts
 * the request on an IO thread, and the response goes to onFiveSuccess and any error to
 * onFiveFailed, both on the main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.PoemzuozheBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IFiveView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/*
   古诗作者
 */
public class PoemzuozhePresenter extends BasePresenter<IFiveView> {
    public void getData(String id) {
        // The id is joined onto "", so "42" is sent as "42" and a null id goes out as the text
        // "null" instead of failing here.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getpoemzuozhe("" + id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PoemzuozheBean>() {
                    @Override
                    public void accept(PoemzuozheBean bean) throws Exception {
                        getView().onFiveSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    // Only the error text reaches the view, and Throwable.getMessage() returns
                    // null for exceptions created without a message.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onFiveFailed(throwable.getMessage());
                    }
                });
    }
}
