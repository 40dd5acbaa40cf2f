/*
 * Binds each EnterInfo of the given list to an enter_record_item row showing the project name, the
 * card number and a period built as begin, " - ", end. The constructor keeps the list itself
 * rather than a copy. Row ids are the positions.
 */
package cn.lanlarex.www.myenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.model.EnterInfoResult;

import java.util.ArrayList;

/**
 * Rows of the enter record: project, card number and the period from begin to end.
 */
class EnterRecordAdapter extends BaseAdapter {

    private final ArrayList<EnterInfoResult.EnterInfo> records;
    private final Context context;

    EnterRecordAdapter(ArrayList<EnterInfoResult.EnterInfo> records, Context context) {
        this.records = records;
        this.context = context;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.enter_record_item, parent, false);
        }
        // The position stays within getCount, so it always indexes the current list.
        EnterInfoResult.EnterInfo info = records.get(position);
        ((TextView) convertView.findViewById(R.id.enter_record_project_tv)).setText(info.getProject_name());
        ((TextView) convertView.findViewById(R.id.enter_record_card_tv)).setText(info.getCard_no());
        ((TextView) convertView.findViewById(R.id.enter_record_period_tv))
                .setText(info.getRecord_begin() + " - " + info.getRecord_end());
        return convertView;
    }
}
