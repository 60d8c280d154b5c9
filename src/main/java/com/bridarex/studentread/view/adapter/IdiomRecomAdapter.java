/*
 * Shows recommended idioms by name and opens IdiomDetails with the tapped idiom's chengyu_id. The
 * list starts empty and is changed in place by refresh, loadMore and setOrAddList, or swapped out
 * by setList. Only setList and loadMore notify the RecyclerView. After refresh or setOrAddList,
 * the rows reflect the new data only once something else triggers a redraw.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.IdiomRecomBean;
import com.bridarex.studentread.view.activity.IdiomDetails;

import java.util.ArrayList;
import java.util.List;

public class IdiomRecomAdapter extends RecyclerView.Adapter<IdiomRecomAdapter.Myvh>{

    Context context;
    List<IdiomRecomBean.DataBean.ChengyuBean> list;
    public IdiomRecomAdapter(Context context) {
        this.context=context;

        // An empty list lets getItemCount return zero before any data arrives.
        list=new ArrayList<>();

    }

    public void setList(List<IdiomRecomBean.DataBean.ChengyuBean> list) {
        // The passed list becomes the adapter's own, so later appends and clears act on the
        // caller's object.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOrAddList(List<IdiomRecomBean.DataBean.ChengyuBean> list) {
        // If no list is held, the given one is adopted; otherwise its items are appended, so 15
        // held plus 15 given makes 30.
        if (this.list==null){
            this.list=list;
        }else {
            this.list.addAll(list);
        }
    }

    public void refresh(List<IdiomRecomBean.DataBean.ChengyuBean> list) {//刷新
        // Replaces contents in place; the list object stays the same, so any reference obtained
        // earlier sees the new items.
        this.list.clear();
        this.list.addAll(list);
    }

    public void loadMore(List<IdiomRecomBean.DataBean.ChengyuBean> list) {//加载更多
        // Appends a page and redraws; 30 held plus 15 given shows 45 rows.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= View.inflate(context, R.layout.idiom_recom_adapter_item,null);
        return  new Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Myvh myvh, final int position) {
        myvh.idiom_recom_adapter_item_name.setText(list.get(position).getChengyu_name());

        myvh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, IdiomDetails.class);
                // Each tap looks up the idiom at the position captured during binding and passes
                // its id to IdiomDetails as chengyu_id.
                intent.putExtra("chengyu_id",list.get(position).getChengyu_id());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Myvh extends RecyclerView.ViewHolder {
        private final TextView idiom_recom_adapter_item_name;

        public Myvh(@NonNull View itemView) {
            super(itemView);
            idiom_recom_adapter_item_name = itemView.findViewById(R.id.idiom_recom_adapter_item_name);
        }
    }

}
