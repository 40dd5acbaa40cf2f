/*
 * Shows a paged list of the books the user has borrowed, each row bound through data binding to a
 * shared BookTurnbackPresenter. loadData requests the page built by createRequest and passes the
 * response to onDataLoaded, then to the BooksLoadedListener. When the presenter reports a finished
 * return through onBook, the book is removed from the adapter and the list refreshes.
 */
package com.brarevio.book.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.widget.DataBindingHolder;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.ToastUtil;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.book.BookApi;
import com.brarevio.book.R;
import com.brarevio.book.databinding.BookBorrowItemBinding;
import com.brarevio.book.model.BookVo;
import com.brarevio.book.presenter.BookTurnbackPresenter;
import com.brarevio.book.view.BookCallback;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.List;

public class BookListFragment extends BaseListFragment<BookVo> implements BookCallback {

    private BookTurnbackPresenter presenter;

    /**
     * Called on every successful load with no null check, so it must be set before the first page
     * loads.
     */
    BooksLoadedListener listener;

    public void setListener(BooksLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFirstCreate() {
        super.onFirstCreate();
        // Created once on first creation and shared by every row binding, so all rows report
        // returns to this fragment.
        presenter = new BookTurnbackPresenter(getParentActivity(), this);
    }

    @Override
    protected void loadData(int page){
        getParentActivity().requestData(createRequest(page),
                new TypeToken<ResponseBean<List<BookVo>>>(){}.getType(), new ListCallback<ResponseBean<List<BookVo>>>() {
            @Override
            public void onResponse(ResponseBean<List<BookVo>> result) {
                handleResponse(result);
            }

            private void handleResponse(ResponseBean<List<BookVo>> result) {
                onDataLoaded(result);
                // Receives only the current page's list, not everything loaded so far.
                listener.onBooksLoaded(result.getResult());
            }
        });
    }

    @Override
    protected View createExtraView(LayoutInflater inflater) {
        // Empty-state view with the no-books-to-return text and a default image.
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.view_list_no_data, null);
        view.setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.uw_no_data_text)).setText(getString(R.string.book_turnback_empty));
        ((ImageView) view.findViewById(R.id.uw_no_data_image)).setBackgroundResource(R.drawable.base_list_no_order_default);
        return view;
    }

    private BookAdapter adapter;

    @Override
    protected BaseListAdapter createAdapter() {
        // The field is kept so that onBook can change the list data later; onBook relies on this
        // method having run.
        adapter = new BookAdapter();
        return adapter;
    }

    @Override
    protected Observable createRequest(int page) {
        return BookApi.getInstance().getBorrowedBooks(page);
    }

    /**
     * 借阅列表展示
     */
    class BookAdapter extends BaseListAdapter<BookVo> {

        @Override
        public ItemClickViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
            BookBorrowItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_book_borrow_list,
                    viewGroup, false);
            return new DataBindingHolder(binding);
        }

        @Override
        public void onBindItem(ItemClickViewHolder aHolder, int position) {
            BookBorrowItemBinding binding = (BookBorrowItemBinding) ((DataBindingHolder) aHolder).binding;
            // The presenter is bound before the book, and executePendingBindings applies both at
            // once so the recycled row never shows stale data.
            binding.setPresenter(presenter);
            binding.setBook(getItem(position));
            binding.executePendingBindings();
        }

    }


    @Override
    public void onBook(BookVo book) {
        ToastUtil.show(getActivity(), R.string.book_turnback_success);
        adapter.getData().remove(book);
        adapter.notifyDataSetChanged();
    }

    public static void loadBookCover(UWImageView imageView, String uri) {
        // The URL is resized to an 80 by 112 dp box converted to pixels for this device, and all
        // four corners get the same 5 dp radius.
        String imageUrl = UWImageProcessor.uwReSize(uri, DensityUtil.dip2px(imageView.getContext(),80), DensityUtil.dip2px(imageView.getContext(), 112));
        float radius = DensityUtil.dip2px(imageView.getContext(), 5);
        // The same default background drawable is passed for both drawable arguments.
        UWImageProcessor.loadImage(imageView, imageUrl,
                R.drawable.uw_default_image_bg,
                R.drawable.uw_default_image_bg,
                radius, radius, radius, radius);
    }


    public interface BooksLoadedListener {

        void onBooksLoaded(List<BookVo> data);
    }
}
