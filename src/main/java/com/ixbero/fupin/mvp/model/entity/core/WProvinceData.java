/*
 * Represents one province entry for a grouped multi-type list of history, hot or normal rows. An
 * entry can carry nested provinces and can be passed between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel handle the same eight values in the same order. The
 * nested list goes through CREATOR recursively, and getItemType maps any unknown stored type to
 * ITEM_TYPE_NORMAL.
 */
package com.ixbero.fupin.mvp.model.entity.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class WProvinceData implements Parcelable,MultiItemEntity {
    public static final int ITEM_TYPE_HISTORY = 1;
    public static final int ITEM_TYPE_HOT = 2;
    public static final int ITEM_TYPE_NORMAL = 3;
    /**
     * Defaults to NORMAL, so entries built with the no-argument constructor show as normal rows.
     */
    private int itemType = ITEM_TYPE_NORMAL;    // 数据类型
    /**
     * Used both by Android and by the Parcel constructor to rebuild each nested provinceList
     * entry.
     */
    public static final Creator<WProvinceData> CREATOR = new Creator<WProvinceData>() {
        @Override
        public WProvinceData createFromParcel(Parcel in) {
            return new WProvinceData(in);
        }

        @Override
        public WProvinceData[] newArray(int size) {
            return new WProvinceData[size];
        }
    };
    private int isHot = 0;    // 是否热门省份
    private List<WProvinceData> provinceList;
    private String headFlag;     // 存储数据的首字母
    private String province;    // 具体的数据
    private String alias;
    private String cid;
    private String p_cid;

    public WProvinceData() {
    }

    /**
     * Leaves alias, cid, p_cid and isHot at their defaults; provinceList keeps the passed list
     * itself.
     */
    public WProvinceData(int itemType, List<WProvinceData> provinceList, String headFlag, String province) {
        this.itemType = itemType;
        this.provinceList = provinceList;
        this.headFlag = headFlag;
        this.province = province;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving one in only
     * one of the two methods shifts every later value.
     */
    protected WProvinceData(Parcel in) {
        itemType = in.readInt();
        // Builds child entries recursively through CREATOR; a null list written by writeTypedList
        // comes back as null.
        provinceList = in.createTypedArrayList(WProvinceData.CREATOR);
        headFlag = in.readString();
        province = in.readString();
        alias =in.readString();
        cid = in.readString();
        p_cid =  in.readString();
        isHot = in.readInt();
    }

    public String getHeadFlag() {
        // A null head flag reads as "#", so callers never receive null from this getter.
        return headFlag == null ? "#" : headFlag;
    }

    public void setHeadFlag(String headFlag) {
        this.headFlag = headFlag;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    public List<WProvinceData> getProvinceList() {
        return provinceList;
    }

    /**
     * Accepts only an ArrayList, although the field and its getter are typed as List.
     */
    public void setProvinceList(ArrayList<WProvinceData> provinceList) {
        this.provinceList = provinceList;
    }

    @Override
    public int getItemType() {
        // For example, a stored itemType of 0 or 4 returns ITEM_TYPE_NORMAL (3); only 1 and 2 pass
        // through unchanged.
        int iret = WProvinceData.ITEM_TYPE_NORMAL;
        switch (itemType) {
            case WProvinceData.ITEM_TYPE_HISTORY:
                iret = WProvinceData.ITEM_TYPE_HISTORY;
                break;
            case WProvinceData.ITEM_TYPE_HOT:
                iret = WProvinceData.ITEM_TYPE_HOT;
                break;
            default:
                iret = WProvinceData.ITEM_TYPE_NORMAL;
                break;
        }

        return iret;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getP_cid() {
        return p_cid;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }
    public void setP_cid(String p_cid) {
        this.p_cid = p_cid;
    }


    @Override
    public int describeContents() {
        // Nothing in this parcel needs special handling, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor depends on.
        dest.writeInt(itemType);
        dest.writeTypedList(provinceList);
        dest.writeString(headFlag);
        dest.writeString(province);
        dest.writeString(alias);
        dest.writeString(cid);
        dest.writeString(p_cid);
        dest.writeInt(isHot);
    }
}
