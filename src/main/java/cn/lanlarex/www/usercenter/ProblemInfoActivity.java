/*
 * Shows the question and answer of one entry, taken from the two-element string array that
 * ProblemActivity puts in the launching intent under the key text.
 */
package cn.lanlarex.www.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;

public class ProblemInfoActivity extends LanlaRexBaseActivity{
	public static final String TAG = ProblemInfoActivity.class.getSimpleName();
	private TextView questionView,answerView;
	private String[] textArray;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.problem_info_layout);
		setMiddleTitle(getString(R.string.home_problem_info));
		initViews();
	}

	private void initViews(){
		questionView = (TextView) findViewById(R.id.txt_probleminfo);
		answerView = (TextView) findViewById(R.id.txt_probleminfo_answer);
		Intent intent = getIntent();
		// The array must hold at least two elements, since index 0 fills the question view and
		// index 1 the answer view.
		textArray = intent.getStringArrayExtra("text");
		questionView.setText(textArray[0]);
		answerView.setText(textArray[1]);
	}
	
}
