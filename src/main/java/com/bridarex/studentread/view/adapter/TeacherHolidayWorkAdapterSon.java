/*
 * Lists the entries of one holiday-work book, each with its description, start page and end page,
 * plus a status button whose look depends on read_status and test_BZW. Row taps go to the listener
 * set through setOnItemClickListener. The status button can take over taps in its own area,
 * depending on which branch last bound the holder. Data arrives through setLists, which replaces
 * the list and redraws every row.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.TeacherHolidayWorkSonBean;

import java.util.ArrayList;
import java.util.List;

public class TeacherHolidayWorkAdapterSon extends RecyclerView.Adapter<TeacherHolidayWorkAdapterSon.Myvh> {

    Context context;
    List<TeacherHolidayWorkSonBean.DataBean.BookBean> lists;
    /**
     * Typed to IdiomHotSearchAdapter's interface; only onItemClick is called, and it must be set
     * before the first tap.
     */
    private IdiomHotSearchAdapter.OnItemClickListener hotOnItemClickListener;

    public TeacherHolidayWorkAdapterSon(Context context) {
        this.context = context;
        lists = new ArrayList<>();
    }

    public void setLists(List<TeacherHolidayWorkSonBean.DataBean.BookBean> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.teacher_holiday_work_son_item, null);
        return new Myvh(view);

    }

    @Override
    public void onBindViewHolder(@NonNull Myvh holder, final int position) {

        //第一级页面的 标题

        holder.teacher_holiday_work_text_item.setText(lists.get(position).getBook_desc());

        // Appending "" makes the page numbers Strings, so they are shown as text rather than
        // looked up as resource ids.
        holder.teacher_holiday_work_startpage_item.setText(lists.get(position).getStart_page()+"");
        holder.teacher_holiday_work_endpage_item.setText(lists.get(position).getEnd_page()+"");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at this bind.
                hotOnItemClickListener.onItemClick(v, position);
            }
        });
        //章是否完成
        final String read_status = lists.get(position).getRead_status();
        //测试标记
        int test_BZW = lists.get(position).getTest_BZW();
        // read_status must not be null, or equals throws. "1" sets the background and the layout's
        // text and lets taps reach the row again. A value other than "0" or "1" changes nothing.
        if (read_status.equals("1")) {
            holder.teacher_holiday_work_daka_item.setBackgroundResource(R.drawable.buttonyuanjiao);
            holder.teacher_holiday_work_daka_item.setText("打卡");
            holder.teacher_holiday_work_daka_item.setOnClickListener(null);
            // The order matters: setOnClickListener, even with null, makes the view clickable
            // again. setClickable(false) has to come after it for taps on the button to fall
            // through to the row.
            holder.teacher_holiday_work_daka_item.setClickable(false);
        } else if (read_status.equals("0")) {
            // For read_status "0", test_BZW decides the look: 0 and 2 both give 已完成 on black, and
            // 1 gives 去测试 on green. Any other value leaves the text, background and listener from
            // the holder's earlier bind. Example: read_status "0" and test_BZW 2 shows 已完成 on
            // buttonblackyuanjiao.
            if (test_BZW==0){
            holder.teacher_holiday_work_daka_item.setBackgroundResource(R.drawable.buttonblackyuanjiao);
            holder.teacher_holiday_work_daka_item.setText("已完成");
            }else if (test_BZW==1){
                holder.teacher_holiday_work_daka_item.setBackgroundResource(R.drawable.buttongreenyuanjiao);
                holder.teacher_holiday_work_daka_item.setText("去测试");
                // Once set, this listener makes the button take its own taps, so they no longer
                // reach the row listener. It stays in place when the view is rebound to another
                // read row; an unread row clears it.
                holder.teacher_holiday_work_daka_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }else if (test_BZW==2){
                holder.teacher_holiday_work_daka_item.setText("已完成");
                holder.teacher_holiday_work_daka_item.setBackgroundResource(R.drawable.buttonblackyuanjiao);

            }
        }
    }


    @Override
    public int getItemCount() {
        // The count follows the list set last; setLists(null) would make this throw.
        return lists.size();
    }


    // 创建ViewHolder
    public class Myvh extends RecyclerView.ViewHolder {
        //      列表头的title
        private final TextView teacher_holiday_work_text_item;
        //开始页码
        private final TextView teacher_holiday_work_startpage_item;
        //结束页码
        private final TextView teacher_holiday_work_endpage_item;

        //打卡
        private final TextView teacher_holiday_work_daka_item;

        /**
         * Views are found once per holder. The button's listener and clickable state persist
         * across rebinds until a branch above resets them.
         */
        public Myvh(@NonNull View itemView) {
            super(itemView);
//      列表头的title
            teacher_holiday_work_text_item = itemView.findViewById(R.id.teacher_holiday_work_text_item);
//开始页码
            teacher_holiday_work_startpage_item = itemView.findViewById(R.id.teacher_holiday_work_startpage_item);
//结束页码
            teacher_holiday_work_endpage_item = itemView.findViewById(R.id.teacher_holiday_work_endpage_item);

            //打卡
            teacher_holiday_work_daka_item = itemView.findViewById(R.id.teacher_holiday_work_daka_item);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

    }

    /**
     * 设置item的监听事件的接口
     *
     * @param hotOnItemClickListener 短点击事件的监听
     */
    public void setOnItemClickListener(IdiomHotSearchAdapter.OnItemClickListener hotOnItemClickListener) {

        this.hotOnItemClickListener = hotOnItemClickListener;
    }
}
