/*
 * Holds an app's name, description, store URL and an int image value, all set at once by the
 * constructor and changeable later through setters.
 */
package com.brivelio.music.fresh.freshmusic.data_class;

public class RecommandInfo {

    private String appName;
    private String appDesc;
    private String appStoreUrl;
    private int appImage;

    /**
     * Arguments come in the order name, store URL, image, description, which differs from the
     * field order, so positional calls must follow this signature.
     */
    public RecommandInfo(String appName, String appStoreUrl, int appImage, String appDesc) {
        this.appName = appName;
        this.appDesc = appDesc;
        this.appImage = appImage;
        this.appStoreUrl = appStoreUrl;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppStoreUrl() {
        return appStoreUrl;
    }

    public void setAppStoreUrl(String appStoreUrl) {
        this.appStoreUrl = appStoreUrl;
    }

    public int getAppImage() {
        return appImage;
    }

    public void setAppImage(int appImage) {
        this.appImage = appImage;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }
}
