/*
 * Lists poem search results where each row shows a poem's content text from a TangshiBean. setList
 * replaces the backing list and redraws everything. No click listener is attached, so rows are
 * display-only.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.PoemSearchSelectBean;

import java.util.ArrayList;
import java.util.List;

public class PoemSearchSelectAdapter extends RecyclerView.Adapter<PoemSearchSelectAdapter.Myvh> {
    Context context;
    /**
     * Empty until setList is called, giving a count of 0.
     */
    List<PoemSearchSelectBean.DataBean.TangshiBean> list;

    public PoemSearchSelectAdapter(Context context) {
        this.context = context;
        list=new ArrayList<>();

    }
    /**
     * Stores the caller's list object itself and rebinds all rows.
     */
    public void setList(List<PoemSearchSelectBean.DataBean.TangshiBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=View.inflate(context, R.layout.poemsearchselect_item,null);

        return new Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh holder, int position) {

        // Only the content view is filled from the bean.
        holder.poem_search_select_shi_id.setText(list.get(position).getContent());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class  Myvh extends RecyclerView.ViewHolder{
        private final TextView poem_search_select_title_id;
        private final TextView poem_search_select_dai_id;
        private final TextView poem_search_select_auther_id;
        private final TextView poem_search_select_shi_id;
        /**
         * Resolves the four views of poemsearchselect_item once per inflated row.
         */
        public Myvh(@NonNull View itemView) {
            super(itemView);
            poem_search_select_title_id = itemView.findViewById(R.id.poem_search_select_title_id);
            poem_search_select_dai_id = itemView.findViewById(R.id.poem_search_select_dai_id);
            poem_search_select_auther_id = itemView.findViewById(R.id.poem_search_select_auther_id);
            poem_search_select_shi_id = itemView.findViewById(R.id.poem_search_select_shi_id);
        }
    }

}
