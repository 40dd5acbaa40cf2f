package cn.lanlarex.www.previsit;

import cn.lanlarex.www.LanlaRexBaseActivity;

/**
 * Visit appointment screen of the first-generation home page; started with the chosen project and
 * city (BUN_PROJECT_ID, BUN_PROJECT_NAME, BUN_CITY_ID, BUN_CITY_NAME).
 * The first commit names this screen but does not contain it; only the class the callers start
 * exists here.
 */
public class PreVisitActivity extends LanlaRexBaseActivity {
}
