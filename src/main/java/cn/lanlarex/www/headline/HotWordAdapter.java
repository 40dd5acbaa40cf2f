/*
 * Adapts a list of hot words to a grid. Each position inflates, or reuses, a hot_word_item cell
 * and sets its text to that word's content. The list is kept by reference as passed, so the cell
 * count follows its current size.
 */
package cn.lanlarex.www.headline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.model.HotWordResults;

import java.util.List;

/**
 * Cells of the hot-word grid: one word each.
 */
class HotWordAdapter extends BaseAdapter {

    private final Context context;
    private final List<HotWordResults.HotWordInfo> words;

    HotWordAdapter(Context context, List<HotWordResults.HotWordInfo> words) {
        this.context = context;
        this.words = words;
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is and only its text is set below, so it always shows
        // the word at its new position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hot_word_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.hot_word_item_tv)).setText(words.get(position).getHot_word_content());
        return convertView;
    }
}
