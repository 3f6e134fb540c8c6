/*
 * Extends the login data with a parent id, a user number, an address and timestamps.
 */
package com.lorvevel.heyni.entity;

public class LoginUserInfo extends LoginEntity {

    public String parent_id;
    public String company_user_no;
    public String full_address;
    public String created_at;
    public String updated_at;


}
