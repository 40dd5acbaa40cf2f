// Stand-in for the mobile base library in package com.pccw.gzmobile; not the real library, only the
// members this project uses.
package com.pccw.gzmobile.utils;

public final class VersionUtils {

    private VersionUtils() {
    }

    /**
     * Compares dotted versions part by part as numbers ("2.10" is newer than "2.9"); missing parts
     * count as 0 and non-numeric parts compare as text. Positive when first is newer.
     */
    public static int compareVersion(String first, String second) {
        String[] a = first == null ? new String[0] : first.trim().split("\\.");
        String[] b = second == null ? new String[0] : second.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            String x = i < a.length ? a[i] : "0";
            String y = i < b.length ? b[i] : "0";
            int result;
            try {
                result = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                result = x.compareTo(y);
            }
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
