package com.brarevio.musicplayer.activity;

import android.os.Bundle;
import android.text.TextUtils;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;

import com.brarevio.coin.model.MyUCoinDataVo;
import com.brarevio.musicplayer.binding.ActivitySubjectConfirmBinding;
import com.brarevio.musicplayer.handler.SubjectConfirmHandler;
import com.brarevio.musicplayer.model.SubjectVo;
import com.brarevio.musicplayer.presenter.SubjectConfirmPresenter;
import com.brarevio.musicplayer.view.CoinPurchaseView;

/**
 * Confirms the purchase of a subject that is not bought yet (opened by SubjectPresenter2 with the
 * "SubjectVo" extra, request code 4): the subject, the U-coin balance against its price, the pay
 * type (U-coins, Alipay, WeChat) and the terms. Paying ends the screen with RESULT_OK.
 */
public class SubjectConfirmActivity extends BaseActivity implements CoinPurchaseView, SubjectConfirmHandler {
    private ActivitySubjectConfirmBinding binding;
    private SubjectConfirmPresenter presenter;
    /** The chosen pay type; 0 or -1 while none is chosen. */
    private int payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubjectConfirmBinding.bind(getLayoutInflater().inflate(R.layout.activity_subject_confirm, null), null);
        setContentView(binding.getRoot());
        presenter = new SubjectConfirmPresenter(this, this);
        binding.setPresenter(presenter);
        binding.setActionHandler(this);
        presenter.loadSubject();
        presenter.loadCoinData();
    }

    @Override
    public void showSubject(SubjectVo subject) {
        binding.setSubject(subject);
    }

    /**
     * The layout compares this balance with the subject's price.
     */
    @Override
    public void showCoinData(MyUCoinDataVo data) {
        String balance = data == null ? null : data.getAndroidUAmount();
        binding.setPrice(TextUtils.isEmpty(balance) ? 0d : Double.valueOf(balance));
    }

    @Override
    public void showPaymentStatus(int status) {
        payType = status;
        binding.discountIcon.setSelected(status == 7);
        binding.alipayIcon.setSelected(status == 1);
        binding.wechatIcon.setSelected(status == 3);
    }

    @Override
    public int getCoinBalance() {
        return payType;
    }

    /**
     * Paying and topping up need the terms agreed to.
     */
    @Override
    public boolean isPayEnabled() {
        return binding.protocolView.isChecked();
    }

    @Override
    public void onActionClick() {
        presenter.showBuyCoinDialog();
    }

    /**
     * Pays only once a pay type is chosen.
     */
    @Override
    public void onSubmitClick() {
        if (payType > 0) {
            presenter.submitOrder();
        }
    }
}
