/*
 * Hides the middle four digits of an eleven-character phone number.
 */
package com.ixbero.fupin.app.util;

import android.text.TextUtils;

import com.dravator.xinhuasdk.widget.text.InputValidator;

/**
 * description:电话号码*
 */
public class PhoneMasker {

    /**
     * 将11位手机号的第4到第7位替换成*
     * @param phone
     * @return
     */
    public static String maskPhone(String phone) {
        try{
            // Only input that is exactly 11 characters long and passes InputValidator on its
            // trimmed form is masked. Characters 0-2 and 7-10 are kept and 3-6 become four
            // asterisks; any other input, or any exception, returns the input unchanged.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11 && InputValidator.isPhoneNumber(phone.trim())) {
                phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            }
        }catch (Exception e){}

        return phone;
    }

}
