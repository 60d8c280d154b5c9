/*
 * Lists classes to choose from, each row showing the class name and grade name. setList replaces
 * the data and redraws every row. A tap on a row calls the listener passed to
 * setOnItemClickListener with that row's position, and the caller then looks up the chosen class
 * in its own data by that index. The listener must be set before rows are tapped, because the
 * click handler calls it directly.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.UpdateClassSelectClassBean;

import java.util.ArrayList;
import java.util.List;

public class UpdateClassSelectClassAdapter extends RecyclerView.Adapter<UpdateClassSelectClassAdapter.Myvh> {

    Context context;

    List<UpdateClassSelectClassBean.DataBean.ClassBean> list;

    public UpdateClassSelectClassAdapter(Context context) {
        this.context=context;
        list=new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, not a copy. It must not be null, because getItemCount calls
     * size on it.
     */
    public void setList(List<UpdateClassSelectClassBean.DataBean.ClassBean> list) {
        this.list=list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With no parent given to inflate, the layout attributes on the root of the item XML are
        // not applied to the row.
        View view=View.inflate(context, R.layout.update_class_select_item,null);
        return new Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh myvh, final int position) {

        //给控件赋值
        myvh.update_class_select_class_id.setText(list.get(position).getClass_name());
        // A null name from the bean leaves the TextView empty.
        myvh.update_class_select_gendel_id.setText(list.get(position).getGrade_name());

        //给item添加点击事件
        myvh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This passes the position captured when the row was last bound. Only onItemClick
                // is ever called from this adapter.
                mOnItemClickListener.onItemClick(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener{    //适配器创建接口
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
    private IdiomHotSearchAdapter.OnItemClickListener mOnItemClickListener;  //等待保存监听
    public void setOnItemClickListener(IdiomHotSearchAdapter.OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener=mOnItemClickListener;  //保存
    }

    public class Myvh extends RecyclerView.ViewHolder {

        private final TextView update_class_select_class_id;
        private final TextView update_class_select_gendel_id;
        private final LinearLayout update_class_select_line_id;

        public Myvh(@NonNull View view) {
            super(view);
            // The container is looked up here, but binding sets nothing on it; only the two
            // TextViews get data.
            update_class_select_line_id = view.findViewById(R.id.update_class_select_line_id);
            update_class_select_gendel_id = view.findViewById(R.id.update_class_select_gendel_id);
            update_class_select_class_id = view.findViewById(R.id.update_class_select_class_id);
        }
    }
}
