/*
 * Lists an order's timeline by merging two lists into one RecyclerView: history entries, and
 * express entries inserted just before the first history entry with status 3.
 * findExpressStartIndex decides the insert point, and getItemCount, getItemViewType, mapPosition
 * and onBindViewHolder all use it to turn a row position into an index in one of the two lists.
 * History rows show a note and a time. Express rows show text in which bracketed eleven-digit
 * numbers become tappable links that start a call. The first row is styled as the current step.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.buy.models.OrderExpressVo;
import cn.lanlarex.www.ui.buy.models.OrderHistoryVo;
import cn.lanlarex.www.ui.utility.ClickableTouchMovementMethod;
import cn.lanlarex.www.utils.ApplicationUtils;
import cn.lanlarex.www.utils.URTimeUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopOrderDetailStatusAdapter extends ItemClickAdapter {
    /**
     * Both lists are held by reference and replaced together by setOrderData; either may be null.
     */
    List<OrderHistoryVo> historyList;
    List<OrderExpressVo> expressList;
    /**
     * Used for colors and for starting calls from phone links.
     */
    Context context;

    public ShopOrderDetailStatusAdapter(Context context) {
        this.context = context;
    }

    public void setOrderData(List<OrderHistoryVo> historyList, List<OrderExpressVo> expressList) {
        this.historyList = historyList;
        this.expressList = expressList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shop_order_detail_status_item, null);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public int getItemCount() {
        int size1 = historyList == null ? 0 : historyList.size();
        int size2 = expressList == null ? 0 : expressList.size();
        int index = findExpressStartIndex();
        // Express rows count only when an insert point exists; e.g. 4 history and 2 express
        // entries give 6 rows if some history entry has status 3, otherwise 4.
        return index >= 0 ? size1 + size2 : size1;
    }

    // 16: history entry, 32: express entry
    @Override
    public int getItemViewType(int position) {
        // Express rows fill the positions from index up to index plus the express count minus one;
        // every other position is history.
        int index = findExpressStartIndex();
        if (index < 0) {
            return 16;
        }
        if (position >= index && position < index + expressList.size()) {
            return 32;
        }
        return 16;
    }

    /**
     * Turns a row position into a history index by skipping the express block: with 4 history
     * entries, status 3 at index 1 and 2 express entries, positions 0, 3, 4 and 5 map to history
     * 0, 1, 2 and 3, so the status-3 entry shows after the express rows. Positions inside the
     * block would give 0, but onBindViewHolder only calls this for history rows.
     */
    private int mapPosition(int position){
        int index = findExpressStartIndex();
        if(index < 0){
            return position;
        }
        if (position < index) {
            return position;
        }
        if (position >= index + expressList.size()) {
            return position - expressList.size();
        }
        return 0;
    }

    /**
     * Returns -1 when either list is null or empty, or when no history entry has status 3;
     * otherwise the index of the first such entry.
     */
    public int findExpressStartIndex() {
        if (historyList == null || historyList.size() == 0 || expressList == null || expressList.size() == 0) {
            return -1;
        }
        for (int i = 0; i < historyList.size(); i++) {
            if (historyList.get(i).getStatus() == 3) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Position 0 is drawn as the current step, with the highlight color and no line above;
        // every later row is gray with the connecting line.
        if (i == 0) {
            holder.shopOrderDetailLine.setVisibility(View.GONE);
            holder.shopOrderCurr2.setVisibility(View.INVISIBLE);
            holder.shopOrderCurr.setVisibility(View.VISIBLE);
            holder.shopOrderStatus.setTextColor(context.getResources().getColor(R.color.shop_order_detail));
        } else {
            holder.shopOrderDetailLine.setVisibility(View.VISIBLE);
            holder.shopOrderCurr2.setVisibility(View.VISIBLE);
            holder.shopOrderCurr.setVisibility(View.GONE);
            holder.shopOrderStatus.setTextColor(context.getResources().getColor(R.color.uw_text_color_gray));
        }
        // The line below is hidden only on the last row.
        if (i == getItemCount() - 1) {
            holder.shopOrderDetailLine2.setVisibility(View.GONE);
        } else {
            holder.shopOrderDetailLine2.setVisibility(View.VISIBLE);
        }
        int type = getItemViewType(i);
        switch (type) {
            case 16:
                bindHistory(holder, mapPosition(i));
                break;
            case 32:
                int index = findExpressStartIndex();
                // Express rows are numbered from the insert point, so the row at position index
                // binds express entry 0.
                bindExpress(holder, i - index);
                break;
        }
    }

    private void bindHistory(ViewHolder holder, int position) {
        OrderHistoryVo orderHistory = historyList.get(position);
        holder.shopOrderStatus.setText(orderHistory.getNote());
        holder.shopOrderTime.setText(URTimeUtil.getTimeForYMDhms(orderHistory.getCreateTime()));
    }

    private void bindExpress(ViewHolder holder, int position) {
        OrderExpressVo orderExpress = expressList.get(position);
        SpannableString clickPhone = linkifyPhones(orderExpress.getContext());
        if (clickPhone == null) {
            holder.shopOrderStatus.setText(orderExpress.getContext());
        } else {
            holder.shopOrderStatus.setText(clickPhone);
        }
        // Set so that taps on the phone spans reach their click handlers.
        holder.shopOrderStatus.setMovementMethod(new ClickableTouchMovementMethod());
        holder.shopOrderTime.setText(URTimeUtil.getTimeForYMDhms(orderExpress.getTime()));
    }

    private SpannableString linkifyPhones(String showText) {
        // Matches exactly eleven digits in square brackets; the span set below covers only the
        // digits, one position in from each bracket.
        Pattern pattern = Pattern.compile("\\[[0-9]{11}\\]");
        Matcher matcher = pattern.matcher(showText);
        SpannableString sp = new SpannableString(showText);
        while (matcher.find()) {
            // The number passed on click is the matched text without its brackets.
            final String phone = showText.substring(matcher.start() + 1, matcher.end() - 1);
            sp.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Link text is drawn in the same highlight color as the current step.
                    ds.setColor(context.getResources().getColor(R.color.shop_order_detail));
                }

                @Override
                public void onClick(View widget) {
                    callPhone(phone);
                }
            }, matcher.start() + 1, matcher.end() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A string is returned even when nothing matched, in which case it carries no spans.
        return sp;
    }

    private void callPhone(String phone) {
        // Empty numbers are ignored.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        ApplicationUtils.call(context, phone);
    }

    static class ViewHolder extends ItemClickViewHolder {
        @BindView(R.id.shop_order_detail_line)
        ImageView shopOrderDetailLine;
        @BindView(R.id.shop_order_curr)
        ImageView shopOrderCurr;
        @BindView(R.id.shop_order_curr2)
        ImageView shopOrderCurr2;
        @BindView(R.id.shop_order_status)
        TextView shopOrderStatus;
        @BindView(R.id.shop_order_time)
        TextView shopOrderTime;
        @BindView(R.id.shop_order_detail_line2)
        ImageView shopOrderDetailLine2;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
