/*
 * Lists past test results, each row numbered by its place in the list and showing the creation
 * time and the correct value as given. setList swaps in new results and redraws every row. A tap
 * on a row calls the listener passed to setOnItemClickListener with that row's position, so the
 * listener must be set before rows are tapped.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.TestHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class TestHistoryAdapter extends RecyclerView.Adapter<TestHistoryAdapter.Myvh> {
    Context context;
    List<TestHistoryBean.DataBean.ResultsBean> list;

    public TestHistoryAdapter(Context context) {
        this.context=context;
        list=new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, not a copy. It must not be null, because getItemCount calls
     * size on it.
     */
    public void setList(List<TestHistoryBean.DataBean.ResultsBean> list) {
        this.list=list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With no parent given to inflate, the layout attributes on the root of the item XML are
        // not applied to the row.
        View view=View.inflate(context, R.layout.testhistory_item,null);
        return new Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh myvh, final int position) {
        String created = list.get(position).getCreated();
        // The correct value is shown exactly as the bean returns it. No percent sign or formatting
        // is added here.
        String correct = list.get(position).getCorrect();
        myvh.test_history_time_id.setText(created);
        myvh.test_history_surelv_id.setText(correct);
        // The number comes from list order, not from any field. Position 0 reads "1." and position
        // 4 reads "5.".
        myvh.test_history_number_id.setText((position+1)+".");
        myvh.itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // This reports the position captured when the row was last bound. Only onItemClick
                // is called; onItemLongClick never is.
                hotOnItemClickListener.onItemClick(v,position);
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
    private IdiomHotSearchAdapter.OnItemClickListener hotOnItemClickListener;  //等待保存监听
    public void setOnItemClickListener(IdiomHotSearchAdapter.OnItemClickListener hotOnItemClickListener){
        this.hotOnItemClickListener=hotOnItemClickListener;
    }

    public class Myvh extends RecyclerView.ViewHolder {

        private final TextView test_history_number_id;
        private final TextView test_history_time_id;
        private final TextView test_history_surelv_id;
        private final RelativeLayout test_history_rela_id;

        public Myvh(@NonNull View view) {
            super(view);
            test_history_number_id = view.findViewById(R.id.test_history_number_id);
            test_history_time_id = view.findViewById(R.id.test_history_time_id);
            test_history_surelv_id = view.findViewById(R.id.test_history_surelv_id);
            test_history_rela_id = view.findViewById(R.id.test_history_rela_id);
        }
    }
}
