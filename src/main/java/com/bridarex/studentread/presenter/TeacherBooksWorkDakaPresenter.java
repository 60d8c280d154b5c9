/*
 * Loads one student's check-in records for an assignment, limited by start and end page, and
 * delivers them to an ITwoView. The request runs on an IO thread, and onTwoSuccess or onTwoFailed
 * is then called on the main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.TeacherBooksWorkDakaBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/*  获取 学生-趣味读本-指定学生-作业内容查看
    指定作业之 书籍-作业打卡记录
 */

public class TeacherBooksWorkDakaPresenter extends BasePresenter<ITwoView> {
    /**
     * Loads one student's check-in records for a given assignment. Arguments go out in the order
     * studentPhone, homeworkId, startPage, endPage, and any null is sent as "null".
     */
    public void getData(String studentPhone, String homeworkId, String startPage, String endPage) {
        // The page bounds go out as text with no check that startPage is at most endPage, so "1"
        // and "20" are sent exactly as given.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getteacherbooksdaka("" + studentPhone, "" + homeworkId, "" + startPage, "" + endPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeacherBooksWorkDakaBean>() {
                    @Override
                    public void accept(TeacherBooksWorkDakaBean bean) throws Exception {
                        getView().onTwoSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    // The view receives only getMessage(), which can be null.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
