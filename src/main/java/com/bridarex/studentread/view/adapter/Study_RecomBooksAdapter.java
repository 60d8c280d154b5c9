/*
 * Shows recommended books as cover-and-title rows built from BookBean items. setList swaps the
 * backing list and redraws. setOrAddList and refresh change the list in place without redrawing,
 * while loadMore appends and redraws. Tapping a row opens the book detail screen with the book's
 * book_id.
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
import com.bridarex.studentread.model.bean.Study_RecomBooksBean;
import com.bridarex.studentread.view.activity.BooksDetails;

import java.util.ArrayList;
import java.util.List;

//热门推书
public class Study_RecomBooksAdapter extends RecyclerView.Adapter<Study_RecomBooksAdapter.Myvh> {
    Context context;
    /**
     * Starts empty; after setList it is the caller's list object.
     */
    List<Study_RecomBooksBean.DataBean.BookBean> list;

    public Study_RecomBooksAdapter(Context context) {
        this.context = context;
        list=new ArrayList<>();
    }
    public void setList(List<Study_RecomBooksBean.DataBean.BookBean> list){
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * Appends without redrawing; the argument becomes the list only when the field is null after
     * setList(null).
     */
    public void setOrAddList(List<Study_RecomBooksBean.DataBean.BookBean> list){
        if (this.list == null) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
    }

    //下拉刷新逻辑
    public void refresh(List<Study_RecomBooksBean.DataBean.BookBean> data){
        // Clears, then refills in place with no notify, so the screen keeps the old rows until a
        // redraw; if data is this same list it ends up empty.
        this.list.clear();
        this.list.addAll(data);
    }
    //上拉加载更多
    public void loadMore(List<Study_RecomBooksBean.DataBean.BookBean> data){
        // Keeps the existing rows and adds the new page at the end, for example 12 plus 6 gives 18
        // rows, then redraws.
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Own row layout holding just an image and a name.
        View view=View.inflate(context, R.layout.study_recombooks_adapter_item,null);
        return new Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh holder, int position) {
        Glide.with(context).load(list.get(position).getBook_img()).into(holder.study_recombooks_img_item);
        // The name goes to setText as returned, without the "" prefix the other book lists use.
        holder.study_recombooks_name_item.setText(list.get(position).getBook_name());

//跳转图书详情

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, BooksDetails.class);
                // position is captured at bind time and renewed whenever the row is rebound.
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
        /**
         * Finds the two views once per inflated row.
         */
        public Myvh(@NonNull View itemView) {
            super(itemView);
            study_recombooks_img_item = itemView.findViewById(R.id.study_recombooks_img_item);
            study_recombooks_name_item= itemView.findViewById(R.id.study_recombooks_name_item);
        }
    }
}
