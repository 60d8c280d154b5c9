package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.TeacherBooksWorkBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.IShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/*  获取 教师-趣味读本-当前及将来作业-查看作业
    指定班级当前及将来作业列表
 */

public class TeacherBooksWorkPresenter extends BasePresenter<IShowView> {
    /**
     * Loads the current and upcoming assignments for the class from studentPhone and nowTime. Null
     * values go out as "null".
     */
    public void getData(String studentPhone, String nowTime) {
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getteacherbooks("" + studentPhone, "" + nowTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeacherBooksWorkBean>() {
                    @Override
                    public void accept(TeacherBooksWorkBean bean) throws Exception {
                        // Runs on the main thread. A failed request goes to onFailed instead.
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
