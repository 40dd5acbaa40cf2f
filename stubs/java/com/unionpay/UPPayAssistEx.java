// Stand-in for the bank-card payment SDK in package com.unionpay (UPPayAssistEx); not the real SDK,
// only the members this project calls. No payment page is opened and nothing is paid: requests are
// recorded and no result is delivered.
package com.unionpay;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class UPPayAssistEx {

    /** Return value: the payment page could not be started. */
    public static final int PLUGIN_NOT_FOUND = -1;

    /** The transaction numbers startPayByJAR was asked to pay, in order (for inspection). */
    public static final List<String> REQUESTED_TRANSACTIONS = new ArrayList<>();

    private UPPayAssistEx() {
    }

    public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
                                    String orderInfo, String mode) {
        REQUESTED_TRANSACTIONS.add(orderInfo + " " + mode);
        return PLUGIN_NOT_FOUND;
    }
}
