package com.brarevio.sociality.group;

/**
 * Told when the user acts on a member row (for example accepts, refuses or marks a manager);
 * the action code is the one the list passes.
 */
public interface MemberActionListener {
    void onMemberAction(int position, int action);
}
