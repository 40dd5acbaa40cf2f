/*
 * Row holder for demand-style feed items. On top of the shared feed binding it shows title and
 * content as one text, the group name, a "from" type label with an optional company label, and a
 * salary or budget line. bindInfo runs the parent binding first and then these row-specific steps.
 * setSeparator and setShowType are read during binding, so they only affect rows bound after they
 * are called.
 */
package com.brarevio.feed2.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarevio.feed2.R;
import com.brarevio.infoflow.models.InfoVo;
import com.brarevio.infoflow.widget.InfoTextView;
import com.brarevio.community.feed.model.FeedVo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class DemandFeedHolder extends FeedHolder {

    private InfoTextView contentView;
    private TextView moneyView;

    private View typeLayout;
    private TextView typeView;
    private TextView flagView;

    /**
     * Text placed between title and content; when null or empty, only the title is shown.
     */
    private String separator;
    /**
     * Defaults to true; when false, the whole type area is hidden.
     */
    private boolean showType = true;

    public DemandFeedHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.feed2_item_feed_demand, parent, false));

        contentView = (InfoTextView) itemView.findViewById(R.id.tv_feed_content);
        moneyView = (TextView) itemView.findViewById(R.id.tv_feed_money);

        typeLayout = itemView.findViewById(R.id.feed_item_demand_type_layout);
        typeView = (TextView) itemView.findViewById(R.id.feed_item_demand_type);
        flagView = (TextView) itemView.findViewById(R.id.feed_item_demand_flag);
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }

    public void setShowType(boolean showType) {
        this.showType = showType;
    }

    @Override
    public void bindInfo(FeedVo demand) {
        super.bindInfo(demand);

        bindContent(contentView, demand);
        bindGroup(demand);
        bindFeedType(demand);

        bindMoney(demand);
    }

    @Override
    protected void bindContent(InfoTextView textView, InfoVo data) {
        textView.setContentLinesLimit(contentLinesLimit);
        // Both the separator and the content must be non-empty to join them. For example, title A,
        // separator " | " and content B give "A | B", while empty content gives just "A".
        if (!TextUtils.isEmpty(separator) && !TextUtils.isEmpty(data.getContent())) {
            textView.setTextContent(data.getTitle() + separator + data.getContent());
        } else {
            textView.setTextContent(data.getTitle());
        }
        // The content view would otherwise take the tap itself, so it forwards the tap to the
        // row's own click handling.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                itemView.performClick();
            }
        });
    }

    private void bindFeedType(FeedVo demand) {
        // Hiding returns early, so the type and flag texts keep whatever an earlier bind left in
        // them.
        if (!showType) {
            typeLayout.setVisibility(View.GONE);
            return;
        }

        typeLayout.setVisibility(View.VISIBLE);

        int nameRes;
        // Maps the info type code to its label resource; codes without a case, such as 3, fall
        // back to the recruit label, the same as 4.
        switch (demand.getInfoType()) {
            case 7:
                nameRes = R.string.feed_type_two;
                break;
            case 6:
                nameRes = R.string.feed_type_lost;
                break;
            case 4:
                nameRes = R.string.feed_type_recruit;
                break;
            case 2:
                nameRes = R.string.feed_type_demand;
                break;
            case 5:
                nameRes = R.string.feed_type_service;
                break;
            case 8:
                nameRes = R.string.feed_type_ask;
                break;
            default:
                nameRes = R.string.feed_type_recruit;
                break;
        }

        // Resets the text to the "from" prefix, so the appends below never pile up across rebinds.
        typeView.setText(R.string.feed_type_from);


        // With company labels, the type name joins the prefix followed by a full-width colon and
        // the flag shows the first label's name. Without them, the flag shows the type name
        // itself.
        if (demand.getPostCompanyLabels() != null && demand.getPostCompanyLabels().size() > 0) {
            typeView.append(context.getString(nameRes));
            typeView.append("：");
            flagView.setText(demand.getPostCompanyLabels().get(0).getName());
        } else {
            flagView.setText(context.getString(nameRes));
        }
    }

    private void bindMoney(FeedVo demand) {
        //招聘显示薪资，服务显示预算，默认不显示
        if (demand.getInfoType() == 4 && !TextUtils.isEmpty(demand.getSalaryTypeStr())) {
            moneyView.setVisibility(View.VISIBLE);
            moneyView.setText(demand.getSalaryTypeStr());
        } else if (demand.getInfoType() == 5 && demand.getBudget() > 0) {
            moneyView.setVisibility(View.VISIBLE);
            moneyView.setText("¥" + demand.getBudget() + "/" + demand.getBudgetUnitStr());
        } else {
            moneyView.setVisibility(View.GONE);
        }
    }

}
