/*
 * Lists idiom search-history records by name and reports each tap to a listener, leaving the tap's
 * effect to the caller. setList replaces the list and redraws all rows. Each row's handler passes
 * the tapped view and its position, so the caller can find the record in its own copy of the data.
 * The listener is typed as IdiomHotSearchAdapter.OnItemClickListener, so one implementation can
 * handle both the history and hot-search lists.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.IdiomSearchHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class IdiomHistorySearchAdapter extends RecyclerView.Adapter<IdiomHistorySearchAdapter.Myvh>{

    Context context;
    List<IdiomSearchHistoryBean.DataBean.HistoricalRecordBean> list;
    public IdiomHistorySearchAdapter(Context context) {
        this.context=context;

        // An empty list keeps the row count at zero until setList is called.
        list=new ArrayList<>();

    }

    public void setList(List<IdiomSearchHistoryBean.DataBean.HistoricalRecordBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= View.inflate(context, R.layout.idiom_history_search_adapter_item,null);
        return  new Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Myvh myvh, final int position) {
        myvh.idiom_history_search_adapter_item_text.setText(list.get(position).getName());

        myvh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the tap happens, so setOnItemClickListener has to run
                // before the first tap but may follow binding.
                hisOnItemClickListener.onItemClick(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Myvh extends RecyclerView.ViewHolder {
        private final TextView idiom_history_search_adapter_item_text;

        public Myvh(@NonNull View view) {
            super(view);
            idiom_history_search_adapter_item_text = view.findViewById(R.id.idiom_history_search_adapter_item_text);
        }
    }

    /**
     * Holds the hot-search adapter's listener type rather than the interface nested below, so
     * setOnItemClickListener accepts only an IdiomHotSearchAdapter.OnItemClickListener.
     */
    private IdiomHotSearchAdapter.OnItemClickListener hisOnItemClickListener;

    public void setOnItemClickListener(IdiomHotSearchAdapter.OnItemClickListener hotOnItemClickListener) {
        this.hisOnItemClickListener=hotOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

    }

}
