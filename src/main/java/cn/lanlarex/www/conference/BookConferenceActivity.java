package cn.lanlarex.www.conference;

import cn.lanlarex.www.LanlaRexBaseActivity;

/**
 * Conference booking screen of the first-generation home page; started with the chosen project and
 * city (BUN_PROJECT_ID, BUN_PROJECT_NAME, BUN_CITY_ID, BUN_CITY_NAME) and the PROJECT_LIST and
 * CITY_LIST extras.
 * The first commit names this screen but does not contain it; only the class the callers start
 * exists here.
 */
public class BookConferenceActivity extends LanlaRexBaseActivity {
}
