/*
 * Renders the options of a BooksTestThreeBean data bean as text rows, and gives the row at
 * selectedPosition a different color from the rest. A tap only reports the bound position to the
 * registered listener. Highlighting another row takes a setSelectedPosition call and then a
 * refresh from the caller.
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
import com.bridarex.studentread.model.bean.BooksTestThreeBean;

import java.util.List;

public class BooksTestThreeAdapter extends RecyclerView.Adapter<BooksTestThreeAdapter.Myvh> {
    Context context;
    BooksTestThreeBean.DataBean dataBean;
    /**
     * -5 lies below every valid position, so at first nothing is highlighted.
     */
    public int selectedPosition = -5;
  private IdiomHotSearchAdapter.OnItemClickListener hisOnItemClickListener;

    public BooksTestThreeAdapter(Context context) {
        this.context = context;
        dataBean =new BooksTestThreeBean.DataBean();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Stores the index without notifying. The old and new rows keep their colors until they are
     * rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Does not refresh. getItemCount and onBindViewHolder use the new options only after the
     * caller notifies the adapter.
     */
    public void setDataBean( BooksTestThreeBean.DataBean dataBean ) {
        this.dataBean = dataBean;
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
        // The else branch resets the color on every other row. This matters because holders are
        // reused across positions.
        if (selectedPosition == position){
            holder.book_stest_item_text.setTextColor(Color.parseColor("#FFFF9800"));
        }else {
            holder.book_stest_item_text.setTextColor(Color.parseColor("#FF333333"));
        }
        holder.book_stest_item_text.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {

                // Reports the position captured when this row was bound. The listener must have
                // been registered first, because it is called without a check.
                hisOnItemClickListener.onItemClick(v, position);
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
