/*
 * Delivers due subscription notifications for a UDDI registry. For each Notification it is given,
 * run opens a data store transaction and checks that the subscription has not expired. It then
 * finds the listener access point from the subscription's binding template and pages through
 * get_subscriptionResults chunks, using a newly issued auth token for the subscription's owner.
 * Each chunk with results is marshalled as a notify_subscriptionListener document and sent either
 * by SMTP mail or as a SOAP call. Afterwards the notification's last-notification time is
 * advanced, or the notification is only touched when nothing was sent. Any failure rolls back that
 * notification's uncommitted work.
 */
package jeus.uddi.judy.task;

import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datastore.jdbc.JeusJDBCDataStore;
import com.renmeno.juddi.datatype.binding.AccessPoint;
import com.renmeno.juddi.datatype.binding.BindingTemplate;
import com.renmeno.juddi.datatype.binding.TModelInstanceInfo;
import com.renmeno.juddi.datatype.publisher.Publisher;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.GetSubscriptionResults;
import com.renmeno.juddi.datatype.response.SubscriptionResultsList;
import com.renmeno.juddi.datatype.subscription.CoveragePeriod;
import com.renmeno.juddi.datatype.subscription.Subscription;
import com.renmeno.juddi.error.BusyException;
import com.renmeno.juddi.error.InvalidKeyPassedException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.handler.IHandler;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import java.util.Calendar;
import java.util.Date;
import java.util.Properties;
import java.util.TimerTask;
import java.util.Vector;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import jeus.uddi.judy.datatype.Notification;
import jeus.uddi.judy.datatype.request.NotifySubscriptionListener;
import jeus.uddi.judy.registry.RegistryServlet;
import jeus.uddi.util.xml.XMLUtils;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class NotifyTask extends TimerTask {

	private static final JeusLogger logger =
        (JeusLogger) JeusLogger.getLogger("jeus.uddi.judy.task");
	
	/**
	 * Notification entries to deliver, read by run in index order; when null, run only logs and
	 * returns.
	 */
	private Vector notifications;
    
	/**
	 * Leaves notifications null, so running this task delivers nothing.
	 */
	public NotifyTask() { }

	/**
	 * Keeps the given vector itself rather than a copy, so later changes the caller makes to it
	 * are seen by run.
	 */
	public NotifyTask(Vector notifications) {
		this.notifications = notifications;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		if (logger.isLoggable(JeusMessage_UDDI._0001_LEVEL)) {
			logger.log(JeusMessage_UDDI._0001_LEVEL, JeusMessage_UDDI._0001, "Run " + getClass().getName());
		}

        // Each entry gets its own transaction in notifySubscription, which catches every
        // exception, so one failing subscription does not stop the loop.
        if (notifications != null) {
            for (int i = 0; i < notifications.size(); i++) {
                notifySubscription((Notification) notifications.get(i));
            }
        }
	}

	/**
	 * Handles one notification with a data store obtained here and released in finally. The steps
	 * are, in order: expiry check, listener lookup, token issue, chunked inquiry with delivery,
	 * then recording the outcome on the notification.
	 */
	private void notifySubscription(Notification notification) {
        // Captured once at the start; it is "now" for the expiry check and is later reused to hold
        // the new last-notification time.
        Calendar current = Calendar.getInstance();

        JeusJDBCDataStore dataStore = 
            (JeusJDBCDataStore) DataStoreFactory.getDataStore();
        
		try {
            dataStore.beginTrans();

            String subscriptionKey = notification.getSubscriptionKey();
            Subscription subscription = dataStore.fetchSubscription(subscriptionKey);

            boolean isExpired = false;

            // subscription time check.
            Date expiresAfter = subscription.getExpiresAfter();
            // Expired means now is past expiresAfter, and a null expiry never expires. Example:
            // expiresAfter 09:00 with now at 10:00 marks it expired.
            if (expiresAfter != null && current.getTime().after(expiresAfter)) {
                // The row is deleted only when its expiry is also earlier than the cutoff from
                // ActualDeleteTask.getDeletionTime(); otherwise it stays, but it still gets no
                // notification.
                if (expiresAfter.before(ActualDeleteTask.getDeletionTime().getTime())) {
                    dataStore.deleteSubscription(subscriptionKey);
                }
                isExpired = true;
            }
            
            // The subscription is not expired.
            if (!isExpired) {
                // The subscription must carry a binding key; that binding template says where
                // results are delivered.
                String bindingKey = subscription.getBindingKey().getValue();
                BindingTemplate bindingTemplate = dataStore.fetchBinding(bindingKey);

                // listener web service
                AccessPoint accessPoint = getListenerAccessPoint(bindingTemplate);

                // With no usable listener, delivery is skipped and the notification row is neither
                // updated nor touched.
                if (accessPoint != null) {
                    // get subscription publisher.
                    String publisherID = dataStore.getSubscriptionOwnership(subscriptionKey);
                    Publisher publisher = dataStore.getPublisher(publisherID);
                    String authToken = dataStore.generateToken(publisher);
                    dataStore.storeAuthToken(authToken, publisher);
                    // the inquiry below checks the token on its own connection
                    dataStore.commit();

                    String token = null;
                    SubscriptionResultsList subscriptionResultsList;
                    boolean isNotified = false;

                    // Each pass asks for one chunk. The first request passes a null chunk token,
                    // and later ones pass the token returned with the previous chunk.
                    do {
                        // subscription inquiry.
                        subscriptionResultsList =
                            executeInquiry(authToken, token, notification);
                        
                        // A chunk counts as having results when its key bag vector is non-empty or
                        // its result list is present at all. Empty chunks send nothing, but the
                        // loop still follows their chunk token.
                        if ((subscriptionResultsList.getKeyBagVector() != null && 
                                !subscriptionResultsList.getKeyBagVector().isEmpty()) ||
                                subscriptionResultsList.getResultList() != null) {

                            // marshal
                            Document document = marshal(new NotifySubscriptionListener(subscriptionResultsList));
                            
                            // invoke subscription listener.
                            if ("mailto".equals(accessPoint.getURLType())) {
                                // send mail
                                Element contentElmt = XMLUtils.getFirstChildElement(document);
                                NodeList signatureElements =
                                    contentElmt.getElementsByTagNameNS(
                                        "http://www.w3.org/2000/09/xmldsig#",
                                        "Signature");
                                
                                String content;
                                // A document containing an XML signature is sent without
                                // reformatting, because pretty printing adds whitespace inside the
                                // signed content and would change what the signature covers.
                                if (signatureElements != null && signatureElements.getLength() > 0) {
                                    content = XMLUtils.ElementToString(contentElmt);
                                } else {
                                    content = XMLUtils.PrettyElementToString(contentElmt);
                                }
                                sendMail(accessPoint.getURL(), content);
                            } else {
                                // invoke webservice
                                invokeWebservice(accessPoint.getURL(), document);
                            }
                            
                            // notified!
                            isNotified = true;
                        }
                        
                        token = subscriptionResultsList.getChunkToken();
                        
                        // Chunks are fetched until no chunk token remains, since the last
                        // notification time below moves past every chunk of this period.
                    } while (token != null);

                    // When no chunk had results, lastNotification is not moved, so the next
                    // inquiry starts from the same point again.
                    if (isNotified) {
                        // update lastNotification.
                        current.setTime(subscriptionResultsList.getCoveragePeriod().getEndPoint());
                        notification.setLastNotification(current);
                        dataStore.updateNotification(notification);
                    } else {
                        // postpone next notification
                        dataStore.touchNotification(notification);
                    }
                }
            }
            
            // Persists the notification update made above, and the deletion of an expired
            // subscription if one happened.
            dataStore.commit();

        } catch (InvalidKeyPassedException e) {
            // The subscription key is no longer valid.
            try {
                // Rollback errors are ignored so that the original failure is the one that gets
                // logged.
                dataStore.rollback();
            } catch (Exception e2) { /* ignore */ }
            if (logger.isLoggable(JeusMessage_UDDI._0001_LEVEL)) {
                logger.log(JeusMessage_UDDI._0001_LEVEL, JeusMessage_UDDI._0001, e.getMessage());
            }
            return;
        } catch (Exception e) {
            // Connecting to or invoking the listener failed.
            try {
                // Also reached when the registry is busy or unavailable, or when mail or SOAP
                // delivery fails. Changes since the last commit, including the lastNotification
                // update, are discarded, while the token committed earlier remains.
                dataStore.rollback();
            } catch (Exception e2) { /* ignore */ }
            if (logger.isLoggable(JeusMessage_UDDI._0001_LEVEL)) {
                logger.log(JeusMessage_UDDI._0001_LEVEL, JeusMessage_UDDI._0001, e.getMessage());
            }
            return;
        } finally {
            // Releases the data store on every path, including the early returns from both catch
            // blocks.
            if(dataStore != null) { 
                dataStore.release(); 
            }
        }
    }

    /**
     * Finds the subscription listener access point of a binding template.
     * 
     * @param bindingTemplate
     * @return the listener access point, or null if there is none
     */
    private AccessPoint getListenerAccessPoint(BindingTemplate bindingTemplate) {
        // Starts as null and is returned unchanged whenever the binding, its access point, the URL
        // type or the URL is missing or blank.
        AccessPoint listenerAccessPoint = null;
        
        if (bindingTemplate != null) {
            if (bindingTemplate.getAccessPoint() != null) {
                AccessPoint accessPoint = bindingTemplate.getAccessPoint();

                String urlType = accessPoint.getURLType();
                if (urlType == null || urlType.trim().length() == 0) {
                    return listenerAccessPoint;
                }

                String url = accessPoint.getURL();
                if (url == null || url.trim().length() == 0) {
                    return listenerAccessPoint;
                }
            
                // A mailto result needs a URL type of mailto or endPoint and a URL beginning with
                // mailto; its returned type is then mailto.
                if ("mailto".equals(urlType) ||
                        "endPoint".equals(urlType)) {
                    if (url.startsWith("mailto")) {
                        listenerAccessPoint = new AccessPoint("mailto", url);
                    }
                }
                
                if (bindingTemplate.getTModelInstanceDetails() != null &&
                        bindingTemplate.getTModelInstanceDetails().getTModelInstanceInfoVector() != null) {
                    Vector tModelInstanceInfoVector = 
                        bindingTemplate.getTModelInstanceDetails().getTModelInstanceInfoVector();

                    for (int i = 0; i < tModelInstanceInfoVector.size(); i++) {
                        TModelInstanceInfo tModelInstanceInfo = (TModelInstanceInfo) tModelInstanceInfoVector.get(i);

                        // HTTP and HTTPS listeners are accepted only when the binding references
                        // the subscription listener tModel under either of these two keys,
                        // compared ignoring case.
                        if ("uddi:uddi.org:v3_subscriptionListener".equalsIgnoreCase(tModelInstanceInfo.getTModelKey()) ||
                                "uuid:0f965bee-b120-3a66-bdc2-4908819c1174".equalsIgnoreCase(tModelInstanceInfo.getTModelKey())) {
                            // An https URL also starts with http, so when the URL type is endPoint
                            // it takes this first branch and is labelled http. The caller sends
                            // every type other than mailto by SOAP, so delivery is the same either
                            // way.
                            if (("http".equals(urlType) ||
                                    "endPoint".equals(urlType)) && url.startsWith("http")) {
                                listenerAccessPoint = new AccessPoint("http", url);
                            } else if (("https".equals(urlType) ||
                                    "endPoint".equals(urlType)) && url.startsWith("https")) {
                                listenerAccessPoint = new AccessPoint("https", url);
                            }
                        }
                    }
                }
            }
        }
        return listenerAccessPoint;
    }

    /**
	 * Queries the subscription results since the last notification.
	 * 
	 * @param authToken
	 * @param chunkToken
	 * @param notification
	 * @return SubscriptionResultsList
	 * @throws RegistryException
	 */
	private SubscriptionResultsList executeInquiry(
			String authToken, String chunkToken, Notification notification) 
	throws RegistryException {

		// Builds a get_subscriptionResults request for the subscription. It is authorized by the
		// given token and continues from chunkToken when that is non-null.
		GetSubscriptionResults getSubscriptionResults = new GetSubscriptionResults();

		getSubscriptionResults.setAuthInfo(new AuthInfo(authToken));

		getSubscriptionResults.setChunkToken(chunkToken);

		getSubscriptionResults.setSubscriptionKey(notification.getSubscriptionKey());

        // set specified period
        Calendar endPoint = Calendar.getInstance();
        // The period runs from the last notification up to the moment of this call, so each chunk
        // request computes its own end point.
        CoveragePeriod coveragePeriod = new CoveragePeriod();
        coveragePeriod.setStartPoint(notification.getLastNotification().getTime());
        coveragePeriod.setEndPoint(endPoint.getTime());
        
		getSubscriptionResults.setCoveragePeriod(coveragePeriod);

        RegistryEngine registry = RegistryServlet.getRegistry();
        // A missing or unavailable registry becomes a BusyException, which the caller's general
        // catch turns into a rollback.
        if (registry == null || !registry.isAvailable()) {
            throw new BusyException("The Registry is currently unavailable.");
        }

        SubscriptionResultsList subscriptionResultsList = (SubscriptionResultsList) 
            registry.execute(getSubscriptionResults);

		return subscriptionResultsList;
	}

    /**
     * Send a mail to the contact email address.
     * 
     * @param emailAddr
     * @param content
     * @throws Exception
     */
    private void sendMail(String emailAddr, String content) throws Exception {
        
        // Mail settings are read on each call. If the host, port or sender is missing, the method
        // returns without sending and without failing, and the caller still counts the chunk as
        // notified.
        String operator = Config.getStringProperty("uddi.operatorName");

        String smtpHost = Config.getStringProperty("uddi.subscription.mail.smtp.host"); 
        String smtpPort = Config.getStringProperty("uddi.subscription.mail.smtp.port");
        String smtpFrom = Config.getStringProperty("uddi.subscription.mail.smtp.from");
        // Drops the seven characters of a "mailto:" prefix, leaving the recipient address.
        String smtpTo = emailAddr.substring(7);

        if (smtpHost == null || smtpPort == null || smtpFrom == null) {
            return;
        }

        Properties props = new Properties();
        props.put("mail.smtp.host", smtpHost);
        props.put("mail.smtp.port", "" + smtpPort);

        Session session = Session.getDefaultInstance(props, null);

        Message msg = new MimeMessage(session);
        msg.setFrom(new InternetAddress(smtpFrom));
        msg.setRecipient(Message.RecipientType.TO,
            new InternetAddress(smtpTo));
        msg.setSubject("Notification from JEUS UDDI Registry (" + operator + ")");
        msg.setText(content);
        Transport.send(msg);
    }
    
    /**
     * Sends the document to the listener web service in a SOAP message.
     * 
     * @param url
     * @param document
     * @throws SOAPException
     */
    private void invokeWebservice(String url, Document document) 
    throws SOAPException {
        // construct message.
        SOAPMessage reqMessage = MessageFactory.newInstance().createMessage();
        // The marshalled document becomes the SOAP body content and the listener URL is the SOAP
        // endpoint; the response returned by call is not examined.
        SOAPBody soapBody = reqMessage.getSOAPPart().getEnvelope().getBody();
        soapBody.addDocument(document);
        
        // send message.
        SOAPConnectionFactory connectinFactory = SOAPConnectionFactory.newInstance();
        SOAPConnection connection = connectinFactory.createConnection();
        connection.call(reqMessage, url);
    }
	
    /**
     * Marshals the notify_subscriptionListener message into a new document.
     * 
     * @param notifySubscriptionListener
     * @return the marshalled document
     * @throws ParserConfigurationException
     */
    private Document marshal(NotifySubscriptionListener notifySubscriptionListener)
    throws ParserConfigurationException {
        // The handler marshals into a temporary wrapper element in the subscription namespace.
        // That element's first child is the real message element, which is then moved to become
        // the document root.
        Document document = XMLUtils.createDocument();
        Element element =
            document.createElementNS("urn:uddi-org:sub_v3", "temp");
        
        HandlerMaker maker = HandlerMaker.getInstance();
        IHandler responseHandler =
            maker.lookup(notifySubscriptionListener.getClass().getName());
        
        responseHandler.marshal(notifySubscriptionListener, element);
        
        Element uddiRes = (Element) element.getFirstChild();
        // Adds an explicit default namespace attribute equal to the element's own namespace, so
        // the serialized root declares it.
        uddiRes.setAttribute("xmlns", uddiRes.getNamespaceURI());
        document.appendChild(uddiRes);

        return document;
    }
}
