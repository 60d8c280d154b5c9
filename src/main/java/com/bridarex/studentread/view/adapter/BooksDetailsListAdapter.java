/*
 * Shows a book's chapter list: each row gives the entry's description, start page and end page,
 * plus an action button. The button's text and background come from read_status and test_BZW.
 * setList swaps in the data and redraws every row. Myvh finds the four views once per inflated
 * row, and onBindViewHolder fills them for each position. Taps on the button go, with the row
 * position, to the listener from setOnItemClickListener, which has to be set before any row is
 * tapped.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.BooksDetailsListBean;

import java.util.ArrayList;
import java.util.List;

/*目录集*/
public class BooksDetailsListAdapter extends RecyclerView.Adapter<BooksDetailsListAdapter.Myvh> {

    Context context;
    List<BooksDetailsListBean.DataBean.BookBean> list;
    /**
     * Starts with an empty list, so getItemCount is 0 and nothing binds until setList is called.
     */
    public BooksDetailsListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }
    /**
     * Keeps the caller's list itself rather than a copy. It must not be null, because getItemCount
     * calls size() on it.
     */
    public void setList(List<BooksDetailsListBean.DataBean.BookBean> list){
        this.list = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_width and layout_height on the row's root are not
        // applied as layout params.
        View view = View.inflate(context, R.layout.books_detailslist_item, null);
        return new Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh myvh, int position) {
        myvh.books_details_zhangjie_id_item.setText(list.get(position).getBook_desc());
        // Adding the number to an empty string turns it into text. Passing the int straight to
        // setText would be read as a string resource id.
        myvh.books_details_start_id_item.setText(""+list.get(position).getStart_page());
        myvh.books_details_end_id_item.setText(""+list.get(position).getEnd_page());
        // Each bind replaces the button's listener. It reports the position captured at this bind,
        // so a row that moves without being rebound reports its old index.
        myvh.books_details_sureselect_id_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v,position);
            }
        });
        // read_status must not be null. "0" picks the button by test_BZW (0 tested, 1 go to test, 2
        // read, no questions), and "1" shows check in. Any other value leaves the text and
        // background a reused row last had.
        String read_status = list.get(position).getRead_status();
        int test_BZW = list.get(position).getTest_BZW();
        if(read_status.equals("0")){
            if(test_BZW==0){
                myvh.books_details_sureselect_id_item.setBackgroundResource(R.drawable.buttonblackyuanjiao);
                myvh.books_details_sureselect_id_item.setText("已测试");
            }else if(test_BZW==1){
                myvh.books_details_sureselect_id_item.setBackgroundResource(R.drawable.buttongreenyuanjiao);
                myvh.books_details_sureselect_id_item.setText("去测试");
            }else if(test_BZW==2){
                myvh.books_details_sureselect_id_item.setBackgroundResource(R.drawable.buttonblackyuanjiao);
                myvh.books_details_sureselect_id_item.setText("已读完");
            }
        }else if(read_status.equals("1")){
            myvh.books_details_sureselect_id_item.setBackgroundResource(R.drawable.buttonyuanjiao);
            myvh.books_details_sureselect_id_item.setText("去打卡");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //写接口
    public interface OnItemClickListener {
        /**
         * This adapter only ever calls onItemClick; nothing in it calls onItemLongClick.
         */
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    /**
     * Finding the views once per inflated row keeps findViewById out of every bind.
     */
    public class Myvh extends RecyclerView.ViewHolder {
        private final TextView books_details_zhangjie_id_item;
        private final TextView books_details_start_id_item;
        private final TextView books_details_end_id_item;
        private final TextView books_details_sureselect_id_item;

        public Myvh(@NonNull View itemView) {
            super(itemView);
            books_details_zhangjie_id_item = itemView.findViewById(R.id.books_details_zhangjie_id_item);
            books_details_start_id_item = itemView.findViewById(R.id.books_details_start_id_item);
            books_details_end_id_item = itemView.findViewById(R.id.books_details_end_id_item);
            books_details_sureselect_id_item = itemView.findViewById(R.id.books_details_sureselect_id_item);
        }
    }
}
