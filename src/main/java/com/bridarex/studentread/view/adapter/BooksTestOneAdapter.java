/*
 * Shows one text row for each string in the data bean's options, and colors the row whose index
 * equals selectedPosition differently from the others. A tap on a row's text only forwards the
 * bound position to the registered listener. The adapter never changes selectedPosition itself, so
 * moving the highlight takes a setSelectedPosition call followed by a refresh from the caller.
 */
package com.bridarex.studentread.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.BooksTestOneBean;

import java.util.List;

public class BooksTestOneAdapter extends RecyclerView.Adapter<BooksTestOneAdapter.Myvh> {
    Context context;
    BooksTestOneBean.DataBean dataBean;
    /**
     * -5 matches no adapter position, since positions start at 0, so no row is highlighted until a
     * position is set.
     */
    public int selectedPosition = -5;
  private IdiomHotSearchAdapter.OnItemClickListener hisOnItemClickListener;

    public BooksTestOneAdapter(Context context) {
        this.context = context;
        dataBean =new BooksTestOneBean.DataBean();
    }

    /**
     * Replaces the options without notifying, so the caller has to refresh the adapter.
     */
    public void setDataBean(BooksTestOneBean.DataBean dataBean) {
        this.dataBean = dataBean;

    }
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index. Rows keep their colors until rebound, for example by
     * notifyDataSetChanged or by notifyItemChanged on the old and new index.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.bookstestoneadapter_item, null);
        Myvh vh = new Myvh(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh holder, final int position) {

        List<String> options = dataBean.getOptions();

        holder.book_stest_item_text.setText(options.get(position));

        // Both branches set a color, so a recycled view never keeps the highlight of the row it
        // showed before.
        if (selectedPosition == position){
            holder.book_stest_item_text.setTextColor(Color.parseColor("#FFFF9800"));
        }else {
            holder.book_stest_item_text.setTextColor(Color.parseColor("#FF333333"));
        }

        holder.book_stest_item_text.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {

                   // Forwards the position captured at bind time. The listener must be registered
                   // before the first tap, as it is called without a check.
                   hisOnItemClickListener.onItemClick(v,position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return  dataBean.getOptions().size();
    }

    public class Myvh extends RecyclerView.ViewHolder {
        private final TextView book_stest_item_text;

        public Myvh(@NonNull View itemView) {
            super(itemView);

            book_stest_item_text = itemView.findViewById(R.id.book_stest_item_text);
        }
    }

    public void setOnItemClickListener(IdiomHotSearchAdapter.OnItemClickListener hisOnItemClickListener) {
        this.hisOnItemClickListener = hisOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
        void onItemLongClick(View v, int position);

    }
}
