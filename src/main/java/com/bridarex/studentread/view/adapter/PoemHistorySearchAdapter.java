/*
 * Lists past search titles, one tappable row per record. setList stores the caller's list and
 * redraws. Each bind sets the title and attaches a click handler that forwards the tapped view and
 * the bound position to the listener given to setOnItemClickListener. That listener must be set
 * before any row is tapped, because the handler calls it directly.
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

public class PoemHistorySearchAdapter extends RecyclerView.Adapter<PoemHistorySearchAdapter.Myvh> {
    /**
     * Typed as IdiomHotSearchAdapter's listener interface, not the interface declared in this
     * class, so callers must pass that type.
     */
    private IdiomHotSearchAdapter.OnItemClickListener hisOnItemClickListener;
    Context context;
    /**
     * Empty until setList runs, so there are no rows and no clicks before data arrives.
     */
    List<PoemSearchHistoryBean.DataBean.HistoricalRecordBean> list;

    public PoemHistorySearchAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setList(List<PoemSearchHistoryBean.DataBean.HistoricalRecordBean> list) {
        this.list = list;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.poem_history_search_adapter_item, null);
        return new Myvh(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh holder, final int position) {

        holder.poem_history_search_adapter_item_text.setText(list.get(position).getTitle());

        // 点击事件
        //为ItemView设置监听器
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when the row was bound; this adapter only calls
                // onItemClick, never the long-click callback.
                hisOnItemClickListener.onItemClick(v, position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Myvh extends RecyclerView.ViewHolder {
        private  final TextView poem_history_search_adapter_item_text;
        public Myvh(@NonNull View itemView) {
            super(itemView);
            poem_history_search_adapter_item_text = itemView.findViewById(R.id.poem_history_search_adapter_item_text);
        }
    }

    /**
     * Stores the listener that the row click handlers call; it takes
     * IdiomHotSearchAdapter.OnItemClickListener rather than the interface below.
     */
    public void setOnItemClickListener(IdiomHotSearchAdapter.OnItemClickListener hisOnItemClickListener) {
        this.hisOnItemClickListener = hisOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

}
