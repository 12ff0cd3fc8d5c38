/*
 * Pairs an error number with an ErrInfo, plus an optional key-type string, as one result entry.
 * The two-argument constructor fills the number and ErrInfo and leaves keyType null;
 * RegistryException builds its report from one such entry.
 */
package com.renmeno.juddi.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;

public class Result implements RegistryObject {
    private int errno;
    private String keyType;
    private ErrInfo errInfo;

    public Result() {}
    public Result(int errno, ErrInfo errInfo) { this.errno = errno; this.errInfo = errInfo; }

    public int getErrno() { return errno; }
    public void setErrno(int errno) { this.errno = errno; }
    public String getKeyType() { return keyType; }
    public void setKeyType(String keyType) { this.keyType = keyType; }
    public ErrInfo getErrInfo() { return errInfo; }
    public void setErrInfo(ErrInfo errInfo) { this.errInfo = errInfo; }
}
