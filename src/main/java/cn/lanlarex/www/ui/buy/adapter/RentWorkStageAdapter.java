/*
 * Shows a mixed list of WorkStageVo entries: entries with geoCode 0 become city title rows and all
 * others become selectable rows. getItemViewType picks the row type from the entry,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder by the
 * same type. The codes 1 and 2 must therefore stay consistent across these three methods.
 * Selectable rows show the check image only where the index equals selectedPosition.
 */
package cn.lanlarex.www.ui.buy.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;
import cn.lanlarex.www.ui.buy.models.WorkStageVo;

import java.util.ArrayList;

public class RentWorkStageAdapter extends BaseRecyclerAdapter{
    /**
     * Replaced wholesale by setStages. Nothing here notifies the RecyclerView, so callers refresh
     * afterwards.
     */
    public ArrayList<WorkStageVo> stages = new ArrayList<>();

    public void setStages(ArrayList<WorkStageVo> stages) {
        this.stages = stages;
    }

    class RentWorkStageHolder extends BaseHolder {
        TextView contentText;
        ImageView selectedImage;

        public RentWorkStageHolder(View convert) {
            super(convert);
            contentText = convert.findViewById(R.id.workstage_item_content);
            selectedImage = convert.findViewById(R.id.order_paysel);
        }
    }

    class RentWorkStageTitleHolder extends BaseHolder {
        TextView titleText;
        public RentWorkStageTitleHolder(View convert) {
            super(convert);
            titleText = convert.findViewById(R.id.workstage_item_title);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For any view type other than 1 or 2 this stays null.
        BaseHolder holder = null;
        switch (viewType) {
            case 1:
                // Inflating with a null parent means the root element's layout attributes from the
                // XML are not turned into layout params.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workstage_item_title_layout, null);
                holder = new RentWorkStageTitleHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workstage_item_layout, null);
                holder = new RentWorkStageHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WorkStageVo vo = stages.get(position);
        switch (getItemViewType(position)) {
            case 1:
                ((RentWorkStageTitleHolder)holder).titleText.setText(vo.getCityName());
                break;
            case 2:
                final RentWorkStageHolder mHolder = (RentWorkStageHolder)holder;
                mHolder.contentText.setText(vo.getCityName());

                // Compares list indexes, so title rows count toward positions. With a title at 0
                // and stations at 1 and 2, marking the first station needs selectedPosition 1.
                if(selectedPosition==position){
                    mHolder.selectedImage.setVisibility(View.VISIBLE);
                }else{
                    mHolder.selectedImage.setVisibility(View.GONE);
                }
                mHolder.setPosition(position);
                mHolder.setListener(itemListener);

                break;

        }
    }

    // 1 = city title row, 2 = selectable row
    @Override
    public int getItemViewType(int position) {
        WorkStageVo vo = stages.get(position);
        if (vo.getGeoCode() == 0) return 1;
        return 2;
    }

    @Override
    public int getItemCount() {
        return stages.size();
    }

    /**
     * Defaults to 1, the row right after a leading title. With that arrangement the first station
     * is checked until setSelectedPosition is called.
     */
    public int selectedPosition=1;

    /**
     * Only stores the index; the caller refreshes the affected rows for the check to move.
     */
    public void setSelectedPosition(int select){
        selectedPosition=select;
    }


}
