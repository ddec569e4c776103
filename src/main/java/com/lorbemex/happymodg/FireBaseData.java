/*
 * Holds one record read from the Firebase node "id3": a package name, an image number, a consent
 * publisher id, a rules flag and a test string. Firebase fills it through the public setters, and
 * Main2Activity then copies each value into shared preferences.
 */
package com.lorbemex.happymodg;

public class FireBaseData {
    private String Package_name;

    /**
     * Publisher id used for the consent request
     */
    private String idConsent;

    private int img_name;

    private boolean rules;


    private String testinter;

    /**
     * Firebase's getValue(Class) needs this public no-argument constructor to create the object
     * before it calls the setters.
     */
    public FireBaseData() {

    }

    public String getTestinter() {
        return testinter;
    }

    public void setTestinter(String testinter) {
        this.testinter = testinter;
    }

    public int getImg_name() {
        return img_name;
    }

    public void setImg_name(int img_name) {
        this.img_name = img_name;
    }

    public String getPackage_name() {
        return Package_name;
    }

    public void setPackage_name(String package_name) {
        Package_name = package_name;
    }

    public boolean isRules() {
        return rules;
    }

    public void setRules(boolean rules) {
        this.rules = rules;
    }

    public String getIdConsent() {
        return idConsent;
    }

    public void setIdConsent(String idConsent) {
        this.idConsent = idConsent;
    }
}
