/*
 * Has no fields, so the request carries nothing beyond its type.
 */
package jeus.uddi.judy.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;

public class GetHighWaterMarks implements RegistryObject {
}
