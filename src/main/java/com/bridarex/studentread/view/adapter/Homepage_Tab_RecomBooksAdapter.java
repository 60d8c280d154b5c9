/*
 * Fills home-page recommendation cards with each book's cover, name, author and reading progress,
 * and sends taps to different screens. The first four positions also get a book-list section
 * title. Tapping the title area reads that title back from its TextView to choose ClassBooks,
 * SchoolBooks, SemesterBooks or PassdateBooks. Tapping the card opens BooksDetails and tapping the
 * daka text opens BooksDakaList, both with the book's book_id extra. setList replaces the backing
 * list and redraws all cards.
 */
package com.bridarex.studentread.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bridarex.studentread.R;
import com.bridarex.studentread.model.bean.Study_ReadBooksBean;
import com.bridarex.studentread.view.activity.BooksDakaList;
import com.bridarex.studentread.view.activity.BooksDetails;
import com.bridarex.studentread.view.activity.ClassBooks;
import com.bridarex.studentread.view.activity.PassdateBooks;
import com.bridarex.studentread.view.activity.SchoolBooks;
import com.bridarex.studentread.view.activity.SemesterBooks;

import java.util.ArrayList;
import java.util.List;

public class Homepage_Tab_RecomBooksAdapter extends RecyclerView.Adapter<Homepage_Tab_RecomBooksAdapter.Myvh>{

    Context context;
    List<Study_ReadBooksBean.DataBean.BookBean> list;
    public Homepage_Tab_RecomBooksAdapter(Context context) {
        this.context=context;

        // An empty list keeps getItemCount at zero until setList supplies books.
        list=new ArrayList<>();

    }

    public void setList(List<Study_ReadBooksBean.DataBean.BookBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null parent, the item root's layout_ attributes are not applied, and RecyclerView
        // gives the row its default layout params.
        View view= View.inflate(context, R.layout.homepage_tab_recom_adapter_item,null);
        return  new Myvh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Myvh holder, final int position) {
        // Glide loads the cover asynchronously, so the image can appear after the text fields of
        // the row are already set.
        Glide.with(context).load(list.get(position).getBook_img()).into(holder.homepage_tab_recombooks_item_img);
        // Appending "" makes the argument a String, so setText takes the CharSequence overload
        // whatever the getter returns; a null value shows as the text "null".
        holder.homepage_tab_recombooks_item_auther.setText(list.get(position).getAuthor_name()+"");
        holder.homepage_tab_recombooks_item_name.setText(list.get(position).getBook_name()+"");
        // The bar takes getProgress_bar and the label takes getPercentage independently, so the
        // two only agree if the data does.
        holder.progesss1.setProgress(list.get(position).getProgress_bar());// 进度
        holder.progesss_value1.setText(list.get(position).getPercentage());// 进度

        // Titles are chosen by position only; with five books, positions 0 to 3 get the four
        // titles in this order and position 4 gets an empty title.
        if (position == 0){
            holder.homepage_title_text_id1.setText("班级书单");
        }else if (position== 1){
            holder.homepage_title_text_id1.setText("学校书单");
        }else if (position== 2){
            holder.homepage_title_text_id1.setText("学期书单");
        }else if (position== 3){
            holder.homepage_title_text_id1.setText("往期书单");
        }else {
            // A recycled holder may still carry one of the four titles.
            holder.homepage_title_text_id1.setText("");
        }

        holder.homepage_rela_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target screen is picked from the shown text, so these literals must match
                // the ones set above exactly; a blank title (position 4 onward) matches none, and
                // the tap does nothing.
                String s = holder.homepage_title_text_id1.getText().toString().trim();
                if (s.equals("班级书单")){
                    Intent intent = new Intent (context, ClassBooks.class);
                    context.startActivity(intent);
                } else if (s.equals("学校书单")){
                    Intent intent = new Intent (context, SchoolBooks.class);
                    context.startActivity(intent);
                }else if (s.equals("学期书单")){
                    Intent intent = new Intent (context, SemesterBooks.class);
                    context.startActivity(intent);
                }else if (s.equals("往期书单")){
                    Intent intent = new Intent (context, PassdateBooks.class);
                    context.startActivity(intent);
                }
            }
        });

        // The position is captured at bind time and the book is looked up in the current list on
        // tap; setList redraws every row, so each rebound row gets a listener with its new
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent (context, BooksDetails.class);
                intent.putExtra("book_id",list.get(position).getBook_id());
                context.startActivity(intent);
            }
        });

        holder.homepage_tab_recombooks_item_daka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same book_id extra key as the details screen, so both activities read
                // the id the same way.
                Intent intent = new Intent (context, BooksDakaList.class);
                intent.putExtra("book_id",list.get(position).getBook_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Myvh extends RecyclerView.ViewHolder {
        private final RelativeLayout homepage_rela_id;
        private final ImageView homepage_tab_recombooks_item_img;
        private final TextView homepage_tab_recombooks_item_name;
        private final TextView homepage_tab_recombooks_item_auther;
        private final TextView homepage_tab_recombooks_item_daka;
        private final TextView progesss_value1;
        private final ProgressBar progesss1;
        private final TextView homepage_title_text_id1;

        public Myvh(@NonNull View itemView) {
            super(itemView);

            homepage_rela_id = itemView.findViewById(R.id.homepage_rela_id);
            homepage_tab_recombooks_item_img = itemView.findViewById(R.id.homepage_tab_recombooks_item_img);
            homepage_tab_recombooks_item_name = itemView.findViewById(R.id.homepage_tab_recombooks_item_name);
            homepage_tab_recombooks_item_auther = itemView.findViewById(R.id.homepage_tab_recombooks_item_auther);
            homepage_tab_recombooks_item_daka = itemView.findViewById(R.id.homepage_tab_recombooks_item_daka);
            progesss_value1 = itemView.findViewById(R.id.progesss_value1);
            progesss1 = itemView.findViewById(R.id.progesss1);
            homepage_title_text_id1 = itemView.findViewById(R.id.homepage_title_text_id1);
        }
    }

}
