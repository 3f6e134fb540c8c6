/*
 * Declares an interface in the network API package with no members.
 */
package com.lorvevel.heyni.net.api;

public interface CacheProviders {

}
