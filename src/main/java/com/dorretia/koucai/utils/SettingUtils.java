/*
 * Stores the privacy-consent flag through MMKVUtils; until setIsAgreePrivacy has run,
 * isAgreePrivacy returns false.
 */
package com.dorretia.koucai.utils;

/**
 * 应用设置
 */
public class SettingUtils {

    private static final String IS_AGREE_PRIVACY_KEY = "is_agree_privacy_key";

    public static boolean isAgreePrivacy() {
        return MMKVUtils.getBoolean(IS_AGREE_PRIVACY_KEY, false);
    }

    public static void setIsAgreePrivacy(boolean isAgreePrivacy) {
        MMKVUtils.put(IS_AGREE_PRIVACY_KEY, isAgreePrivacy);
    }
}
