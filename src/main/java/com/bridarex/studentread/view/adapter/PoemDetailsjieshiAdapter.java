/*
 * Lists the explanation notes of a poem, one text row per entry. setList replaces the held list
 * with the caller's list and redraws every row. Each bind puts the entry's explanation string into
 * the one text view of the shared poem_details_jieshi_item layout.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.PoemzhushiBean;

import java.util.ArrayList;
import java.util.List;

public class PoemDetailsjieshiAdapter extends RecyclerView.Adapter<PoemDetailsjieshiAdapter.Myvh> {
    Context context;
    /**
     * Empty until setList runs, so getItemCount returns 0 before data arrives.
     */
    List<PoemzhushiBean.DataBean.ExplanationBean> list;

    public PoemDetailsjieshiAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setList(List<PoemzhushiBean.DataBean.ExplanationBean> list) {
        this.list = list;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row gets no layout params from the RecyclerView when
        // it is created.
        View inflate = View.inflate(context, R.layout.poem_details_jieshi_item, null);
        return new Myvh(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh holder, int position) {
        holder.poem_details_jieshi_item_id.setText(list.get(position).getExplanation());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Myvh extends RecyclerView.ViewHolder {
        private  final TextView poem_details_jieshi_item_id;
        public Myvh(@NonNull View itemView) {
            super(itemView);
            poem_details_jieshi_item_id = itemView.findViewById(R.id.poem_details_jieshi_item_id);
        }
    }
}
