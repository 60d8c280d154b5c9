/*
 * Shows one numbered cell per question of a past test, with a background picked from that
 * question's right-or-wrong code. setList replaces the results and redraws every cell. A tap on a
 * cell calls the listener passed to setOnItemClickListener with the cell's position, so the
 * listener must be set before any cell is tapped.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.TestHistoryDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class TestHistoryDetailsAdapter extends RecyclerView.Adapter<TestHistoryDetailsAdapter.Myvh> {
    Context context;
    List<TestHistoryDetailsBean.DataBean.ResultsBean> list;


    public TestHistoryDetailsAdapter(Context context) {
        this.context=context;
        list=new ArrayList<>();

    }

    /**
     * Keeps the caller's list itself, not a copy. It must not be null, because getItemCount calls
     * size on it.
     */
    public void setList(List<TestHistoryDetailsBean.DataBean.ResultsBean> list) {
        this.list=list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=View.inflate(context, R.layout.bookstestresult_item,null);
        return new Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh myvh, final int position) {
        // The label is position plus one, so the first cell reads 1 and the tenth reads 10.
        myvh.books_test_result_item.setText(""+(position+1));
        String right_or_wrong = list.get(position).getRight_OR_Wrong();
        // equals is called on the returned value, so getRight_OR_Wrong must not return null here.
        // "1" picks the right background and "2" the wrong one.
        if (right_or_wrong.equals("1")) {
            myvh.books_test_result_item.setBackgroundResource(R.drawable.testsure);
        }else if(right_or_wrong.equals("2")) {
            myvh.books_test_result_item.setBackgroundResource(R.drawable.testerror);
        }
        myvh.itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Only onItemClick is called. The position is the one captured when the cell was
                // last bound.
                hisOnItemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    private IdiomHotSearchAdapter.OnItemClickListener hisOnItemClickListener;  //hisOnItemClickListener用户保存监听;
    public void setOnItemClickListener(IdiomHotSearchAdapter.OnItemClickListener hisOnItemClickListener){
        this.hisOnItemClickListener=hisOnItemClickListener;
    }


    public class Myvh extends RecyclerView.ViewHolder {

        private final TextView books_test_result_item;

        public Myvh(@NonNull View view) {
            super(view);
            books_test_result_item = view.findViewById(R.id.books_test_result_item);
        }
    }
}
