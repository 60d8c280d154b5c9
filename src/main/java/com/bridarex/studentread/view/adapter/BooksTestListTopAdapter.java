/*
 * Binds each book bean to a header row. Glide loads the cover from getBook_img into the image
 * view, and the name, author, progress value and percentage text go into their own views. setList
 * swaps in the caller's list and refreshes every row; before that, the empty list from the
 * constructor shows no rows.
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
import com.bridarex.studentread.model.bean.BooksTestListBean;

import java.util.ArrayList;
import java.util.List;

public class BooksTestListTopAdapter extends RecyclerView.Adapter<BooksTestListTopAdapter.Myvh> {
   Context context;
   List<BooksTestListBean.DataBean.BookBean> list;

    public BooksTestListTopAdapter(Context context) {
        this.context = context;
        list =new ArrayList<>();
    }

    public void setList(List<BooksTestListBean.DataBean.BookBean> list) {
        // Keeps the caller's list object rather than a copy, so later changes to that list appear
        // only after another notify call.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with no parent means the layout_ attributes on the XML root are not applied.
        // RecyclerView gives the row its layout manager's default layout params instead.
        View view = View.inflate(context, R.layout.books_test_top_item, null);
        Myvh vh = new Myvh(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh holder, int position) {
          // Glide loads in the background and ties the request to the target view, so a recycled
          // holder's old request gives way to the new row's image.
          Glide.with(context).load(list.get(position).getBook_img()).into(holder.books_test_booksimg_id);
          holder.books_test_booksname_id.setText(list.get(position).getBook_name());
          holder.books_test_booksauther_id.setText(list.get(position).getAuthor_name());

        holder.books_test_progress_id.setProgress(list.get(position).getProgress_bar());
        holder.books_test_progresstext_id.setText(list.get(position).getPercentage());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Myvh extends RecyclerView.ViewHolder {
        private final ImageView books_test_booksimg_id;
        private final TextView books_test_booksname_id;
        private final TextView books_test_booksauther_id;
        private final ProgressBar books_test_progress_id;
        private final TextView books_test_progresstext_id;

        public Myvh(@NonNull View itemView) {
            super(itemView);

            books_test_booksimg_id = itemView.findViewById(R.id.books_test_booksimg_id);
            books_test_booksname_id = itemView.findViewById(R.id.books_test_booksname_id);
            books_test_booksauther_id = itemView.findViewById(R.id.books_test_booksauther_id);
            books_test_progress_id = itemView.findViewById(R.id.books_test_progress_id);
            books_test_progresstext_id = itemView.findViewById(R.id.books_test_progresstext_id);

        }
    }
}
