/*
 * Shows a single-choice list of languages in a fragment whose screen and row layouts are passed in
 * as arguments by newInstance. onFirstCreate binds the header, fills the adapter from two string
 * arrays and preselects the index stored by LanguageManager. Tapping a row only moves the
 * adapter's selection. The save button writes that position as the language index and relaunches
 * the app's launch activity, while any other click handled here finishes the activity.
 */
package cn.lanlarex.businessbase.language;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.R;
import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;

import java.util.Arrays;
import java.util.List;

public class LanguageFragment extends BaseFragment implements View.OnClickListener {

    TextView titleView;
    TextView rightButton;
    RecyclerView languageList;

    private LanguageAdapter adapter;


    private List<String> languageNames;
    private List<String> languageCodes;


    /**
     * The two layout resource ids travel in the arguments bundle so they survive fragment
     * recreation; onCreateView reads fragmentLayout and the adapter reads itemLayout when it
     * inflates each row.
     */
    public static LanguageFragment newInstance(int fragmentLayout, int itemLayout) {
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentLayout", fragmentLayout);
        bundle.putInt("itemLayout", itemLayout);
        LanguageFragment fragment = new LanguageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater,container,getArguments().getInt("fragmentLayout"));
    }


    @Override
    public void onFirstCreate() {
        // These lookups need the view returned by onCreateView, since getView() gives null when
        // the fragment has no view.
        titleView = getView().findViewById(R.id.head_title);
        rightButton = getView().findViewById(R.id.head_right);
        languageList = getView().findViewById(R.id.language_recycle_view);
        titleView.setText(getString(R.string.language_muti));
        rightButton.setText(getString(R.string.save));
        rightButton.setOnClickListener(this);

        languageNames = Arrays.asList(getResources().getStringArray(R.array.language_array));
        languageCodes = Arrays.asList(getResources().getStringArray(R.array.language_array_code));
        String rawLanguageValue = LanguageUtils.getSavedLanguage(getActivity());
        if (LanguageUtils.isFollowSystem(rawLanguageValue)) {
            getString(R.string.language_auto);
        }


        languageList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        languageList.setHasFixedSize(true);
        adapter = new LanguageAdapter(languageNames, languageCodes);
        // The stored index comes back as 0 when nothing was saved, so a first visit selects the
        // first row; setSelectedPosition also turns negative values into 0.
        int index = LanguageManager.getLanguageIndex(getActivity());
        adapter.setSelectedPosition(index);
        languageList.setAdapter(adapter);
        getView().findViewById(R.id.head_view_back).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only the save button is matched by id; the back button registered in onFirstCreate falls
        // to the else branch and closes the hosting activity without saving.
        if (v.getId() == R.id.head_right) {
            restartApp();
        } else {
            getActivity().finish();
        }
    }


    /**
     * 重启应用，使新的语言设置生效
     */
    private void restartApp() {
        // The adapter position is saved as-is, so the order of language_array has to line up with
        // the indexes LanguageManager.getCurrentLocale maps (0, 1 and 2, with other values treated
        // as Locale.CHINA); it is saved before the relaunch so the restarted screens can read it.
        LanguageManager.setLanguageIndex(getActivity(), adapter.getSelectedPosition());
        Intent intent = getActivity().getPackageManager()
                .getLaunchIntentForPackage(getActivity().getApplication().getPackageName());
        // If the launch activity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes the
        // activities above it instead of stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    public class LanguageAdapter extends ItemClickAdapter {


        List<String> names = null;
        List<String> codes = null;
        /**
         * Adapter position of the one highlighted row; changed by a row tap or setSelectedPosition
         * and read by restartApp when saving.
         */
        private int selectedPosition;

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition < 0 ? 0 : selectedPosition;
        }

        LanguageAdapter(List<String> names, List<String> codes) {
            this.names = names;
            this.codes = codes;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getArguments() here belongs to the enclosing fragment, which this inner class can
            // reach because it is non-static.
            View view = View.inflate(parent.getContext(), getArguments().getInt("itemLayout"), null);
            return new LanguageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
            languageViewHolder.nameView.setText(names.get(position));
            // Both branches set the state explicitly because RecyclerView reuses holders, so a
            // recycled row could otherwise keep the selected state of the position it showed
            // before.
            if (position == selectedPosition) {
                languageViewHolder.itemLayout.setSelected(true);
            } else {
                languageViewHolder.itemLayout.setSelected(false);
            }
            languageViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    /**
                     * 设置Selected模式为单选模式，也就是一个item被选中后，其他item的状态即被置为未选中
                     */
                    selectedPosition = position;
                    // Rebinding every row clears the old row's selected state and sets the new
                    // one; for example, tapping row 2 while row 0 is selected leaves only row 2
                    // selected.
                    notifyDataSetChanged();
                }
            });
        }


        @Override
        public int getItemCount() {
            // Row count follows the names array; position i shows names.get(i).
            return names.size();
        }

        class LanguageViewHolder extends ItemClickViewHolder {
            TextView nameView;
            ImageView selectIcon;
            View itemLayout;

            LanguageViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.language_name);
                selectIcon = (ImageView) itemView.findViewById(R.id.language_select);
                itemLayout = itemView.findViewById(R.id.language_layout);
            }
        }
    }
}
