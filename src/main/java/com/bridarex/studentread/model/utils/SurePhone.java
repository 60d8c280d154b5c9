/*
 * Accepts a number only if, once spaces are removed, it is exactly 11 digits starting with 1, so
 * "138 0000 0000" passes; a null argument throws.
 */
package com.bridarex.studentread.model.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//验证手机号码
public class SurePhone {
    public static boolean isValid(String phoneNumber) {
        phoneNumber = phoneNumber.replace(" ", "");
        boolean isValid = false;
        String expression = "^1\\d{10}$";
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(phoneNumber);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }
}
