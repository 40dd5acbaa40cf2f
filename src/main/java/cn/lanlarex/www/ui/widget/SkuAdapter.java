/*
 * Flow-layout adapter that draws one text chip per entry of visibleSkus, labelled with its color
 * or, when the color is empty, its size. A chip is enabled only when some entry of selectedSkus
 * contains it and still has stock within its purchase limit. Tapping a chip toggles
 * selectedPosition and calls the change listener, which is expected to redraw; getSelectedSku then
 * reads the chosen entry back.
 */
package cn.lanlarex.www.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.model.SkuListVo;
import cn.lanlarex.www.utils.DensityUtil;

import cn.lanlarex.flowlayout.UWFlowLayout;

import java.util.ArrayList;

public class SkuAdapter extends UWFlowLayout.FlowAdapter {

    ArrayList<SkuListVo> allSkus = new ArrayList<>();
    ArrayList<SkuListVo> visibleSkus = new ArrayList<>();
    private Context context;
    /**
     * Checked in getView to decide which chips are enabled; while it is empty every chip is drawn
     * disabled.
     */
    ArrayList<SkuListVo> selectedSkus = new ArrayList<>();
    /**
     * A value of -1 means no chip is selected.
     */
    public int selectedPosition = -1;
    private SKUPopWin.OnSkuChangeListener listener;
    public int columnCount = 1;


    public SkuAdapter(ArrayList<SkuListVo> list, ArrayList<SkuListVo> skus, Context context, SKUPopWin.OnSkuChangeListener listener) {
        this.visibleSkus = list;
        this.allSkus = skus;
        this.context = context;
        this.listener = listener;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    /**
     * Returns null when nothing is selected or when the stored position lies past the end of
     * visibleSkus.
     */
    public SkuListVo getSelectedSku(){
        if (selectedPosition>-1&&selectedPosition<visibleSkus.size()){
            return visibleSkus.get(selectedPosition);
        }
        return null;
    }


    @Override
    public int getCount() {
        return visibleSkus.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        TextView textView = null;
        SkuListVo vo = visibleSkus.get(position);
        String skuStr ;
        if (TextUtils.isEmpty(vo.getColor())) {
            skuStr = vo.getSize();
        } else {
            skuStr = vo.getColor();
        }
        if (view == null) {
            textView = (TextView) View.inflate(context, R.layout.shop_sku_item, null);
            // Width in dp: labels under 6 characters get 70, and longer ones get 20 plus 10 per
            // character, e.g. 8 characters give 100. Size and margins are set only when a new view
            // is inflated; a reused view keeps its earlier params.
            int width ;
            if (skuStr.length() < 6) {
                width = 70;
            } else {
                width = 20 + skuStr.length() * 10;
            }
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(DensityUtil.dip2px(context, width),DensityUtil.dip2px(context,28));
            params.topMargin = DensityUtil.dip2px(context, 15);
            params.rightMargin = DensityUtil.dip2px(context, 15);
            textView.setLayoutParams(params);
        } else {
            textView = (TextView) view;
        }
        boolean isValid = false;
        for (SkuListVo skuListVo : selectedSkus) {
            // A limit of 0 means unlimited; a positive limit must exceed the count already bought,
            // e.g. limit 2 with 2 bought fails.
            if (skuListVo.containSku(vo) && skuListVo.getStockLeft() > 0 && ((skuListVo.getLimitCount() > 0 && skuListVo.getLimitCount() > skuListVo.getBuyCount()) || skuListVo.getLimitCount() == 0)) {
                isValid = true;
                break;
            }
        }
        if (!isValid) {
            textView.setText(skuStr);
            textView.setTextSize(11);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource( R.drawable.sku_bg_invalid);
            textView.setEnabled(false);
        } else {
            textView.setBackgroundResource(R.drawable.sku_item_bg_selector);
            textView.setText(skuStr);
            textView.setEnabled(true);
            textView.setTextSize(11);
            textView.setGravity(Gravity.CENTER);
            if (selectedPosition == position) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the selected chip clears the selection; listener must be non-null, since
                // it is called on every tap.
                if (selectedPosition == position) {
                    selectedPosition = -1;
                } else {
                    selectedPosition = position;
                }
                listener.onChanged();
            }
        });
        return textView;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
