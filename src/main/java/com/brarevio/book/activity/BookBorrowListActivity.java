/*
 * Hosts a book list fragment under a fixed header title and reacts to what it loads. initContent
 * creates the fragment, registers this activity as its load listener and places it in
 * fragment_content. openReturnScanner opens the scan screen for a result. A successful return from
 * that scan makes the fragment refresh, and each load result shows or hides the content layout.
 */
package com.brarevio.book.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;

import com.brarevio.book.R;
import com.brarevio.book.databinding.AbstractBookBinding;
import com.brarevio.book.fragment.BookListFragment;
import com.brarevio.book.model.BookVo;
import com.brarevio.book.view.SimpleCallback;

import java.util.List;

/**
 * 借阅页面
 */
public class BookBorrowListActivity extends BaseActivity implements BookListFragment.BooksLoadedListener,SimpleCallback {

    /**
     * Created in initContent and kept so onActivityResult can ask the same fragment instance to
     * reload.
     */
    private BookListFragment presenter;
    private AbstractBookBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_borrow_list);
        binding.setPresenter(this);
        // Called only after the binding exists, because initContent sets the header title and
        // fills fragment_content in that layout.
        initContent();
    }

    @Override
    public void initContent() {
        super.initContent();
        setHeadTitleRes(R.string.book_borrow_list);
        presenter = new BookListFragment();
        presenter.setListener(this);
        // replace swaps out any fragment already in the container rather than stacking a second
        // list on top.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, presenter).commit();
    }

    @Override
    public void openReturnScanner() {
        Intent intent = new Intent(this, BookScanActivity.class);
        // book_type 1 selects the scan mode, and request code 1001 is what onActivityResult checks
        // for.
        intent.putExtra("book_type", 1);
        startActivityForResult(intent, 1001);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the request code used in openReturnScanner, so only a successful
        // return from that scan reloads the list.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // No pull-to-refresh layout is involved here; the cast picks the
            // MaterialRefreshLayout-typed onRefresh for the null argument.
            presenter.onRefresh((MaterialRefreshLayout) null);
        }
    }

    @Override
    public void onBooksLoaded(List<BookVo> books) {
        // A null or empty result hides the content layout; any other result shows it again.
        if(books==null || books.isEmpty()){
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
    }
}
