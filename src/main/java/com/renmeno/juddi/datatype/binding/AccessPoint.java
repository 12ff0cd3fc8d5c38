/*
 * Pairs an access point URL with its URL type.
 */
package com.renmeno.juddi.datatype.binding;

import com.renmeno.juddi.datatype.RegistryObject;

public class AccessPoint implements RegistryObject {
    private String urlType;
    private String url;

    public AccessPoint() {}
    /**
     * Takes the URL type first and the URL second; the accessors are spelled getURL and
     * getURLType.
     */
    public AccessPoint(String urlType, String url) { this.urlType = urlType; this.url = url; }

    public String getURLType() { return urlType; }
    public void setURLType(String urlType) { this.urlType = urlType; }
    public String getURL() { return url; }
    public void setURL(String url) { this.url = url; }
}
