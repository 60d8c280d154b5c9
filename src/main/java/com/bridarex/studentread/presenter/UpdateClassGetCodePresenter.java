/*
 * Sends an account through getupdateclassgetcode and passes the UpdateClassGetCodeBean, or the
 * error message, to an IShowView on the main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.UpdateClassGetCodeBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

//修改班级获取验证码请求
public class UpdateClassGetCodePresenter extends BasePresenter<IShowView> {
    /**
     * Only account is sent; a null account goes out as "null" because it is concatenated with "".
     */
    public void getData(String account) {
        // The ApiInterface comes from RetrofitUtils anew on each call.
        ApiInterface webapi = RetrofitUtils.getmInstance().create(ApiInterface.class);
        webapi.getupdateclassgetcode("" + account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateClassGetCodeBean>() {
                    @Override
                    public void accept(UpdateClassGetCodeBean updateClassGetCodeBean) throws Exception {
                        // Invoked on the main thread because of
                        // observeOn(AndroidSchedulers.mainThread()).
                        getView().onSuccess(updateClassGetCodeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors reach the view as their message only, which can be null.
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
