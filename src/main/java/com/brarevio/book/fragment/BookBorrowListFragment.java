/*
 * Shows the user's borrowed books as a paged list and lets each row return its book. loadData
 * fetches a page through createRequest, hands it to the LoadListFragment base via onDataLoaded,
 * and forwards the books to a registered BookLoadCallback. Each row binds the shared
 * BookTurnbackPresenter, which reports a successful return through onBook. onBook then drops the
 * book from the adapter and redraws the list. An empty-state view with its own message and image
 * is shown when nothing is borrowed.
 */
package com.brarevio.book.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.LoadListFragment;
import com.brarevio.musicplayer.adapter.DataBindingHolder;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.recyclerview.BaseViewHolder;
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
import com.growingio.android.sdk.autoburry.VdsAgent;

import rx.Observable;

import java.util.List;

public class BookBorrowListFragment extends LoadListFragment<BookVo> implements BookCallback {
    private BookListAdapter adapter;
    private BookTurnbackPresenter presenter;

    /**
     * Set through setBookLoadCallback, and it must be set before a page arrives because
     * handleResult calls it without a null check.
     */
    BookLoadCallback listener;

    public void setBookLoadCallback(BookLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFirstCreate() {
        super.onFirstCreate();
        // Created once here rather than per row, so every bound item shares one presenter; rows
        // bound before onFirstCreate would receive null.
        presenter = new BookTurnbackPresenter(getParentActivity(), this);
    }

    @Override
    protected void loadData(int next) {
        // createRequest(next) returns the borrow-list request for page next.
        getParentActivity().request(createRequest(next), new TypeToken<ResponseBean<List<BookVo>>>() {
        }.getType(), new HttpErrorCallback() {
            @Override
            public void onResponse(Object o) {
                handleResult((ResponseBean<List<BookVo>>) o);
            }

            public void handleResult(final ResponseBean<List<BookVo>> o) {
                // The base class is updated first, and then the callback receives the result list
                // of the same page.
                onDataLoaded(o);
                listener.onBooksLoaded(o.getResult());
            }
        });
    }

    @Override
    protected View createEmptyView(LayoutInflater inflater) {
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.view_list_no_data, null);
        view.setVisibility(View.VISIBLE);
        // Reports the visibility change to the GrowingIO agent alongside the real setVisibility
        // call.
        VdsAgent.onSetViewVisibility(view, View.VISIBLE);
        TextView tipsText = view.findViewById(R.id.uw_no_data_text);
        tipsText.setText(getString(R.string.book_turnback_empty));
        ImageView imageView = view.findViewById(R.id.uw_no_data_image);
        imageView.setBackgroundResource(R.drawable.base_list_no_order_default);
        return view;
    }

    @Override
    protected LoadListAdapter<BookVo> createAdapter() {
        adapter = new BookListAdapter();
        return adapter;
    }

    @Override
    protected Observable createRequest(int next) {
        return BookApi.getInstance().getBorrowedBooks(next);
    }

    @Override
    public void onBook(BookVo book) {
        ToastUtil.show(getActivity(), R.string.book_turnback_success);
        // Removal relies on the list's equality test on BookVo, and the whole list is redrawn
        // rather than a single row.
        adapter.getItems().remove(book);
        adapter.notifyDataSetChanged();
    }

    class BookListAdapter extends LoadListAdapter<BookVo> {
        @Override
        public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            BookBorrowItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                    , R.layout.item_book_borrow_list, parent, false);
            return new DataBindingHolder(binding);
        }

        @Override
        public void onBindItemViewHolder(BaseViewHolder holder, int position) {
            // Holders always come from createItemViewHolder, so the casts to DataBindingHolder and
            // to the item binding hold.
            BookBorrowItemBinding binding = (BookBorrowItemBinding) ((DataBindingHolder) holder).binding;
            binding.setPresenter(presenter);
            binding.setBook(getItem(position));
            // Forces the bindings to apply immediately, so a recycled row shows the new book now
            // instead of on the next frame.
            binding.executePendingBindings();
        }
    }

    public static void loadBookCover(UWImageView imageView, String imageUrl) {
        // Requests a cover resized to 80 by 112 dp in pixels. At density 2 that is 160 by 224, and
        // the 5 dp value becomes 10 px for each of the four trailing arguments.
        String url = UWImageProcessor.uwReSize(imageUrl, DensityUtil.dip2px(imageView.getContext(), 80f), DensityUtil.dip2px(imageView.getContext(), 112f));
        int px = DensityUtil.dip2px(imageView.getContext(), 5f);
        UWImageProcessor.loadImage(imageView, url, R.drawable.uw_default_image_bg, R.drawable.uw_default_image_bg, px, px, px, px);
    }

    public interface BookLoadCallback {
        void onBooksLoaded(List<BookVo> books);
    }
}
