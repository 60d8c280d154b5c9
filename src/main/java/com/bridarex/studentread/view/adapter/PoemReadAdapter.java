/*
 * Shows a paged list of poems with title, author, content and dynasty, and opens PoemDetails for
 * the tapped poem. setList replaces the list and redraws, and loadMore appends and redraws.
 * refresh and setOrAddList change the list without notifying, so a caller must call
 * notifyDataSetChanged after them. Clicks pass the poem's tangshi_id to the details screen as an
 * Intent extra.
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
import com.bridarex.studentread.model.bean.PoemReadBean;
import com.bridarex.studentread.view.activity.PoemDetails;

import java.util.ArrayList;
import java.util.List;

public class PoemReadAdapter extends RecyclerView.Adapter<PoemReadAdapter.Myvh> {
    Context context;
    /**
     * Starts as an empty list; setList and setOrAddList can make it hold the caller's list object
     * itself, and getList hands out that same object.
     */
    List<PoemReadBean.DataBean.TangshiBean> list;

    public PoemReadAdapter(Context context) {
        this.context = context;

        list = new ArrayList<>();
    }

    /**
     * Appends to the held list when there is one. It adopts the passed list itself only if setList
     * earlier stored null. It does not notify the RecyclerView.
     */
    public void setOrAddList(List<PoemReadBean.DataBean.TangshiBean> tangshiBeanList) {
        if (list==null){
            this.list=tangshiBeanList;
        }else {
            this.list.addAll(tangshiBeanList);
        }

    }

    /**
     * Returns the live list, so changes the caller makes to it affect the rows after the next
     * notify.
     */
    public List<PoemReadBean.DataBean.TangshiBean> getList() {
        return list;
    }

    public void setList(List<PoemReadBean.DataBean.TangshiBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void refresh(List<PoemReadBean.DataBean.TangshiBean> tangshiBeanList) {
        // Clears in place, so a list handed in through setList is emptied for its owner too.
        // Passing that same list object back here leaves it empty, because it is cleared before it
        // is copied.
        this.list.clear();
        this.list.addAll(tangshiBeanList);

    }

    /**
     * Appends the next page, so 10 held items plus a page of 10 become 20 rows after the redraw.
     */
    public void loadMore(List<PoemReadBean.DataBean.TangshiBean> tangshiBeanList) {
        this.list.addAll(tangshiBeanList);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.poem_read_adapter_item, null);
        return new Myvh(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh holder, final int position) {

        holder.poem_recom_adapter_item_name.setText(list.get(position).getTitle());
        holder.poem_recom_adapter_item_auther.setText(list.get(position).getAuthor());
        holder.poem_recom_adapter_item_jieshao.setText(list.get(position).getContent());
        holder.poem_recom_adapter_item_dynasty.setText(list.get(position).getDynasty());

        // 点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra is read by PoemDetails under the key tangshi_id, and the position is
                // the one captured when this row was bound.
                Intent intent = new Intent(context, PoemDetails.class);
                intent.putExtra("tangshi_id",list.get(position).getTangshi_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Myvh extends RecyclerView.ViewHolder {
        private  final TextView poem_recom_adapter_item_name;
        private  final TextView poem_recom_adapter_item_auther;
        private  final TextView poem_recom_adapter_item_jieshao;
        private  final TextView poem_recom_adapter_item_dynasty;
        public Myvh(@NonNull View itemView) {
            super(itemView);
            poem_recom_adapter_item_name = itemView.findViewById(R.id.poem_recom_adapter_item_name);
            poem_recom_adapter_item_auther = itemView.findViewById(R.id.poem_recom_adapter_item_auther);
            poem_recom_adapter_item_jieshao = itemView.findViewById(R.id.poem_recom_adapter_item_jieshao);
            poem_recom_adapter_item_dynasty = itemView.findViewById(R.id.poem_recom_adapter_item_dynasty);
        }
    }
}
