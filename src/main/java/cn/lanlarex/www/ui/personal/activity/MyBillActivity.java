/*
 * Shows the user's bills. onCreate requests the list of billing cycles as a JSON string, then
 * finds the three bill rows (desk, cash, other) inside their included layouts and labels them.
 * When the reply arrives it is kept in cycles and summed into the total, and the first cycle is
 * shown. Tapping the cycle text opens a bottom list of cycle date ranges, and choosing one shows
 * that cycle's amounts again. Only the desk row's money fields are filled from the data; the cash
 * and other rows get their icon and name only.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.widget.BottomListDialog;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.utils.DateUtils;
import cn.lanlarex.www.utils.NumberUtils;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyBillActivity extends BaseActivity {


    @BindView(R.id.tv_my_bill_cycle)
    TextView mTvMyBillCycle;
    @BindView(R.id.tv_my_bill_total)
    TextView mTvMyBillTotal;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    private ImageView deskIcon;
    private TextView deskName;
    private TextView deskInMoney;
    private ImageView cashIcon;
    private TextView cashName;
    private TextView cashInMoney;
    private ImageView otherIcon;
    private TextView otherName;
    private TextView otherInMoney;
    private TextView deskOutMoney;
    private TextView cashOutMoney;
    private TextView otherOutMoney;

    private static final String TAG = "MyBillActivity";
    /**
     * The parsed cycle list. It is null until a reply parses, and onCycleClick and showCycle both
     * read it.
     */
    private JSONArray cycles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bill);
        ButterKnife.bind(this);
        requestData(RentManager.getInstance().getCycleList(), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object object) {
                handleBillTotal((String) object);
            }

            public void handleBillTotal(String billList) {
                // The billing cycles of the user's leases: the total is what they add up to, and
                // the first cycle is shown until another is chosen.
                try {
                    cycles = new JSONArray(billList);
                } catch (JSONException e) {
                    // A reply that is not a JSON array leaves cycles null and leaves the total and
                    // cycle texts unchanged.
                    return;
                }
                // BigDecimal keeps the sum of decimal money strings exact, and a missing
                // totalAmount counts as "0". For example, "12.50" and "7.25" add up to 19.75.
                BigDecimal total = BigDecimal.ZERO;
                for (int i = 0; i < cycles.length(); i++) {
                    total = total.add(new BigDecimal(cycles.optJSONObject(i).optString("totalAmount", "0")));
                }
                mTvMyBillTotal.setText(NumberUtils.getMoneyType(total));
                // On an empty list, showCycle(0) finds no object and returns, so only the zero
                // total is shown.
                showCycle(0);
            }
        });
        // Order matters: initRowLabels writes to the row views that initContent looks
        // up. Swapping the two calls throws a NullPointerException.
        initContent();
        initRowLabels();
    }

    @Override
    public void initContent() {
        mHeadTitle.setText(R.string.my_bill_title);
        // Each row is a copy of the same item layout, so the inner ids repeat. Searching inside
        // each row's own root view picks that row's views, which a single BindView id could not
        // tell apart.
        View view = findViewById(R.id.view_bill_desk);
        deskIcon = (ImageView) view.findViewById(R.id.iv_my_bill);
        deskName = (TextView) view.findViewById(R.id.tv_my_bill_name);
        deskInMoney = (TextView) view.findViewById(R.id.tv_my_bill_in_money);
        deskOutMoney = (TextView) view.findViewById(R.id.tv_my_bill_out_money);
        view = findViewById(R.id.view_bill_cash);
        cashIcon = (ImageView) view.findViewById(R.id.iv_my_bill);
        cashName = (TextView) view.findViewById(R.id.tv_my_bill_name);
        cashInMoney = (TextView) view.findViewById(R.id.tv_my_bill_in_money);
        cashOutMoney = (TextView) view.findViewById(R.id.tv_my_bill_out_money);
        view = findViewById(R.id.view_bill_other);
        otherIcon = (ImageView) view.findViewById(R.id.iv_my_bill);
        otherName = (TextView) view.findViewById(R.id.tv_my_bill_name);
        otherInMoney = (TextView) view.findViewById(R.id.tv_my_bill_in_money);
        otherOutMoney = (TextView) view.findViewById(R.id.tv_my_bill_out_money);


    }


    private void initRowLabels() {
        deskIcon.setImageResource(R.drawable.icon_my_bill_desk);
        cashIcon.setImageResource(R.drawable.icon_my_bill_cash);
        otherIcon.setImageResource(R.drawable.icon_my_bill_other);
        deskName.setText(R.string.my_bill_list_desk);
        cashName.setText(R.string.my_bill_list_cash);
        otherName.setText(R.string.other);
    }

    @OnClick(R.id.tv_my_bill_cycle)
    public void onCycleClick() {
        // Nothing to choose until the cycles have loaded.
        if (cycles == null || cycles.length() == 0) {
            return;
        }
        // Labels are built in list order, so a tapped position points at the same cycle when
        // showCycle looks it up.
        String[] names = new String[cycles.length()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cycleName(cycles.optJSONObject(i));
        }
        // Declared final so the item listener can dismiss this same dialog after showing the
        // chosen cycle.
        final BottomListDialog dialog = new BottomListDialog(this);
        dialog.setItems(names);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showCycle(position);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The chosen cycle's dates, and on the desk row what it bills (out) and what of it is paid (in).
     */
    private void showCycle(int position) {
        // optJSONObject returns null for a position out of range or an entry that is not an
        // object. In that case the method ends without touching the views.
        JSONObject cycle = cycles.optJSONObject(position);
        if (cycle == null) {
            return;
        }
        mTvMyBillCycle.setText(cycleName(cycle));
        // Money strings go through BigDecimal before formatting, and missing fields show as zero.
        deskOutMoney.setText(NumberUtils.getMoneyType(new BigDecimal(cycle.optString("totalAmount", "0"))));
        deskInMoney.setText(NumberUtils.getMoneyType(new BigDecimal(cycle.optString("realAmount", "0"))));
    }

    private static String cycleName(JSONObject cycle) {
        // optLong gives 0 for a missing time, so such a cycle shows DateUtils' rendering of 0 on
        // that side of the range.
        return DateUtils.formatDate(cycle.optLong("startTime")) + " - " + DateUtils.formatDate(cycle.optLong("endTime"));
    }
}
