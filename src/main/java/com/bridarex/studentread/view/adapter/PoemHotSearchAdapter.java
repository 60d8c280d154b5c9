/*
 * Lists trending search titles, one tappable row per entry. setList stores the caller's list and
 * redraws. Each bind shows the title and attaches a click handler that sends the tapped view and
 * the bound position to the listener set through setOnItemClickListener. That listener has to be
 * in place before a row is tapped, since the handler calls it without a check.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.PoemSearchHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class PoemHotSearchAdapter extends RecyclerView.Adapter<PoemHotSearchAdapter.Myvh> {
    /**
     * Uses IdiomHotSearchAdapter's listener interface, not the one declared here, so callers pass
     * that type.
     */
    private IdiomHotSearchAdapter.OnItemClickListener hotOnItemClickListener;
    Context context;
    /**
     * Empty until setList runs, so no rows exist before data arrives.
     */
    List<PoemSearchHistoryBean.DataBean.HotSearchBean> list;

    public PoemHotSearchAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setList(List<PoemSearchHistoryBean.DataBean.HotSearchBean> list) {
        this.list = list;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.poem_hot_search_adapter_item, null);
        return new Myvh(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh holder, final int position) {

        holder.poem_hot_search_adapter_item_text.setText(list.get(position).getTitle());

        // 点击事件
        //为ItemView设置监听器
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the position fixed at bind time; onItemLongClick is not called anywhere
                // in this adapter.
                hotOnItemClickListener.onItemClick(v, position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Myvh extends RecyclerView.ViewHolder {
        private  final TextView poem_hot_search_adapter_item_text;
        public Myvh(@NonNull View itemView) {
            super(itemView);
            poem_hot_search_adapter_item_text = itemView.findViewById(R.id.poem_hot_search_adapter_item_text);
        }
    }

    public void setOnItemClickListener(IdiomHotSearchAdapter.OnItemClickListener hotOnItemClickListener) {
        this.hotOnItemClickListener = hotOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

}
