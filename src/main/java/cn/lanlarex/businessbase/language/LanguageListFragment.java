/*
 * Shows the language names from the string array language_array in a vertical RecyclerView and
 * highlights one row as the current choice. The fragment and row layouts are passed in as
 * arguments by newInstance. The adapter keeps a single selected position, which starts from
 * LanguageManager's stored index and moves when a row is tapped. Tapping the save view stores that
 * position through LanguageManager and relaunches the app's launch activity. Any other click
 * routed to this listener finishes the activity without saving.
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
import cn.lanlarex.www.recyclerview.BaseViewHolder;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Arrays;
import java.util.List;

/**
 * 语言选择页专用Fragment
 */

public class LanguageListFragment extends BaseFragment implements View.OnClickListener {

    TextView titleView;
    TextView rightView;
    RecyclerView languageList;

    private List<String> languages;
    private List<String> languageCodes;
    private LanguageAdapter adapter;

    /**
     * The two layout ids are read back by onCreateView for the page and by the adapter for every
     * row, so instances need these arguments; getArguments() returns null on a fragment built
     * without them.
     */
    public static LanguageListFragment newInstance(int fragmentLayout, int itemLayout) {
        Bundle args = new Bundle();
        args.putInt("fragmentLayout", fragmentLayout);
        args.putInt("itemLayout", itemLayout);
        LanguageListFragment f = new LanguageListFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, getArguments().getInt("fragmentLayout"));
    }


    /**
     * Runs after onCreateView has inflated the root, because every lookup goes through getView().
     */
    @Override
    public void onFirstCreate() {
        titleView = getView().findViewById(R.id.head_title);
        rightView =getView().findViewById(R.id.head_right);
        languageList = getView().findViewById(R.id.language_recycle_view);

        titleView.setText(getString(R.string.language_muti));

        rightView.setText(getString(R.string.save));
        rightView.setOnClickListener(this);

        // The two arrays are parallel, so entry i of languages matches entry i of languageCodes;
        // the adapter displays only the names.
        languages = Arrays.asList(getResources().getStringArray(R.array.language_array));
        languageCodes = Arrays.asList(getResources().getStringArray(R.array.language_array_code));

        if (LanguageUtils.isFollowSystem(LanguageUtils.getSavedLanguage(getActivity()))) {
            getString(R.string.language_auto);
        }

        languageList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        languageList.setHasFixedSize(true);
        adapter = new LanguageAdapter(languages, languageCodes);
        // A stored index below zero is clamped to 0 by setSelectedPosition, so the first row is
        // highlighted in that case.
        adapter.setSelectedPosition(LanguageManager.getLanguageIndex(getActivity()));
        languageList.setAdapter(adapter);

        getView().findViewById(R.id.head_view_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.head_right) {
            restartApp();
        } else {
            getActivity().finish();
        }
    }


    /**
     * The value saved is the list position of the row, not a language code.
     */
    private void restartApp() {
        LanguageManager.setLanguageIndex(getActivity(), adapter.getSelectedPosition());

        //保存所选语言后重新打开应用启动页
        Intent i = getActivity().getPackageManager()
                .getLaunchIntentForPackage(getActivity().getApplication().getPackageName());
        // If the launch activity is already in the task, CLEAR_TOP removes the activities above it
        // so it comes to the front again.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    public class LanguageAdapter extends ItemClickAdapter {


        class LanguageViewHolder extends BaseViewHolder {

            TextView nameView;
            ImageView selectView;
            View layout;

            LanguageViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.language_name);
                selectView = itemView.findViewById(R.id.language_select);
                layout = itemView.findViewById(R.id.language_layout);
            }
        }

        List<String> languages = null;
        List<String> codes = null;

        private int selectedPosition;

        LanguageAdapter(List<String> languages, List<String> codes) {
            this.languages = languages;
            this.codes = codes;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition < 0 ? 0 : selectedPosition;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row layout id comes from the fragment's arguments, so every row uses the layout
            // chosen in newInstance.
            View inflate = View.inflate(parent.getContext(), LanguageListFragment.this.getArguments().getInt("itemLayout"), null);
            return new LanguageViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holderTemp, final int position) {
            LanguageViewHolder holder = (LanguageViewHolder) holderTemp;

            holder.nameView.setText(languages.get(position));
            //选中项
            if (position == selectedPosition) {
                holder.layout.setSelected(true);
            } else {
                holder.layout.setSelected(false);
            }

            // Each listener captures the bind-time position; notifyDataSetChanged rebinds every
            // row, so the old row loses its selected state and the tapped row gains it.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            // Only the names list sets the count, so the codes array needs the same length for an
            // index to point at the right code.
            return languages.size();
        }
    }

}
