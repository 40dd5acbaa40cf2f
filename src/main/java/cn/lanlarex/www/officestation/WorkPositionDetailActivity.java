package cn.lanlarex.www.officestation;

import cn.lanlarex.www.LanlaRexBaseActivity;

/**
 * Detail of one work position, opened from the work position pager with the position in the
 * "project" extra.
 * The first commit names this screen but does not contain it; only the class the callers start
 * exists here.
 */
public class WorkPositionDetailActivity extends LanlaRexBaseActivity {
}
