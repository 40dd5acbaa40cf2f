package cn.lanlarex.www.member;

/**
 * Row actions of the member list: open a member, delete one, or switch a member's admin level.
 */
interface OnMemberActionListener {
    void openMemberInfo(int position);

    void onDeleteClick(int position);

    void onToggleAdmin(int position);
}
