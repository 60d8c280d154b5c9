/*
 * Shows idiom search results by name and hands each tap, with the row position, to a listener.
 * setList replaces the results and redraws all rows. The listener decides what a tap does, and it
 * is typed as IdiomHotSearchAdapter.OnItemClickListener, shared with the hot-search and history
 * lists.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.IdiomSearchBean;

import java.util.ArrayList;
import java.util.List;

public class IdiomSearchAdapter extends RecyclerView.Adapter<IdiomSearchAdapter.Myvh>{

    Context context;
    List<IdiomSearchBean.DataBean.ChengyuBean> list;
    public IdiomSearchAdapter(Context context) {
        this.context=context;

        // An empty starting list keeps the row count at zero until results are set.
        list=new ArrayList<>();

    }

    public void setList(List<IdiomSearchBean.DataBean.ChengyuBean> list) {
        this.list = list;
        // New results can differ in both length and content, so every row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= View.inflate(context, R.layout.idiom_search_name_adapter_item,null);
        return  new Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Myvh myvh, final int position) {
        myvh.idiom_search_name_item_name.setText(list.get(position).getChengyu_name());

        myvh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so it must be set before the user
                // taps any result; the position refers to the list held at bind time.
                mOnItemClickListener.onItemClick(v,position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Myvh extends RecyclerView.ViewHolder {
        private final TextView idiom_search_name_item_name;

        public Myvh(@NonNull View itemView) {
            super(itemView);
            idiom_search_name_item_name = itemView.findViewById(R.id.idiom_search_name_item_name);
        }
    }

    /**
     * The field is typed with the hot-search adapter's interface, so callers register the same
     * kind of listener here as on that adapter.
     */
    private IdiomHotSearchAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(IdiomHotSearchAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener=mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

    }


}
