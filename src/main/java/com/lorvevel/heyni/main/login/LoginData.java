/*
 * User data inherited from UserInfo, plus the access token LoginActivity saves.
 */
package com.lorvevel.heyni.main.login;

import com.lorvevel.heyni.entity.UserInfo;

public class LoginData extends UserInfo {
    public String token;
}
