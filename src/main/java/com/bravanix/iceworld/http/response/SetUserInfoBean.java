/*
 * Holds a user's profile fields and tracks, through isChanged, whether any setter has run since
 * construction. Every setter stores its value and then sets isChanged to true, even when the new
 * value equals the old one, and no member ever sets it back to false. copy builds a fresh bean
 * through those setters, so a copy of a non-null bean always reports a change.
 */
package com.bravanix.iceworld.http.response;

public  class SetUserInfoBean {

    private String area;
    private String areaId;
    private String avatar;
    private String birthday;
    private String city;
    private String cityId;
    private String gender;
    /**
     * Starts false and is read through getIsChanged. Only the setters write it, and only ever to
     * true.
     */
    private boolean isChanged;
    private String mobile;
    private String nickname;
    private String province;
    private String provinceId;
    private String school;
    private int shoeSize;
    private String address;



    /**
     * Copies all fourteen data fields through the setters rather than by direct assignment, and
     * that is what turns isChanged on in the result. With a null argument it returns a new empty
     * bean whose isChanged is false, whose strings are null and whose shoeSize is 0. The source's
     * own isChanged is not carried over, so copying an unchanged bean still yields true.
     */
    public static SetUserInfoBean copy(SetUserInfoBean bean){
        SetUserInfoBean copyBean = new   SetUserInfoBean();
        if(null == bean) return copyBean;
        copyBean.setArea(bean.area);
        copyBean.setBirthday(bean.birthday);
        copyBean.setAddress(bean.address);
        copyBean.setShoeSize(bean.shoeSize);
        copyBean.setGender(bean.gender);
        copyBean.setProvince(bean.province);
        copyBean.setCity(bean.city);
        copyBean.setSchool(bean.school);
        copyBean.setMobile(bean.mobile);
        copyBean.setNickname(bean.nickname);
        copyBean.setAvatar(bean.avatar);
        copyBean.setProvinceId(bean.provinceId);
        copyBean.setAreaId(bean.areaId);
        copyBean.setCityId(bean.cityId);
        return copyBean;
    }

    public void setAddress(String address) {
        this.address = address;
        // Because the flag is set after any assignment, even setAddress(null) counts as a change.
        isChanged = true;
    }

    public void setArea(String area) {
        this.area = area;
        isChanged = true;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
        isChanged = true;

    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        isChanged = true;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
        isChanged = true;
    }

    public void setCity(String city) {
        this.city = city;
        isChanged = true;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
        isChanged = true;
    }

    public void setGender(String gender) {
        this.gender = gender;
        isChanged = true;
    }


    public void setMobile(String mobile) {
        this.mobile = mobile;
        isChanged = true;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        isChanged = true;
    }

    public void setProvince(String province) {
        this.province = province;
        isChanged = true;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
        isChanged = true;
    }

    public void setSchool(String school) {
        this.school = school;
        isChanged = true;
    }


    /**
     * shoeSize is an int, so an unset size reads as 0, and no range is checked.
     */
    public void setShoeSize(int shoeSize) {
        this.shoeSize = shoeSize;
        isChanged = true;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    public String getGender() {
        return gender;
    }

    public boolean getIsChanged() {
        return isChanged;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getSchool() {
        return school;
    }

    public int getShoeSize() {
        return shoeSize;
    }
}
