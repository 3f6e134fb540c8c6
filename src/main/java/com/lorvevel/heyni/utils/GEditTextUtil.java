/*
 * Checks text typed into input fields: phone, password, verification code and nickname. Each
 * check* returns a boolean, and its matching *Erro method returns the prompt for an empty field or
 * else the prompt for invalid content. The message methods do not test the content, so they should
 * be called only after a check has failed.
 */
package com.lorvevel.heyni.utils;

import android.text.TextUtils;

/**
 * @description: 检验 文本框内容
 */

public class GEditTextUtil {
    /**
     * 检验手机号是否合法
     */
    public static boolean checkPhone(String text){
        if(TextUtils.isEmpty(text)){
            return false;
        }else{
            // Eleven digits: a leading 1, then 3, 4, 5, 7 or 8, then nine more digits.
            String phone_str = "^1[34578]\\d{9}$";
            // Surrounding spaces are trimmed before matching, so " 13800000000 " passes.
            return text.trim().matches(phone_str);
        }
    }

    public static String checkPhoneErro(String text){
        if(TextUtils.isEmpty(text)){
            return "请输入手机号";
        }else{
            return "请输入正确的手机号码";
        }
    }

    /**
     * 检验密码是否合法
     */
    public static boolean checkPassword(String text){
        if(TextUtils.isEmpty(text)){
            return false;
        }else{
            // Six to twenty word characters, meaning letters, digits or underscore, after
            // trimming.
            String passwordStr = "\\w{6,20}";
            return text.trim().matches(passwordStr);
        }
    }

    public static String checkPasswordErro(String text,boolean isNew){
        if(TextUtils.isEmpty(text)){
            if(isNew){
                return "请输入新密码";
            }
            return "请输入密码";
        }else{
            return " 密码长度为6-20位字符";
        }
    }

    public static String checkOldPasswordErro(String text){
        if(TextUtils.isEmpty(text)){
            return "请输旧新密码";
        }else{
            return " 密码长度为6-20位字符";
        }
    }

    /**
     * 检验旧版密码是否合法
     */
    public static boolean checkPasswordOld(String pwd) {
        // Only a minimum of six characters is required, with no upper limit and no character rule.
        if (TextUtils.isEmpty(pwd))
            return false;
        else if (pwd.length() >= 6)
            return true;
        else
            return false;
    }

    /**
     * 检验验证码
     */
    public static boolean checkCode(String text){
        if(TextUtils.isEmpty(text)){
            return false;
        }else{

            // Exactly six digits, checked after trimming.
            String codeStr = "[0-9]{6}";
            return text.trim().matches(codeStr);
        }
    }

    public static String checkCodeErro(String text){
        if(TextUtils.isEmpty(text)){
            return "请输入验证码";
        }else{
            return " 验证码错误";
        }
    }

    /**
     * 检验昵称是否合法
     */
    public static boolean checkName(String text){
        if(TextUtils.isEmpty(text)){
            return false;
        }else{

            // Length is counted untrimmed, so spaces count; 4 to 20 characters pass.
            return text.length()>3&&text.length()<21;
        }
    }

    public static String checkNameErro(String text){
        if(TextUtils.isEmpty(text)){
            return "请输入昵称";
        }else{
            return "请输入正确的昵称";
        }
    }
}
