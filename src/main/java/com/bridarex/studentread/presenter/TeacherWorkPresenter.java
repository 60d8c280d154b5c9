/*
 * Sends the getteacherwork request off the main thread and hands the TeacherWorkBean, or the error
 * message, to the attached IShowView on the main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.TeacherWorkBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

//老师作业请求
public class TeacherWorkPresenter extends BasePresenter<IShowView> {
    /**
     * Requests the teacher work list of nowTime for studentPhone.
     */
    public void getData(String studentPhone, String nowTime) {
        // An ApiInterface is requested from RetrofitUtils on every call; the presenter keeps none
        // in a field.
        ApiInterface webapi = RetrofitUtils.getmInstance().create(ApiInterface.class);
        // Prefixing "" turns each argument into a String, so a null phone or time goes out as the
        // text "null" rather than throwing here.
        webapi.getteacherwork("" + studentPhone, "" + nowTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeacherWorkBean>() {
                    @Override
                    public void accept(TeacherWorkBean teacherWorkBean) throws Exception {
                        getView().onSuccess(teacherWorkBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Throwable.getMessage() may return null, so onFailed can receive null.
                        getView().onFailed(throwable.getMessage());
                    }
                });
    }
}
