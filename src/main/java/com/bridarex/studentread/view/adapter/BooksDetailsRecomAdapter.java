/*
 * Shows recommended books as cover images only, loading each cover from its URL with Glide. A tap
 * on a row calls onItemClick with that row's position. The listener comes from
 * setOnItemClickListener and must be set before the first tap.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.BooksDetailsRecomBean;

import java.util.ArrayList;
import java.util.List;

public class BooksDetailsRecomAdapter extends RecyclerView.Adapter<BooksDetailsRecomAdapter.Myvh> {

    Context context;
    List<BooksDetailsRecomBean.DataBean.BookBean> list;

    public BooksDetailsRecomAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }


    /**
     * Keeps the given list itself, not a copy, and redraws every row. A null list would make
     * getItemCount throw.
     */
    public void setList(List<BooksDetailsRecomBean.DataBean.BookBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public BooksDetailsRecomAdapter.Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout must contain books_details_adapter_img_item, because binding loads an image
        // into it without a null check.
        View view = View.inflate(context, R.layout.booksdetailsrecomadapter_item, null);
        return new BooksDetailsRecomAdapter.Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BooksDetailsRecomAdapter.Myvh myvh, int position) {
        Glide.with(context).load(list.get(position).getBook_img()).into(myvh.books_details_adapter_img_item);
        // Each bind installs a new click listener on the whole row. It carries the position from
        // that bind.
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

        void onItemLongClick(View view, int position);
    }

    private IdiomHotSearchAdapter.OnItemClickListener mOnItemClickListener;

    /**
     * The parameter is typed as IdiomHotSearchAdapter.OnItemClickListener. A caller that
     * implements only the interface declared in this class cannot pass it here.
     */
    public void setOnItemClickListener(IdiomHotSearchAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public class Myvh extends RecyclerView.ViewHolder {
        /**
         * The only view a row binds.
         */
        private final ImageView books_details_adapter_img_item;

        public Myvh(@NonNull View itemView) {
            super(itemView);
            books_details_adapter_img_item = itemView.findViewById(R.id.books_details_adapter_img_item);
        }
    }
}
