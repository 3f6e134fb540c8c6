/*
 * Holds two public URL strings, named for the registration page and the privacy page.
 */
package com.lorvevel.heyni.main.login;

public class ProtocolData {
        public String register_url;
        public String privacy_url;
}
