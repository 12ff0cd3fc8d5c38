package com.renmeno.juddi.datatype;

import java.io.Serializable;

/** Marker of every object the handlers read and write and the functions take and return. */
public interface RegistryObject extends Serializable {
}
