/*
 * Shows idiom names and opens IdiomDetails with the tapped idiom's chengyu_id. The list starts
 * empty and can be replaced (setList), cleared and refilled (refresh), appended to (loadMore,
 * setOrAddList) or read back (getList). setList and loadMore redraw every row themselves.
 * setOrAddList and refresh change the list without notifying the RecyclerView, leaving the redraw
 * to the caller.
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
import com.bridarex.studentread.model.bean.IdiomReadBean;
import com.bridarex.studentread.view.activity.IdiomDetails;

import java.util.ArrayList;
import java.util.List;

public class IdiomReadAdapter extends RecyclerView.Adapter<IdiomReadAdapter.Myvh>{

    Context context;
    List<IdiomReadBean.DataBean.ChengyuBean> list;
    public IdiomReadAdapter(Context context) {
        this.context=context;

        list=new ArrayList<>();

    }

    /**
     * Returns the adapter's own list, not a copy, so changes the caller makes to it change what
     * the rows show.
     */
    public List<IdiomReadBean.DataBean.ChengyuBean> getList() {
        return list;
    }

    /**
     * The null branch adopts the caller's list itself; otherwise the items are copied in, so
     * holding 20 and receiving 10 leaves 30.
     */
    public void setOrAddList(List<IdiomReadBean.DataBean.ChengyuBean> list) {
        if (this.list==null){
            this.list=list;
        }else {
            this.list.addAll(list);
        }
    }

    public void setList(List<IdiomReadBean.DataBean.ChengyuBean> list) {
        // Keeps the passed list by reference, so later refresh and loadMore calls modify the
        // caller's list.
        this.list = list;
        notifyDataSetChanged();
    }

    public void refresh(List<IdiomReadBean.DataBean.ChengyuBean> list) {//刷新
        // Clearing first replaces the contents rather than appending: holding 30 and receiving 10
        // leaves 10.
        this.list.clear();
        this.list.addAll(list);
    }

    public void loadMore(List<IdiomReadBean.DataBean.ChengyuBean> list) {//加载更多
        // Appends for paging, so holding 20 and receiving 10 leaves 30, with rows 20 to 29 new.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= View.inflate(context, R.layout.idiom_read_adapter_item,null);
        return  new Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Myvh myvh, final int position) {
        myvh.idiom_read_adapter_item_name.setText(list.get(position).getChengyu_name());

        myvh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, IdiomDetails.class);
                // The idiom id travels as the chengyu_id extra, which IdiomDetails reads to know
                // which idiom to show.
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
        private final TextView idiom_read_adapter_item_name;

        public Myvh(@NonNull View itemView) {
            super(itemView);
            idiom_read_adapter_item_name = itemView.findViewById(R.id.idiom_read_adapter_item_name);

        }
    }

}
