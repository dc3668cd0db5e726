/*
 * Parameters for submitting user feedback: the suggestion text and a contact method, both set in
 * the constructor alongside the base parameters from the Context.
 */
package com.ixbero.fupin.mvp.model.entity.user.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxSuggestionParam extends WBaseParam {
    /**
     * These fields are public as well as exposed through accessors, so code can change them
     * directly without the setters.
     */
    public String txt;
    public String contactWay;

    public WxSuggestionParam(Context context, String txt, String contactWay) {
        super(context);
        this.txt = txt;
        this.contactWay = contactWay;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getContactWay() {
        return contactWay;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }
}
