/*
 * Callback for taps on a row's reply area; it receives the bound reply, or null from a post row.
 */
package com.brarevio.infoflow.viewholder;

import com.brarevio.infoflow.models.InfoReplyVo;

public interface ReplyListener<Reply extends InfoReplyVo>{
    void onReplyClick(Reply reply);
}
