/*
 * Holds a start Date and an end Date, both null until set. Nothing here checks that the start
 * comes before the end.
 */
package com.renmeno.juddi.datatype.subscription;

import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Date;

public class CoveragePeriod implements RegistryObject {
    private Date startPoint;
    private Date endPoint;

    public Date getStartPoint() { return startPoint; }
    public void setStartPoint(Date startPoint) { this.startPoint = startPoint; }
    public Date getEndPoint() { return endPoint; }
    public void setEndPoint(Date endPoint) { this.endPoint = endPoint; }
}
