/*
 * Drives a three-step picker in one RecyclerView: the same adapter shows provinces, the cities of
 * one province, or a flat community list, depending on the level passed to setRegionData.
 * setRegionData stores the data, turns the default names into indexes with the find methods, and
 * rebuilds the Boolean flag list for the current level so that at most one default row is marked.
 * onBindViewHolder reads the level to choose the name source and the matching flag list. A row
 * click clears that list, marks the row, records its name and code or id, and reports every stored
 * value to the listener. Register the listener before rows are bound, because click handlers are
 * only attached while a listener is set.
 */
package cn.lanlarex.www.ui.buy.widget.regionpopup;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.models.CommunityModel;

import com.galnenia.urworkzkingutils.entity.RegionModel;

import java.util.ArrayList;
import java.util.List;

public class RegionPopupAdapter extends RecyclerView.Adapter<RegionPopupAdapter.RegionViewHolder> {
    //省市区父类列表
    private List<RegionModel> regions;
    //社区列表
    private List<CommunityModel.DataBean> communities;
    //选择列表等级，1：表示一级省， 2：表示二级市， 3：表示三级社区
    private int level;
    //省市区的code，name，存在则表示采用默认的，无则视为不存在
    private String provinceCode, provinceName, cityCode, cityName, communityName, communityAddress;
    //默认省市区 用来标出当前展示的省市区
    private int provinceIndex, cityIndex, communityIndex;
    //社区id
    private int communityId;
    //省市区选择 标记，false表示未选择，true表示已经被选择
    private List<Boolean> provinceSelected, citySelected, communitySelected;

    private Context context;
    /**
     * Read at bind time, not at click time, so its presence decides whether rows get a click
     * handler at all.
     */
    private OnRegionSelectListener listener;

    /**
     * The three flag lists are created once here and afterwards only cleared and refilled, never
     * replaced, so click handlers captured in onBindViewHolder keep pointing at the live list.
     */
    public RegionPopupAdapter(Context context) {
        this.context = context;
        provinceSelected = new ArrayList<>();
        citySelected = new ArrayList<>();
        communitySelected = new ArrayList<>();

    }

