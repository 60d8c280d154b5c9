/*
 * Shows an author introduction as a single row. setDataBean stores one data object and redraws,
 * and getItemCount switches from zero rows to one row once that object is set. The bind reads that
 * same object whatever the position is.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.PoemzuozheBean;

public class PoemDetailszuozheAdapter extends RecyclerView.Adapter<PoemDetailszuozheAdapter.Myvh> {
    Context context;
    /**
     * Null until setDataBean runs; getItemCount relies on that null to report no rows.
     */
    PoemzuozheBean.DataBean dataBean;

    public PoemDetailszuozheAdapter(Context context) {
        this.context = context;
    }

    /**
     * Passing null drops the row again, since getItemCount then returns 0.
     */
    public void setDataBean(PoemzuozheBean.DataBean dataBean) {
        this.dataBean = dataBean;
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
        // The row exists only once setDataBean has run (see getItemCount).
        holder.poem_details_jieshi_item_id.setText(dataBean.getAuthor_introduction());
    }

    @Override
    public int getItemCount() {
        // One row once the data has been set, none before.
        return dataBean == null ? 0 : 1;
    }

    public class Myvh extends RecyclerView.ViewHolder {
        private  final TextView poem_details_jieshi_item_id;
        public Myvh(@NonNull View itemView) {
            super(itemView);
            poem_details_jieshi_item_id = itemView.findViewById(R.id.poem_details_jieshi_item_id);
        }
    }
}
