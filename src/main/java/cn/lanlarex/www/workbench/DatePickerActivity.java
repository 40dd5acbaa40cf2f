package cn.lanlarex.www.workbench;

import cn.lanlarex.www.LanlaRexBaseActivity;

/**
 * Date picker of the booking order form. RESULT_KEY names the picked date (milliseconds) in the
 * answer the form reads. The first commit names this screen but does not contain it; only the
 * member the form uses exists here.
 */
public class DatePickerActivity extends LanlaRexBaseActivity {

    public static final String RESULT_KEY = "selection_date";
}
