package com.lorvevel.heyni.entity;

/**
 * Payload of responses that only report success; nothing in it is read.
 */
public class IsOk {
}
