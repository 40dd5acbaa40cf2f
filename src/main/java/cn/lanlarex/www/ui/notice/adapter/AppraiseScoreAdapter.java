/*
 * Shows score labels as tappable items and reports which ones are chosen. The adapter starts with
 * no labels, so setScoreLevel must run before anything appears; it loads one of two string arrays
 * and resets all selection state. toggle flips entries in single- or multi-select mode, and
 * getSelectedScores joins the chosen labels into one string.
 */
package cn.lanlarex.www.ui.notice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.www.R;

import java.util.Vector;

public class AppraiseScoreAdapter extends RecyclerView.Adapter<AppraiseScoreAdapter.ScoreViewHolder> {

    private boolean multiSelect;
    private String[] scores;
    private LayoutInflater inflater;
    private Context context;

    /**
     * One flag per label, kept the same length as scores by setScoreLevel; binding and toggle
     * index into it by position.
     */
    private Vector<Boolean> selections = new Vector<>();
    /**
     * Last toggled position in single-select mode, or -1 when nothing has been picked since the
     * last reset.
     */
    private int selectedPosition = -1;

    public AppraiseScoreAdapter(Context context, boolean multiSelect) {
        this.scores = new String[0];
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.multiSelect = multiSelect;
    }

    public void setScoreLevel(int scoreLevel) {
        scores = null;
        // Levels up to 4 load the negative labels and 5 or above load the positive ones; for
        // example, level 3 gives appraise_score_negative.
        scores = context.getResources().getStringArray(scoreLevel <= 4 ? R.array.appraise_score_negative : R.array.appraise_score_positive);
        selections.clear();
        selectedPosition = -1;
        for (int i = 0; i < scores.length; i++) {
            selections.add(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public ScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout attributes on the item's root view are not
        // applied.
        View itemView = inflater.inflate(R.layout.item_appraise_score, null);
        return new ScoreViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ScoreViewHolder holder, final int position) {
        holder.content.setText(scores[position]);
        holder.content.setSelected(selections.elementAt(position));
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time. Each toggle calls notifyDataSetChanged, so
                // visible rows rebind with current positions.
                toggle(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return scores.length;
    }

    public void toggle(int position) {
        if (multiSelect) {
            selections.setElementAt(!selections.elementAt(position), position);
        } else {
            // The previous pick is cleared before the new one is flipped. Tapping the
            // already-selected item sets it false and then flips it back to true, so it stays
            // selected.
            if (selectedPosition != -1) {
                selections.setElementAt(false, selectedPosition);
            }
            selections.setElementAt(!selections.elementAt(position), position);
            selectedPosition = position;
        }
        notifyDataSetChanged();
    }

    public String getSelectedScores() {
        StringBuilder appraiseScores = new StringBuilder();
        for (int i = 0; i < selections.size(); i++) {
            if (selections.get(i)) {
                // A comma follows every chosen label, including the last. Choosing labels a and c
                // gives "a,c,", and choosing none gives an empty string.
                appraiseScores.append(scores[i]).append(",");
            }
        }
        return appraiseScores.toString();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the adapter positions.
        return position;
    }

    public static class ScoreViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout root;
        private final TextView content;

        public ScoreViewHolder(View view) {
            super(view);
            root = view.findViewById(R.id.ll_root);
            content = view.findViewById(R.id.tv_content);
        }
    }
}
