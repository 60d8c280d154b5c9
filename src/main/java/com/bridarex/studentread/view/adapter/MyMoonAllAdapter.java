/*
 * Shows a list of money records in a RecyclerView, one row per record. A caller hands in the
 * records through setList, which replaces the held list and redraws every row. onBindViewHolder
 * then fills four text views per row. It turns the numeric status into a text label and the
 * numeric state into a plus or minus sign before the amount.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.MyMoonGetRevBean;

import java.util.ArrayList;
import java.util.List;

public class MyMoonAllAdapter extends RecyclerView.Adapter<MyMoonAllAdapter.Myvh> {
    Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setList runs; setList keeps the
     * caller's list object itself rather than a copy.
     */
    List<MyMoonGetRevBean.DataBean.MoneyRecordBean> list;

    public MyMoonAllAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setList(List<MyMoonGetRevBean.DataBean.MoneyRecordBean> list) {
        this.list = list;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent view, so the row's root layout gets no layout params from the
        // RecyclerView at inflation time.
        View inflate = View.inflate(context, R.layout.mymoonall_item, null);
        return new Myvh(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh holder, int position) {
        // Status codes 0 to 6 each map to one fixed label; any other value sets no label text in
        // this call.
        int stu_status = list.get(position).getStu_status();
        if (stu_status== 0) {
            holder.mymoonall_item_daka.setText("注册账号");
        }else if (stu_status==1){
            holder.mymoonall_item_daka.setText("打卡");
        }else if (stu_status==2){
            holder.mymoonall_item_daka.setText("测试");
        }else if (stu_status==3){
            holder.mymoonall_item_daka.setText("老师奖励");
        }else if (stu_status==4){
            holder.mymoonall_item_daka.setText("充值");
        }else if (stu_status==5){
            holder.mymoonall_item_daka.setText("会员赠送");
        }else if (stu_status==6){
            holder.mymoonall_item_daka.setText("测试奖励");
        }

        // State 1 prefixes a plus and state 2 a minus, so a money value of 5 reads +5 or -5; any
        // other state sets no amount text.
        int state = list.get(position).getState();
        if (state==1){
            holder.mymoonall_item_money.setText("+"+list.get(position).getMoney());

        }else if (state==2){
            holder.mymoonall_item_money.setText("-"+list.get(position).getMoney());

        }

        holder.mymoonall_item_text.setText(list.get(position).getRecord_str());
        holder.mymoonall_item_time.setText(list.get(position).getTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the four text views once per inflated row, so each later bind only sets text.
     */
    public class Myvh extends RecyclerView.ViewHolder {
        private  final TextView mymoonall_item_daka;
        private  final TextView mymoonall_item_text;
        private  final TextView mymoonall_item_money;
        private  final TextView mymoonall_item_time;
        public Myvh(@NonNull View itemView) {
            super(itemView);
            mymoonall_item_daka = itemView.findViewById(R.id.mymoonall_item_daka);
            mymoonall_item_text = itemView.findViewById(R.id.mymoonall_item_text);
            mymoonall_item_money = itemView.findViewById(R.id.mymoonall_item_money);
            mymoonall_item_time = itemView.findViewById(R.id.mymoonall_item_time);
        }
    }
}
