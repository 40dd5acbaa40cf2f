/*
 * Subject view that also shows and removes feed replies, with loading and empty states and the
 * typed reply text.
 */
package com.brarevio.musicplayer.view;

import android.text.Editable;

import com.brarevio.community.feed.model.FeedReplyVo;

public interface FeedReplyView extends SubjectView {
    void showLoading();
    void hideLoading();
    Editable getReplyText();
    void showReply(FeedReplyVo reply);
    void clearInput();
    void showEmptyState();
    void showReplyDeleted(FeedReplyVo reply);
}
