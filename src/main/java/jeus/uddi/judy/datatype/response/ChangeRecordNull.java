/*
 * A change record with no content, which carries its meaning through its type alone.
 */
package jeus.uddi.judy.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;

public class ChangeRecordNull implements RegistryObject {
}
