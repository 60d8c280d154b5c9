/*
 * Lists idioms, each row showing the idiom name, a yes or no mark and a check-in button styled by
 * the item's status. setList replaces the data and redraws every row. onBindViewHolder reads each
 * row's status, sets up the marks and the button, and then sends taps on the whole row to the
 * listener passed to setOnItemClickListener, along with the row position. That listener must be
 * set before any row is tapped, because the click handler calls it directly.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.TeacherIdiomWorkBean;

import java.util.ArrayList;
import java.util.List;

public class TeacherIdiomWorkAdapter extends RecyclerView.Adapter<TeacherIdiomWorkAdapter.Myvh> {
    Context context;
    List<TeacherIdiomWorkBean.DataBean.ChengyuBean> list;

    public TeacherIdiomWorkAdapter(Context context) {
        this.context=context;
        list=new ArrayList<>();

    }

    /**
     * Keeps the caller's list itself, not a copy. It must not be null, because getItemCount calls
     * size on it.
     */
    public void setList(List<TeacherIdiomWorkBean.DataBean.ChengyuBean> list) {
        this.list=list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With no parent given to inflate, the layout attributes on the root of the item XML are
        // not applied to the row.
        View view=View.inflate(context, R.layout.teacher_idiom_work_item,null);
        return new Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh myvh, final int position) {
        myvh.teacher_idiom_work_text_item.setText(list.get(position).getIdiom_name());
        int stu_status = list.get(position).getStu_status();
        // Status 0 shows the yes mark, the done label and the rounded background. The button gets
        // its own handler, so a tap on it shows the repeat check-in toast and does not reach the
        // row listener.
        if (stu_status==0){
            myvh.teacher_idiom_work_yes_item.setVisibility(View.VISIBLE);
            myvh.teacher_idiom_work_no_item.setVisibility(View.INVISIBLE);
            myvh.teacher_idiom_work_daka_item.setText("已打卡");
            myvh.teacher_idiom_work_daka_item.setBackgroundResource(R.drawable.buttonblackyuanjiao);
            myvh.teacher_idiom_work_daka_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context,"已打卡，不能重复打卡",Toast.LENGTH_SHORT).show();
                }
            });
        }else if (stu_status==1){
            // Status 1 shows the no mark instead, and the button as the layout has it, so taps
            // reach the row. Only 0 and 1 change the marks.
            myvh.teacher_idiom_work_yes_item.setVisibility(View.INVISIBLE);
            myvh.teacher_idiom_work_no_item.setVisibility(View.VISIBLE);
            myvh.teacher_idiom_work_daka_item.setText("打卡");
            // Resource 0 removes any background that a status 0 bind left on this recycled holder.
            myvh.teacher_idiom_work_daka_item.setBackgroundResource(0);
            // Clearing the handler alone would leave the button clickable, since setting a
            // listener had made it so. The second call undoes that as well.
            myvh.teacher_idiom_work_daka_item.setOnClickListener(null);
            myvh.teacher_idiom_work_daka_item.setClickable(false);
        }
        // A fresh row listener is attached on every bind. It reports the position captured when
        // the row was last bound.
        myvh.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                hisOnItemClickListener.onItemClick(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
    /**
     * Only onItemClick is ever called on this listener, from row taps. This adapter never calls
     * onItemLongClick.
     */
    private IdiomHotSearchAdapter.OnItemClickListener hisOnItemClickListener;  //hisOnItemClickListener用户保存监听;
    public void setOnItemClickListener(IdiomHotSearchAdapter.OnItemClickListener hisOnItemClickListener){
        this.hisOnItemClickListener=hisOnItemClickListener;
    }
    public class Myvh extends RecyclerView.ViewHolder {

        private final TextView teacher_idiom_work_text_item;
        private final TextView teacher_idiom_work_no_item;
        private final TextView teacher_idiom_work_yes_item;
        private final TextView teacher_idiom_work_daka_item;

        public Myvh(@NonNull View view) {
            super(view);
            teacher_idiom_work_text_item = view.findViewById(R.id.teacher_idiom_work_text_item);
            teacher_idiom_work_no_item = view.findViewById(R.id.teacher_idiom_work_no_item);
            teacher_idiom_work_yes_item = view.findViewById(R.id.teacher_idiom_work_yes_item);
            teacher_idiom_work_daka_item = view.findViewById(R.id.teacher_idiom_work_daka_item);
        }
    }
}
