/*
 * Binds a demand entry in the feed: a text line joined from title and content, the group, and a
 * salary or budget line, with the demand-type row hidden. The separator decides whether content
 * appears at all. setSeparator must therefore be called before bindInfo for it to take effect.
 */
package com.brarevio.community.feed.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarevio.community.R;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.infoflow.models.InfoVo;
import com.brarevio.infoflow.widget.InfoTextView;

public class DemandFeedHolder extends FeedHolder {
    private InfoTextView contentView;
    private TextView moneyView, demandTypeView, demandFlagView;

    private View demandTypeLayout;

    private String separator;

    private boolean enabled = true;

    public DemandFeedHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feed_demand, parent, false));

        contentView = itemView.findViewById(R.id.tv_feed_content);
        moneyView = itemView.findViewById(R.id.tv_feed_money);
        demandTypeLayout = itemView.findViewById(R.id.feed_item_demand_type_layout);
        demandTypeView = itemView.findViewById(R.id.feed_item_demand_type);
        demandFlagView = itemView.findViewById(R.id.feed_item_demand_flag);
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void bindInfo(FeedVo feedVo) {
        super.bindInfo(feedVo);
        bindContent(contentView, feedVo);
        bindGroup(feedVo);
        hideDemandType(feedVo);
        bindMoney(feedVo);
    }

    @Override
    protected void bindContent(InfoTextView contentView, InfoVo infoVo) {
        contentView.setContentLinesLimit(contentLinesLimit);
        // Without a separator, or with empty content, only the title shows. With a separator, an
        // empty title shows the content alone; otherwise all three are joined. Example: title
        // "Logo", separator " - " and content "Two drafts" give "Logo - Two drafts".
        if (TextUtils.isEmpty(separator) || TextUtils.isEmpty(infoVo.getContent())) {
            contentView.setTextContent(infoVo.getTitle());
        } else {
            if (TextUtils.isEmpty(infoVo.getTitle())) {
                contentView.setTextContent(infoVo.getContent());
            } else {
                contentView.setTextContent(infoVo.getTitle() + separator + infoVo.getContent());
            }
        }

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwarding makes a tap on the text act like a tap on the whole row.
                itemView.performClick();
            }
        });

        // Runs after the text has been set on the same view.
        addTypeTag(contentView,infoVo);
    }

    private void hideDemandType(FeedVo feedVo) {
        // The demand-type row is hidden on every bind.
        demandTypeLayout.setVisibility(View.GONE);
    }

    private void bindMoney(FeedVo feedVo) {
        // Type 4 shows a non-empty salary string. Type 5 shows a positive budget as "¥" + budget +
        // "/" + unit. Any other case hides the line, so a recycled holder never keeps an old
        // amount.
        if (feedVo.getInfoType() == 4 && !TextUtils.isEmpty(feedVo.getSalaryTypeStr())) {
            moneyView.setVisibility(View.VISIBLE);
            moneyView.setText(feedVo.getSalaryTypeStr());

        } else if (feedVo.getInfoType() == 5 && feedVo.getBudget() > 0) {
            moneyView.setVisibility(View.VISIBLE);
            moneyView.setText("¥" + feedVo.getBudget() + "/" + feedVo.getBudgetUnitStr());

        } else {
            moneyView.setVisibility(View.GONE);
        }
    }
}
