/*
 * Returns a plain Intent for SubjectActivity and ignores the current URL and the login argument.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import com.brarevio.musicplayer.activity.SubjectActivity;

public class JumpTosubjectMain extends JumpLanlarexVo {


    @Override
    protected Intent jump(Context context, String currentUrl, boolean targetLogin) {


        return new Intent(context,SubjectActivity.class);

    }
}
