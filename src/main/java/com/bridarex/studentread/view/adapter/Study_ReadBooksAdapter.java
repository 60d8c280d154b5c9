/*
 * Shows the books a student is currently reading, each row with cover, name, progress bar and
 * percentage text from a BookBean. Data arrives only through setList, which replaces the list and
 * redraws all rows. Tapping a row opens the book detail screen with that book's book_id.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.Study_studentreadBean;
import com.bridarex.studentread.view.activity.BooksDetails;

import java.util.ArrayList;
import java.util.List;

//开始读书的adapter
public class Study_ReadBooksAdapter extends RecyclerView.Adapter<Study_ReadBooksAdapter.Myvh> {
    Context context;
    /**
     * Empty at first, so getItemCount is 0 and nothing is shown.
     */
    List<Study_studentreadBean.DataBean.BookBean> list;

    public Study_ReadBooksAdapter(Context context) {
        this.context = context;
        list=new ArrayList<>();
    }
    /**
     * Keeps the given list object; passing null makes getItemCount throw on size().
     */
    public void setList(List<Study_studentreadBean.DataBean.BookBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses its own row layout, study_readbooks_adapter_item.
        View view=View.inflate(context, R.layout.study_readbooks_adapter_item,null);
        return new Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh holder, int position) {
        // Glide loads the cover asynchronously against this image view, so a reused row's new
        // request takes the place of the old one.
        Glide.with(context).load(list.get(position).getBook_img()).into(holder.study_recombooks_img_item);
        holder.study_recombooks_name_item.setText(list.get(position).getBook_name());
        holder.study_recombooks_progress_item.setProgress(list.get(position).getProgress_bar());
        // The percentage text is shown as the bean gives it, next to the bar's numeric value.
        holder.study_recombooks_progress_text_item.setText(list.get(position).getPercentage());


//跳转图书详情

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, BooksDetails.class);
                // position is the index from this bind; rebinding after a notify refreshes it.
                intent.putExtra("book_id",list.get(position).getBook_id());
                context.startActivity(intent);
            }
        });



    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class  Myvh extends RecyclerView.ViewHolder{
        private final ImageView study_recombooks_img_item;
        private final TextView study_recombooks_name_item;
        private final TextView study_recombooks_progress_text_item;
        private final ProgressBar study_recombooks_progress_item;

        /**
         * Resolves the four views once per inflated row.
         */
        public Myvh(@NonNull View itemView) {
            super(itemView);
            study_recombooks_img_item = itemView.findViewById(R.id.study_recombooks_img_item);
            study_recombooks_name_item= itemView.findViewById(R.id.study_recombooks_name_item);
            study_recombooks_progress_item = itemView.findViewById(R.id.study_recombooks_progress_item);
            study_recombooks_progress_text_item= itemView.findViewById(R.id.study_recombooks_progress_text_item);

        }
    }
}
