/*
 * Floor entity for the user header. It holds avatar, level, PLUS status and image, employee badge
 * data, the weather-station switch and flash info, and the public-welfare and school data. All
 * state is set through setters or public fields, with no validation or copying of the objects
 * passed in. reset() clears only the available flag. Every other field keeps its value across a
 * reset until it is overwritten. The class is not Parcelable, so none of this survives process
 * recreation by itself.
 */
package com.jd.lib.personal.core.model.entity;

import androidx.annotation.Nullable;

import com.weltetia.common.entity.personal.FlashInfo;
import com.weltetia.common.entity.personal.GongyiDataInfo;
import com.weltetia.common.entity.personal.SchoolDataInfo;
import com.weltetia.common.entity.personal.UserAccountInfoResponse;
import com.weltetia.common.entity.personal.UserPlusEntity;
import com.weltetia.common.utils.PersonalInfoManager;

/**
 * 用户信息
 * 显示于顶部
 */

public class UserInfo extends BaseInfo {
    /**
     * Cleared by reset(); every other field here is left alone by it.
     */
    private boolean available;

    private String plusImagUrl;
    /**
     * A separate flag from userPlusEntity; nothing here keeps the two consistent.
     */
    private boolean userPlusStatus;
    private String avatarUrl;
    private PersonalInfoManager.UserInfoSns userInfoSns;
    private String uclass;//等级

    /**
     * Backed by the isUploadPhoto field declared below, which starts as false.
     */
    public boolean isUploadPhoto() {
        return isUploadPhoto;
    }

    public void setUploadPhoto(boolean uploadPhoto) {
        isUploadPhoto = uploadPhoto;
    }

    /**
     * Defaults to false, so a new UserInfo reports that no photo was uploaded until
     * setUploadPhoto(true) is called.
     */
    private boolean isUploadPhoto = false;

    //PLUS信息
    private UserPlusEntity userPlusEntity;
    //用户的一些信息 cardInfoVo
    private UserAccountInfoResponse userInfoResponse;

    // PLUS背景图片的AB实验
    public String plusImagAbtest;

    private boolean isEmployee;//是否是京东员工
    /**
     * These employee strings are public fields, so direct writes and setter calls share the same
     * state.
     */
    public String employeeImageUrl;
    public String employeeText;
    public String employeeMUrl;
    public String qiXiangZhiText;///特价气泡文案
    //气象站配置
    private boolean jingXiangZhiFlashSwitch;//是否显示气象站 开关
    /**
     * May be null even when the switch is on, so callers must check it before reading.
     */
    @Nullable
    private FlashInfo jingXiangZhiFlashInfo;

    private GongyiDataInfo gongyiDataInfo;
    private SchoolDataInfo schoolDataInfo;

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getPlusImagUrl() {
        return plusImagUrl;
    }

    public void setPlusImagUrl(String plusImagUrl) {
        this.plusImagUrl = plusImagUrl;
    }

    public boolean isUserPlusStatus() {
        return userPlusStatus;
    }

    public void setUserPlusStatus(boolean userPlusStatus) {
        this.userPlusStatus = userPlusStatus;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }


    public PersonalInfoManager.UserInfoSns getUserInfoSns() {
        return userInfoSns;
    }

    public void setUserInfoSns(PersonalInfoManager.UserInfoSns userInfoSns) {
        this.userInfoSns = userInfoSns;
    }

    public String getUclass() {
        return uclass;
    }

    public void setUclass(String uclass) {
        this.uclass = uclass;
    }

    public UserPlusEntity getUserPlusEntity() {
        return userPlusEntity;
    }

    public void setUserPlusEntity(UserPlusEntity userPlusEntity) {
        this.userPlusEntity = userPlusEntity;
    }

    public UserAccountInfoResponse getUserInfoResponse() {
        return userInfoResponse;
    }

    public void setUserInfoResponse(UserAccountInfoResponse userInfoResponse) {
        this.userInfoResponse = userInfoResponse;
    }

    /**
     * Returns the public field plusImagAbtest, so it reflects direct writes to that field too.
     */
    public String getPlusImagAbtest() {
        return plusImagAbtest;
    }

    public void setPlusImagAbtest(String plusImagAbtest) {
        this.plusImagAbtest = plusImagAbtest;
    }

    public boolean isEmployee() {
        return isEmployee;
    }

    public void setEmployee(boolean employee) {
        isEmployee = employee;
    }

    public String getEmployeeImageUrl() {
        return employeeImageUrl;
    }

    public void setEmployeeImageUrl(String employeeImageUrl) {
        this.employeeImageUrl = employeeImageUrl;
    }

    public String getEmployeeMUrl() {
        return employeeMUrl;
    }

    public void setEmployeeMUrl(String employeeMUrl) {
        this.employeeMUrl = employeeMUrl;
    }

    public String getEmployeeText() {
        return employeeText;
    }

    public void setEmployeeText(String employeeText) {
        this.employeeText = employeeText;
    }

    public String getQiXiangZhiText() {
        return qiXiangZhiText;
    }

    public void setQiXiangZhiText(String qiXiangZhiText) {
        this.qiXiangZhiText = qiXiangZhiText;
    }


    @Override
    public void reset() {
        // The PLUS, avatar, employee and flash data are not cleared here; a caller must reset
        // those itself.
        available = false;
    }

    public boolean isJingXiangZhiFlashSwitch() {
        return jingXiangZhiFlashSwitch;
    }

    public void setJingXiangZhiFlashSwitch(boolean jingXiangZhiFlashSwitch) {
        this.jingXiangZhiFlashSwitch = jingXiangZhiFlashSwitch;
    }

    /**
     * Returns null when no flash info was set or null was passed to the setter.
     */
    @Nullable
    public FlashInfo getJingXiangZhiFlashInfo() {
        return jingXiangZhiFlashInfo;
    }

    public void setJingXiangZhiFlashInfo(@Nullable FlashInfo jingXiangZhiFlashInfo) {
        this.jingXiangZhiFlashInfo = jingXiangZhiFlashInfo;
    }

    /**
     * Stored by reference with no copy; the same object comes back from getGongyiDataInfo.
     */
    public void setGongyiDataInfo(GongyiDataInfo gongyiDataInfo) {
        this.gongyiDataInfo = gongyiDataInfo;
    }

    /**
     * Stored by reference with no copy; the same object comes back from getSchoolDataInfo.
     */
    public void setSchoolDataInfo(SchoolDataInfo schoolDataInfo) {
        this.schoolDataInfo = schoolDataInfo;
    }

    public SchoolDataInfo getSchoolDataInfo() {
        return schoolDataInfo;
    }

    public GongyiDataInfo getGongyiDataInfo() {
        return gongyiDataInfo;
    }
}
