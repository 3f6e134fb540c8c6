/*
 * Holds one time zone row from the server: the name fields used for display and search, the offset
 * text shown beside it, and the time_zone value sent when the row is chosen.
 */
package com.lorvevel.heyni.main.me.setting.timezone;

public class TimeZoneData {

    public String comments;
    public String country_code;
    public String en_name;
    public String fan_name;
    public String id;
    public String name;
    public String offset;
    public String time_zone;
    public String zh_name;

}
