/*
 * Lists hot idiom searches by name and forwards each row tap, with its position, to the
 * OnItemClickListener declared here. setList swaps in a new list and redraws every row.
 * getItemCount and onBindViewHolder both read that list, so it must not be null.
 * IdiomHistorySearchAdapter and IdiomSearchAdapter also take this interface as their listener
 * type.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.IdiomSearchHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class IdiomHotSearchAdapter extends RecyclerView.Adapter<IdiomHotSearchAdapter.Myvh>{

    Context context;
    List<IdiomSearchHistoryBean.DataBean.HotSearchBean> list;
    public IdiomHotSearchAdapter(Context context) {
        this.context=context;

        list=new ArrayList<>();

    }

    public void setList(List<IdiomSearchHistoryBean.DataBean.HotSearchBean> list) {
        this.list = list;
        // A new list can change both the item count and every item, so all rows are rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= View.inflate(context, R.layout.idiom_hot_search_adapter_item,null);
        return  new Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Myvh myvh, final int position) {
        myvh.idiom_hot_search_adapter_item_text.setText(list.get(position).getName());

        myvh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed when the row is bound; because setList redraws everything,
                // rows get fresh listeners whenever the list is replaced.
                hotOnItemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Myvh extends RecyclerView.ViewHolder {
        private final TextView idiom_hot_search_adapter_item_text;

        public Myvh(@NonNull View itemView) {
            super(itemView);
            idiom_hot_search_adapter_item_text = itemView.findViewById(R.id.idiom_hot_search_adapter_item_text);
        }
    }

    private OnItemClickListener hotOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener hotOnItemClickListener) {
        this.hotOnItemClickListener=hotOnItemClickListener;
    }

    /**
     * Implementations receive the tapped view and the adapter position; the adapters in this
     * package call onItemClick on tap and never call onItemLongClick.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

    }


}
