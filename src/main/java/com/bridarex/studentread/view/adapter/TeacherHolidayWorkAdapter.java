/*
 * Shows one row per holiday-work book with its name and a completed or not-completed label chosen
 * from stu_status. Row taps go to an IdiomHotSearchAdapter.OnItemClickListener that the host sets
 * through setOnItemClickListener before any tap. Two lists are held: list, set by setList, gives
 * the row count and bound content. setLists stores a list of TeacherHolidayWorkSonBean entries and
 * redraws.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.TeacherHolidayWorkBean;
import com.bridarex.studentread.model.bean.TeacherHolidayWorkSonBean;

import java.util.ArrayList;
import java.util.List;

public class TeacherHolidayWorkAdapter extends RecyclerView.Adapter<TeacherHolidayWorkAdapter.Myvh> {

    Context context;
    /**
     * Rows come from this list alone; it must not be null when RecyclerView asks for the item
     * count.
     */
    List<TeacherHolidayWorkBean.DataBean.BookBean> list;
    /**
     * Replaced by setLists; onBindViewHolder and getItemCount here take their data from list, not
     * from this field.
     */
    List<TeacherHolidayWorkSonBean.DataBean.BookBean> lists;
    private IdiomHotSearchAdapter.OnItemClickListener hotOnItemClickListener;

    public TeacherHolidayWorkAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        lists = new ArrayList<>();

    }

    public void setList(List<TeacherHolidayWorkBean.DataBean.BookBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setLists(List<TeacherHolidayWorkSonBean.DataBean.BookBean> lists) {
        this.lists = lists;
        // Redraws every row, though the rows drawn are still those of list.
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's XML layout params are not applied.
        View view = View.inflate(context, R.layout.teacherholidaywork_item, null);
        return new Myvh(view);

    }

    @Override
    public void onBindViewHolder(@NonNull Myvh holder, final int position) {
        //第一级页面的 标题
        holder.teacher_holiday_work_text_item.setText(list.get(position).getBook_name());
        // Each bind sets a fresh listener that carries this row's position. The tap throws if no
        // listener has been set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hotOnItemClickListener.onItemClick(v, position);
            }
        });
        //是否是已完成的状态
        int stu_status = list.get(position).getStu_status();
        // Only 0 and 1 are handled: 0 shows the yes label and 1 the no label. For any other value
        // neither visibility changes, so a recycled holder keeps the labels of the row it showed
        // before. Example: a holder last bound with stu_status 1 and rebound with 2 still shows
        // no.
        if (stu_status == 0) {
            holder.teacher_holiday_work_no_item.setVisibility(View.INVISIBLE);
            holder.teacher_holiday_work_yes_item.setVisibility(View.VISIBLE);
        } else if (stu_status == 1) {
            holder.teacher_holiday_work_no_item.setVisibility(View.VISIBLE);
            holder.teacher_holiday_work_yes_item.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Myvh extends RecyclerView.ViewHolder {

        //关闭按钮
        private final ImageView teacher_holiday_work_close_item;

        //      列表头的title
        private final TextView teacher_holiday_work_text_item;
        //未完成
        private final TextView teacher_holiday_work_no_item;
        //已完成
        private final TextView teacher_holiday_work_yes_item;

        //内层的列表
        private final RecyclerView teacher_holiday_work_rev_item;

        /**
         * The close button and inner RecyclerView are found here but not bound by this adapter, so
         * they show as the layout defines them.
         */
        public Myvh(@NonNull View itemView) {
            super(itemView);
//      列表头的title
            teacher_holiday_work_text_item = itemView.findViewById(R.id.teacher_holiday_work_text_item);
//未完成
            teacher_holiday_work_no_item = itemView.findViewById(R.id.teacher_holiday_work_no_item);
//已完成
            teacher_holiday_work_yes_item = itemView.findViewById(R.id.teacher_holiday_work_yes_item);
//关闭按钮
            teacher_holiday_work_close_item = itemView.findViewById(R.id.teacher_holiday_work_close_item);
            //内层的列表
            teacher_holiday_work_rev_item = itemView.findViewById(R.id.teacher_holiday_work_rev_item);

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

        // The listener is kept as given and used by every row created afterward or already bound.
        this.hotOnItemClickListener = hotOnItemClickListener;
    }
}
