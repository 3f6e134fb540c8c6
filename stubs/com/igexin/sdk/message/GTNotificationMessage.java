// Stand-in for the GeTui push SDK notification message (com.igexin.sdk.message.GTNotificationMessage); used only as a type.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
