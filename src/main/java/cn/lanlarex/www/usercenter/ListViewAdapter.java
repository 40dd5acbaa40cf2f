/*
 * Backs a ListView of questions from one list the adapter holds, where a null list becomes empty.
 * setQuestions changes that list's contents in place instead of swapping the reference. Rows reuse
 * convertView and reset only the question text.
 */
package cn.lanlarex.www.usercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.model.QuestionResults;

import java.util.ArrayList;

/**
 * Rows of the common-questions list: one question each; the answer opens on tap.
 */
class ListViewAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<QuestionResults.QuestionInfo> questions;

    ListViewAdapter(Context context, ArrayList<QuestionResults.QuestionInfo> questions) {
        this.context = context;
        this.questions = questions != null ? questions : new ArrayList<QuestionResults.QuestionInfo>();
    }

    void setQuestions(ArrayList<QuestionResults.QuestionInfo> questions) {
        // Clearing and then adding gives a full replace; if the constructor kept the caller's
        // list, that list is emptied too. Nothing here calls notifyDataSetChanged, so the view
        // redraws only when the caller notifies it.
        this.questions.clear();
        if (questions != null) {
            this.questions.addAll(questions);
        }
    }

    QuestionResults.QuestionInfo getQuestionInfo(int position) {
        return questions.get(position);
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids do not stay with a question across setQuestions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.problem_list_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.problem_item_question_tv)).setText(questions.get(position).getQuestion());
        return convertView;
    }
}
