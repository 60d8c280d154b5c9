package com.bridarex.studentread.view.tablayout;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseFragment;
import com.bridarex.studentread.model.bean.Study_studentreadBean;
import com.bridarex.studentread.presenter.StudentReadPresenter;
import com.bridarex.studentread.view.adapter.Study_ReadBooksAdapter;
import com.bridarex.studentread.view.interfaces.IShowView;

/**
 * Fragment showing the student's read books in a three-column grid. initData builds the adapter,
 * reads the stored phone and asks StudentReadPresenter for the books; onResume asks again each
 * time the fragment resumes. onSuccess puts the book list in the adapter and attaches it to the
 * RecyclerView, replacing what was shown.
 */
public class Operation_Tab_ReadBooks extends BaseFragment implements IShowView<Study_studentreadBean> {
    private RecyclerView operation_tab_readbooks_rev_id;
    private Study_ReadBooksAdapter study_readBooksAdapter;
    private String student_phone;

    @Override
    protected int getLayoutId() {
        return R.layout.operation_tab_readbooks;
    }

    @Override
    protected void initData() {
        study_readBooksAdapter = new Study_ReadBooksAdapter(getActivity());
        // Three books per row.
        operation_tab_readbooks_rev_id.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Kept in a field because onResume sends it again.
        student_phone = getActivity().getSharedPreferences("test", getActivity().MODE_PRIVATE).getString("student_phone", "");
        StudentReadPresenter studentReadPresenter = new StudentReadPresenter();
        studentReadPresenter.getData(student_phone + "");
        studentReadPresenter.setView(this);

    }

    @Override
    protected void initView(View view) {
        operation_tab_readbooks_rev_id = view.findViewById(R.id.operation_tab_readbooks_rev_id);
    }

    @Override
    public void onFailed(String er) {

    }

    @Override
    public void onResume() {
        super.onResume();
        StudentReadPresenter studentReadPresenter = new StudentReadPresenter();
        studentReadPresenter.getData(student_phone + "");
        studentReadPresenter.setView(this);
    }

    @Override
    public void onSuccess(Study_studentreadBean studentreadBean) {
        if (studentreadBean.getStatus() == 200) {
            // Only status 200 changes the grid; the adapter is attached after its list is set.
            study_readBooksAdapter.setList(studentreadBean.getData().getBook());
            operation_tab_readbooks_rev_id.setAdapter(study_readBooksAdapter);
        }
    }
}
