/*
 * Request holding the requesting node, the high water marks already seen, and two response limits,
 * one given as a count and one as a vector of marks. Each part is a separate object that stays
 * null until its setter is called, and nothing here checks how the parts combine.
 */
package jeus.uddi.judy.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;

public class GetChangeRecords implements RegistryObject {
    private RequestingNode requestingNode;
    private ChangesAlreadySeen changesAlreadySeen;
    private ResponseLimitCount responseLimitCount;
    private ResponseLimitVector responseLimitVector;

    public RequestingNode getRequestingNode() { return requestingNode; }
    public void setRequestingNode(RequestingNode requestingNode) { this.requestingNode = requestingNode; }
    public ChangesAlreadySeen getChangesAlreadySeen() { return changesAlreadySeen; }
    public void setChangesAlreadySeen(ChangesAlreadySeen changesAlreadySeen) { this.changesAlreadySeen = changesAlreadySeen; }
    public ResponseLimitCount getResponseLimitCount() { return responseLimitCount; }
    public void setResponseLimitCount(ResponseLimitCount responseLimitCount) { this.responseLimitCount = responseLimitCount; }
    public ResponseLimitVector getResponseLimitVector() { return responseLimitVector; }
    public void setResponseLimitVector(ResponseLimitVector responseLimitVector) { this.responseLimitVector = responseLimitVector; }
}
