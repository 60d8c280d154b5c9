/*
 * Declares the app's REST calls as a Retrofit service. Each method maps to one relative endpoint
 * and returns an RxJava Observable that is parsed into the named bean type. Nearly every call is a
 * GET whose arguments are all Strings placed into URL path segments. Only three calls are POSTs
 * that send a HashMap as the request body: two that buy test questions for several sections and
 * the one that saves a test record. Some endpoints are declared twice with different bean types,
 * for example receiveTeacherId, mySendCaptcha, showOneBookAllDirectoryAndStatus and the two
 * studentBuy*TestQuestion GETs, so the same response body is read through whichever type the
 * caller picks. Paths are relative, so they resolve against the base URL of the Retrofit instance
 * that builds the proxy.
 */
package com.bridarex.studentread.model.utils;

import com.bridarex.studentread.model.bean.BannerBean;
import com.bridarex.studentread.model.bean.BannerDayBean;
import com.bridarex.studentread.model.bean.BannerHolidayBean;
import com.bridarex.studentread.model.bean.BindNameBean;
import com.bridarex.studentread.model.bean.BindPhoneGetCodeBean;
import com.bridarex.studentread.model.bean.BindPhoneSuccessBean;
import com.bridarex.studentread.model.bean.BooksDakaBean;
import com.bridarex.studentread.model.bean.BooksDakaHistoryBean;
import com.bridarex.studentread.model.bean.BooksDetailsBean;
import com.bridarex.studentread.model.bean.BooksDetailsListBean;
import com.bridarex.studentread.model.bean.BooksDetailsRecomBean;
import com.bridarex.studentread.model.bean.BooksHistoryBean;
import com.bridarex.studentread.model.bean.BooksSearchBean;
import com.bridarex.studentread.model.bean.BooksSearchSavaBean;
import com.bridarex.studentread.model.bean.BooksTestCountTwoBean;
import com.bridarex.studentread.model.bean.BooksTestDelOneBean;
import com.bridarex.studentread.model.bean.BooksTestDelThreeBean;
import com.bridarex.studentread.model.bean.BooksTestDelTwoBean;
import com.bridarex.studentread.model.bean.BooksTestListBean;
import com.bridarex.studentread.model.bean.BooksTestOneBean;
import com.bridarex.studentread.model.bean.BooksTestResultBean;
import com.bridarex.studentread.model.bean.BooksTestResultQueryBean;
import com.bridarex.studentread.model.bean.BooksTestThreeBean;
import com.bridarex.studentread.model.bean.BooksTestTwoBean;
import com.bridarex.studentread.model.bean.GetUserMenegerBean;
import com.bridarex.studentread.model.bean.IdiomDetailsBean;
import com.bridarex.studentread.model.bean.IdiomFreeDakaBean;
import com.bridarex.studentread.model.bean.IdiomReadBean;
import com.bridarex.studentread.model.bean.IdiomRecomBean;
import com.bridarex.studentread.model.bean.IdiomSeacherSelectBean;
import com.bridarex.studentread.model.bean.IdiomSearchBean;
import com.bridarex.studentread.model.bean.IdiomSearchHistoryBean;
import com.bridarex.studentread.model.bean.LoginPhoneGetcodeBean;
import com.bridarex.studentread.model.bean.LoginPhoneSuccessBean;
import com.bridarex.studentread.model.bean.LoginUserBean;
import com.bridarex.studentread.model.bean.MyBooksRackBean;
import com.bridarex.studentread.model.bean.MyClassBean;
import com.bridarex.studentread.model.bean.MyMessageGetBean;
import com.bridarex.studentread.model.bean.MyMessageUpdateBean;
import com.bridarex.studentread.model.bean.MyMoonGetBean;
import com.bridarex.studentread.model.bean.MyMoonGetRevBean;
import com.bridarex.studentread.model.bean.MyReadLikeBean;
import com.bridarex.studentread.model.bean.MyStudyDataBean;
import com.bridarex.studentread.model.bean.PoemFreeDakaBean;
import com.bridarex.studentread.model.bean.PoemReadBean;
import com.bridarex.studentread.model.bean.PoemRecomBean;
import com.bridarex.studentread.model.bean.PoemSearchHistoryBean;
import com.bridarex.studentread.model.bean.PoemSearchNameBean;
import com.bridarex.studentread.model.bean.PoemSearchSelectBean;
import com.bridarex.studentread.model.bean.PoemfanyiBean;
import com.bridarex.studentread.model.bean.PoemshangxiBean;
import com.bridarex.studentread.model.bean.PoemzhengwenBean;
import com.bridarex.studentread.model.bean.PoemzhushiBean;
import com.bridarex.studentread.model.bean.PoemzuozheBean;
import com.bridarex.studentread.model.bean.ShareResultBean;
import com.bridarex.studentread.model.bean.Study_FindClassBooksBean;
import com.bridarex.studentread.model.bean.Study_FindOldSemesterBooksBean;
import com.bridarex.studentread.model.bean.Study_FindSchoolBooksBean;
import com.bridarex.studentread.model.bean.Study_FindSemesterBooksBean;
import com.bridarex.studentread.model.bean.Study_ReadBooksBean;
import com.bridarex.studentread.model.bean.Study_RecomBooksBean;
import com.bridarex.studentread.model.bean.Study_studentreadBean;
import com.bridarex.studentread.model.bean.TeacherBooksWorkBean;
import com.bridarex.studentread.model.bean.TeacherBooksWorkDakaBean;
import com.bridarex.studentread.model.bean.TeacherBooksWorkHistoryBean;
import com.bridarex.studentread.model.bean.TeacherBooksWorkSonBean;
import com.bridarex.studentread.model.bean.TeacherHolidayWorkBean;
import com.bridarex.studentread.model.bean.TeacherHolidayWorkDakaBean;
import com.bridarex.studentread.model.bean.TeacherHolidayWorkHistoryBean;
import com.bridarex.studentread.model.bean.TeacherHolidayWorkSonBean;
import com.bridarex.studentread.model.bean.TeacherIdiomWorkBean;
import com.bridarex.studentread.model.bean.TeacherIdiomWorkDakaBean;
import com.bridarex.studentread.model.bean.TeacherPoemWorkBean;
import com.bridarex.studentread.model.bean.TeacherPoemWorkDakaBean;
import com.bridarex.studentread.model.bean.TeacherWorkBean;
import com.bridarex.studentread.model.bean.TestHistoryBean;
import com.bridarex.studentread.model.bean.TestHistoryDetailsBean;
import com.bridarex.studentread.model.bean.UpdateClassBean;
import com.bridarex.studentread.model.bean.UpdateClassCodeBean;
import com.bridarex.studentread.model.bean.UpdateClassGetCodeBean;
import com.bridarex.studentread.model.bean.UpdateClassSelectClassBean;
import com.bridarex.studentread.model.bean.UpdateClassSuccessBean;
import com.bridarex.studentread.model.bean.UpdatePassCodeBean;
import com.bridarex.studentread.model.bean.UpdatePassGetCodeBean;
import com.bridarex.studentread.model.bean.UpdatePassNewPassBean;
import com.bridarex.studentread.model.bean.UpdatePhoneCodeBean;
import com.bridarex.studentread.model.bean.UpdatePhoneGetCodeBean;
import com.bridarex.studentread.model.bean.UpdatePhoneNewPhoneBean;
import com.bridarex.studentread.model.bean.UpdatePhoneNewPhoneCodeBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiInterface {


    //首页banner
    @GET("semester/findStudentBanner")
    Observable<BannerBean> getxbannner();

    //学期书目
    @GET("book/findSemesterBooks/{student_phone}/{num}")
    Observable<Study_FindSemesterBooksBean> getstudy_findSemesterBooks(@Path("student_phone") String student_phone, @Path("num") String num);

    //历年旧- 上下册
    @GET("book/findOldSemesterBooks/{student_phone}/{num}")
    Observable<Study_FindOldSemesterBooksBean> getstudy_findOldSemesterBooks(@Path("student_phone") String student_phone, @Path("num") String num);

    //同班同学- 当前课程
    @GET("book/findClassBooks/{student_phone}/{num}")
    Observable<Study_FindClassBooksBean> getstudy_findClassBooks(@Path("student_phone") String student_phone, @Path("num") String num);

    //校园书目
    @GET("book/findSchoolBooks/{student_phone}/{num}")
    Observable<Study_FindSchoolBooksBean> getstudy_findSchoolBooks(@Path("student_phone") String student_phone, @Path("num") String num);

    //同龄推荐
    @GET("book/studentLearnwindowRecommendedBooks/{student_phone}/{num}")
    Observable<Study_RecomBooksBean> getstudy_recombooks(@Path("student_phone") String student_phone, @Path("num") String num);

    //书籍阅读
    @GET("book/studentHomePage/{student_phone}")
    Observable<Study_ReadBooksBean> getstudy_readbooks(@Path("student_phone") String student_phone);

    //书籍已阅读未完成
    @GET("book/studentReadBooksButNotfinishedReading/{student_phone}")
    Observable<Study_studentreadBean> getstudent_read(@Path("student_phone") String student_phone);

    //书籍详情
    @GET("book/findBookIntroduce/{book_id}")
    Observable<BooksDetailsBean> getstudy_findBooksdetails(@Path("book_id") String book_id);
    //书籍详情推荐
    @GET("book/atTheSameLevelRecommended/{book_id}/{num}")
    Observable<BooksDetailsRecomBean> getstudy_findBooksdetailsrecom(@Path("book_id") String book_id,@Path("num") String num);



    //额外书籍搜索
    @GET("book/findBookByBookNameOrAuthor/{name}/{num}")
    Observable<BooksSearchBean> getbookssearch(@Path("name") String name, @Path("num") String num);

    //书籍搜索判断 保存
    @GET("book/chooseOneBookFromFindBooks/{student_phone}/{book_id}")
    Observable<BooksSearchSavaBean> getbookssearchsave(@Path("student_phone") String student_phone, @Path("book_id") String book_id);

    //书籍历史记录
    @GET("book/findHotSearchAndHistoricalRecord/{student_phone}")
    Observable<BooksHistoryBean> getbookshistory(@Path("student_phone") String student_phone);

    //我的书架
    @GET("book/myBooksHelf/{student_phone}")
    Observable<MyBooksRackBean> getbooksrack(@Path("student_phone") String student_phone);

    //我的书架-模糊查询
    @GET("book/myBooksHelfSearch/{student_phone}/{book_name}")
    Observable<MyBooksRackBean> getbooksracksearch(@Path("student_phone") String student_phone, @Path("book_name") String book_name);


    //书籍-目录-获取
    @GET("book/showOneBookAllDirectoryAndStatus/{student_phone}/{book_id}")
    Observable<BooksDetailsListBean> getbooksdetailslist(@Path("student_phone") String student_phone, @Path("book_id") String book_id);


    //老师作业(电子书)
    @GET("book/booksTask/{student_phone}/{now_time}")
    Observable<TeacherWorkBean> getteacherwork(@Path("student_phone") String student_phone, @Path("now_time") String now_time);

    //老师作业(电子书)书籍列表
    @GET("book/findBooksTask/{student_phone}/{now_time}")
    Observable<TeacherBooksWorkBean> getteacherbooks(@Path("student_phone") String student_phone, @Path("now_time") String now_time);

    //老师作业(电子书)打卡
    @GET("book/studentBooksTaskDoCard/{student_phone}/{homework_id}/{startpage}/{endpage}")
    Observable<TeacherBooksWorkDakaBean> getteacherbooksdaka(@Path("student_phone") String student_phone,
                                                             @Path("homework_id") String homework_id,
                                                             @Path("startpage") String startpage,
                                                             @Path("endpage") String endpage);

    //老师作业(电子书)打卡历史
    @GET("book/studentBooksTaskShow/{student_phone}/{homework_id}")
    Observable<TeacherBooksWorkHistoryBean> getteacherbookshistory(@Path("student_phone") String student_phone,
                                                                   @Path("homework_id") String homework_id);
    //老师作业(电子书)打卡历史子类转页面
    @GET("book/findBookDirectoryMsgByBookId/{student_phone}/{book_id}/{now_time}")
    Observable<TeacherBooksWorkSonBean> getteacherbooksson(@Path("student_phone") String student_phone,
                                                           @Path("book_id") String book_id,
                                                           @Path("now_time") String now_time);


    //老师假期作业
    @GET("holidayTask/findHolidayTask/{student_phone}/{now_time}")
    Observable<TeacherHolidayWorkBean> getteacherholiday(@Path("student_phone") String student_phone, @Path("now_time") String now_time);

    //老师假期作业打卡
    @GET("holidayTask/studentHolidayTaskDoCard/{student_phone}/{homework_id}/{directory_id}/{startpage}/{endpage}")
    Observable<TeacherHolidayWorkDakaBean> getteacherholidaydaka(@Path("student_phone") String student_phone,
                                                               @Path("homework_id") String homework_id,
                                                               @Path("directory_id") String directory_id,
                                                               @Path("startpage") String startpage,
                                                               @Path("endpage") String endpage);

    //老师假期作业打卡历史
    @GET("book/showOneDirectoryAndAllDoCard/{student_phone}/{book_id}/{directory_id}")
    Observable<TeacherHolidayWorkHistoryBean> getteacherholidayhistory(@Path("student_phone") String student_phone,
                                                                       @Path("book_id") String book_id,
                                                                       @Path("directory_id") String directory_id);

    //老师假期作业打卡历史转页面
    @GET("book/showOneBookAllDirectoryAndStatus/{student_phone}/{book_id}")
    Observable<TeacherHolidayWorkSonBean> getteacherholidayson(@Path("student_phone") String student_phone,
                                                               @Path("book_id") String book_id);






    //老师作业(诗词)
    @GET("tangshiv2/findTangPoetryTask/{student_phone}/{now_time}")
    Observable<TeacherPoemWorkBean> getteacherpoemwork(@Path("student_phone") String student_phone,
                                                       @Path("now_time") String now_time);
    //老师作业(诗词)打卡
    @GET("tangshiv2/findStudentTangPoetryDoCard/{student_phone}/{homework_id}")
    Observable<TeacherPoemWorkDakaBean> getteacherpoemworkdaka(@Path("student_phone") String student_phone,
                                                               @Path("homework_id") String homework_id);



    //老师作业(成语)
    @GET("idioms/findIdiomsTask/{student_phone}/{now_time}")
    Observable<TeacherIdiomWorkBean> getteacheridiomwork(@Path("student_phone") String student_phone,
                                                         @Path("now_time") String now_time);
    //老师作业(成语)打卡
    @GET("idioms/findStudentIdiomsDoCard/{student_phone}/{homework_id}")
    Observable<TeacherIdiomWorkDakaBean> getteacheridiomworkdaka(@Path("student_phone") String student_phone,
                                                                 @Path("homework_id") String homework_id);







    //随堂诗词
    @GET("tangshiv2/findTangShiSongCiByPage/{student_phone}/{page}")
    Observable<Study_FindSchoolBooksBean> getpoemdaka(@Path("student_phone") String student_phone, @Path("page") String page);

    //古诗打卡
    @GET("tangshiv2/studentDoCardTangShiSongCi/{student_phone}/{tangshi_id}")
    Observable<PoemFreeDakaBean> getpoemfreedaka(@Path("student_phone") String student_phone, @Path("tangshi_id") String tangshi_id);

    //古诗记录查看
    @GET("tangshiv2/studentReadTangShiSongCi/{student_phone}/{page}")
    Observable<PoemReadBean> getpoemread(@Path("student_phone") String student_phone, @Path("page") String page);

    //古诗推荐
    @GET("tangshiv2/recommendedTangShiSongCi/{student_phone}/{tangshi_id}")
    Observable<PoemRecomBean> getpoemrecom(@Path("student_phone") String student_phone, @Path("tangshi_id") String tangshi_id);

    //古诗搜索
    @GET("tangshiv2/findOneTangShiSongCi/{name}/{num}")
    Observable<PoemSearchNameBean> getpoemsearchname(@Path("name") String name, @Path("num") String num);

    //古诗历史记录
    @GET("tangshiv2/findTangshiHotSearchAndTangShiHistoricalRecord/{student_phone}")
    Observable<PoemSearchHistoryBean> getpoemsearchhistory(@Path("student_phone") String student_phone);

    //古诗选择文章
    @GET("tangshiv2/chooseOnePoetryFromSearch/{student_phone}/{tangshi_id}")
    Observable<PoemSearchSelectBean> getpoemsearchselect(@Path("student_phone") String student_phone, @Path("tangshi_id") String tangshi_id);

    //古诗作者析
    @GET("tangshiv2/findfindTangshiSongCiAuthor/{author_id}")
    Observable<PoemzuozheBean> getpoemzuozhe(@Path("author_id") String author_id);

    //古诗全文析
    @GET("tangshiv2/findTangshiSongCiContent/{student_phone}/{tangshi_id}")
    Observable<PoemzhengwenBean> getpoemzhengwen(@Path("student_phone") String student_phone, @Path("tangshi_id") String tangshi_id);

    //古诗注释析
    @GET("tangshiv2/findTangshiSongCiAnnotation/{tangshi_id}")
    Observable<PoemzhushiBean> getpoemzhushi(@Path("tangshi_id") String tangshi_id);

    //古诗翻译析
    @GET("tangshiv2/findfindTangshiSongCiTranslation/{tangshi_id}")
    Observable<PoemfanyiBean> getpoemfanyi(@Path("tangshi_id") String tangshi_id);

    //古诗赏析析
    @GET("tangshiv2/findfindTangshiSongCiAppreciation/{tangshi_id}")
    Observable<PoemshangxiBean> getpoemshangxi(@Path("tangshi_id") String tangshi_id);


    //课文随堂打卡
    @GET("chengyuv2/findChengYuV2TenByPage/{student_phone}/{page}")
    Observable<Study_FindSchoolBooksBean> getpoemd2aka(@Path("student_phone") String student_phone, @Path("page") String page);

    //课文成语打卡
    @GET("chengyuv2/studentDoCardChnegYu/{student_phone}/{chengyu_id}")
    Observable<IdiomFreeDakaBean> getidiomfreedaka(@Path("student_phone") String student_phone, @Path("chengyu_id") String chengyu_id);

    //课文成语记录查看
    @GET("chengyuv2/studentReadChengYu/{student_phone}/{page}")
    Observable<IdiomReadBean> getidiomread(@Path("student_phone") String student_phone, @Path("page") String page);

    //课文成语推荐
    @GET("chengyuv2/recommendChengYu/{student_phone}/{chengyu_id}")
    Observable<IdiomRecomBean> getidiomrecom(@Path("student_phone") String student_phone, @Path("chengyu_id") String chengyu_id);

    //课文成语搜索
    @GET("chengyuv2/findChengYuV2/{name}")
    Observable<IdiomSearchBean> getidiomsearch(@Path("name") String name);

    //课文成语历史记录
    @GET("chengyuv2/findChengYuHotSearchAndChengYuHistoricalRecord/{student_phone}")
    Observable<IdiomSearchHistoryBean> getidiomsearchhistory(@Path("student_phone") String student_phone);

    //课文选择文章
    @GET("chengyuv2/chooseOneChengYuFromSearch/{student_phone}/{chengyu_id}")
    Observable<IdiomSeacherSelectBean> getidiomsearchselect(@Path("student_phone") String student_phone, @Path("chengyu_id") String chengyu_id);

    //课文成语析
    @GET("chengyuv2/findChengYuV2One/{student_phone}/{chengyu_id}")
    Observable<IdiomDetailsBean> getidiomdetails(@Path("student_phone") String student_phone, @Path("chengyu_id") String chengyu_id);



    //我的消息获取
    @GET("my/studentFindMsgByPhone/{student_phone}")
    Observable<MyMessageGetBean> getmymessageget(@Path("student_phone") String student_phone);

    //我的消息更新
    @GET("my/myChangeSetStudentName/{student_phone}/{name}/{gender}")
    Observable<MyMessageUpdateBean> getmymessageupdate(@Path("student_phone") String student_phone, @Path("name") String name, @Path("gender") String gender);

    //我的课程
    @GET("my/findStudentMyClass/{student_phone}")
    Observable<MyClassBean> getmyclass(@Path("student_phone") String student_phone);

    //我的学习数据
    @GET("book/findStudyReportByTwoTime/{student_phone}/{start_time}/{end_time}")
    Observable<MyStudyDataBean> getmystudydata(@Path("student_phone") String student_phone, @Path("start_time") String start_time, @Path("end_time") String end_time);

    //我的月份获取
    @GET("book/showStudnetMoneyRecordOne/{student_phone}/{num}/{now_time}")
    Observable<MyMoonGetBean> getmymoonget(@Path("student_phone") String student_phone, @Path("num") String num, @Path("now_time") String now_time);

    //我的翻年获取
    @GET("book/showStudnetMoneyRecordTwo/{student_phone}/{num}/{now_time}")
    Observable<MyMoonGetRevBean> getmymoongetrev(@Path("student_phone") String student_phone, @Path("num") String num, @Path("now_time") String now_time);

    //我的阅读偏好
    @GET("book/reading_Preferences/{student_phone}")
    Observable<MyReadLikeBean> getmyreadlike(@Path("student_phone") String student_phone);

    //补充资料用户接口
    @GET("register/saveStudentLoginIP/{student_phone}/{model}/{system}/{version}")
    Observable<GetUserMenegerBean> getusermeneger(@Path("student_phone") String student_phone,
                                                  @Path("model") String model,
                                                  @Path("system") String system,
                                                  @Path("version") String version);

    //用户名登录
    @GET("register/studentLoginByUserNameAndPassWord/{username}/{password}")
    Observable<LoginUserBean> getloginuser(@Path("username") String username, @Path("password") String password);

    //登录注册 手机号登录验证码
    @GET("register/studentRegister/{student_phone}")
    Observable<LoginPhoneGetcodeBean> getloginphonegetcode(@Path("student_phone") String student_phone);

    //登录注册 手机号登录
    @GET("register/studentLoginByPhoneAndCaptcha/{student_phone}/{captcha}")
    Observable<LoginPhoneSuccessBean> getloginphonesuccess(@Path("student_phone") String student_phone, @Path("captcha") String captcha);

    //新用户绑定手机验证码
    @GET("register/studentBindingPhone/{Student_id}/{student_phone}")
    Observable<BindPhoneGetCodeBean> getbindphonegetcode(@Path("Student_id") String Student_id, @Path("student_phone") String student_phone);

    //新用户绑定手机
    @GET("register/studentBindingPhoneTwo/{Student_id}/{student_phone}/{captcha}")
    Observable<BindPhoneSuccessBean> getbindphonesuccess(@Path("Student_id") String Student_id, @Path("student_phone") String student_phone, @Path("captcha") String captcha);

    //新用户绑定用户名
    @GET("register/studentUpDataName/{student_phone}/{name}/{gender}")
    Observable<BindNameBean> getbindname(@Path("student_phone") String student_phone, @Path("name") String name, @Path("gender") String gender);




    //分享结果data
    @GET("book/shareStudentShareTestRecord/{share_id}")
    Observable<ShareResultBean> getshareresult(@Path("share_id") String share_id);

    //更换班级验证码
    @GET("my/myStudentLoginByPhoneAndCaptcha/{student_phone}/{captcha}")
    Observable<UpdateClassCodeBean> getupdateclasscode(@Path("student_phone") String student_phone, @Path("captcha") String captcha);

    //更换班级验证码获取
    @GET("my/mySendCaptcha/{student_phone}")
    Observable<UpdateClassGetCodeBean> getupdateclassgetcode(@Path("student_phone") String student_phone);

    //选择班级显示
    @GET("my/receiveTeacherId/{student_phone}/{teacher_id}")
    Observable<UpdateClassSelectClassBean> getupdateclassselectclass(@Path("student_phone") String student_phone, @Path("teacher_id") String teacher_id);

    //更换班级班级获取
    @GET("my/receiveTeacherId/{student_phone}/{teacher_id}")
    Observable<UpdateClassBean> getupdateclass(@Path("student_phone") String student_phone, @Path("teacher_id") String teacher_id);

    //设置年级和班级
    @GET("my/setStudentGradeAndClass/{student_phone}/{teacher_id}/{grade_name}/{class_name}/{captcha}")
    Observable<UpdateClassSuccessBean> getupdateclasssuccess(@Path("student_phone") String student_phone,
                                                             @Path("teacher_id") String teacher_id,
                                                             @Path("grade_name") String grade_name,
                                                             @Path("class_name") String class_name,
                                                             @Path("captcha") String captcha);

    //更改密码验证
    @GET("my/myStudentLoginByPhoneAndCaptcha/{student_phone}/{captcha}")
    Observable<UpdatePassCodeBean> getupdatepasscode(@Path("student_phone") String student_phone, @Path("captcha") String captcha);

    //更改密码获取验证码
    @GET("my/mySendCaptcha/{student_phone}")
    Observable<UpdatePassGetCodeBean> getupdatepassgetcode(@Path("student_phone") String student_phone);

    //更改密码
    @GET("my/myChangeStudentPassWord/{student_phone}/{passWord1}/{passWord2}")
    Observable<UpdatePassNewPassBean> getupdatepassnewpass(@Path("student_phone") String student_phone, @Path("passWord1") String passWord1,
                                                           @Path("passWord2") String passWord2);

    //更换手机验证旧手机
    @GET("my/myVerificationCode/{student_phone}/{captcha}")
    Observable<UpdatePhoneCodeBean> getupdatephonecode(@Path("student_phone") String student_phone, @Path("captcha") String captcha);

    //更换手机获取旧手机验证码
    @GET("my/mySendCaptchaToStudentPhone/{student_phone}")
    Observable<UpdatePhoneGetCodeBean> getupdatephonegetcode(@Path("student_phone") String student_phone);

    //更换手机发送新手机
    @GET("my/myChangeStudentPhone/{student_phone}/{newPhone}")
    Observable<UpdatePhoneNewPhoneBean> getupdatephonenewphone(@Path("student_phone") String student_phone, @Path("newPhone") String newPhone);

    //更换手机发送新手机验证码
    @GET("my/myChangeStudentNewPhone/{student_phone}/{newPhone}/{captcha}")
    Observable<UpdatePhoneNewPhoneCodeBean> getupdatephonenewphonecode(@Path("student_phone") String student_phone, @Path("newPhone") String newPhone,
                                                                       @Path("captcha") String captcha);



    //查看随堂考试记录不带分页
    @GET("book/findStudentTestBookAllTestRecord/{student_phone}/{book_id}")
    Observable<TestHistoryBean> gettesthistory(@Path("student_phone") String student_phone, @Path("book_id") String book_id);

    //查看随堂考试记录详情
    @GET("book/findStudentTestBookAllTestRecordToOne/{record_id}")
    Observable<TestHistoryDetailsBean> gettesthistorydetails(@Path("record_id") String record_id);


    //查看随堂考试记录（减分）
    @GET("book/studentBuyOneDirectoryTestQuestion/{student_phone}/{directory_id}/{bzw_num}")
    Observable<BooksTestDelOneBean> getbookstestdelone(@Path("student_phone") String student_phone, @Path("directory_id") String directory_id,
                                                       @Path("bzw_num") String bzw_num);

    //查看随堂考试记录（减分）
    @POST("book/studentBuySomeDirectoryTestQuestion")
    Observable<BooksTestDelTwoBean> getbookstestdeltwo(@Body HashMap<String, Object> params);

    //查看随堂考试记录（减分）
    @GET("book/studentBuyOneBookTestQuestion/{student_phone}/{book_id}/{bzw_num}")
    Observable<BooksTestDelThreeBean> getbookstestdelthree(@Path("student_phone") String student_phone, @Path("book_id") String book_id,
                                                           @Path("bzw_num") String bzw_num);

    //单节考试扣分
    @GET("book/studentBuyOneDirectoryTestQuestion/{student_phone}/{directory_id}/{bzw_num}")
    Observable<BooksTestDelOneBean> getbookstestcountone(@Path("student_phone") String student_phone, @Path("directory_id") String directory_id,
                                                         @Path("bzw_num") String bzw_num);

    //多节考试扣分
    @POST("book/studentBuySomeDirectoryTestQuestion")
    Observable<BooksTestCountTwoBean> getbookstestcountwo(@Body HashMap<String, Object> params);

    //整本考试扣分
    @GET("book/studentBuyOneBookTestQuestion/{student_phone}/{book_id}/{bzw_num}")
    Observable<BooksTestDelThreeBean> getbookstestcountthree(@Path("student_phone") String student_phone, @Path("book_id") String book_id,
                                                             @Path("bzw_num") String bzw_num);

    //查看随堂考试记录（单节不带分数）
    @GET("book/studentTestOneDirectoryFromBook/{directory_id}/{num}")
    Observable<BooksTestOneBean> getbookstestone(@Path("directory_id") String directory_id, @Path("num") String num);

    //查看随堂考试记录（整本不带分数）
    @GET("book/studentTestOneBook/{student_phone}/{book_id}/{num}")
    Observable<BooksTestThreeBean> getbookstestthree(@Path("student_phone") String student_phone, @Path("book_id") String book_id,
                                                     @Path("num") String num);

    //查看随堂考试记录（多节不带分数）
    @GET("book/studentTestSomeDirectoryFromBook/{student_phone}/{book_id}/{bzw_num}/{num}")
    Observable<BooksTestTwoBean> getbookstesttwo(@Path("student_phone") String student_phone, @Path("book_id") String book_id,
                                                 @Path("bzw_num") String bzw_num, @Path("num") String num);


    //查看随堂考试记录获取
    @GET("book/showOneBookDirectoryAndQuestionNum/{student_phone}/{book_id}")
    Observable<BooksTestListBean> getbookstestlist(@Path("student_phone") String student_phone, @Path("book_id") String book_id);

    //书籍用于提交考试结果
    @POST("book/saveStudentTestRecord")
    Observable<BooksTestResultBean> getbookstestresult(@Body HashMap<String, Object> params);

    //书籍随堂考试结果查询
    @GET("book/findOneQuestion/{Question_ID}/{Test_Question_ID}")
    Observable<BooksTestResultQueryBean> getbookstestresultquery(@Path("Question_ID") String Question_ID, @Path("Test_Question_ID") String Test_Question_ID);


    //每日一云-今天
    @GET("book/findHomeworkNumFromToday/{student_phone}/{now_time}")
    Observable<BannerDayBean> getbannerday(@Path("student_phone") String student_phone, @Path("now_time") String now_time);

    //每日一云-历史
    @GET("book/findHomeworkNumFromHistory/{student_phone}/{now_time}")
    Observable<BannerHolidayBean> getbannerholiday(@Path("student_phone") String student_phone, @Path("now_time") String now_time);

    //书籍打卡
    @GET("book/studentDoCardOneDirectoryFromBook/{student_phone}/{directory_id}/{startpage}/{endpage}")
    Observable<BooksDakaBean> getbooksdaka(@Path("student_phone") String student_phone, @Path("directory_id") String directory_id,
                                           @Path("startpage") String startpage, @Path("endpage") String endpage);

    //书籍打卡历史
    @GET("book/showOneDirectoryAndAllDoCard/{student_phone}/{book_id}/{directory_id}")
    Observable<BooksDakaHistoryBean> getbooksdakahistory(@Path("student_phone") String student_phone, @Path("book_id") String book_id,
                                                         @Path("directory_id") String directory_id);
}
