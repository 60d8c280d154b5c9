/*
 * Fills the top section of the book details screen, one row per progress entry. Each row gets a
 * cover loaded with Glide, the book name, the author, a progress bar and a percentage label.
 * setList replaces the backing list and redraws every row. Rows have no click handling, so there
 * is no listener to set.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.BooksDetailsListBean;

import java.util.ArrayList;
import java.util.List;

public class BooksDetailsListTopAdapter extends RecyclerView.Adapter<BooksDetailsListTopAdapter.Myvh> {

    Context context;
    List<BooksDetailsListBean.DataBean.ProgressBean> list;

    /**
     * The empty starting list keeps getItemCount at 0 until setList supplies data.
     */
    public BooksDetailsListTopAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }


    /**
     * Stores the given list itself, not a copy. Passing null would make getItemCount throw.
     */
    public void setList(List<BooksDetailsListBean.DataBean.ProgressBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public BooksDetailsListTopAdapter.Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.books_detailslist_top_item, null);
        return new BooksDetailsListTopAdapter.Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BooksDetailsListTopAdapter.Myvh myvh, int position) {
        // Glide loads the image off the main thread. Calling into on a recycled ImageView cancels
        // that view's earlier request, so a reused row does not end up showing another book's
        // cover.
        Glide.with(context).load(list.get(position).getBook_img()).into(myvh.books_daka_booksimg_id);
        myvh.books_daka_booksname_id.setText(list.get(position).getBook_name());
        myvh.books_daka_booksauther_id.setText(list.get(position).getAuthor_name());
        // setProgress takes an int on the bar's scale. The label on the next line shows
        // getPercentage as given and is not computed from that value.
        myvh.books_daka_progress_id.setProgress(list.get(position).getProgress_bar());
        myvh.books_daka_progresstext_id.setText(list.get(position).getPercentage());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the five views looked up once when the row is inflated.
     */
    public class Myvh extends RecyclerView.ViewHolder {
        private ImageView books_daka_booksimg_id;
        private TextView books_daka_booksname_id;
        private TextView books_daka_booksauther_id;
        private ProgressBar books_daka_progress_id;
        private TextView books_daka_progresstext_id;

        public Myvh(@NonNull View itemView) {
            super(itemView);
            books_daka_booksimg_id = itemView.findViewById(R.id.books_daka_booksimg_id);
            books_daka_booksname_id = itemView.findViewById(R.id.books_daka_booksname_id);
            books_daka_booksauther_id = itemView.findViewById(R.id.books_daka_booksauther_id);
            books_daka_progress_id = itemView.findViewById(R.id.books_daka_progress_id);
            books_daka_progresstext_id = itemView.findViewById(R.id.books_daka_progresstext_id);
        }
    }
}
