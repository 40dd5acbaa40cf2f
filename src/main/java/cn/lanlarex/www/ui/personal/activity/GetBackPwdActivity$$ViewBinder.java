/*
 * Wires GetBackPwdActivity to its layout. bind looks up each view by id in source, stores nine of
 * them in target fields, and gives five views debounced click listeners: four forward to
 * onClick(View) and the country code row forwards to the no-argument onClick(). unbind nulls the
 * nine fields but leaves the listeners on the views.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.v7.ButterKnife;

import cn.lanlarex.www.R;

public class GetBackPwdActivity$$ViewBinder<T extends cn.lanlarex.www.ui.personal.activity.GetBackPwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is found by id, then cast to the field's type before it is stored; the quoted
        // text names the field.
        view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
        target.head_title = (TextView) finder.castView(view, R.id.head_title, "field 'head_title'");
        view = finder.findRequiredView(source, R.id.et_tel_num, "field 'etTelNum'");
        target.etTelNum = (EditText) finder.castView(view, R.id.et_tel_num, "field 'etTelNum'");
        view = finder.findRequiredView(source, R.id.et_msg_num, "field 'etMsgNum'");
        target.etMsgNum = (EditText) finder.castView(view, R.id.et_msg_num, "field 'etMsgNum'");
        view = finder.findRequiredView(source, R.id.tv_listen, "field 'tvListen'");
        target.tvListen = (TextView) finder.castView(view, R.id.tv_listen, "field 'tvListen'");
        view = finder.findRequiredView(source, R.id.ll_hint, "field 'llHint'");
        target.llHint = (LinearLayout) finder.castView(view, R.id.ll_hint, "field 'llHint'");
        // The send-SMS-code view is both kept as a field and given a click listener, so one lookup
        // serves both.
        view = finder.findRequiredView(source, R.id.tv_get_msg_num, "field 'tv_get_msg_num' and method 'onClick'");
        target.tv_get_msg_num = (TextView) finder.castView(view, R.id.tv_get_msg_num, "field 'tv_get_msg_num'");
        // Clicks pass through ButterKnife's debouncing listener before reaching onClick(View),
        // which switches on the view id.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.tel_clear, "field 'tel_clear'");
        target.tel_clear = (Button) finder.castView(view, R.id.tel_clear, "field 'tel_clear'");
        view = finder.findRequiredView(source, R.id.smsCode_clear, "field 'smsCode_clear'");
        target.smsCode_clear = (Button) finder.castView(view, R.id.smsCode_clear, "field 'smsCode_clear'");
        view = finder.findRequiredView(source, R.id.choose_country_code, "field 'mChooseCountryCode'");
        target.mChooseCountryCode = (TextView) finder.castView(view, R.id.choose_country_code, "field 'mChooseCountryCode'");
        // The back arrow, next button and voice code view are looked up only to attach listeners;
        // no field holds them.
        view = finder.findRequiredView(source, R.id.head_view_back_image, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                }
        );
        // Next leads to the SMS code check in onClick(View).
        view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                }
        );
        // The voice code view leads to the voice code request in onClick(View).
        view = finder.findRequiredView(source, R.id.tv_get_voice_num, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                }
        );
        // This row calls the no-argument onClick(), which opens the country chooser for a result,
        // not the id switch in onClick(View).
        view = finder.findRequiredView(source, R.id.choose_country_code_layout, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onClick();
                    }
                }
        );
    }

    /**
     * Only fields are cleared here; the click listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.head_title = null;
        target.etTelNum = null;
        target.etMsgNum = null;
        target.tvListen = null;
        target.llHint = null;
        target.tv_get_msg_num = null;
        target.tel_clear = null;
        target.smsCode_clear = null;
        target.mChooseCountryCode = null;
    }
}
