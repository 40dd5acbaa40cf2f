/*
 * Subject view that adds error, loading and refreshing states.
 */
package com.brarevio.musicplayer.view;

public interface SubjectListView extends SubjectView {
    void showError();
    void setRefreshing(boolean refreshing);
    void showLoading();
}
