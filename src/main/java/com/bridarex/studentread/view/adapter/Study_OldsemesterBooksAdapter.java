/*
 * Shows the reading list from past semesters, with cover, title, author and progress for each
 * BookBean, using the same row layout as the class and school lists. setList swaps in a new list,
 * while setOrAddList, refresh and loadMore change the current one in place. Only setList and
 * loadMore redraw. Tapping the cover, not the whole row, opens the book detail screen with the
 * book's book_id.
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
import com.bridarex.studentread.model.bean.Study_FindOldSemesterBooksBean;
import com.bridarex.studentread.view.activity.BooksDetails;

import java.util.ArrayList;
import java.util.List;

//往学期书单
public class Study_OldsemesterBooksAdapter extends RecyclerView.Adapter<Study_OldsemesterBooksAdapter.Myvh> {
    Context context;
    /**
     * Empty until filled; after setList it is the caller's own list object.
     */
    List<Study_FindOldSemesterBooksBean.DataBean.BookBean> list;

    public Study_OldsemesterBooksAdapter(Context context) {
        this.context = context;
        list=new ArrayList<>();
    }
    public void setList(List<Study_FindOldSemesterBooksBean.DataBean.BookBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list that callers share with the adapter.
     */
    public List<Study_FindOldSemesterBooksBean.DataBean.BookBean> getList() {
        return list;
    }

    /**
     * Adds without redrawing; the argument is adopted as the list only when setList left the field
     * null.
     */
    public void setOrAddList(List<Study_FindOldSemesterBooksBean.DataBean.BookBean> list){
        if (this.list == null) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
    }

    //下拉刷新逻辑
    public void refresh(List<Study_FindOldSemesterBooksBean.DataBean.BookBean> data){
        // Replaces the contents in place without a notify; passing the adapter's own list from
        // getList clears it first and leaves it empty.
        this.list.clear();
        this.list.addAll(data);
    }
    //上拉加载更多
    public void loadMore(List<Study_FindOldSemesterBooksBean.DataBean.BookBean> data){
        // Adds the next page at the end, so existing items keep their positions, then redraws
        // every row.
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view=View.inflate(context, R.layout.study_books_adapter_item,null);

        return new Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh holder, int position) {
        Glide.with(context).load(list.get(position).getBook_img()).into(holder.homepage_tab_recombooks_item_img);
        // The "" prefix turns a null author or name into the text "null".
        holder.homepage_tab_recombooks_item_auther.setText(""+list.get(position).getAuthor_name());
        holder.homepage_tab_recombooks_item_name.setText(""+list.get(position).getBook_name());
        holder.progesss1.setProgress(list.get(position).getProgress_bar());
        holder.progesss_value1.setText(list.get(position).getPercentage());

//跳转图书详情

        holder.homepage_tab_recombooks_item_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, BooksDetails.class);
                // Uses the position from this bind; reuse after a notify rebinds with the current
                // index.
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
        private final ImageView homepage_tab_recombooks_item_img;
        private final TextView homepage_tab_recombooks_item_name;
        private final TextView homepage_tab_recombooks_item_auther;
        private final TextView homepage_tab_recombooks_item_daka;
        private final ProgressBar progesss1;
        private final TextView progesss_value1;

        /**
         * Looks up the six views once per inflated row.
         */
        public Myvh(@NonNull View itemView) {
            super(itemView);
            homepage_tab_recombooks_item_img = itemView.findViewById(R.id.homepage_tab_recombooks_item_img);
            homepage_tab_recombooks_item_name= itemView.findViewById(R.id.homepage_tab_recombooks_item_name);
            homepage_tab_recombooks_item_auther = itemView.findViewById(R.id.homepage_tab_recombooks_item_auther);
            homepage_tab_recombooks_item_daka = itemView.findViewById(R.id.homepage_tab_recombooks_item_daka);
            progesss_value1 = itemView.findViewById(R.id.progesss_value1);
            progesss1 = itemView.findViewById(R.id.progesss1);
        }
    }
}
