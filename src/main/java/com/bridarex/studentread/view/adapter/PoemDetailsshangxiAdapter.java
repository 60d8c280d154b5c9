/*
 * Lists the appreciation paragraphs of a poem, one text row per entry. setList stores the caller's
 * list and redraws all rows. Each bind writes the entry's appreciation text, indented by leading
 * spaces, into the single view of the shared poem_details_jieshi_item layout.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.PoemshangxiBean;

import java.util.ArrayList;
import java.util.List;

public class PoemDetailsshangxiAdapter extends RecyclerView.Adapter<PoemDetailsshangxiAdapter.Myvh> {
    Context context;
    /**
     * Empty until setList runs, so the view starts with no rows.
     */
    List<PoemshangxiBean.DataBean.AppreciationBean> list;

    public PoemDetailsshangxiAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setList(List<PoemshangxiBean.DataBean.AppreciationBean> list) {
        this.list = list;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.poem_details_jieshi_item, null);
        return new Myvh(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh holder, int position) {
        // Eight leading spaces indent the first line of each paragraph; an appreciation of "abc"
        // shows as eight spaces followed by abc.
        holder.poem_details_jieshi_item_id.setText("        "+list.get(position).getAppreciation());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Myvh extends RecyclerView.ViewHolder {
        private  final TextView poem_details_jieshi_item_id;
        public Myvh(@NonNull View itemView) {
            super(itemView);
            poem_details_jieshi_item_id = itemView.findViewById(R.id.poem_details_jieshi_item_id);
        }
    }
}
