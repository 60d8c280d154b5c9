/*
 * Lists the strings of a data bean's options, one text row each, using the same row layout as the
 * option adapters. It has no selection highlight and sets no click handler while binding.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.BooksTestResultQueryBean;

import java.util.List;

public class BooksTestResultQueryAdapter extends RecyclerView.Adapter<BooksTestResultQueryAdapter.Myvh> {

    Context context;
    BooksTestResultQueryBean.DataBean dataBean;
    private IdiomHotSearchAdapter.OnItemClickListener hisOnItemClickListener;


    public BooksTestResultQueryAdapter(Context context) {
        this.context = context;
        // Starts with an empty bean so the adapter can exist before data arrives; getItemCount
        // still reads getOptions() from that bean.
        dataBean =new BooksTestResultQueryBean.DataBean();

    }

    /**
     * Only swaps the bean; the caller must notify the adapter before the rows change.
     */
    public void setDataBean(BooksTestResultQueryBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.bookstestoneadapter_item, null);
        Myvh vh = new Myvh(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh holder, int position) {

        List<String> options = dataBean.getOptions();
        holder.book_stest_item_text.setText(options.get(position));

    }

    @Override
    public int getItemCount() {
        // The row count is the size of options, so get(position) in onBindViewHolder stays within
        // the list as long as a swapped bean is followed by a refresh.
        return  dataBean.getOptions().size();
    }

    public class Myvh extends RecyclerView.ViewHolder {
        private final TextView book_stest_item_text;
        public Myvh(@NonNull View itemView) {
            super(itemView);
            book_stest_item_text = itemView.findViewById(R.id.book_stest_item_text);
        }
    }

    public void setOnItemClickListener(IdiomHotSearchAdapter.OnItemClickListener hisOnItemClickListener) {
        this.hisOnItemClickListener = hisOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
        void onItemLongClick(View v, int position);

    }
}
