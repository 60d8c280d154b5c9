/*
 * Displays each string of a BooksTestTwoBean data bean's options as a text row, and colors the row
 * at selectedPosition apart from the rest. Tapping a row's text only passes the bound position to
 * the listener. The adapter never moves the highlight itself: the caller sets selectedPosition and
 * then refreshes.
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
import com.bridarex.studentread.model.bean.BooksTestTwoBean;

import java.util.List;

public class BooksTestTwoAdapter extends RecyclerView.Adapter<BooksTestTwoAdapter.Myvh> {
    Context context;
    BooksTestTwoBean.DataBean dataBean;
    /**
     * -5 is below any position RecyclerView hands out, so no row starts highlighted.
     */
    public int selectedPosition = -5;
  private IdiomHotSearchAdapter.OnItemClickListener hisOnItemClickListener;

    public BooksTestTwoAdapter(Context context) {
        this.context = context;
        dataBean =new BooksTestTwoBean.DataBean();
    }

    /**
     * Swaps the bean without refreshing, so the caller must notify the adapter for the new options
     * to show.
     */
    public void setDataBean(BooksTestTwoBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only the field changes. Rows show the new highlight once they are bound again.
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

        // Every bind sets a color in one branch or the other, so a reused holder does not carry
        // over the previous row's highlight.
        if (selectedPosition == position){
            holder.book_stest_item_text.setTextColor(Color.parseColor("#FFFF9800"));
        }else {
            holder.book_stest_item_text.setTextColor(Color.parseColor("#FF333333"));
        }
        holder.book_stest_item_text.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {

                // Hands the listener the position captured at bind time. A tap before
                // setOnItemClickListener has run reaches a listener that was never set.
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
