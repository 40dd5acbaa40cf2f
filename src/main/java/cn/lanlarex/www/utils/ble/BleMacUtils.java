/*
 * Converts nine-byte lock identifiers to 18-character upper-case hex strings and back, and matches
 * a scanned identifier against a permission list. The public checkEnter stores the given list in
 * the shared static mCanEnterList and converts the bytes with parseMac. The private checkEnter
 * then searches that list for an equal mac whose start–stop window contains the current time.
 */
package cn.lanlarex.www.utils.ble;

import android.text.TextUtils;

import cn.lanlarex.www.ui.model.BluetoothPermissionsVo;
import cn.lanlarex.www.utils.URTimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙地址的校验， new String 地址转为bytes[], bytes[]地址转为new String
 * ***********************************************
 */
public class BleMacUtils {
    /**
     * Replaced on every public checkEnter call, so the private overload always reads the list
     * passed in most recently.
     */
    private static List<BluetoothPermissionsVo> mCanEnterList = new ArrayList<>();


    public static BluetoothPermissionsVo checkEnter(byte[] macByte, List<BluetoothPermissionsVo> list) {
        mCanEnterList = list;
        String macStr = parseMac(macByte);
        return checkEnter(macStr);

    }


    /**
     * @param mac mac地址字符串
     * @return
     */
    private static BluetoothPermissionsVo checkEnter(String mac) {
        // An empty mac, or a null or empty list, gives null, which callers treat as no permission.
        if (TextUtils.isEmpty(mac)) return null;
        if (mCanEnterList == null || mCanEnterList.isEmpty()) return null;

        for (BluetoothPermissionsVo macVo : mCanEnterList) {

            // The match is case-sensitive, and parseMac produces upper case, so stored macs must
            // be upper case to match; a null stored mac never matches.
            if (!mac.equals(macVo.getMac())) continue;

            long macStatrTime;
            long macEndTime;
            long currentTimeMillis;

            macStatrTime = URTimeUtil.getTimeForStringYMDhms(macVo.getStartDate());
            macEndTime = URTimeUtil.getTimeForStringYMDhms(macVo.getStopDate());
            currentTimeMillis = System.currentTimeMillis();

            // Both bounds are inclusive, so a record whose stop time equals now still passes; the
            // first passing record in list order is returned.
            if (currentTimeMillis <= macEndTime) {
                if (currentTimeMillis >= macStatrTime) {
                    return macVo;
                }
            }
        }

        return null;
    }

    /**
     * 蓝牙信息 通过sdk转为 mac地址
     *
     * @param twoModelBase
     * @return
     */
    private static String parseMac(byte[] twoModelBase) {
        // Reads exactly the first nine bytes, and a shorter array throws
        // ArrayIndexOutOfBoundsException. Bytes are signed, so 0x9C gives "ffffff9c" and
        // bytePadLeft keeps "9c", while 0x05 gives "5", padded to "05"; nine pairs give 18
        // characters.
        StringBuffer buf = new StringBuffer();
        buf.append(bytePadLeft(Integer.toHexString(twoModelBase[0]), 2));
        buf.append(bytePadLeft(Integer.toHexString(twoModelBase[1]), 2));
        buf.append(bytePadLeft(Integer.toHexString(twoModelBase[2]), 2));
        buf.append(bytePadLeft(Integer.toHexString(twoModelBase[3]), 2));
        buf.append(bytePadLeft(Integer.toHexString(twoModelBase[4]), 2));
        buf.append(bytePadLeft(Integer.toHexString(twoModelBase[5]), 2));
        buf.append(bytePadLeft(Integer.toHexString(twoModelBase[6]), 2));
        buf.append(bytePadLeft(Integer.toHexString(twoModelBase[7]), 2));
        buf.append(bytePadLeft(Integer.toHexString(twoModelBase[8]), 2));
        return buf.toString().toUpperCase();
    }

    /**
     * 获取字符串左侧padding后的字符串
     *
     * @param str        - 源字符串
     * @param paddingLen - 补全的位数
     * @return String : 左侧padding后的字符串
     */
    public static String bytePadLeft(String str, final int paddingLen) {
        // Keeping only the last two characters undoes sign extension whatever paddingLen is;
        // padding is skipped when paddingLen is not above the length or lies outside 0–16.
        if (str.length() > 2) {
            str = str.substring(str.length() - 2);
        }
        return (paddingLen <= str.length() || paddingLen > 16 || paddingLen < 0) ? str : "0000000000000000".substring(0, paddingLen - str.length()) + str;
    }

    /**
     * bytes[] 转为 new String
     *
     * @param b
     * @return
     */
    public static String bytesToString(byte[] b) {
        StringBuffer temp = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF keeps negative bytes to two digits: -100 becomes 156, then "9c".
            String stmp = Integer.toHexString(b[i] & 0xFF);
            temp.append((stmp.length() < 2) ? "0" + stmp : stmp);
        }
        return temp.toString().toUpperCase();
    }

    /**
     * new String 转为  bytes[]
     *
     * @param macStr
     * @return
     */
    public static byte[] stringToBytes(String macStr) {
        // Any length other than 18 returns null; non-hex characters throw NumberFormatException.
        if (macStr.length() != 18) return null;

        byte[] baKeyword = new byte[macStr.length() / 2];
        for (int i = 0; i < baKeyword.length; i++) {
            String byteStr = macStr.substring(i * 2, i * 2 + 2);
            // Byte.valueOf rejects values above 127, so these are shifted down by 256: "9C" is 156
            // and is stored as -100, which reverses parseMac.
            if (Integer.valueOf(byteStr, 16).intValue() > 127) {
                baKeyword[i] = (byte) (Integer.valueOf(byteStr, 16).intValue() - 255 - 1);
            } else {
                Byte b = Byte.valueOf(byteStr, 16);
                baKeyword[i] = b.byteValue();
            }
        }
        return baKeyword;
    }
}
