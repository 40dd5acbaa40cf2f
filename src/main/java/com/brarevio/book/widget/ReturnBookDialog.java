/*
 * Shows a modal, centred dialog that lists books in a vertical RecyclerView and lets the user
 * highlight one row. Data comes in through setBooks, which fills the adapter and shows the dialog.
 * Taps reach onItemClick2, which moves the selection in the inner adapter. The adapter then
 * rebinds the rows so only the selected one gets the highlight background. Button listeners call
 * getSelectedPosition to learn which book was chosen.
 */
package com.brarevio.book.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.book.R;
import com.brarevio.book.model.BookVo;

import java.util.ArrayList;

public class ReturnBookDialog extends Dialog implements ItemClickAdapter.OnItemClickListener {

    private BaseActivity activity;

    private BookReturnAdapter adapter;
    private RecyclerView recyclerView;

    public ReturnBookDialog(Context context) {
        super(context, R.style.translucent_dialog);
        initDialog(context);
    }

    private void initDialog(Context context) {
        // The cast requires a BaseActivity context; the activity is then used to build the layout
        // manager.
        activity = (BaseActivity) context;

        setContentView(R.layout.dialog_book_return);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        applyWindowLayout();

        // The dialog registers itself as the adapter's click listener before the adapter is
        // attached, so row taps come back to onItemClick2.
        adapter = new BookReturnAdapter();
        adapter.setListener(this);

        recyclerView = findViewById(R.id.rv_return_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns this so both listener setters can be chained. The labels come from the layout and
     * are not changed here.
     */
    public ReturnBookDialog setLeftButtonListener(View.OnClickListener listener) {
        ((TextView) findViewById(R.id.tv_left)).setOnClickListener(listener);
        return this;
    }

    public ReturnBookDialog setRightButtonListener(View.OnClickListener listener) {
        ((TextView) findViewById(R.id.tv_right)).setOnClickListener(listener);
        return this;
    }

    /**
     * Showing the dialog is part of this call, so callers should set the button listeners before
     * passing the books.
     */
    public void setBooks(ArrayList<BookVo> books) {
        adapter.setData(books);
        show();
    }

    /**
     * Index into the list passed to setBooks. It starts at 0, so the first book counts as selected
     * if the user taps nothing.
     */
    public int getSelectedPosition() {
        return adapter.getSelectedPosition();
    }

    private void applyWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public void onItemClick2(int position) {
        // Row taps are the only path in this dialog that changes the selection.
        adapter.setSelectedPosition(position);
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning false leaves long presses unconsumed; they have no effect of their own here.
        return false;
    }

    class BookReturnAdapter extends BaseListFragment.BaseListAdapter<BookVo> {

        private int selectedPosition = 0;

        public void setSelectedPosition(int position) {
            // A tap on the row that is already selected returns early and skips a full rebind.
            if (position == this.selectedPosition) return;
            this.selectedPosition = position;
            // Rebinds every row because both the old and the new selection need a different
            // background. For example, moving from 0 to 2 repaints row 0 plain and row 2
            // highlighted.
            notifyDataSetChanged();
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_return_item, parent, false);
            return new BookReturnViewHolder(itemView);
        }

        @Override
        public void onBindItem(ItemClickViewHolder holder, int position) {
            BookReturnViewHolder h = (BookReturnViewHolder) holder;
            Context context = h.itemView.getContext();
            BookVo data = getItem(position);
            // One 5 dp radius, converted to pixels, is passed for all four corners of the cover
            // image.
            float radius = DensityUtil.dip2px(context, 5.0F);
            // Requests the image at the pixel size of a 58 by 82 dp box. The same drawable is
            // passed for both fallback image arguments.
            UWImageProcessor.loadImage(h.image, UWImageProcessor.uwReSize(
                    data.getImage(),
                    DensityUtil.dip2px(context, 58.0F),
                    DensityUtil.dip2px(context, 82.0F)),
                    R.drawable.uw_default_image_bg,
                    R.drawable.uw_default_image_bg,
                    radius,
                    radius,
                    radius,
                    radius);
            h.title.setText(data.getTitle());
            h.workstage.setText(data.getWorkstageName());
            h.days.setText(context.getString(R.string.book_borrow_days_format, data.getBorrowedDays()));

            // Sets a background on every row, not only the selected one, so a recycled view never
            // keeps a stale highlight.
            h.itemView.setBackgroundResource(position == selectedPosition
                    ? R.drawable.bg_book_return_item
                    : R.drawable.bg_book_shadow);
        }
    }

    /**
     * Caches the four child views of one row so onBindItem does not look them up on each bind.
     */
    class BookReturnViewHolder extends ItemClickViewHolder {

        UWImageView image;
        TextView title;
        TextView workstage;
        TextView days;

        public BookReturnViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.iv_img);
            title = itemView.findViewById(R.id.tv_title);
            workstage = itemView.findViewById(R.id.tv_workstage);
            days = itemView.findViewById(R.id.tv_days);
        }
    }
}
