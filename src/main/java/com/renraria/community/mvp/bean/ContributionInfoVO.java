/*
 * Stores one member's contribution figures within a group (group id, image and name, status, team
 * size, and the member's total, weekly count and weekly rank) as public fields. Every setter
 * assigns its field and returns this, so an instance can be filled in one chain, such as new
 * ContributionInfoVO().setGroupid(g).setUserweekrank(3). The class implements neither Serializable
 * nor Parcelable, so it cannot go through Java serialization or a Parcel as it stands.
 */
package com.renraria.community.mvp.bean;

public class ContributionInfoVO {
    public String groupid;
    public String imageurl;
    public String name;
    /**
     * Plain int; no constants or checks define its values here, and an unset value stays 0.
     */
    public int status;
    public int teammembernum;
    public String userid;
    public String userimageurl;
    public int usertotalnum;
    public int userweeknum;
    /**
     * Defaults to 0 until set, and that default cannot be told apart from an explicit rank of 0.
     */
    public int userweekrank;

    public String getGroupid() {
        return groupid;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getTeammembernum() {
        return teammembernum;
    }

    public String getUserid() {
        return userid;
    }

    public String getUserimageurl() {
        return userimageurl;
    }

    public int getUsertotalnum() {
        return usertotalnum;
    }

    public int getUserweeknum() {
        return userweeknum;
    }

    public int getUserweekrank() {
        return userweekrank;
    }

    public ContributionInfoVO setGroupid(String groupid) {
        this.groupid = groupid;
        return this;
    }

    public ContributionInfoVO setImageurl(String imageurl) {
        this.imageurl = imageurl;
        return this;
    }

    public ContributionInfoVO setName(String name) {
        this.name = name;
        return this;
    }

    public ContributionInfoVO setStatus(int status) {
        this.status = status;
        return this;
    }

    public ContributionInfoVO setTeammembernum(int teammembernum) {
        this.teammembernum = teammembernum;
        return this;
    }

    public ContributionInfoVO setUserid(String userid) {
        this.userid = userid;
        return this;
    }

    public ContributionInfoVO setUserimageurl(String userimageurl) {
        this.userimageurl = userimageurl;
        return this;
    }

    public ContributionInfoVO setUsertotalnum(int usertotalnum) {
        this.usertotalnum = usertotalnum;
        return this;
    }

    public ContributionInfoVO setUserweeknum(int userweeknum) {
        this.userweeknum = userweeknum;
        return this;
    }

    public ContributionInfoVO setUserweekrank(int userweekrank) {
        this.userweekrank = userweekrank;
        return this;
    }
}
