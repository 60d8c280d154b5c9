/*
 * Shows the user's saved books as a cover image, loaded with Glide, and a name. Unlike the other
 * adapters here, it handles taps itself: it opens the BooksDetails screen, passing the tapped
 * book's id. setList replaces the list and redraws, and no outside listener is needed.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.MyBooksRackBean;
import com.bridarex.studentread.view.activity.BooksDetails;

import java.util.ArrayList;
import java.util.List;

//我的书柜
public class BooksRackAdapter extends RecyclerView.Adapter<BooksRackAdapter.Myvh> {

    Context context;
    List<MyBooksRackBean.DataBean.BookBean> list;

    /**
     * The empty starting list means no rows and no binds until setList is called.
     */
    public BooksRackAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }


    /**
     * Stores the given list itself, not a copy. Null would make getItemCount throw.
     */
    public void setList(List<MyBooksRackBean.DataBean.BookBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public BooksRackAdapter.Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.my_books_item, null);
        return new BooksRackAdapter.Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BooksRackAdapter.Myvh myvh, int position) {
        // Glide cancels any earlier load for this ImageView when the view is reused. That stops a
        // stale cover from landing on a recycled row.
        Glide.with(context).load(list.get(position).getBook_img()).into(myvh.study_recombooks_img_item);
        myvh.study_recombooks_name_item.setText(list.get(position).getBook_name());
        myvh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read at the position from this bind only when the tap happens, so
                // that index must still exist then. The activity is started from the adapter's
                // context with no extra intent flags, which works as written when that context is
                // an Activity.
                Intent intent = new Intent(context, BooksDetails.class);
                // The receiving screen has to read the key "book_id", using the type that
                // getBook_id returns.
                intent.putExtra("book_id",list.get(position).getBook_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the cover and name views found once per inflated row.
     */
    public class Myvh extends RecyclerView.ViewHolder {
        private final ImageView study_recombooks_img_item;
        private final TextView study_recombooks_name_item;

        public Myvh(@NonNull View itemView) {
            super(itemView);
            study_recombooks_img_item = itemView.findViewById(R.id.study_recombooks_img_item);
            study_recombooks_name_item = itemView.findViewById(R.id.study_recombooks_name_item);
        }
    }
}
