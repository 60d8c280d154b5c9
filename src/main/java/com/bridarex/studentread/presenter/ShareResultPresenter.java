/*
 * Requests a shared student game result by shareId and hands it to the attached ITwoView. The
 * request runs on an IO thread, and the result or the error text comes back on the main thread
 * through onTwoSuccess or onTwoFailed.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.ShareResultBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/*
    家长端-学生游戏结果，分享到群
 */
public class ShareResultPresenter extends BasePresenter<ITwoView> {
    /**
     * Loads the student's game result for sharing to a group. A null shareId is sent as the string
     * "null".
     */
    public void getData(String shareId) {
        // Without the observeOn step below, both callbacks would run on the IO thread, where
        // Android does not allow views to be touched.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getshareresult("" + shareId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShareResultBean>() {
                    @Override
                    public void accept(ShareResultBean bean) throws Exception {
                        getView().onTwoSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    // The view receives just the message, which can be null when the exception
                    // carries none.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
