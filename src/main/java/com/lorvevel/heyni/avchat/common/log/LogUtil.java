package com.lorvevel.heyni.avchat.common.log;

/**
 * The call kit's logger; it is the app logger com.lorvevel.heyni.utils.LogUtil under the kit's
 * package.
 */
public class LogUtil extends com.lorvevel.heyni.utils.LogUtil {
}
