// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): in-process replacement, see ImServer.
package com.tencent.imsdk.v2;

/** A profile. Fields left unset (null) by the setters are not changed by setSelfInfo. */
public class V2TIMUserFullInfo {
    String userID;
    String nickName;
    String faceUrl;
    Integer gender;
    int role;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    /** Same as getNickName; lets Kotlin write the property as {@code nickname}. */
    public String getNickname() {
        return getNickName();
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl == null ? "" : faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getGender() {
        return gender == null ? 0 : gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getRole() {
        return role;
    }

    V2TIMUserFullInfo copy() {
        V2TIMUserFullInfo c = new V2TIMUserFullInfo();
        c.userID = userID;
        c.nickName = nickName;
        c.faceUrl = faceUrl;
        c.gender = gender;
        c.role = role;
        return c;
    }
}
