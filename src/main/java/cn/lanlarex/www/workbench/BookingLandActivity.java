package cn.lanlarex.www.workbench;

import cn.lanlarex.www.LanlaRexBaseActivity;

/**
 * Booking landing screen of the first-generation home page (desks and offices); started with the
 * chosen project and city (BUN_PROJECT_ID, BUN_PROJECT_NAME, BUN_CITY_ID, BUN_CITY_NAME), the room type
 * (BUN_REND_ROOM_TYPE) and the PROJECT_LIST and CITY_LIST extras.
 * The first commit names this screen but does not contain it; only the class the callers start
 * exists here.
 */
public class BookingLandActivity extends LanlaRexBaseActivity {
}
