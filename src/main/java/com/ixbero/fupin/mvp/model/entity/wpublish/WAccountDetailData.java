/*
 * Holds one account's display details and lets Android pass it between components as a Parcelable.
 * writeToParcel writes eleven fields in a fixed order, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two sequences must stay in
 * step. Only the fields declared here go into the parcel, even though the class extends
 * WBaseResult.
 */
package com.ixbero.fupin.mvp.model.entity.wpublish;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;

public class WAccountDetailData extends WBaseResult implements Parcelable {

    private String alias;
    private String id;
    private String name;
    private String description;
    private int isFollow=0;
    private String logo;
    private String logoON;
    private String longCode;
    private String newestDateStr;
    private String newestTitle;
    /**
     * 未读条数
     */
    private long unreadNum=0;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Leaves every String null, isFollow 0 and unreadNum 0 until the setters fill them.
     */
    public WAccountDetailData() {
    }


    /**
     * Reads in exactly the order writeToParcel writes: id, alias, name, description, isFollow,
     * logo, logoON, longCode, newestDateStr, newestTitle, unreadNum. Swapping two reads puts
     * values into the wrong fields, and reading an int where a String was written misaligns every
     * later field.
     */
    protected WAccountDetailData(Parcel in) {
        this.id = in.readString();
        this.alias = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.isFollow = in.readInt();
        this.logo = in.readString();
        this.logoON = in.readString();
        this.longCode = in.readString();
        this.newestDateStr = in.readString();
        this.newestTitle = in.readString();
        this.unreadNum = in.readLong();
    }

    /**
     * Android calls CREATOR to rebuild instances; createFromParcel delegates to the protected
     * constructor, and newArray returns an array of the given size whose slots are all null.
     */
    public static final Creator<WAccountDetailData> CREATOR = new Creator<WAccountDetailData>() {
        @Override
        public WAccountDetailData createFromParcel(Parcel source) {
            return new WAccountDetailData(source);
        }

        @Override
        public WAccountDetailData[] newArray(int size) {
            return new WAccountDetailData[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogoON() {
        return logoON;
    }

    public void setLogoON(String logoON) {
        this.logoON = logoON;
    }

    public String getLongCode() {
        return longCode;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public String getNewestDateStr() {
        return newestDateStr;
    }

    public void setNewestDateStr(String newestDateStr) {
        this.newestDateStr = newestDateStr;
    }

    public String getNewestTitle() {
        return newestTitle;
    }

    public void setNewestTitle(String newestTitle) {
        this.newestTitle = newestTitle;
    }

    public long getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(long unreadNum) {
        this.unreadNum = unreadNum;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored, and null strings are written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.alias);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.isFollow);
        dest.writeString(this.logo);
        dest.writeString(this.logoON);
        dest.writeString(this.longCode);
        dest.writeString(this.newestDateStr);
        dest.writeString(this.newestTitle);
        dest.writeLong(this.unreadNum);
    }
}
