/*
 * Sends an account and a code through getupdateclasscode and reports the UpdateClassCodeBean, or
 * the error message, to an ITwoView through onTwoSuccess and onTwoFailed.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.UpdateClassCodeBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

//修改班级判断验证码请求
public class UpdateClassCodePresenter extends BasePresenter<ITwoView> {
    /**
     * account and code are sent in this order; both are Strings, so swapping them at a call site
     * still compiles.
     */
    public void getData(String account, String code) {
        ApiInterface webapi = RetrofitUtils.getmInstance().create(ApiInterface.class);
        // A null account or code becomes the text "null" through the "" + concatenation.
        webapi.getupdateclasscode("" + account, "" + code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateClassCodeBean>() {
                    @Override
                    public void accept(UpdateClassCodeBean updateClassCodeBean) throws Exception {
                        getView().onTwoSuccess(updateClassCodeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view gets only the message, which may be null.
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
