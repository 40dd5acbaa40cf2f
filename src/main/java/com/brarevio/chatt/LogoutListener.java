/*
 * IMManager calls this when the account is forced offline or its signature expires.
 */
package com.brarevio.chatt;

import android.content.Context;

public interface LogoutListener {

    void onLogout(Context context);

}
