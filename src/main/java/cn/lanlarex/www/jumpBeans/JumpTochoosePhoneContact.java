/*
 * Builds an ACTION_PICK intent on the contacts content URI and records request code 1035 with
 * setRequestCode.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

public class JumpTochoosePhoneContact extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        setRequestCode(1035);
        return intent;
    }
}
