/*
 * Holds the counts that describe a partial result list, each settable from an int or from text.
 */
package jeus.uddi.judy.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;

public class ListDescription implements RegistryObject {
    private int includeCount;
    private int actualCount;
    private int listHead;

    public int getIncludeCount() { return includeCount; }
    public void setIncludeCount(int includeCount) { this.includeCount = includeCount; }
    /**
     * Trims before parsing, so " 25 " gives 25; null throws NullPointerException, and text such as
     * "2a" throws NumberFormatException, leaving the field unchanged. The other two String setters
     * follow the same rule.
     */
    public void setIncludeCount(String includeCount) { this.includeCount = Integer.parseInt(includeCount.trim()); }
    public int getActualCount() { return actualCount; }
    public void setActualCount(int actualCount) { this.actualCount = actualCount; }
    public void setActualCount(String actualCount) { this.actualCount = Integer.parseInt(actualCount.trim()); }
    public int getListHead() { return listHead; }
    public void setListHead(int listHead) { this.listHead = listHead; }
    public void setListHead(String listHead) { this.listHead = Integer.parseInt(listHead.trim()); }
}
