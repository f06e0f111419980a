package com.common.script.utils;

import android.text.TextUtils;

import java.util.Locale;
import java.util.regex.Pattern;

public class CheckUtil {

    /**
     * Mainland mobile numbers: 11 digits, starting with 1 and then 3 to 9.
     */
    private static final Pattern CHINA_MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Other regions: 4 to 14 digits, so that the number with its country code stays within the 15
     * digits of E.164.
     */
    private static final Pattern OTHER_MOBILE = Pattern.compile("^\\d{4,14}$");

    /**
     * @param countryCode calling code, with or without a leading "+", for example "86"
     * @param mobile      the number without the country code
     */
    public static boolean checkPhoneNumber(String countryCode, String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        String code = countryCode == null ? "" : countryCode.trim();
        if (code.startsWith("+")) {
            code = code.substring(1);
        }
        String number = mobile.trim();
        if (TextUtils.isEmpty(code) || "86".equals(code)) {
            return CHINA_MOBILE.matcher(number).matches();
        }
        return OTHER_MOBILE.matcher(number).matches();
    }

    /**
     * The six-digit room number typed on the join screen, zero-padded: 1234 gives "001234".
     */
    public static String getRoomID(int roomId) {
        return String.format(Locale.US, "%06d", roomId);
    }
}
