/*
 * Carries one user's profile fields together with a registration ID and a system code. Every field
 * is public and also has a getter and setter, so a write through one route is seen through the
 * other; no setter validates or converts. Unset fields read null, or 0 for the int fields.
 */
package com.example.michael.esims.protocol;

public class JPushModel {
    /**
     * Public fields can be written directly, bypassing the setters; since the setters only assign,
     * both routes behave the same.
     */
    public int CompanyID ;
    public String CompanyName ;
    public int UserID ;
    public String UserName ;
    public String RealName ;
    public String NickName;
    public String Mobile;
    public String Email;
    public String RegistrationID;

    public void setSystemCode(String systemCode) {
        SystemCode = systemCode;
    }

    public String getSystemCode() {
        return SystemCode;
    }

    /**
     * Declared between methods rather than with the other fields; field position has no effect on
     * behavior.
     */
    public String SystemCode;

    public void setRegistrationID(String registrationID) {
        RegistrationID = registrationID;
    }

    public String getRegistrationID() {
        return RegistrationID;
    }

    /**
     * Sex is an int with no range check, and it reads 0 both when never set and when set to 0.
     */
    public int Sex;
    public String Remark;

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getNickName() {
        return NickName;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getEmail() {
        return Email;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public int getSex() {
        return Sex;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getRemark() {
        return Remark;
    }
}
