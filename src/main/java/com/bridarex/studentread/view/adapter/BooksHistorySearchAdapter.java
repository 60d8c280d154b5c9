/*
 * Lists the names of books searched before, one text row each, using the row layout named for poem
 * history search. setList swaps in the data and redraws. Tapping a row passes its view and
 * position to the listener from setOnItemClickListener.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.BooksHistoryBean;

import java.util.ArrayList;
import java.util.List;

/*历史记录搜索*/
public class BooksHistorySearchAdapter extends RecyclerView.Adapter<BooksHistorySearchAdapter.Myvh> {

    Context context;
    List<BooksHistoryBean.DataBean.RecordBookBean> list;
    public BooksHistorySearchAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }
    /**
     * Holds the caller's list itself, not a copy. Null is not allowed, since getItemCount reads
     * size().
     */
    public void setList(List<BooksHistoryBean.DataBean.RecordBookBean> list){
        this.list = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout must contain poem_history_search_adapter_item_text, because binding sets its
        // text without a null check.
        View view = View.inflate(context, R.layout.poem_history_search_adapter_item, null);
        return new Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh myvh, int position) {
        myvh.poem_history_search_adapter_item_text.setText(list.get(position).getBook_name());

        // Rebinding replaces the row's listener, and the position it reports is the one from that
        // bind. The listener must be set before the first tap.
        myvh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hisOnItemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //写接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Typed as IdiomHotSearchAdapter's listener interface, so setOnItemClickListener accepts only
     * that type.
     */
    private IdiomHotSearchAdapter.OnItemClickListener hisOnItemClickListener;

    public void setOnItemClickListener(IdiomHotSearchAdapter.OnItemClickListener hisOnItemClickListener) {
        this.hisOnItemClickListener = hisOnItemClickListener;
    }

    /**
     * Caches the single text view found when the row is inflated.
     */
    public class Myvh extends RecyclerView.ViewHolder {
        private final TextView poem_history_search_adapter_item_text;

        public Myvh(@NonNull View itemView) {
            super(itemView);
            poem_history_search_adapter_item_text = itemView.findViewById(R.id.poem_history_search_adapter_item_text);
        }
    }
}
