/*
 * Opens the add-member screen from the title-bar button, passing the caller's user_level extra
 * with request code 999, so onActivityResult reloads the list when that screen returns 995 or 998.
 */
package cn.lanlarex.www.member;

import android.content.Intent;
import android.view.View;

class MemberManagerActivity$1 implements View.OnClickListener {
    final MemberManagerActivity activity;

    MemberManagerActivity$1(MemberManagerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, MemberAddActivity.class);
        intent.putExtra("user_level", activity.userLevel);
        activity.startActivityForResult(intent, 999);
    }
}
