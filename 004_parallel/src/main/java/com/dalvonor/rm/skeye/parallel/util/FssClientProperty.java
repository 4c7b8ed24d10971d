/*
 * Holds four connection settings for the file storage client in static fields. Instance setters
 * write them and static getters read them, so a setter called on any instance changes the value
 * every caller sees. Each getter returns null until its setter has run.
 */
package com.dalvonor.rm.skeye.parallel.util;

public class FssClientProperty {
    private static String fssServerSites;
    private static String getURL;
    private static String uploadURL;
    private static String listURL;

    /**
     * Does nothing; the setters alone supply the values.
     */
    public void init() {
    }

    public static String getFssServerSites() {
        return fssServerSites;
    }

    public void setFssServerSites(String fssServerSites) {
        FssClientProperty.fssServerSites = fssServerSites;
    }

    public static String getGetURL() {
        return getURL;
    }

    public void setGetURL(String getURL) {
        FssClientProperty.getURL = getURL;
    }

    public static String getUploadURL() {
        return uploadURL;
    }

    public void setUploadURL(String uploadURL) {
        FssClientProperty.uploadURL = uploadURL;
    }

    public static String getListURL() {
        return listURL;
    }

    public void setListURL(String listURL) {
        FssClientProperty.listURL = listURL;
    }
}
