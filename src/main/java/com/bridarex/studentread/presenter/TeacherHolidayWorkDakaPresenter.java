package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.TeacherHolidayWorkDakaBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/*  获取 教师-课外阅读-历史作业-作业详情-指定学生
    指定学生作业详情
 */

public class TeacherHolidayWorkDakaPresenter extends BasePresenter<ITwoView> {
    /**
     * Loads one student's detail for a past extracurricular assignment. The five values are sent
     * in the listed order, so swapping directoryId, startPage or endPage changes the query. A null
     * becomes "null".
     */
    public void getData(String studentPhone, String homeworkId, String directoryId, String startPage, String endPage) {
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getteacherholidaydaka("" + studentPhone, "" + homeworkId, "" + directoryId, "" + startPage, "" + endPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeacherHolidayWorkDakaBean>() {
                    @Override
                    public void accept(TeacherHolidayWorkDakaBean bean) throws Exception {
                        // Main-thread callback into onTwoSuccess.
                        getView().onTwoSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
