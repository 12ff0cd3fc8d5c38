/*
 * Contract for producing one string identifier or an array of them.
 */
package com.renmeno.juddi.uuidgen;

public interface UUIDGen {
	public String uuidgen();
	public String[] uuidgen(int count);
}
