/*
 * A price-range filter panel made of a grid of preset intervals, a two-thumb range bar, and reset
 * and confirm buttons, all of which route through showPriceSelected. That method stores the
 * current min and max, renders the label and moves the bar thumbs. setData loads the grid labels,
 * restores an earlier choice from the caller's map through setHistory, then posts a message so the
 * handler redraws that range 200 ms later. Confirm writes min, max and idSelected into mapSelected
 * and passes it with the label text to the listener. idSelected holds the grid position, -1 after
 * a bar drag, or -2 after reset.
 */
package com.galnenia.urworkzkingutils.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnenia.urworkzkingutils.R;
import com.galnenia.urworkzkingutils.adapter.CommunityPriceAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class PricePopupWindow extends LinearLayout {
    private Context mContext;
    private GridView gvPrice;
    private TextView tvPrice;
    private RangeBarView rangeBar;
    private TextView tvReset;
    private TextView tvConfim;

    public static String MINPRICE = "minPrice";
    public static String MAXPRICE = "maxPrice";
    /**
     * Keys of the result map; PTICETEXT is never written by this class.
     */
    public static String PTICEID = "priceId";
    public static String PTICETEXT = "ptice_text";
    /**
     * Marks a reset; the label then always reads unlimited, and callBack empties the map before
     * writing the full range.
     */
    public static int idDefaultReset = -2;
    public static int idDefaultNull = -1;
    /**
     * Also passed to adapter.setData and setItemSelected so the grid highlights the matching item,
     * or none for -1 and -2.
     */
    public int idSelected = idDefaultNull;

    private HashMap<String, HashMap<String, String>> mapSource = new HashMap<>();
    /**
     * -1 means no range yet; showPriceSelected and callBack substitute minValue or maxValue for
     * it.
     */
    private int minSelected = -1;
    private int maxSelected = -1;
    /**
     * Interval boundaries; grid positions 0 to 5 read indices 0 to 4, so the resource needs at
     * least five entries.
     */
    private int[] priceArray;
    /**
     * Static, so every panel shares the bar's 0 to 3000 range, cut into steps of 100.
     */
    public static int minValue = 0;
    public static int maxValue = 3000;
    private int sliceValue = 100;
    private HashMap<String, Integer> mapSelected = new HashMap<>();
    private String[] arraySource = new String[]{};
    private OnRpwSelectClickListener onRpwSelectClickListener;

    private CommunityPriceAdapter adapter;
    /**
     * Replays the saved range after setData's delay, moving the thumbs later rather than during
     * setData itself.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showPriceSelected(minSelected, maxSelected);
        }
    };

    public PricePopupWindow(Context context) {
        this(context, null);
    }

    public PricePopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PricePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Must be loaded before bindListeners, whose grid clicks index into it.
        priceArray = context.getResources().getIntArray(R.array.price_Interval_level);
        LayoutInflater.from(context).inflate(R.layout.layout_pop_price, this, true);
        this.setBackgroundResource(R.color.white);
        // Set up here, not in onFinishInflate, which a panel made in code never gets.
        findViews();
        // Relies on findViews having run, since it dereferences every view found there.
        bindListeners();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void findViews() {
        tvPrice = findViewById(R.id.tv_price);
        rangeBar = findViewById(R.id.view_range_bar);
        gvPrice = findViewById(R.id.gv_price);
        tvReset = findViewById(R.id.tv_reset);
        tvConfim = findViewById(R.id.tv_confim);
        adapter = new CommunityPriceAdapter();
        gvPrice.setAdapter(adapter);
    }

    /**
     * Each grid model gets its index as a string id. A non-empty selected map must hold all three
     * keys, because setHistory unboxes each one into an int.
     */
    public void setData(String[] arrayText, HashMap<String, Integer> selected) {
        ArrayList<CommunityPriceAdapter.Model> models = new ArrayList<>();
        for (int i = 0; i < arrayText.length; i++) {
            models.add(new CommunityPriceAdapter.Model(String.valueOf(i), arrayText[i]));
        }

        arraySource = arrayText;
        // Kept by reference. callBack writes the result into this same map, or into a new one
        // when none is given.
        mapSelected = selected == null ? new HashMap<String, Integer>() : selected;
        setHistory(mapSelected);
        // Runs after setHistory so the restored idSelected decides which grid item is highlighted.
        adapter.setData(models, idSelected);
        handler.sendEmptyMessageDelayed(0, 200);
    }

    private void bindListeners() {
        gvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each position spans two neighbouring boundaries; for example, position 1 covers
                // priceArray[0] to priceArray[1], and position 5 runs from priceArray[4] to
                // maxValue. Other positions only change the highlight.
                idSelected = position;
                switch (position) {
                    case 0:
                        rangeBar.setCircleMoveCoordinateByValue(minValue, priceArray[0]);
                        showPriceSelected(minValue, priceArray[0]);
                        break;
                    case 1:
                        rangeBar.setCircleMoveCoordinateByValue(priceArray[0], priceArray[1]);
                        showPriceSelected(priceArray[0], priceArray[1]);
                        break;
                    case 2:
                        rangeBar.setCircleMoveCoordinateByValue(priceArray[1], priceArray[2]);
                        showPriceSelected(priceArray[1], priceArray[2]);
                        break;
                    case 3:
                        rangeBar.setCircleMoveCoordinateByValue(priceArray[2], priceArray[3]);
                        showPriceSelected(priceArray[2], priceArray[3]);
                        break;
                    case 4:
                        rangeBar.setCircleMoveCoordinateByValue(priceArray[3], priceArray[4]);
                        showPriceSelected(priceArray[3], priceArray[4]);
                        break;
                    case 5:
                        rangeBar.setCircleMoveCoordinateByValue(priceArray[4], maxValue);
                        showPriceSelected(priceArray[4], maxValue);
                        break;
                    default:
                        break;
                }
                adapter.setItemSelected(position);
            }
        });
        // The callback's minValue and maxValue shadow the static fields. Passing true keeps
        // showPriceSelected from moving the thumbs back while the user drags them.
        rangeBar.setDatas(minValue, maxValue, sliceValue, new RangeBarView.OnMoveValueListener() {
            @Override
            public void onMoveValue(int minValue, int maxValue) {
                idSelected = idDefaultNull;
                showPriceSelected(minValue, maxValue,true);
                adapter.setItemSelected(idSelected);
            }
        });
        tvReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the full range with the unlimited label and clears the grid highlight.
                idSelected = idDefaultReset;
                showPriceSelected(minValue, maxValue);
                adapter.setItemSelected(idSelected);
            }
        });
        tvConfim.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack();
            }
        });
    }

    private void showPriceSelected(int num1, int num2) {
        showPriceSelected(num1, num2, false);
    }

    /**
     * Picks the label in order: reset, then equal ends (single price), then 0 to maxValue
     * (unlimited), then a max-only, min-only or two-sided format. For example, 0 and 1500 gives
     * the max-only text with 1500, and 500 and 3000 gives the min-only text with 500.
     */
    private void showPriceSelected(int num1, int num2, boolean isFormRangeBar) {
        minSelected = num1 == -1 ? minValue : num1;
        maxSelected = num2 == -1 ? maxValue : num2;
        String priceText = "";
        if (idSelected == idDefaultReset) {
            priceText = getResources().getString(R.string.text_workstage_area_unlimited);
        }else if(minSelected == maxSelected){
            priceText = getResources().getString(R.string.text_unit_rmb,String.valueOf(minSelected));
        }else if (minSelected == 0 && maxSelected == maxValue) {
            priceText = getResources().getString(R.string.text_workstage_area_unlimited);
        } else if (minSelected == 0 && maxSelected != maxValue) {
            priceText = getResources().getString(R.string.text_workstage_area_unlimited5, maxSelected);
        } else if (minSelected != 0 && maxSelected == maxValue) {
            priceText = getResources().getString(R.string.text_workstage_area_unlimited4, minSelected);
        } else {
            priceText = getResources().getString(R.string.text_workstage_price_selested, minSelected, maxSelected);
        }
        tvPrice.setText(priceText);
        if (!isFormRangeBar) {
            rangeBar.setCircleMoveCoordinateByValue(minSelected, maxSelected);
        }
    }

    /**
     * setOnRpwSelectClickListener must have been called before confirm is pressed, since the
     * listener is called without a null check. A reset clears any other keys the caller stored in
     * the map.
     */
    private void callBack() {
        if (idSelected == idDefaultReset) {
            mapSelected.clear();
            mapSelected.put(MINPRICE, minValue);
            mapSelected.put(MAXPRICE, maxValue);
        } else {
            mapSelected.put(MINPRICE, minSelected == -1 ? minValue : minSelected);
            mapSelected.put(MAXPRICE, maxSelected == -1 ? maxValue : maxSelected);
        }
        mapSelected.put(PTICEID, idSelected);
        onRpwSelectClickListener.onRpwSelected(mapSelected, tvPrice.getText().toString());
    }

    public void setHistory(HashMap<String, Integer> history) {
        // A null or empty history leaves the current selection as it is.
        if (history == null || history.isEmpty()) {
            return;
        }
        idSelected = history.get(PTICEID);
        minSelected = history.get(MINPRICE);
        maxSelected = history.get(MAXPRICE);
    }

    public void setOnRpwSelectClickListener(OnRpwSelectClickListener onRpwSelectClickListener) {
        this.onRpwSelectClickListener = onRpwSelectClickListener;
    }

    public interface OnRpwSelectClickListener {
        void onRpwSelected(HashMap<String, Integer> selected, String selectedText);
    }
}
