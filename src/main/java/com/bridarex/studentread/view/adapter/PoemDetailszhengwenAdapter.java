/*
 * Lists the body lines of a poem, one row per entry. setList stores the caller's list and redraws
 * all rows. Each bind copies the entry's content into the text view of the
 * poem_details_zhengwen_item layout, which is a different layout from the one the other poem
 * detail adapters use.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.PoemzhengwenBean;

import java.util.ArrayList;
import java.util.List;

public class PoemDetailszhengwenAdapter extends RecyclerView.Adapter<PoemDetailszhengwenAdapter.Myvh> {
    Context context;
    /**
     * Empty until setList runs, so getItemCount is 0 before data arrives.
     */
    List<PoemzhengwenBean.DataBean.TangshiBean> list;

    public PoemDetailszhengwenAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setList(List<PoemzhengwenBean.DataBean.TangshiBean> list) {
        this.list = list;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.poem_details_zhengwen_item, null);
        return new Myvh(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh holder, int position) {
        // The row's text view carries the pinyin id, yet it receives the content string of the
        // entry.
        holder.poem_details_pinyin_item_id.setText(list.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Myvh extends RecyclerView.ViewHolder {
        private  final TextView poem_details_pinyin_item_id;
        public Myvh(@NonNull View itemView) {
            super(itemView);
            poem_details_pinyin_item_id = itemView.findViewById(R.id.poem_details_pinyin_item_id);
        }
    }
}
