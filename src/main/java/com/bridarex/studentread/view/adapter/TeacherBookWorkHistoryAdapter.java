/*
 * Lists reading records, one row per StudentBean, each showing its time, start page and end page
 * from booksdakahistoryadapter_item. Data arrives only through setList, which swaps in the
 * caller's list and redraws every row. Before that call the list is empty and no rows show.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.TeacherBooksWorkHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class TeacherBookWorkHistoryAdapter extends RecyclerView.Adapter<TeacherBookWorkHistoryAdapter.Myvh> {

    Context context;
    List<TeacherBooksWorkHistoryBean.DataBean.StudentBean> list;

    public TeacherBookWorkHistoryAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes to that list show up
     * after the next notify. Passing null makes getItemCount throw on the next layout.
     */
    public void setList(List<TeacherBooksWorkHistoryBean.DataBean.StudentBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params of the item root in XML are not applied.
        View view = View.inflate(context, R.layout.booksdakahistoryadapter_item, null);
        return new Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh holder, int position) {
        //时间
        holder.bookshistory_date_item.setText(list.get(position).getS_time()+"");
        //页码
        holder.bookshistory_starst_item.setText(list.get(position).getS_start_page()+"");
        // Appending "" turns each value into a String, so setText takes it as text and not as a
        // string resource id.
        holder.bookshistory_end_item.setText(list.get(position).getS_end_page()+"");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Myvh extends RecyclerView.ViewHolder{
//时间
private final TextView bookshistory_date_item;
//打开的页码
private final TextView bookshistory_starst_item;
//关闭的页码
private final TextView bookshistory_end_item;

        public Myvh(@NonNull View itemView) {
            super(itemView);
            // The three views are found once here and reused each time the holder is rebound to
            // another record.
            bookshistory_date_item = itemView.findViewById(R.id.bookshistory_date_item);
            bookshistory_starst_item = itemView.findViewById(R.id.bookshistory_starst_item);
            bookshistory_end_item = itemView.findViewById(R.id.bookshistory_end_item);

        }
    }
}
