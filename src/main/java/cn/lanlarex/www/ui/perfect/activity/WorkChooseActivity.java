/*
 * Lets the user pick an industry category (trade) and then one of its sub-categories (orientation)
 * from two linked lists, and returns both as the activity result. The trade list is loaded from
 * the server through PerfectApi and requestData. The first trade, or the one passed in under
 * "WorkTradeVo", is selected, and its children fill the second list, where a passed
 * "WorkOrientationVo" is highlighted if found. Clicking a trade swaps the second list's data;
 * clicking an orientation records it and finishes at once. Each adapter keeps its own selected
 * index and rebinds every row when that index changes.
 */
package cn.lanlarex.www.ui.perfect.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.perfect.PerfectApi;
import cn.lanlarex.www.ui.perfect.model.WorkOrientationVo;
import cn.lanlarex.www.ui.perfect.model.WorkTradeVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class WorkChooseActivity extends BaseActivity {
    private RecyclerView tradeList;
    private RecyclerView orientationList;

    private TradeAdapter tradeAdapter;
    private OrientationAdapter orientationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_choose);
        initContent();
        loadTradeData();
    }

    @Override
    public void initContent() {
        setHeadTitleRes(R.string.perfect_base_work);
        tradeList = (RecyclerView) findViewById(R.id.rv_trade);
        orientationList = (RecyclerView) findViewById(R.id.rv_orientation);
        tradeAdapter = new TradeAdapter();
        tradeAdapter.setListener(new ItemClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(int position) {
                // A different trade brings a new child list, so the old orientation index is
                // cleared to -1 rather than highlighting an unrelated row; clicking the already
                // selected trade keeps it.
                if (position != tradeAdapter.getSelectedPosition()) orientationAdapter.setSelectedPosition(-1);
                tradeAdapter.setSelectedPosition(position);
                WorkTradeVo vo = tradeAdapter.getItemAt(position);
                orientationAdapter.setData(vo.getChildUserCategory());
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });
        tradeList.setAdapter(tradeAdapter);
        tradeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        orientationAdapter = new OrientationAdapter();
        orientationAdapter.setListener(new ItemClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(int position) {
                orientationAdapter.setSelectedPosition(position);
                // The orientation index must be set before finishing, since finishWithSelection
                // reads both adapters' selected positions.
                finishWithSelection();
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });
        orientationList.setAdapter(orientationAdapter);
        orientationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    private void loadTradeData() {
        requestData(
                PerfectApi.getInstance().getIndustryCategory(),
                new TypeToken<ArrayList<WorkTradeVo>>() {
                }.getType(),
                new ResponseCallback<ArrayList<WorkTradeVo>>() {

                    @Override
                    public void onResponse(ArrayList<WorkTradeVo> data) {
                        // The adapter receives the data even when it is null or empty; in that
                        // case nothing is preselected and no children are shown.
                        tradeAdapter.setData(data);
                        if (data == null || data.size() <= 0) return;
                        int tradePosition = 0;
                        if (getIntent().hasExtra("WorkTradeVo")) {
                            // indexOf returns -1 when the passed trade is not in the list, and
                            // that case falls back to the first trade below.
                            tradePosition = data.indexOf((WorkTradeVo) getIntent().getParcelableExtra("WorkTradeVo"));
                        }
                        tradeAdapter.setSelectedPosition(tradePosition < 0 ? 0 : tradePosition);
                        ArrayList<WorkOrientationVo> orientationList = data.get(tradePosition < 0 ? 0 : tradePosition).getChildUserCategory();
                        orientationAdapter.setData(orientationList);
                        if (orientationList != null && orientationList.size() > 0) {
                            if (getIntent().hasExtra("WorkOrientationVo")) {
                                WorkOrientationVo orientationVo = getIntent().getParcelableExtra("WorkOrientationVo");
                                // An orientation not found in the list gives -1, which leaves no
                                // row highlighted.
                                orientationAdapter.setSelectedPosition(orientationList.indexOf(orientationVo));
                            }
                        }
                    }
                }
        );
    }

    private void finishWithSelection() {
        Intent intent = new Intent();
        // Both selected items are returned as extras under the same keys used for the incoming
        // preselection.
        intent.putExtra("WorkTradeVo", tradeAdapter.getItemAt(tradeAdapter.getSelectedPosition()));
        intent.putExtra("WorkOrientationVo", orientationAdapter.getItemAt(orientationAdapter.getSelectedPosition()));
        setResult(RESULT_OK, intent);
        finish();
    }

    class TradeAdapter extends BaseListFragment.BaseListAdapter<WorkTradeVo> {
        /**
         * Starts at 0 so the first trade shows as selected before any click.
         */
        private int selectedPosition = 0;

        public void setSelectedPosition(int position) {
            selectedPosition = position;
            // Rebinding every row clears the old highlight and draws the new one.
            notifyDataSetChanged();
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_choose_trade, parent, false);
            return new TradeHolder(v);
        }

        @Override
        public void onBindItem(ItemClickViewHolder holder, int position) {
            TradeHolder th = (TradeHolder) holder;

            boolean currentSelected = selectedPosition == position;
            // Selection is shown only through the row view's selected state.
            th.itemView.setSelected(currentSelected);
            WorkTradeVo vo = getItemAt(position);
            th.textView.setText(vo.getCategoryName());
        }
    }

    class TradeHolder extends ItemClickViewHolder {
        ImageView flagView;
        TextView textView;

        public TradeHolder(View itemView) {
            super(itemView);
            flagView = (ImageView) itemView.findViewById(R.id.iv_flag);
            textView = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }

    class OrientationAdapter extends BaseListFragment.BaseListAdapter<WorkOrientationVo> {
        /**
         * -1 means no orientation is chosen yet.
         */
        private int selectedPosition = -1;

        public void setSelectedPosition(int position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_choose_orientation, parent, false);
            return new OrientationHolder(v);
        }

        @Override
        public void onBindItem(ItemClickViewHolder holder, int position) {
            OrientationHolder oh = (OrientationHolder) holder;

            boolean currentSelected = selectedPosition == position;
            // The selected row shows its flag icon and bold text in the blank-text color; every
            // other row hides the flag and uses normal text in the base gray color.
            oh.flagView.setVisibility(currentSelected ? View.VISIBLE : View.GONE);
            oh.textView.setTextColor(oh.itemView.getContext().getResources().getColor(
                    currentSelected ? R.color.uw_text_color_blank : R.color.base_text_color_gray));
            oh.textView.setTypeface(Typeface.defaultFromStyle(currentSelected ? Typeface.BOLD : Typeface.NORMAL));
            WorkOrientationVo vo = getItemAt(position);
            oh.textView.setText(vo.getCategoryName());
        }
    }

    class OrientationHolder extends ItemClickViewHolder {
        ImageView flagView;
        TextView textView;

        public OrientationHolder(View itemView) {
            super(itemView);
            flagView = (ImageView) itemView.findViewById(R.id.iv_flag);
            textView = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }
}
