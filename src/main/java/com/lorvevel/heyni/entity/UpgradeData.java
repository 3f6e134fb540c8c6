/*
 * Holds an app version record with force and alert flags, download details, and descriptions in
 * several languages, as public fields.
 */
package com.lorvevel.heyni.entity;

public class UpgradeData {

    public String version;
    public int is_force;
    public int is_alert;
    public String created_at;
    public String app_type;
    public String device_os;
    public String download_type;
    public String download_url;
    public String desc;
    public String zh_desc;
    public String en_desc;
    public String hk_desc;

}
