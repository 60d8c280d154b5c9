/*
 * Binds each integer in an EditContentBean's editcontent list to a row holding a label and an edit
 * field. setEditContentBean swaps in a whole new bean and redraws every row. getItemCount and
 * onBindViewHolder both read editcontent from the current bean, so that list has to exist before
 * the RecyclerView lays out. A tap on a row's edit field is passed, with the row position, to the
 * listener set through setOnItemClickListener.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.EditContentBean;

public class EditContentAdapter extends RecyclerView.Adapter<EditContentAdapter.Myvh> {
    Context context;
    EditContentBean editContentBean; // 需要给的值
    public EditContentAdapter(Context context) {
        this.context=context;
        // Gives getItemCount and onBindViewHolder a bean to read before setEditContentBean is
        // first called.
        editContentBean=new EditContentBean();
    }

    public void setEditContentBean(EditContentBean editContentBean) {
        this.editContentBean = editContentBean;
        // The whole data set has been replaced, so every row is redrawn.
        notifyDataSetChanged();
    }
    public EditContentBean getEditContentBean() {
        return editContentBean;
    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= View.inflate(context, R.layout.editcontent_item,null);
        return  new Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh myvh, int position) {
        // The Integer is unboxed and goes to TextView.setText(int), which treats it as a string
        // resource id, so each value has to name a resource in R.string.
        myvh.books_start_test_three_select_item5.setText(editContentBean.editcontent.get(position).intValue());
        myvh.books_start_test_three_edit_item5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read when the tap happens, not at bind time, so
                // setOnItemClickListener can come after binding as long as it comes before the
                // first tap.
                mOnItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return editContentBean.editcontent.size();  // 返回 editcontent 集合的大小
    }

    public class Myvh extends RecyclerView.ViewHolder {    // 控件绑定
        private final TextView books_start_test_three_select_item5;
        private final EditText books_start_test_three_edit_item5;

        public Myvh(@NonNull View itemView) { // 对应layout
            super(itemView);
            books_start_test_three_select_item5 = itemView.findViewById(R.id.books_start_test_three_select_item5); //根据id找控件，找的局部
            books_start_test_three_edit_item5 = itemView.findViewById(R.id.books_start_test_three_edit_item5); //根据id找控件，找的局部

        }
    }
    //  下面就是  点击事件====================
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener=mOnItemClickListener;
    }

    public interface OnItemClickListener { // 点击事件接口
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

    }
}
