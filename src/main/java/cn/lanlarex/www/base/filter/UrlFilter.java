package cn.lanlarex.www.base.filter;

import java.util.ArrayList;
import java.util.List;

public class UrlFilter {
    // 7: match anywhere, 4: match prefix, 1: match suffix
    private int flags;
    private List<String> patterns;

    public UrlFilter() {
        flags = 7;
        patterns = new ArrayList<String>();
    }

    public void addPattern(String s) {
        patterns.add(s);
    }

    /**
     * Same as addPattern: matching is by substring, so a prefix is matched anywhere in the url.
     */
    public void addPrefix(String s) {
        addPattern(s);
    }

    public boolean isEmpty() {
        return patterns.isEmpty();
    }

    /**
     * flags is fixed at 7, so only the substring test ever runs. The 7 check must come first
     * because 7 also has bits 4 and 1 set. A null url throws once any pattern exists.
     */
    public boolean matchesUrl(String url) {
        for (String s : patterns) {
            if ((flags & 7) == 7) {
                if (url.contains(s)) {
                    return true;
                }
            }else if((flags & 4) == 4){
                if (url.startsWith(s)) {
                    return true;
                }
            }else if((flags & 1) == 1){
                if (url.endsWith(s)) {
                    return true;
                }
            }
        }
        return false;
    }
}
