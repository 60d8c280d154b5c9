/*
 * Shows a list of reading check-in records, one row each, giving the creation value and the start
 * and end pages as text. A caller builds the adapter with a Context and then passes records
 * through setList, which swaps the whole list and redraws every row. Rows have no click handling.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.TeacherHolidayWorkHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class TeacherHolidayWorkHistoryAdapter extends RecyclerView.Adapter<TeacherHolidayWorkHistoryAdapter.Myvh> {
    Context context;

    List<TeacherHolidayWorkHistoryBean.DataBean.DoCardBean> list;

    public TeacherHolidayWorkHistoryAdapter(Context context) {
        this.context=context;
        list=new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, not a copy. It must not be null, because getItemCount calls
     * size on it.
     */
    public void setList(List<TeacherHolidayWorkHistoryBean.DataBean.DoCardBean> list) {
        this.list=list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With no parent given to inflate, the layout attributes on the root of the item XML are
        // not applied to the row.
        View view=View.inflate(context, R.layout.booksdakahistoryadapter_item,null);
        return new Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh myvh, int position) {
        // Prefixing an empty string turns each value into a String. setText then always gets text,
        // never an int that it would read as a string resource id.
        myvh.bookshistory_date_item.setText(""+list.get(position).getCreated());
        myvh.bookshistory_starst_item.setText(""+list.get(position).getStart_page());
        myvh.bookshistory_end_item.setText(""+list.get(position).getEnd_page());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Myvh extends RecyclerView.ViewHolder {

        private final TextView bookshistory_date_item;
        private final TextView bookshistory_starst_item;
        private final TextView bookshistory_end_item;

        public Myvh(@NonNull View view) {
            super(view);
            bookshistory_date_item = view.findViewById(R.id.bookshistory_date_item);
            bookshistory_starst_item = view.findViewById(R.id.bookshistory_starst_item);
            bookshistory_end_item = view.findViewById(R.id.bookshistory_end_item);
        }
    }
}
