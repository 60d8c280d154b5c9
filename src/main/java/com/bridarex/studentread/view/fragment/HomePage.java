/*
 * Shows the student home screen: a banner, a search field that opens BooksSearch, and three tab
 * pages for reading homework, recommended books and ability tests. Each time the fragment resumes
 * or is shown again, it clears the shared banner image list and asks BannerTodayPresenter for
 * today's homework, using the stored phone number and the date string built in initData.
 * onTwoSuccess posts the homework status as a sticky event. When the count is zero, it goes on to
 * ask BannerHolidayPresenter, whose reply reaches onThreeSuccess. Both callbacks fill the image
 * list, and the banner's loader reads that list by page index.
 */
package com.bridarex.studentread.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseFragment;
import com.bridarex.studentread.model.bean.BannerBean;
import com.bridarex.studentread.model.bean.BannerDayBean;
import com.bridarex.studentread.model.bean.BannerHolidayBean;
import com.bridarex.studentread.model.event.FirstEvent;
import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.presenter.BannerHolidayPresenter;
import com.bridarex.studentread.presenter.BannerTodayPresenter;
import com.bridarex.studentread.view.activity.BooksSearch;
import com.bridarex.studentread.view.activity.TeacherWork;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.bridarex.studentread.view.interfaces.IThreeView;
import com.bridarex.studentread.view.interfaces.ITwoView;
import com.bridarex.studentread.view.tablayout.Homepage_Tab_AbilityTest;
import com.bridarex.studentread.view.tablayout.Homepage_Tab_ReadWork;
import com.bridarex.studentread.view.tablayout.Homepage_Tab_RecomBooks;
import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.xbanner.XBanner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The three view interfaces route separate replies to onSuccess, onTwoSuccess and onThreeSuccess.
 * Only the today and history presenters are created in this class.
 */
public class HomePage extends BaseFragment implements IShowView<BannerBean>, ITwoView<BannerDayBean>, IThreeView<BannerHolidayBean> {

    private XBanner homepage_xbanner_id1;
    private TabLayout homepage_tablayout_id;
    private ViewPager homepage_page_id;
    /**
     * list and mtitle are read by the pager adapter at the same index, so the tab at position n
     * shows list.get(n) under the title mtitle.get(n).
     */
    private List<Fragment> list = new ArrayList<>();
    private List<String> mtitle = new ArrayList<>();
    private TextView select_school_edit_id;
    private int s_num_today;
    private int s_num_history;
    private String student_phone;
    /**
     * Holds a date string in yyyy-MM-dd form. It is built once in initData, so every later refresh
     * sends the day the data was set up, not the day of the refresh.
     */
    private String format;
    /**
     * Cleared before each refresh. Both banner loaders read it by page index when a page is drawn.
     */
    private List<String> image = new ArrayList<>();   // 轮播图的图片集合
    private int t_num;
    private int s_num;
    private String task_time;

    @Override
    protected int getLayoutId() {
        return R.layout.homepagefragment;

    }

