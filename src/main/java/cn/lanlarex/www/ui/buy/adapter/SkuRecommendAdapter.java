/*
 * Binds a list of strings into a flow view; each item uses the same layout and gets its string set
 * on the tv_content text view.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.www.R;

import com.galnenia.urworkzkingutils.adapter.FlowViewAdapter;

import java.util.List;

public class SkuRecommendAdapter extends FlowViewAdapter<String> {

    public SkuRecommendAdapter(Context context, List<String> strings) {
        super(context, strings);
    }

    @Override
    protected void getView(String t, View itemView) {
        bindText(t, itemView);
    }

    protected void bindText(String str, View view) {
        TextView textView = (TextView) view.findViewById(R.id.tv_content);
        textView.setText(str);
    }

    @Override
    public int generateLayout(int position) {
        return R.layout.item_sku_recommend;
    }
}
