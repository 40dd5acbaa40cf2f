package cn.lanlarex.www.ui.qrcode;

import cn.lanlarex.www.config.DefaultSettings;

/**
 * Key text for the Bluetooth cupboard (locker) open command. It holds no key material and decodes
 * nothing: it hands on the Bluetooth key text that LanlaRexApp sets at start-up, which the caller
 * passes through AESUtils.decode. Until start-up has set it, it is null.
 */
public class SecretKeys {

    public static String getSecretKey() {
        return DefaultSettings.defaultText;
    }
}
