/*
 * Shows poem search results as a list of rows, each with a poem's title and its author taken from
 * a TangshiBean. The owner passes results in through setList, which swaps in the list and redraws
 * every row. It also registers a click listener that receives the tapped view and its position.
 * The listener type used by the field and setter is the OnItemClickListener nested in
 * IdiomHotSearchAdapter.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.PoemSearchNameBean;

import java.util.ArrayList;
import java.util.List;

//古诗适配器
public class PoemSearchNameAdapter extends RecyclerView.Adapter<PoemSearchNameAdapter.Myvh> {
    Context context;
    /**
     * Set through setOnItemClickListener; onClick calls it directly, so it has to be in place
     * before rows can be tapped.
     */
    private IdiomHotSearchAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Starts empty so getItemCount returns 0 before the first setList.
     */
    List<PoemSearchNameBean.DataBean.TangshiBean> list;

    public PoemSearchNameAdapter(Context context) {
        this.context = context;
        list=new ArrayList<>();
    }
    /**
     * Keeps the passed list object rather than a copy, so later changes the caller makes to it
     * appear here after the next notify.
     */
    public void setList(List<PoemSearchNameBean.DataBean.TangshiBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent; RecyclerView attaches the row itself.
        View view=View.inflate(context, R.layout.poem_search_name_adapter_item,null);

        return new Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh holder, int position) {
        holder.poem_search_name_item_name.setText(list.get(position).getTitle());


       holder.poem_search_name_item_auther.setText(list.get(position).getAuthor());


        // The position captured here is the one from this bind; a reused row gets a new listener
        // on every rebind, so after notifyDataSetChanged the index matches the current data.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(IdiomHotSearchAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
    public class  Myvh extends RecyclerView.ViewHolder{
        private final TextView poem_search_name_item_name;
        private final TextView poem_search_name_item_auther;

        /**
         * Looks up the two text views once per inflated row so binding never searches the view
         * tree again.
         */
        public Myvh(@NonNull View itemView) {
            super(itemView);
            poem_search_name_item_name = itemView.findViewById(R.id.poem_search_name_item_name);
            poem_search_name_item_auther = itemView.findViewById(R.id.poem_search_name_item_auther);

        }
    }
}
