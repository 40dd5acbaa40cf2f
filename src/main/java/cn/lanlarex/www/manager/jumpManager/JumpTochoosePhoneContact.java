/*
 * Builds an ACTION_PICK intent over the system contacts list and sets request code 1035 through
 * the inherited setRequestCode.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

public class JumpTochoosePhoneContact extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isLaunch) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        setRequestCode(1035);
        return intent;
    }
}