    /**
     * Call this each time the popup moves to a level; defaults may be null or empty, in which case
     * the find methods return -1 and no row is marked. cityName, communityName, communityId and
     * communityAddress are not touched here and keep whatever an earlier click stored.
     */
    public void setRegionData(List<RegionModel> regions, List<CommunityModel.DataBean> communities, int level,
                              String defaultProvinceName, String defaultProvinceCode,
                              String defaultCityName, String defaultCityCode, String defaultCommunityName) {
        this.regions = regions;
        this.communities = communities;
        this.level = level;
        this.provinceCode = defaultProvinceCode;
        this.cityCode = defaultCityCode;
        this.provinceName = defaultProvinceName;
        // Indexes are resolved before the flag lists are built because the level 2 and 3 branches
        // use provinceIndex and cityIndex to reach the city list.
        provinceIndex = findProvinceIndex(defaultProvinceName);
        cityIndex = findCityIndex(defaultProvinceName, defaultCityName);
        communityIndex = findCommunityIndex(defaultProvinceName, defaultCityName, defaultCommunityName);
        //当 level == 1的时候表示展示省名称， 其它同理
        if (level == 1) {
            provinceSelected.clear();
            if (regions == null) {
                return;
            }
            for (int i = 0; i < regions.size(); i++) {
                provinceSelected.add(false);
            }
            if (provinceIndex != -1) {
                provinceSelected.set(provinceIndex, true);
            }
        } else if (level == 2) {
            citySelected.clear();
            if (regions == null || provinceIndex == -1 || regions.get(provinceIndex) == null
                    || regions.get(provinceIndex).citys == null) {
                return;
            }
            // One flag per city of the chosen province; for example, a province with 4 cities and
            // a default city at index 2 gives [false, false, true, false].
            for (int i = 0; i < regions.get(provinceIndex).citys.size(); i++) {
                citySelected.add(false);
            }
            if (cityIndex != -1) {
                citySelected.set(cityIndex, true);
            }
        } else if (level == 3) {
            communitySelected.clear();
            if (regions == null || provinceIndex == -1 || cityIndex == -1 || regions.get(provinceIndex) == null
                    || regions.get(provinceIndex).citys == null
                    || regions.get(provinceIndex).citys.get(cityIndex) == null
                    || communities == null) {
                return;
            }
            // Community flags follow the flat communities list, not the city's data; the province
            // and city indexes only decide whether the list is built.
            for (int i = 0; i < communities.size(); i++) {
                communitySelected.add(false);
            }
            if (communityIndex != -1) {
                communitySelected.set(communityIndex, true);
            }
        }

        // Reached only when the checks for this level pass; an early return above skips the
        // refresh.
        notifyDataSetChanged();
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving the adding of the view to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_region_recycleview, parent, false);
        return new RegionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RegionViewHolder holder, int position) {
        List<Boolean> selected = new ArrayList<>();
        // Hidden first because holders are reused; only a community row whose isEntered equals 1
        // turns it back on below.
        holder.settleInImage.setVisibility(View.GONE);
        //设置文本展示， 选中状态
        if (level == 1) {
            selected = provinceSelected;
            // An early return skips the colour, marker and click setup for a row whose data is
            // missing.
            if (regions == null || regions.get(position) == null) {
                return;
            }
            holder.nameView.setText(regions.get(position).getName());

        } else if (level == 2) {
            // City rows come from the province at provinceIndex, fixed by the last setRegionData
            // call.
            selected = citySelected;
            if (regions == null
                    || regions.get(provinceIndex) == null
                    || regions.get(provinceIndex).citys == null
                    || regions.get(provinceIndex).citys.get(position) == null) {
                return;
            }
            holder.nameView.setText(regions.get(provinceIndex).citys.get(position).getName());

        } else {
            // This branch covers any level other than 1 or 2, matching the else branch of
            // getItemCount.
            selected = communitySelected;
            //处理社区不展示的情况
            if (regions == null
                    || regions.get(provinceIndex) == null
                    || regions.get(provinceIndex).citys == null
                    || regions.get(provinceIndex).citys.get(cityIndex) == null
                    || communities == null || communities.get(position) == null) {
                return;
            }
            holder.nameView.setText(communities.get(position).getStageName());
            holder.settleInImage.setVisibility(communities.get(position).getIsEntered() == 1 ? View.VISIBLE : View.GONE);
        }
        //处理选择状态
        if (selected.get(position)) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.ff5000));
            holder.selectedView.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.v666666));
            holder.selectedView.setVisibility(View.GONE);
        }

        //最后处理点击事件
        if (listener != null) {
            // The local copy lets the anonymous listener capture the list; it is the same object
            // as the level's flag field, so a click changes the adapter's state.
            List<Boolean> finalSelected = selected;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag before setting the clicked one keeps at most one row
                    // marked; flags [true, false, false] and a click on position 2 give [false,
                    // false, true].
                    for (int i = 0; i < finalSelected.size(); i++) {
                        finalSelected.set(i, false);
                    }
                    //将当前选中项的状态改为true
                    finalSelected.set(position, true);
                    // Redraws all rows so that the old highlight turns off and the new one turns
                    // on.
                    notifyDataSetChanged();
                    //保存当前选中省市名称或者社区名称
                    if (level == 1) {
                        // The name comes from the row's displayed text and the code from the
                        // model: the province uses its public code field, the city uses getCode().
                        provinceName = holder.nameView.getText().toString();
                        provinceCode = regions.get(position).code;
                    } else if (level == 2) {
                        cityName = holder.nameView.getText().toString();
                        cityCode = regions.get(provinceIndex).citys.get(position).getCode();
                    } else {
                        communityName = holder.nameView.getText().toString();
                        communityId = communities.get(position).getId();
                        communityAddress = communities.get(position).getAddress();
                    }
                    // All eight values are sent on every click, so the listener also receives
                    // names, codes and ids stored by earlier levels. A value never stored arrives
                    // as null, or as 0 for communityId.
                    listener.onRegionSelected(level, provinceName,provinceCode, cityName,cityCode, communityName,communityId,communityAddress);

                }
            });
        }
    }

    /**
     * Uses the same null and -1 checks as setRegionData for each level and returns 0 whenever one
     * of them fails.
     */
    @Override
    public int getItemCount() {
        //展示当前层级的列表数量
        if (level == 1) {
            if (regions != null) {
                return regions.size();
            }
        } else if (level == 2) {
            if (regions != null && provinceIndex != -1 && regions.get(provinceIndex) != null
                    && regions.get(provinceIndex).citys != null) {
                return regions.get(provinceIndex).citys.size();
            }
        } else {
            if (regions != null && provinceIndex != -1 && cityIndex != -1 && regions.get(provinceIndex) != null
                    && regions.get(provinceIndex).citys != null
                    && regions.get(provinceIndex).citys.get(cityIndex) != null) {
                if (communities != null) {
                    return communities.size();
                }

            }
        }
        return 0;

    }

    //查出默认选中的省index
    public int findProvinceIndex(String province) {
        int provinceIndex = -1;
        if (regions == null || TextUtils.isEmpty(province)) {
            return provinceIndex;
        }
        for (int i = 0; i < regions.size(); i++) {
            if (regions.get(i).getName().equals(province)) {
                provinceIndex = i;
                break;
            }
        }
        return provinceIndex;
    }

    //查出默认选中的市index
    public int findCityIndex(String province, String city) {
        int cityIndex = -1;
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)
                || regions == null) {
            return cityIndex;
        }
        for (int i = 0; i < regions.size(); i++) {
            if (regions.get(i).getName().equals(province)) {
                if (regions.get(i) != null && regions.get(i).citys != null) {
                    for (int j = 0; j < regions.get(i).citys.size(); j++) {
                        if (regions.get(i).citys.get(j).getName().equals(city)) {
                            cityIndex = j;
                            break;
                        }
                    }
                }
            }
            if (cityIndex != -1) {
                break;
            }
        }
        return cityIndex;
    }

    //查出默认选中的社区index
    public int findCommunityIndex(String province, String city, String community) {
        int communityIndex = -1;
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)
                || regions == null) {
            return communityIndex;
        }
        for (int i = 0; i < regions.size(); i++) {
            if (regions.get(i).getName().equals(province)) {
                if (regions.get(i) != null && regions.get(i).citys != null) {
                    for (int j = 0; j < regions.get(i).citys.size(); j++) {
                        if (regions.get(i).citys.get(j).getName().equals(city)) {
                            if (communities != null) {
                                for (int k = 0; k < communities.size(); k++) {
                                    if (communities.get(k).getStageName().equals(community)) {
                                        communityIndex = k;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (communityIndex != -1) {
                break;
            }
        }
        return communityIndex;
    }

    /**
     * Rows bound while no listener is set get no click handler until they are bound again.
     */
    public void setOnRegionSelectListener(OnRegionSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the level that was clicked together with every name, code, id and address the
     * adapter holds at that moment.
     */
    public interface OnRegionSelectListener {
        void onRegionSelected(int level,
                              String provinceName, String provinceCode,
                              String cityName,String cityCode,
                              String communityName,int communityId, String address);
    }

    /**
     * Looks up the three row views once per inflated row, so binding does not repeat findViewById.
     */
    public class RegionViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, selectedView;
        ImageView settleInImage;

        public RegionViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            selectedView = itemView.findViewById(R.id.tvSelected);
            settleInImage = itemView.findViewById(R.id.img_settle_in);
        }
    }

}
