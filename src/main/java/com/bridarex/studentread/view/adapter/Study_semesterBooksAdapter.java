/*
 * Binds semester book entries to list rows. Each row shows a cover loaded with Glide, the author,
 * the name, a progress bar and a percentage text, and tapping the cover opens BooksDetails with
 * that entry's book_id. One list field holds the data: setList swaps in the caller's list, while
 * setOrAddList, refresh and loadMore change the current list in place. Only setList and loadMore
 * call notifyDataSetChanged, so after setOrAddList or refresh the caller must notify the adapter
 * for the rows to redraw.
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
import com.bridarex.studentread.model.bean.Study_FindSemesterBooksBean;
import com.bridarex.studentread.view.activity.BooksDetails;

import java.util.ArrayList;
import java.util.List;

public class Study_semesterBooksAdapter extends RecyclerView.Adapter<Study_semesterBooksAdapter.Myvh> {

    Context context;
    /**
     * Starts as an empty ArrayList so getItemCount is 0 before any data arrives. setList replaces
     * it with the caller's own list object, and later in-place changes act on that same object.
     */
    List<Study_FindSemesterBooksBean.DataBean.BookBean> list;

    public Study_semesterBooksAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setList(List<Study_FindSemesterBooksBean.DataBean.BookBean> list) {
        // The list must not be null here, since getItemCount and refresh call methods on it
        // directly.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<Study_FindSemesterBooksBean.DataBean.BookBean> getList() {
        return list;
    }

    /**
     * 可以传入一个list，如果原有数据为空，则直接赋值，否则就追加到原有list中
     */
    public void setOrAddList(List<Study_FindSemesterBooksBean.DataBean.BookBean> list) {
        // This branch is reached only after setList(null). The incoming list then becomes the
        // adapter's list itself rather than being copied, and no redraw is requested in either
        // branch.
        if (this.list == null) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
    }

    /**
     * Keeps the same list object and swaps its contents. If the caller passes the adapter's own
     * list, clear empties it first and addAll then adds nothing back.
     */
    public void refresh(List<Study_FindSemesterBooksBean.DataBean.BookBean> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    public void loadMore(List<Study_FindSemesterBooksBean.DataBean.BookBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the item root's layout_width and layout_height from XML are not
        // applied.
        View view = View.inflate(context, R.layout.study_books_adapter_item, null);
        return new Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh holder, int position) {
        // Every value is read by position at bind time, so the row reflects the list as it stands
        // when RecyclerView binds it.
        Glide.with(context).load(list.get(position).getBook_img()).into(holder.homepage_tab_recombooks_item_img);
        // Appending "" makes the argument a String whatever the getter returns, so the
        // CharSequence overload of setText runs, not the int resource-id one.
        holder.homepage_tab_recombooks_item_auther.setText(list.get(position).getAuthor_name() + "");
        holder.homepage_tab_recombooks_item_name.setText(list.get(position).getBook_name() + "");
        //进度条
        holder.progesss1.setProgress(list.get(position).getProgress_bar());
        holder.progesss_value1.setText(list.get(position).getPercentage());


        holder.homepage_tab_recombooks_item_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BooksDetails.class);
                // The position is captured at bind time, but the list lookup happens on tap. The
                // tap therefore reads whatever entry sits at that index when it happens.
                intent.putExtra("book_id", list.get(position).getBook_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Myvh extends RecyclerView.ViewHolder {
        //书封
        private final ImageView homepage_tab_recombooks_item_img;
        //书的名字
        private final TextView homepage_tab_recombooks_item_name;
        //作者
        private final TextView homepage_tab_recombooks_item_auther;
        //页码打卡进度
        private final TextView homepage_tab_recombooks_item_daka;
        //进度条的进度
        private final ProgressBar progesss1;
        //进度条的 进度百分比
        private final TextView progesss_value1;


        public Myvh(@NonNull View itemView) {
            super(itemView);
            // Each view is looked up once per holder and reused on every rebind; ids missing from
            // the layout would leave the field null.
            homepage_tab_recombooks_item_img = itemView.findViewById(R.id.homepage_tab_recombooks_item_img);
            homepage_tab_recombooks_item_name = itemView.findViewById(R.id.homepage_tab_recombooks_item_name);
            homepage_tab_recombooks_item_auther = itemView.findViewById(R.id.homepage_tab_recombooks_item_auther);
            homepage_tab_recombooks_item_daka = itemView.findViewById(R.id.homepage_tab_recombooks_item_daka);

            progesss_value1 = itemView.findViewById(R.id.progesss_value1);
            progesss1 = itemView.findViewById(R.id.progesss1);

        }
    }
}
