/*
 * Lists the entries of one book, each with its description, start page and end page, plus a status
 * button. The button's text and background follow three fields of the entry: stu_status,
 * read_status and test_BZW. Row taps go to an IdiomHotSearchAdapter.OnItemClickListener set
 * through setOnItemClickListener, which must be in place before the first tap. Data comes in
 * through setLists, which replaces the list and redraws every row.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.TeacherBooksWorkSonBean;

import java.util.ArrayList;
import java.util.List;

public class TeacherBooksWorkAdapterSon extends RecyclerView.Adapter<TeacherBooksWorkAdapterSon.Myvh> {

    Context context;
    List<TeacherBooksWorkSonBean.DataBean.BookBean>  lists;

    /**
     * Typed to IdiomHotSearchAdapter's interface, which is what setOnItemClickListener accepts;
     * only onItemClick is called on it.
     */
    private IdiomHotSearchAdapter.OnItemClickListener hisOnItemClickListener;
    public TeacherBooksWorkAdapterSon(Context context) {
        this.context = context;
        this.lists = new ArrayList<>();

    }

    public void setLists(List<TeacherBooksWorkSonBean.DataBean.BookBean> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.teacher_books_work_son_item, null);
        return new Myvh(view);

    }

    @Override
    public void onBindViewHolder(@NonNull Myvh holder, final int position) {

        //第一级页面的 标题

        holder.teacher_books_work_text_item.setText(lists.get(position).getBook_desc());
        // Appending "" makes the page numbers Strings, so setText treats them as text and not as
        // resource ids.
        holder.teacher_books_work_startpage_item.setText(lists.get(position).getT_start_page()+"");
        holder.teacher_books_work_endpage_item.setText(lists.get(position).getT_end_page()+"");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws if no listener was set before the tap; the position is the one captured
                // at bind time.
                hisOnItemClickListener.onItemClick(v, position);
            }
        });
          //是否是已完成状态
        final String read_status = lists.get(position).getRead_status();
        //测试标记
        int test_BZW = lists.get(position).getTest_BZW();
        // stu_status 0 starts the button as 已打卡 on black. Only when read_status is also "0" does
        // test_BZW pick the final look: 0 gives 已测试 on black, 1 gives 去测试 on green, and 2 or any
        // other value keeps 已打卡 on black. Example: stu_status 0, read_status "0" and test_BZW 1
        // shows 去测试 on green. Any stu_status other than 0 shows 去打卡 on buttonyuanjiao.
        if (lists.get(position).getStu_status()==0){
            holder.teacher_books_work_daka_item.setText("已打卡");
            holder.teacher_books_work_daka_item.setBackgroundResource(R.drawable.buttonblackyuanjiao);
            // read_status is only compared inside this branch, so a null value throws only for
            // rows whose stu_status is 0.
            if (read_status.equals("0")) {
                if (test_BZW==0){
                    holder.teacher_books_work_daka_item.setBackgroundResource(R.drawable.buttonblackyuanjiao);
                    holder.teacher_books_work_daka_item.setText("已测试");
                }else if (test_BZW==1){
                    holder.teacher_books_work_daka_item.setBackgroundResource(R.drawable.buttongreenyuanjiao);
                    holder.teacher_books_work_daka_item.setText("去测试");

                }else if (test_BZW==2){
                    holder.teacher_books_work_daka_item.setText("已打卡");
                    holder.teacher_books_work_daka_item.setBackgroundResource(R.drawable.buttonblackyuanjiao);

                }
            }
        }else {
            holder.teacher_books_work_daka_item.setText("去打卡");
            holder.teacher_books_work_daka_item.setBackgroundResource(R.drawable.buttonyuanjiao);
        }


    }


    @Override
    public int getItemCount() {
        return lists.size();
    }


    // 创建ViewHolder
    public class Myvh extends RecyclerView.ViewHolder {
        //      列表头的title
        private final TextView teacher_books_work_text_item;
        //开始页码
        private final TextView teacher_books_work_startpage_item;
        //结束页码
        private final TextView teacher_books_work_endpage_item;
        //打卡
        private final TextView teacher_books_work_daka_item;

        /**
         * Views are found once per holder, and every bind sets the button's text and background,
         * so recycled holders do not carry the previous row's look.
         */
        public Myvh(@NonNull View itemView) {
            super(itemView);
//      列表头的title
            teacher_books_work_text_item = itemView.findViewById(R.id.teacher_books_work_text_item);
//开始页码
            teacher_books_work_startpage_item = itemView.findViewById(R.id.teacher_books_work_startpage_item);
//结束页码
            teacher_books_work_endpage_item = itemView.findViewById(R.id.teacher_books_work_endpage_item);
            //打卡
            teacher_books_work_daka_item = itemView.findViewById(R.id.teacher_books_work_daka_item);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

    }

    /**
     * 设置item的监听事件的接口
     *
     * @param hisOnItemClickListener 短点击事件的监听
     */
    public void setOnItemClickListener(IdiomHotSearchAdapter.OnItemClickListener hisOnItemClickListener) {
        this.hisOnItemClickListener = hisOnItemClickListener;
    }
}
