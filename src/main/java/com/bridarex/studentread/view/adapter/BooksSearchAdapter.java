/*
 * Shows book search results as rows with a name and an author. setList swaps in the results and
 * redraws every row. Myvh caches the two text views, and onBindViewHolder fills them. Tapping a
 * row forwards its view and bind-time position to the listener from setOnItemClickListener, which
 * must be set before results can be tapped.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.BooksSearchBean;

import java.util.ArrayList;
import java.util.List;

public class BooksSearchAdapter extends RecyclerView.Adapter<BooksSearchAdapter.Myvh> {

    Context context;
    List<BooksSearchBean.DataBean.BookBean> list;
    public BooksSearchAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }
    /**
     * Keeps the caller's list itself, not a copy. A null list is not allowed, because getItemCount
     * calls size().
     */
    public void setList(List<BooksSearchBean.DataBean.BookBean> list){
        this.list = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout params from the XML are not applied to the
        // row.
        View view = View.inflate(context, R.layout.books_search_name_adapter_item, null);
        return new Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh myvh, int position) {
        myvh.books_search_name_item_name.setText(list.get(position).getBook_name());
        myvh.books_search_name_item_auther.setText(list.get(position).getAuthor());
        // The listener is replaced on every bind. The position it captures goes stale if items
        // move without being rebound.
        myvh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v,position);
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

        /**
         * This adapter never calls onItemLongClick; only onItemClick is called from the row click.
         */
        void onItemLongClick(View view, int position);
    }

    private IdiomHotSearchAdapter.OnItemClickListener mOnItemClickListener;

    /**
     * Requires IdiomHotSearchAdapter's OnItemClickListener type, not the interface declared in
     * this class.
     */
    public void setOnItemClickListener(IdiomHotSearchAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Both text views are found once per inflated row and reused on every bind.
     */
    public class Myvh extends RecyclerView.ViewHolder {
        private final TextView books_search_name_item_name;
        private final TextView books_search_name_item_auther;

        public Myvh(@NonNull View itemView) {
            super(itemView);
            books_search_name_item_name = itemView.findViewById(R.id.books_search_name_item_name);
            books_search_name_item_auther = itemView.findViewById(R.id.books_search_name_item_auther);
        }
    }
}
