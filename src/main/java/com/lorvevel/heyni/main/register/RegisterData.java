/*
 * Holds the account record returned by the register request, one string per field.
 */
package com.lorvevel.heyni.main.register;

public class RegisterData {

    public String id;
    public String email;
    public String password;
    public String created_at;
    public String updated_at;
    public String wy_token;
}
