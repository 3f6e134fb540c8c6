/*
 * Holds login result data as public Serializable fields: a token, site and company identity,
 * several text blocks for the app, and a list of permission strings.
 */
package com.lorvevel.heyni.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 登录返回的数据格式
 */
public class LoginEntity implements Serializable {

    public String id;
    public String token;
    public String site_id;
    public String company_id;
    public String name;
    public String company_name;
    public int state;
    public String mobile;
    public String upload_desc;
    public String order_desc;
    public String system_telephone;
    public String part_back_address;
    public String withdrawals_desc;
    public String register_protocol;
    public String new_helper;
    public List<String> user_permissions;
}
