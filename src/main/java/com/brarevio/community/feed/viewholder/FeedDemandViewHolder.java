/*
 * Shows a demand item in the feed. bind fills an InfoTextView with title and content, then binds
 * the group, hides the demand-type row and shows a salary or budget label. How title and content
 * combine is set through setSeparator and setTitleShown, which bindContent reads each time it
 * runs, so changes apply from the next bind.
 */
package com.brarevio.community.feed.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarevio.community.R;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.infoflow.models.InfoVo;
import com.brarevio.infoflow.widget.InfoTextView;

public class FeedDemandViewHolder extends FeedItemHolder {

    private View demandTypeLayout;
    private TextView demandTypeView;
    private TextView demandFlagView;
    private InfoTextView infoTextView;
    /**
     * Starts null, so until setSeparator is called a shown title appears alone.
     */
    private String separator;
    private boolean titleShown = true;
    private TextView moneyView;

    public FeedDemandViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_demand, parent,
                false));
        infoTextView = (InfoTextView) itemView.findViewById(R.id.tv_feed_content);
        moneyView = (TextView) itemView.findViewById(R.id.tv_feed_money);
        demandTypeLayout = itemView.findViewById(R.id.feed_item_demand_type_layout);
        demandTypeView = (TextView) itemView.findViewById(R.id.feed_item_demand_type);
        demandFlagView = (TextView) itemView.findViewById(R.id.feed_item_demand_flag);
    }

    /**
     * An empty or null separator makes bindContent show the title alone while the title is shown.
     */
    public void setSeparator(String separator) {
        this.separator = separator;
    }

    /**
     * Read only inside bindContent, so a change shows after the next bind.
     */
    public void setTitleShown(boolean titleShown) {
        this.titleShown = titleShown;
    }

    @Override
    public void bind(FeedVo feed) {
        super.bind(feed);
        bindContent(infoTextView, feed);
        bindGroup(feed);
        hideDemandTypeLayout(feed);
        bindMoney(feed);
    }

    @Override
    protected void bindContent(InfoTextView contentView, InfoVo model) {
        contentView.setContentLinesLimit(this.contentLinesLimit);
        // A hidden title shows the content only; else empty separator or content shows the title
        // only, an empty title shows the content only, otherwise they are joined.
        // E.g. "Desk" + " | " + "two weeks" gives "Desk | two weeks".
        if (!titleShown) {
            contentView.setTextContent(model.getContent());
        } else if (TextUtils.isEmpty(separator) || TextUtils.isEmpty(model.getContent())) {
            contentView.setTextContent(model.getTitle());
        } else {
            if (TextUtils.isEmpty(model.getTitle())) {
                contentView.setTextContent(model.getContent());
            } else {
                contentView.setTextContent(model.getTitle() + separator + model.getContent());
            }
        }
        // Taps on the text go to itemView so the whole item handles the click.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemView.performClick();
            }
        });
        // The info-type tag is added only after the text has been set on the view.
        addInfoTypeTag(contentView, model);
    }

    /**
     * Hidden for every demand item, whatever the feed holds.
     */
    private void hideDemandTypeLayout(FeedVo feed) {
        demandTypeLayout.setVisibility(View.GONE);
    }

    /**
     * Type 4 with salary text shows that text. Type 5 with a budget above zero shows, say, budget
     * 50 and unit "hour" as "¥50/hour". Otherwise the label is hidden so a recycled view drops the
     * old value.
     */
    private void bindMoney(FeedVo model) {
        if (model.getInfoType() == 4 && !TextUtils.isEmpty(model.getSalaryTypeStr())) {
            moneyView.setVisibility(View.VISIBLE);
            moneyView.setText(model.getSalaryTypeStr());
        } else if (model.getInfoType() == 5 && model.getBudget() > 0) {
            moneyView.setVisibility(View.VISIBLE);
            moneyView.setText("¥" + model.getBudget() + "/" + model.getBudgetUnitStr());
        } else {
            moneyView.setVisibility(View.GONE);
        }
    }
}
