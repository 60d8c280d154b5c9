/*
 * Shows hot-search book names as plain text rows, using the row layout named for poem hot search.
 * setList replaces the backing list and redraws every row. A tap passes the row's view and its
 * bind-time position to the listener given through setOnItemClickListener.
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

/*热点搜索*/
public class BooksHotSearchAdapter extends RecyclerView.Adapter<BooksHotSearchAdapter.Myvh> {

    Context context;
    List<BooksHistoryBean.DataBean.HotBookBean> list;
    public BooksHotSearchAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }
    /**
     * The given list is kept as-is, not copied, and must not be null, because getItemCount calls
     * size() on it.
     */
    public void setList(List<BooksHistoryBean.DataBean.HotBookBean> list){
        this.list = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent. The layout must provide poem_hot_search_adapter_item_text for
        // the bind step.
        View view = View.inflate(context, R.layout.poem_hot_search_adapter_item, null);
        return new Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh myvh, int position) {
        myvh.poem_hot_search_adapter_item_text.setText(list.get(position).getBook_name());

        // A new listener is attached each time the row is bound. A tap before
        // setOnItemClickListener has been called has no listener to reach.
        myvh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hotOnItemClickListener.onItemClick(v,position);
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
     * Declared with IdiomHotSearchAdapter's OnItemClickListener type, which is also the type the
     * setter requires.
     */
    private IdiomHotSearchAdapter.OnItemClickListener hotOnItemClickListener;

    public void setOnItemClickListener(IdiomHotSearchAdapter.OnItemClickListener hotOnItemClickListener) {
        this.hotOnItemClickListener = hotOnItemClickListener;
    }

    /**
     * Keeps the row's one text view so binding does not search for it again.
     */
    public class Myvh extends RecyclerView.ViewHolder {
        private final TextView poem_hot_search_adapter_item_text;

        public Myvh(@NonNull View itemView) {
            super(itemView);
            poem_hot_search_adapter_item_text = itemView.findViewById(R.id.poem_hot_search_adapter_item_text);
        }
    }
}
