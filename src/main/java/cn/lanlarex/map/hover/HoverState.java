/*
 * Maps each hover position to a top offset in pixels by scaling the container's measured height;
 * FILL and HOVER take their fractions from the HoverView, and CLOSE uses the full height.
 */
package cn.lanlarex.map.hover;

public enum HoverState {
    FILL {
        @Override
        public int getTop(HoverView hover) {
            return getTopByScale(hover, hover.getTopFill());
        }
    },

    HOVER {
        @Override
        public int getTop(HoverView hover) {
            return getTopByScale(hover, hover.getTopHover());
        }
    },

    CLOSE {
        @Override
        public int getTop(HoverView hover) {
            return getTopByScale(hover, 1f);
        }
    };

    private static int getTopByScale(HoverView hover, float scale) {
        // Without a container the offset is 0; the product is truncated toward zero, so a scale of
        // 0.5 on a height of 301 gives 150.
        return hover.getContainer() != null ? (int) (hover.getContainer().getMeasuredHeight() * scale) : 0;
    }

    public abstract int getTop(HoverView hover);
}
