/*
 * Loads the game question types for a reader item by student phone, bookId and nowTime and passes
 * them to an ITwoView. The request runs on an IO thread, and onTwoSuccess or onTwoFailed is then
 * called on the main thread.
 */
package com.bridarex.studentread.presenter;

import com.bridarex.studentread.model.bean.TeacherBooksWorkSonBean;
import com.bridarex.studentread.model.utils.ApiInterface;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.view.interfaces.ITwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/*  获取 学生-趣味读本-子元素类型
    游戏题类型
 */

public class TeacherBooksWorkSonPresenter extends BasePresenter<ITwoView> {
    /**
     * Loads the game question types for a reader item. The order is studentPhone, bookId, nowTime,
     * and each null argument is sent as the string "null".
     */
    public void getData(String studentPhone, String bookId, String nowTime) {
        // nowTime is sent as the caller formats it; it is turned into text here but not parsed or
        // checked.
        RetrofitUtils.getmInstance().create(ApiInterface.class)
                .getteacherbooksson("" + studentPhone, "" + bookId, "" + nowTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeacherBooksWorkSonBean>() {
                    @Override
                    public void accept(TeacherBooksWorkSonBean bean) throws Exception {
                        getView().onTwoSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    // Only getMessage() is handed on, and it can be null.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onTwoFailed(throwable.getMessage());
                    }
                });
    }
}
