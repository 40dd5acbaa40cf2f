/*
 * Opens BookMainActivity with a plain explicit intent; the url and isPush are not read.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import com.brarevio.book.activity.BookMainActivity;

public class JumpTobook extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        return new Intent(context, BookMainActivity.class);
    }
}
