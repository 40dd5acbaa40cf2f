/*
 * Lists the user's booked conferences, one my_conference_item row each, with the picture loaded by
 * the ListImageLoader the owner hands in. The owner feeds rows through setData, which swaps the
 * whole list and redraws. Until then the adapter holds an empty list, so the list view shows no
 * rows.
 */
package cn.lanlarex.www.conference;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.model.ConferenceMyListResults;

import com.pccw.gzmobile.res.ListImageLoader;

import java.util.ArrayList;

/**
 * The user's booked conferences: picture, room, date and time, number of attendees.
 */
class MyConferenceAdapter extends BaseAdapter {

    private final Context context;
    private final ListImageLoader imageLoader;
    private ArrayList<ConferenceMyListResults.MyConferenceInfo> conferences = new ArrayList<ConferenceMyListResults.MyConferenceInfo>();

    MyConferenceAdapter(Context context, ListImageLoader imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;
    }

    /** A null list shows no rows. */
    void setData(ArrayList<ConferenceMyListResults.MyConferenceInfo> conferences) {
        // Null becomes a fresh empty list, so getCount and getView need no null check. A non-null
        // list is kept as passed, not copied.
        this.conferences = conferences != null ? conferences : new ArrayList<ConferenceMyListResults.MyConferenceInfo>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return conferences.size();
    }

    @Override
    public Object getItem(int position) {
        return conferences.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_conference_item, parent, false);
        }
        // The time text joins start and end with " - ", e.g. "09:00 - 11:00". The attendee count
        // is turned into a string so that setText does not treat it as a resource id.
        ConferenceMyListResults.MyConferenceInfo info = conferences.get(position);
        ((TextView) convertView.findViewById(R.id.my_conference_name_tv)).setText(info.getConference_name());
        ((TextView) convertView.findViewById(R.id.my_conference_date_tv)).setText(info.getBook_date());
        ((TextView) convertView.findViewById(R.id.my_conference_time_tv))
                .setText(info.getConference_start_time() + " - " + info.getConference_end_time());
        ((TextView) convertView.findViewById(R.id.my_conference_attend_tv)).setText(String.valueOf(info.getAttend_num()));
        // The picture URL is a fixed host prefix with the conference's image path appended
        // unchanged, with nothing added between them.
        imageLoader.displayImage((ImageView) convertView.findViewById(R.id.my_conference_img_iv),
                "http://203.0.113.10" + info.getConference_img_path());
        return convertView;
    }
}
