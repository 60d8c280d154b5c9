/*
 * Lists history entries as rows of three text fields: the created value, the start page and the
 * end page of each entry. setList swaps in the caller's list and refreshes. No click handlers are
 * set on these rows.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.BooksDakaHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class BookshistoryAdapter extends RecyclerView.Adapter<BookshistoryAdapter.Myvh> {
    Context context;
    List<BooksDakaHistoryBean.DataBean.DoCardBean> list;

    public BookshistoryAdapter(Context context) {
        this.context = context;
        // Starts as an empty list, so getItemCount returns 0 before setList is called.
        list =new ArrayList<>();
    }

    public void setList(List<BooksDakaHistoryBean.DataBean.DoCardBean> list) {
        // Stores the caller's list itself, so changes made to it later appear only after another
        // notify call.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.booksdakahistoryadapter_item, null);
        Myvh vh = new Myvh(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh holder, int position) {
        // Concatenating with a string turns each value into text before setText, so a numeric
        // value shows as digits rather than being looked up as a string resource id.
        holder.bookshistory_date_item.setText(list.get(position).getCreated()+"");
        holder.bookshistory_starst_item.setText(list.get(position).getStart_page()+"");
         holder.bookshistory_end_item.setText(list.get(position).getEnd_page()+"");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Myvh extends RecyclerView.ViewHolder {
        private final TextView bookshistory_date_item;
        private final TextView bookshistory_starst_item;
        private final TextView bookshistory_end_item;

        public Myvh(@NonNull View itemView) {
            super(itemView);

            bookshistory_date_item = itemView.findViewById(R.id.bookshistory_date_item);
            bookshistory_starst_item = itemView.findViewById(R.id.bookshistory_starst_item);
            bookshistory_end_item = itemView.findViewById(R.id.bookshistory_end_item);
        }
    }
}
