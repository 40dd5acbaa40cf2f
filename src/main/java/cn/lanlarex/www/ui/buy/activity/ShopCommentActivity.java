/*
 * Loads the comment entries for one order, shows them in a vertical list, and on the bottom button
 * sends each entry's text, order-info id and rating in one request. The order id comes from the
 * launching intent's "orderId" extra, or 0 if that extra is absent. After a successful submit, the
 * caller's "position" extra is returned with RESULT_OK. Submitting and leaving both look for an
 * entry with empty text. Submit refuses with a toast, while back (hardware key or header arrow)
 * asks for confirmation before finishing.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.manager.api.ShopManager;
import cn.lanlarex.www.ui.buy.adapter.ShopCommentAdapter;
import cn.lanlarex.www.ui.buy.models.ShopOrderCommentVo;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.www.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ShopCommentActivity extends BaseActivity {

    @BindView(R.id.shop_comment_rv)
    RecyclerView shopCommentRv;
    ShopCommentAdapter adapter;
    /**
     * Entries given to the adapter; the submit and back checks walk this list and read each
     * entry's text, order-info id and rating.
     */
    ArrayList<ShopOrderCommentVo> comments = new ArrayList();
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_view_back)
    LinearLayout headViewBack;
    @BindView(R.id.uw_all_bottom)
    LinearLayout uwAllBottom;
    /**
     * Read from the "orderId" intent extra; 0 when the extra is missing.
     */
    private int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_comment_layout);
        ButterKnife.bind(this);
        // Shows the DialogManager dialog before the list is built and the load starts.
        DialogManager.show(this);
        // initContent must run before loadComments so that the adapter exists when the response
        // callback adds rows to it.
        initContent();
        orderId = getIntent().getIntExtra("orderId", 0);
        loadComments(orderId);
    }

    @Override
    public void initContent() {
        headTitle.setText(getString(R.string.shop_send_comment));
        shopCommentRv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        shopCommentRv.setLayoutManager(linearLayoutManager);
        adapter = new ShopCommentAdapter(this, comments);
        shopCommentRv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is set in onResume, so it is re-attached each time the activity resumes; it
        // goes through handleBack, like the hardware back key.
        headViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
    }

    /**
     * 根据订单id 查询 对应的评论
     *
     * @param orderId
     */
    public void loadComments(int orderId) {
        // The TypeToken makes requestData parse the body as an ArrayList of ShopOrderCommentVo,
        // which reaches onResponse as a plain Object and is cast back.
        requestData(ShopManager.getInstance().getCommentByOrderId(orderId), new TypeToken<ArrayList<ShopOrderCommentVo>>() {
        }.getType(), new ResponseCallback() {
            @Override
            public void onResponse(Object object) {
                ArrayList<ShopOrderCommentVo> shopOrderCommentVos = (ArrayList<ShopOrderCommentVo>) object;
                showComments(shopOrderCommentVos);

            }

            public void showComments(ArrayList<ShopOrderCommentVo> shopOrderCommentVos) {
                // A null result leaves the rows as they are; otherwise the new entries are
                // appended, not replaced, and the whole list is redrawn.
                if (null != shopOrderCommentVos) {
                    adapter.commentList.addAll(shopOrderCommentVos);
                    adapter.notifyDataSetChanged();

                }
            }


        });
    }

    @OnClick(R.id.uw_all_bottom)
    public void onClick() {
        // Three parallel arrays sized to the entry count: index i holds entry i's text, order-info
        // id and rating.
        String contents[] = new String[comments.size()];
        int[] orderid = new int[comments.size()];
        boolean addSuccess = true;
        int[] ratings = new int[comments.size()];
        // With no entries the loop does not run, addSuccess stays true and zero-length arrays are
        // sent.
        for (int i = 0; i < comments.size(); i++) {
            ShopOrderCommentVo shopOrderCommentVo = comments.get(i);
            contents[i] = shopOrderCommentVo.getComments();
            orderid[i] = shopOrderCommentVo.getOrderInfoId();
            ratings[i] = shopOrderCommentVo.getmRating();
            // Stops at the first entry with null or empty text; the partly filled arrays are then
            // dropped because the submit returns early.
            if (TextUtils.isEmpty(shopOrderCommentVo.getComments())) {
                addSuccess = false;
                break;
            }

        }
        if (!addSuccess) {
            LanlaRexApp.showToastMessage(getString(R.string.shop_comment_warn));
            return;
        }
        // The button is disabled before sending so another tap cannot start a second request; it
        // is also handed to requestData.
        uwAllBottom.setEnabled(false);
        submitComments(orderid, contents, ratings);
    }

    public void submitComments(int[] orderid, String[] contents, int[] ratings) {
        // On success a toast is shown, the caller's "position" extra (0 if absent) is returned
        // with RESULT_OK, and the screen closes.
        requestData(ShopManager.getInstance().addComments(orderid, contents, ratings), Object.class, uwAllBottom, new ResponseCallback() {
            @Override
            public void onResponse(Object object) {
                ToastUtil.show(ShopCommentActivity.this, R.string.shop_send_comment_success);
                Intent intent = new Intent();
                intent.putExtra("position", getIntent().getIntExtra("position", 0));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    /**
     * Cancel only dismisses the dialog; confirm finishes the activity without submitting.
     */
    public void showLeaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.prompt));
        builder.setMessage(getString(R.string.shop_comment_meesage));
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
                dialogInterface.dismiss();
            }
        });
        builder.create().show();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the system does not close the screen itself and
        // handleBack decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void handleBack() {
        // isall stays true only if every entry has non-empty text; an empty list counts as
        // complete and finishes at once.
        boolean isall = true;
        for (ShopOrderCommentVo shopOrderCommentVo : comments) {
            if (TextUtils.isEmpty(shopOrderCommentVo.getComments())) {
                isall = false;
                break;
            }

        }
        if (!isall) {
            showLeaveDialog();
        } else {
            finish();
        }
    }
}
