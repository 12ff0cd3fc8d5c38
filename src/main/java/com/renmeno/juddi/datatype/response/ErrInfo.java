/*
 * Pairs an error code string with an error message string. The message can be set only through the
 * two-argument constructor, while the code also has a setter.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;

public class ErrInfo implements RegistryObject {
    private String errCode;
    private String errMsg;

    public ErrInfo() {}
    public ErrInfo(String errCode, String errMsg) { this.errCode = errCode; this.errMsg = errMsg; }

    public String getErrCode() { return errCode; }
    public void setErrCode(String errCode) { this.errCode = errCode; }
    public String getErrMsg() { return errMsg; }
}
