/*
 * Shows a checkable list of directory rows and keeps a running selection: the checked rows keyed
 * by directory id, and the total of their question counts. Rows arrive through setList or addData,
 * and selectAll and unSelectAll go through initCheck before refreshing. A row click toggles that
 * row, updates hashMap and sum, calls the registered item listener, then posts the key set and the
 * sum on the default EventBus. A row's check lives in three places: booleanlist drives the
 * CheckBox checked state, the bean's isCheckbox flag picks add or remove and the background image,
 * and hashMap with sum hold the totals.
 */
package com.bridarex.studentread.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.BooksTestListBean;
import com.bridarex.studentread.model.event.FirstEventInt;
import com.bridarex.studentread.model.event.FirstEventsetInteger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class BooksTestListAdapter extends RecyclerView.Adapter<BooksTestListAdapter.Myvh> {
    private IdiomHotSearchAdapter.OnItemClickListener hisOnItemClickListener;
    /**
     * Checked rows keyed by directory id. A second row with the same id replaces the first, so the
     * map can hold fewer entries than the rows counted in sum.
     */
    private Map<Integer, BooksTestListBean.DataBean.DirectoryBean> hashMap = new HashMap<>();

    Context context;
    private List<BooksTestListBean.DataBean.DirectoryBean> list;
    /**
     * Checked state per position for the CheckBox widgets, indexed in step with list. addData and
     * onBindViewHolder append false entries; setList leaves it as it is.
     */
    private List<Boolean> booleanlist=new ArrayList<>();
    /**
     * Total of getQuestion_num over the checked rows. For example, checking rows worth 5 and 8
     * gives 13, and unchecking the 5 leaves 8.
     */
    int sum = 0;

    public BooksTestListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setList(List<BooksTestListBean.DataBean.DirectoryBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<BooksTestListBean.DataBean.DirectoryBean> list){
        this.list.addAll(list);
        // Appends one false for each new row, so the appended rows start unchecked in booleanlist.
        for (int i = 0; i < list.size(); i++) {
            booleanlist.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets every row's booleanlist entry and isCheckbox flag, and hashMap and sum to match.
     * booleanlist must already hold at least list.size() entries, or set() throws.
     */
    public void initCheck(boolean flag) {
        hashMap.clear();
        sum = 0;
        for (int i = 0; i < list.size(); i++) {
            booleanlist.set(i,flag );
            list.get(i).setCheckbox(flag);
            if (flag) {
                hashMap.put(list.get(i).getDirectory_id(), list.get(i));
                sum += list.get(i).getQuestion_num();
            }
        }
    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.books_test_list_item, null);
        Myvh vh = new Myvh(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull Myvh holder, @SuppressLint("RecyclerView") int position) {
         // Pads the check state list so every position has an entry
         for (int i= 0;i < list.size(); i++) {
            booleanlist.add(false);
        }
         holder.books_test_list_item_zhangjie.setText(list.get(position).getBook_desc());
         // Concatenating with a string turns the int count into text, so setText takes a
         // CharSequence instead of treating the number as a resource id.
         holder.books_test_list_item_count.setText(list.get(position).getQuestion_num()+"");

         int buy_BZW = list.get(position).getBuy_BZW();
         int test_BZW = list.get(position).getTest_BZW();
         // Values other than 0 and 1 leave the visibility the recycled view already had.
         if (buy_BZW ==0 ){
             holder.books_test_list_item_suo.setVisibility(View.INVISIBLE);
         }else if (buy_BZW == 1){
             holder.books_test_list_item_suo.setVisibility(View.VISIBLE);
         }


         // This listener is set before the setChecked call at the end of binding. Any callback
         // that call fires on a recycled view only writes back the value just read for this
         // position. position is the one captured at bind time.
         holder.books_test_list_item_img.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
             @Override
             public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                 booleanlist.set(position, isChecked);
             }
         });

         holder.itemView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {

                 // Toggles from the widget's current state rather than from booleanlist. The
                 // setChecked call then fires the listener above, which stores the same value
                 // again.
                 booleanlist.set(position, !holder.books_test_list_item_img.isChecked());
                 holder.books_test_list_item_img.setChecked(booleanlist.get(position));
                 boolean type = list.get(position).isCheckbox();
                 int question_num = list.get(position).getQuestion_num();
                 BooksTestListBean.DataBean.DirectoryBean directoryBean = list.get(position);
                 int directory_id = directoryBean.getDirectory_id();
                 // The bean flag decides between adding and removing; selectAll and unSelectAll
                 // set it as well.
                 if (type == false) {
                     list.get(position).setCheckbox(true);
                     holder.books_test_list_item_img.setBackgroundResource(R.mipmap.books_test_list_check_yes);
                     hashMap.put(directory_id, directoryBean);
                     sum += question_num;
                 } else {
                     hashMap.remove(directory_id);
                     list.get(position).setCheckbox(false);
                     holder.books_test_list_item_img.setBackgroundResource(R.mipmap.books_test_list_check_no);
                     sum -= question_num;
                 }
                 // keySet() is a view backed by hashMap, so it follows later changes to the map
                 // rather than holding this click's selection.
                 Set<Integer> keys1 = hashMap.keySet();
                 // The listener is called without a check, so setOnItemClickListener must have
                 // been called before any row is clicked.
                 hisOnItemClickListener.onItemClick(v, position);
                 EventBus.getDefault().post(new FirstEventsetInteger( keys1));
                 EventBus.getDefault().post(new FirstEventInt(sum));
             }
         });

         holder.books_test_list_item_img.setChecked( booleanlist.get(position));
         holder.books_test_list_item_img.setBackgroundResource(list.get(position).isCheckbox() ? R.mipmap.books_test_list_check_yes : R.mipmap.books_test_list_check_no);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Myvh extends RecyclerView.ViewHolder {
        private final TextView books_test_list_item_zhangjie;
        private final TextView books_test_list_item_count;
        private final CheckBox books_test_list_item_img;
        private final ImageView books_test_list_item_suo;

        public Myvh(@NonNull View itemView) {
            super(itemView);

            books_test_list_item_zhangjie = itemView.findViewById(R.id.books_test_list_item_zhangjie);
            books_test_list_item_count = itemView.findViewById(R.id.books_test_list_item_count);
            books_test_list_item_img = itemView.findViewById(R.id.books_test_list_item_img);
            books_test_list_item_suo = itemView.findViewById(R.id.books_test_list_item_suo);
        }
    }

    /**
     * Marks every row and fills hashMap and sum, then rebinds so the CheckBoxes and backgrounds
     * show the new state. Unlike a row click, it posts no EventBus events.
     */
    public void selectAll() {
        initCheck(true);
        notifyDataSetChanged();
    }

    public void unSelectAll() {
        initCheck(false);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(IdiomHotSearchAdapter.OnItemClickListener hisOnItemClickListener) {
        this.hisOnItemClickListener = hisOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
        void onItemLongClick(View v, int position);

    }

}
