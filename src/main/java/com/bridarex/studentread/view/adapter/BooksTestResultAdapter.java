/*
 * Shows a numbered tile for each result, counting from 1, with one background for a result marked
 * "1" and another for "2". Tapping a tile forwards its bound position to the listener registered
 * through setOnItemClickListener. setList swaps in the caller's list and refreshes every tile.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.BooksTestResultBean;

import java.util.ArrayList;
import java.util.List;

public class BooksTestResultAdapter extends RecyclerView.Adapter<BooksTestResultAdapter.Myvh> {

    Context context;
    List<BooksTestResultBean.DataBean.ResultsBean> list;

    public BooksTestResultAdapter(Context context) {
        this.context = context;
        list =new ArrayList<>();
    }

    public void setList(List<BooksTestResultBean.DataBean.ResultsBean> list) {
        // Stores the caller's list itself, so changes made to it later appear only after another
        // notify call.
        this.list = list;
        notifyDataSetChanged();
    }

    private IdiomHotSearchAdapter.OnItemClickListener hisOnItemClickListener;
    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.bookstestresult_item, null);
        Myvh vh = new Myvh(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh holder, final int position) {
        // Evaluation runs left to right: position + 1 is added first and then turned into text.
        // Position 0 shows "1", and position 9 shows "10".
        holder.books_test_result_item.setText(position+1+"");
        String right_or_wrong = list.get(position).getRight_OR_Wrong();
        // Any other value leaves the background the recycled view last had.
        if (right_or_wrong.equals("1")){
            holder.books_test_result_item.setBackgroundResource(R.drawable.testsure);
        }else if (right_or_wrong.equals("2")){
            holder.books_test_result_item.setBackgroundResource(R.drawable.testerror); }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the listener without a check, so it has to be registered before the first
                // tap. position is the one captured when the tile was bound.
                hisOnItemClickListener.onItemClick(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Myvh extends RecyclerView.ViewHolder {
        private final TextView books_test_result_item;

        public Myvh(@NonNull View itemView) {
            super(itemView);
            books_test_result_item = itemView.findViewById(R.id.books_test_result_item);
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
