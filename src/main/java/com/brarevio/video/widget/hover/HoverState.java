/*
 * Maps each hover state to the hover view's top offset as a fraction of its container's measured
 * height, with CLOSE at the full height.
 */
package com.brarevio.video.widget.hover;

public enum HoverState {
    HOVER {
        @Override
        public int getTop(VideoReplyHoverView view) {
            return getTopByScale(view, view.getTopHover());
        }
    },
    CLOSE {
        @Override
        public int getTop(VideoReplyHoverView view) {
            return getTopByScale(view, 1);
        }
    };

    public abstract int getTop(VideoReplyHoverView view);

    private static int getTopByScale(VideoReplyHoverView view, float scale) {
        // Example: a height of 1000 with topHover 0.6 gives 600; with no container parent the top
        // is 0.
        if (view.getContainer() != null)
            return (int) (scale * view.getContainer().getMeasuredHeight());
        return 0;
    }

}
