/*
 * Shows one row per book with its name and a completed or not-completed label chosen from s_num.
 * Row taps go to a listener the host installs through setOnItemClickListener, which takes
 * BooksDetailsListAdapter's listener type. The list is set through setList, and the listener must
 * be set before the first tap because onItemClick is called on it directly. The holder also finds
 * a close button and an inner RecyclerView, which this adapter's bind step leaves as the layout
 * defines them.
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
import com.bridarex.studentread.model.bean.TeacherBooksWorkBean;

import java.util.ArrayList;
import java.util.List;

public class TeacherBooksWorkAdapter extends RecyclerView.Adapter<TeacherBooksWorkAdapter.Myvh> {

    Context context;
    List<TeacherBooksWorkBean.DataBean.BookBean> list;
    /**
     * Declared with BooksDetailsListAdapter's interface; only onItemClick is called on it from
     * here.
     */
    private BooksDetailsListAdapter.OnItemClickListener mOnItemClickListener;

    public TeacherBooksWorkAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setList(List<TeacherBooksWorkBean.DataBean.BookBean> list) {
        // Replaces the list reference and redraws every row; a null list makes getItemCount throw.
        this.list = list;
        notifyDataSetChanged();
    }




    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.teacher_books_work_item, null);
        return new Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh holder, final int position) {
        //第一级页面的 标题
        holder.teacher_books_work_text_item.setText(list.get(position).getBook_name());

        // A new listener is set on each bind, so a recycled holder always reports the position it
        // was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws if setOnItemClickListener has not been called before the tap.
                mOnItemClickListener.onItemClick(v, position);
            }
        });
        //判断是否是已完成
        if (list.get(position).getS_num() == 0) {
            holder.teacher_books_work_yes_item.setVisibility(View.VISIBLE);
            holder.teacher_books_work_no_item.setVisibility(View.INVISIBLE);
        } else {
            holder.teacher_books_work_no_item.setVisibility(View.VISIBLE);
            holder.teacher_books_work_yes_item.setVisibility(View.INVISIBLE);
        }


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    // 创建ViewHolder
    public class Myvh extends RecyclerView.ViewHolder {

        //      列表头的title
        private final TextView teacher_books_work_text_item;
        //列表头  已完成
        private final TextView teacher_books_work_yes_item;
        //列表头  未完成
        private final TextView teacher_books_work_no_item;
        //关闭按钮
        private final ImageView teacher_books_work_close_item;
        //内层的列表
        private final RecyclerView teacher_books_work_rev_item;

        /**
         * Views are found once per holder; the no label is looked up before the yes label, which
         * has no effect on binding.
         */
        public Myvh(@NonNull View itemView) {
            super(itemView);
//      列表头的title
            teacher_books_work_text_item = itemView.findViewById(R.id.teacher_books_work_text_item);
//列表头  未完成
            teacher_books_work_no_item = itemView.findViewById(R.id.teacher_books_work_no_item);
            //列表头  已完成
            teacher_books_work_yes_item = itemView.findViewById(R.id.teacher_books_work_yes_item);
//关闭按钮
            teacher_books_work_close_item = itemView.findViewById(R.id.teacher_books_work_close_item);
            //内层的列表
            teacher_books_work_rev_item = itemView.findViewById(R.id.teacher_books_work_rev_item);

        }
    }

    //单击事件
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

    }

    /**
     * 设置item的监听事件的接口
     *
     * @param mOnItemClickListener 点击事件的监听
     */
    public void setOnItemClickListener(BooksDetailsListAdapter.OnItemClickListener mOnItemClickListener) {

        // Stores the listener as given; passing null brings back the failure on tap.
        this.mOnItemClickListener = mOnItemClickListener;
    }


}