    @Override
    protected void initData() {
        // With no stored phone the default "" is used, and it is sent to the presenters as is.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("test", Context.MODE_PRIVATE);
        student_phone = sharedPreferences.getString("student_phone", "");  // 获取登录的手机号

        // SimpleDateFormat built this way uses the device's default locale and time zone. The
        // result is a four-digit year, then a two-digit month and day.
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        format = dateformat.format(new Date(System.currentTimeMillis()));  // 获取当前时间

        list.add(new Homepage_Tab_ReadWork());
        list.add(new Homepage_Tab_RecomBooks());
        list.add(new Homepage_Tab_AbilityTest());
        mtitle.add("阅读作业");
        mtitle.add("推荐书单");
        mtitle.add("能力测试");
        // getCount follows list while titles come from mtitle, so the two lists must grow together
        // or getPageTitle goes out of range.
        homepage_page_id.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mtitle.get(position);
            }
        });

        //设置tablayout的分割线
        homepage_tablayout_id.setTabMode(TabLayout.MODE_FIXED);
        // The cast relies on the tab strip, the TabLayout's first child, being a LinearLayout. The
        // dividers are drawn on that strip, not on the TabLayout itself.
        LinearLayout linearLayout = (LinearLayout) homepage_tablayout_id.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        // LinearLayout divider padding is in pixels and, in this horizontal strip, trims the top
        // and bottom of each divider.
        linearLayout.setDividerPadding(20);

        //跳转模糊书籍搜索
        select_school_edit_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BooksSearch.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initView(View view) {
        homepage_xbanner_id1 = view.findViewById(R.id.homepage_xbanner_id);
        homepage_tablayout_id = view.findViewById(R.id.homepage_tablayout_id);
        homepage_page_id = view.findViewById(R.id.homepage_page_id);
        select_school_edit_id = view.findViewById(R.id.select_school_edit_id);

        // Linking here, before initData sets the pager's adapter, still yields tabs, because the
        // TabLayout follows the adapter once it is set.
        homepage_tablayout_id.setupWithViewPager(homepage_page_id);

    }

    @Override
    public void onSuccess(BannerBean bannerBean) {
        // Only a non-200 status has an effect: its msg is shown as a toast. The + "" turns a null
        // msg into the text "null".
        if (bannerBean.getStatus() != 200) {
            Toast.makeText(getActivity(), bannerBean.getMsg() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(String s) {

    }

    @Override
    public void onTwoSuccess(BannerDayBean bannerDayBean) {  //今天
        // On a 200 reply the same getS_num value goes into both s_num_today and s_num. Any other
        // status only shows the message.
        if (bannerDayBean.getStatus() == 200) {
            s_num_today = bannerDayBean.getData().getS_num();

            //判断是否有作业
            t_num = bannerDayBean.getData().getT_num();
            s_num = bannerDayBean.getData().getS_num();
            bannerDayBean.getData().getOver_time();
            // A zero t_num posts 未布置. Otherwise a zero s_num posts 已完成 and any other value posts
            // 待完成. Sticky, as the reading-homework tab subscribes: the tab may register after
            // the reply has come.
            if (t_num == 0) {
                EventBus.getDefault().postSticky(new FirstEvent("未布置"));
            } else {
                if (s_num == 0) {
                    EventBus.getDefault().postSticky(new FirstEvent("已完成"));
                } else {
                    EventBus.getDefault().postSticky(new FirstEvent("待完成"));
                }
            }
            // For example, t_num 3 and s_num 0 posts 已完成 and, because s_num_today is also 0, asks
            // for history. t_num 3 and s_num 2 posts 待完成 and shows banner2.
            if (s_num_today == 0) {
                //今日没作业，查询历史记录
                BannerHolidayPresenter bannerHolidayPresenter = new BannerHolidayPresenter();
                // The reply arrives through onThreeSuccess, which builds the banner. image stays
                // as the refresh in onResume or onHiddenChanged left it.
                bannerHolidayPresenter.getData(student_phone + "", format + "");
                bannerHolidayPresenter.setView(this);

            } else {  //有作业，直接START ---->>跳转作业详情页面
                // Clearing first leaves banner2 as the only banner image.
                image.clear();
                image.add(RetrofitUtils.getmInstance().baseUrl() + "img/banner2.png");
                // 将最终的图片集合数据放进轮播图控件
                homepage_xbanner_id1.setData(image, null);
                //加载图片
                homepage_xbanner_id1.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner xBanner, Object o, View view, int i) {
                        // Reads the image field by page position i, so the URL comes from the list
                        // as it stands when the page loads.
                        Glide.with(getActivity()).load(image.get(i)).into((ImageView) view);
                    }
                });
                //跳转作业详情页面
                homepage_xbanner_id1.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner xBanner, Object o, View view, int i) {
                        // Opens TeacherWork with no extras, unlike the history banner, which also
                        // passes "time".
                        Intent intent = new Intent(getActivity(), TeacherWork.class);
                        startActivity(intent);
                    }
                });
            }
        } else {
            Toast.makeText(getActivity(), bannerDayBean.getMsg() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTwoFailed(String s) {

    }

    @Override
    public void onThreeSuccess(BannerHolidayBean bannerHolidayBean) {  //历史
        if (bannerHolidayBean.getStatus() == 200) {
            s_num_history = bannerHolidayBean.getData().getS_num();
            task_time = bannerHolidayBean.getData().getTask_time();
            // A zero history count means the holiday banner, banner1. A non-zero count adds
            // banner3, which links to the history task.
            if (s_num_history == 0) {
                //历史没作业。显示节假日轮播图
                if (image.size() == 0) {
                    image.add(RetrofitUtils.getmInstance().baseUrl() + "img/banner1.png");
                }
            } else {
                //有历史作业。去历史作业详情
                image.add(RetrofitUtils.getmInstance().baseUrl() + "img/banner3.png");
                homepage_xbanner_id1.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner xBanner, Object o, View view, int i) {
                        Intent intent = new Intent(getActivity(), TeacherWork.class);
                        // task_time is the field, read at tap time, so it carries the value from
                        // the latest history reply.
                        intent.putExtra("time", task_time);
                        startActivity(intent);
                    }
                });
            }
            // 将最终的图片集合数据放进轮播图控件
            homepage_xbanner_id1.setData(image, null);      //最新轮播图
            //加载图片
            homepage_xbanner_id1.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner xBanner, Object o, View view, int i) {
                    Glide.with(getActivity()).load(image.get(i)).into((ImageView) view);
                }
            });
        } else {
            Toast.makeText(getActivity(), bannerHolidayBean.getMsg() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onThreeFailed(String s) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // 不在最前端显示 相当于调用了onPause();
        } else {
            // 在最前端显示 相当于调用了onResume();
            image.clear();
            // onHiddenChanged(false) fires when a hidden fragment is shown again. It does the same
            // refresh as onResume, and both may run.
            BannerTodayPresenter bannerTodayPresenter = new BannerTodayPresenter();
            bannerTodayPresenter.getData(student_phone + "", format + "");
            bannerTodayPresenter.setView(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing before the request means the reply chain rebuilds the banner list from empty.
        image.clear();
        BannerTodayPresenter bannerTodayPresenter = new BannerTodayPresenter();
        bannerTodayPresenter.getData(student_phone + "", format + "");
        bannerTodayPresenter.setView(this);
    }

}
