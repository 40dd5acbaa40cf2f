/*
 * Shows a user's universities as rows with a degree and a university name. setUniversities
 * replaces the backing list and refreshes the adapter straight away. Each bind also gives the
 * holder its position and the listener inherited from ItemClickAdapter, and ItemClickViewHolder
 * handles the taps.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.user.beans.UserUniversityVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;

import java.util.ArrayList;

public class SchoolAdapter extends ItemClickAdapter {
/**
 * Null until setUniversities is called. getItemCount reports 0 for null, so no row is bound while
 * there is no list.
 */
private ArrayList<UserUniversityVo> universities = null;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }
    public void setUniversities(ArrayList<UserUniversityVo> universities){
        this.universities = universities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return universities == null?0:universities.size();
    }

    public UserUniversityVo getUniversity(int position) {
        // Returns null only when the list itself is null. A position out of range still throws
        // from ArrayList.get.
        return universities == null?null:universities.get(position);
    }

    public SchoolHolder createHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_list,null);
        return new SchoolHolder(view);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SchoolHolder schoolHolder = (SchoolHolder) holder;
        schoolHolder.mSchoolListDegree.setText(getUniversity(position).getDegreeName());
        schoolHolder.mSchoolListName.setText(getUniversity(position).getUniversityName());
        // Position and listener are set again on every bind because the holder may be recycled
        // from another row.
        schoolHolder.setPosition(position);
        schoolHolder.setListener(listener);
    }

    class SchoolHolder extends ItemClickViewHolder {
        @BindView(R.id.school_list_name)
        TextView mSchoolListName;
        @BindView(R.id.school_list_degree)
        TextView mSchoolListDegree;

        SchoolHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
