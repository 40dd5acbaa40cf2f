// Stand-in for the payment SDK in package com.pingplusplus.android; not the real SDK, only the members
// this project uses. No payment page is opened and no charge is paid: requests are recorded, and no
// "success" result is ever delivered.
package com.pingplusplus.android;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class Pingpp {

    /** Request code of the payment result delivered to onActivityResult. */
    public static final int REQUEST_CODE_PAYMENT = 241;

    /** The charges createPayment was asked to pay, in order (for inspection). */
    public static final List<String> REQUESTED_CHARGES = new ArrayList<>();

    private Pingpp() {
    }

    public static void createPayment(Activity activity, String charge) {
        REQUESTED_CHARGES.add(charge);
    }
}
