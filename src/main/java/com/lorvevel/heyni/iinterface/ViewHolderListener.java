/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.lorvevel.heyni.iinterface;

public interface ViewHolderListener {

}
