/*
 * Records the withdrawal of a publisher assertion, together with two completion flags and the time
 * it happened.
 */
package jeus.uddi.judy.datatype.response;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.assertion.PublisherAssertion;

import java.util.Date;

public class ChangeRecordDeleteAssertion implements RegistryObject {
    private PublisherAssertion publisherAssertion;
    /**
     * Both flags default to false, so a record built without setting them reports neither side as
     * checked.
     */
    private boolean fromBusinessCheck;
    private boolean toBusinessCheck;
    /**
     * A java.util.Date here, unlike the Calendar fields of the other change records, so code that
     * handles both kinds must convert between them.
     */
    private Date modified;

    public PublisherAssertion getPublisherAssertion() { return publisherAssertion; }
    public void setPublisherAssertion(PublisherAssertion publisherAssertion) { this.publisherAssertion = publisherAssertion; }
    public boolean isFromBusinessCheck() { return fromBusinessCheck; }
    public void setFromBusinessCheck(boolean fromBusinessCheck) { this.fromBusinessCheck = fromBusinessCheck; }
    public boolean isToBusinessCheck() { return toBusinessCheck; }
    public void setToBusinessCheck(boolean toBusinessCheck) { this.toBusinessCheck = toBusinessCheck; }
    public Date getModified() { return modified; }
    public void setModified(Date modified) { this.modified = modified; }
}
