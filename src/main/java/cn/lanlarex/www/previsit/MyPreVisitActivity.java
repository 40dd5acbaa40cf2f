package cn.lanlarex.www.previsit;

import cn.lanlarex.www.LanlaRexBaseActivity;

/**
 * The user's visit appointments, opened from the first-generation user centre.
 * The first commit names this screen but does not contain it; only the class the callers start
 * exists here.
 */
public class MyPreVisitActivity extends LanlaRexBaseActivity {
}
