package com.renmeno.juddi.datastore.jdbc;

import com.renmeno.juddi.datatype.Address;
import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.DiscoveryURLs;
import com.renmeno.juddi.datatype.IdentifierBag;
import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.OverviewDoc;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.SharedRelationships;
import com.renmeno.juddi.datatype.TModelBag;
import com.renmeno.juddi.datatype.assertion.PublisherAssertion;
import com.renmeno.juddi.datatype.binding.BindingTemplate;
import com.renmeno.juddi.datatype.binding.BindingTemplates;
import com.renmeno.juddi.datatype.binding.InstanceDetails;
import com.renmeno.juddi.datatype.binding.TModelInstanceDetails;
import com.renmeno.juddi.datatype.binding.TModelInstanceInfo;
import com.renmeno.juddi.datatype.business.BusinessEntity;
import com.renmeno.juddi.datatype.business.Contact;
import com.renmeno.juddi.datatype.business.Contacts;
import com.renmeno.juddi.datatype.publisher.Publisher;
import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.datatype.response.AssertionStatusItem;
import com.renmeno.juddi.datatype.response.BusinessInfo;
import com.renmeno.juddi.datatype.response.CompletionStatus;
import com.renmeno.juddi.datatype.response.PublisherInfo;
import com.renmeno.juddi.datatype.response.RelatedBusinessInfo;
import com.renmeno.juddi.datatype.response.ServiceInfo;
import com.renmeno.juddi.datatype.response.ServiceInfos;
import com.renmeno.juddi.datatype.response.TModelInfo;
import com.renmeno.juddi.datatype.service.BusinessService;
import com.renmeno.juddi.datatype.service.BusinessServices;
import com.renmeno.juddi.datatype.subscription.Subscription;
import com.renmeno.juddi.datatype.tmodel.TModel;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;
import com.renmeno.juddi.uuidgen.UUIDGen;
import com.renmeno.juddi.uuidgen.UUIDGenFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jeus.uddi.judy.datastore.jdbc.AddressLineTable;
import jeus.uddi.judy.datastore.jdbc.AddressTable;
import jeus.uddi.judy.datastore.jdbc.BindingCategoryKeyRefGroupKeyRefTable;
import jeus.uddi.judy.datastore.jdbc.BindingCategoryKeyRefGroupTable;
import jeus.uddi.judy.datastore.jdbc.BindingCategoryTable;
import jeus.uddi.judy.datastore.jdbc.BindingDescTable;
import jeus.uddi.judy.datastore.jdbc.BindingTemplateTable;
import jeus.uddi.judy.datastore.jdbc.BusinessCategoryKeyRefGroupKeyRefTable;
import jeus.uddi.judy.datastore.jdbc.BusinessCategoryKeyRefGroupTable;
import jeus.uddi.judy.datastore.jdbc.BusinessCategoryTable;
import jeus.uddi.judy.datastore.jdbc.BusinessDescTable;
import jeus.uddi.judy.datastore.jdbc.BusinessEntityTable;
import jeus.uddi.judy.datastore.jdbc.BusinessIdentifierTable;
import jeus.uddi.judy.datastore.jdbc.BusinessNameTable;
import jeus.uddi.judy.datastore.jdbc.BusinessServiceTable;
import jeus.uddi.judy.datastore.jdbc.ChangeRecordTable;
import jeus.uddi.judy.datastore.jdbc.ContactDescTable;
import jeus.uddi.judy.datastore.jdbc.ContactTable;
import jeus.uddi.judy.datastore.jdbc.DiscoveryURLTable;
import jeus.uddi.judy.datastore.jdbc.EmailTable;
import jeus.uddi.judy.datastore.jdbc.EntitySignatureTable;
import jeus.uddi.judy.datastore.jdbc.FindBindingByCategoryQuery;
import jeus.uddi.judy.datastore.jdbc.FindBindingByKeyRefGroupQuery;
import jeus.uddi.judy.datastore.jdbc.FindBindingByServiceKeyQuery;
import jeus.uddi.judy.datastore.jdbc.FindBindingBySignaturePresentQuery;
import jeus.uddi.judy.datastore.jdbc.FindBindingByTModelKeyQuery;
import jeus.uddi.judy.datastore.jdbc.FindBusinessByKeyRefGroupQuery;
import jeus.uddi.judy.datastore.jdbc.FindBusinessByNameQuery;
import jeus.uddi.judy.datastore.jdbc.FindRelatedBusinessQuery;
import jeus.uddi.judy.datastore.jdbc.FindServiceByBusinessKeyQuery;
import jeus.uddi.judy.datastore.jdbc.FindServiceByCategoryQuery;
import jeus.uddi.judy.datastore.jdbc.FindServiceByKeyRefGroupQuery;
import jeus.uddi.judy.datastore.jdbc.FindServiceByNameQuery;
import jeus.uddi.judy.datastore.jdbc.FindServiceByTModelKeyQuery;
import jeus.uddi.judy.datastore.jdbc.FindTModelByKeyRefGroupQuery;
import jeus.uddi.judy.datastore.jdbc.InstanceDetailsDescTable;
import jeus.uddi.judy.datastore.jdbc.InstanceDetailsDocDescTable;
import jeus.uddi.judy.datastore.jdbc.InstanceDetailsDocTable;
import jeus.uddi.judy.datastore.jdbc.NotificationTable;
import jeus.uddi.judy.datastore.jdbc.OperationalInfoTable;
import jeus.uddi.judy.datastore.jdbc.PersonNameTable;
import jeus.uddi.judy.datastore.jdbc.PhoneTable;
import jeus.uddi.judy.datastore.jdbc.PublisherAssertionSignatureTable;
import jeus.uddi.judy.datastore.jdbc.PublisherAssertionTable;
import jeus.uddi.judy.datastore.jdbc.ServiceCategoryKeyRefGroupKeyRefTable;
import jeus.uddi.judy.datastore.jdbc.ServiceCategoryKeyRefGroupTable;
import jeus.uddi.judy.datastore.jdbc.ServiceCategoryTable;
import jeus.uddi.judy.datastore.jdbc.ServiceDescTable;
import jeus.uddi.judy.datastore.jdbc.ServiceNameTable;
import jeus.uddi.judy.datastore.jdbc.SubscriptionTable;
import jeus.uddi.judy.datastore.jdbc.TModelCategoryKeyRefGroupKeyRefTable;
import jeus.uddi.judy.datastore.jdbc.TModelCategoryKeyRefGroupTable;
import jeus.uddi.judy.datastore.jdbc.TModelCategoryTable;
import jeus.uddi.judy.datastore.jdbc.TModelDescTable;
import jeus.uddi.judy.datastore.jdbc.TModelDocDescTable;
import jeus.uddi.judy.datastore.jdbc.TModelDocTable;
import jeus.uddi.judy.datastore.jdbc.TModelIdentifierTable;
import jeus.uddi.judy.datastore.jdbc.TModelInstanceInfoDescTable;
import jeus.uddi.judy.datastore.jdbc.TModelInstanceInfoTable;
import jeus.uddi.judy.datastore.jdbc.TModelTable;
import jeus.uddi.judy.datatype.ChangeRecord;
import jeus.uddi.judy.datatype.HighWaterMark;
import jeus.uddi.judy.datatype.InfoSelection;
import jeus.uddi.judy.datatype.KeyedReferenceGroup;
import jeus.uddi.judy.datatype.Notification;
import jeus.uddi.judy.datatype.response.ChangeID;
import jeus.uddi.judy.datatype.response.ChangeRecordDeleteAssertion;
import jeus.uddi.judy.datatype.response.ChangeRecordPublisherAssertion;
import jeus.uddi.judy.datatype.response.HighWaterMarks;
import jeus.uddi.judy.datatype.response.NodeID;
import jeus.uddi.judy.datatype.response.OperationalInfo;
import jeus.uddi.judy.datatype.response.OriginatingUSN;
import jeus.uddi.judy.task.ActualDeleteTask;
import jeus.uddi.judy.task.SelectTask;
import jeus.uddi.judy.util.MultiVersionSupport;
import jeus.uddi.judy.util.UDDIUtil;
import jeus.uddi.judy.util.replication.ChangeRecordConstant;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

/**
 * Subclass of JDBCDataStore that uses the superclass's connection field throughout. Publisher
 * handling, auth-token handling and the shorter find overloads are passed straight to the
 * superclass. Entity, assertion, subscription, notification and replication storage is written
 * here against the jeus table classes.
 */
public class JeusJDBCDataStore extends JDBCDataStore {
    /**
     * One logger is shared by all instances. Message IDs and levels come from JeusMessage_UDDI,
     * and each call is wrapped in isLoggable so its argument array is built only when that level
     * is enabled.
     */
    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.uddi.datastore");

    /**
     * The inherited connection must already be non-null when this body runs, because toString is
     * called on it to build the creation log entry.
     */
    public JeusJDBCDataStore() {
        if (logger.isLoggable(JeusMessage_UDDI._5320_LEVEL)) {
            logger.log(JeusMessage_UDDI._5320_LEVEL, JeusMessage_UDDI._5320, new String[] { this.toString(), this.connection.toString() });
        }
        return;
    }
    
    /**
     * Closes the connection and then drops it, so later calls on this store see a null connection
     * and take their no-op branches. A SQLException from close is logged rather than thrown, and
     * in that case the field keeps its reference.
     */
    @Override
    public void release() {
        try {
            if (this.connection != null) {
                this.connection.close();
                if (logger.isLoggable(JeusMessage_UDDI._5321_LEVEL)) {
                    // The log entry is written after close but before the field is cleared, so
                    // toString is called on the closed connection object, which is still
                    // referenced.
                    logger.log(JeusMessage_UDDI._5321_LEVEL, JeusMessage_UDDI._5321, new String[] { this.toString(), this.connection.toString() });
                }

                // After a successful close, the field is set to null; the null-connection guards
                // in the other methods depend on this.
                this.connection = null;
            }
        } catch (SQLException sqlex) {
            if (logger.isLoggable(JeusMessage_UDDI._5326_LEVEL)) {
                logger.log(JeusMessage_UDDI._5326_LEVEL, JeusMessage_UDDI._5326, sqlex);
            }

            return;
        }
    }

    /**
     * Pure delegation to JDBCDataStore. Publisher lookup, administrator and enabled checks, and
     * the auth-token methods below are not specialised in this class.
     */
    @Override
    public Publisher getPublisher(String publisherID) throws RegistryException {
        return super.getPublisher(publisherID);
    }

    @Override
    public boolean isAdministrator(String publisherID) throws RegistryException {
        return super.isAdministrator(publisherID);
    }

    @Override
    public boolean isEnabled(String publisherID) throws RegistryException {
        return super.isEnabled(publisherID);
    }

    @Override
    public String generateToken(Publisher publisher) throws RegistryException {
        return super.generateToken(publisher);
    }

    @Override
    public void storeAuthToken(String token, Publisher publisher) throws RegistryException {
        super.storeAuthToken(token, publisher);
        return;
    }

    @Override
    public void retireAuthToken(String token) throws RegistryException {
        super.retireAuthToken(token);
        return;
    }

    @Override
    public Publisher getAuthTokenPublisher(String token) throws RegistryException {
        return super.getAuthTokenPublisher(token);
    }

    @Override
    public boolean isAuthTokenExpired(String token) throws RegistryException {
        return super.isAuthTokenExpired(token);
    }

    @Override
    public void touchAuthToken(String token) throws RegistryException {
        super.touchAuthToken(token);
    }

    /**
     * Writes a business and everything nested in it, then records its operational info. Child
     * tables are keyed by the business key; contacts, addresses and keyed-reference groups also
     * carry the element's position in its vector, and fetchBusiness uses those positions to
     * reassemble them. Nothing happens when business or the connection is null. The same
     * operationalInfo object is passed to every nested saveService before this method puts the
     * business key on it.
     */
    @Override
    public void saveBusiness(BusinessEntity business, String publisherID, OperationalInfo operationalInfo) throws RegistryException {
        try {
            if (business != null && this.connection != null) {
                String businessKey = business.getBusinessKey();
                // The business row is inserted before its children. deleteBusiness works in the
                // opposite direction and removes the children before this row.
                jeus.uddi.judy.datastore.jdbc.BusinessEntityTable.insert(business, publisherID, this.connection);
                if (business.getNameVector() != null) {
                    BusinessNameTable.insert(businessKey, business.getNameVector(), this.connection);
                }
    
                if (business.getDescriptionVector() != null) {
                    BusinessDescTable.insert(businessKey, business.getDescriptionVector(), this.connection);
                }
    
                IdentifierBag idBag = business.getIdentifierBag();
                // A bag is written only when both the bag and its keyed-reference vector exist. A
                // non-null but empty vector still reaches the table insert, which decides what to
                // do with it.
                if (idBag != null && idBag.getKeyedReferenceVector() != null) {
                    BusinessIdentifierTable.insert(businessKey, idBag.getKeyedReferenceVector(), this.connection);
                }
    
                CategoryBag catBag = business.getCategoryBag();
                if (catBag != null && catBag.getKeyedReferenceVector() != null) {
                    BusinessCategoryTable.insert(businessKey, catBag.getKeyedReferenceVector(), this.connection);
                }
                // All group rows are stored in one call. Each group's keyed references are then
                // stored under the group's index in the vector; for example, the third group's
                // references go under keyedRefGroupID 2, which is the index fetchBusiness uses
                // when it reloads them.
                if (catBag != null && catBag.getKeyedReferenceGroupVector() != null) {
                    Vector keyedRefGroupVector = catBag.getKeyedReferenceGroupVector();
                    BusinessCategoryKeyRefGroupTable.insert(businessKey, keyedRefGroupVector, this.connection);
    
                    for (int keyedRefGroupID = 0; keyedRefGroupID < keyedRefGroupVector.size(); keyedRefGroupID++) {
                        KeyedReferenceGroup keyedRefGroup = (KeyedReferenceGroup) keyedRefGroupVector.elementAt(keyedRefGroupID);
                        // A null group, or a group without references, keeps its group row but
                        // gets no reference rows. Its index is still used up, so the groups after
                        // it keep their positions.
                        if (keyedRefGroup != null && keyedRefGroup.getKeyedReferenceVector() != null) {
                            Vector keyedRefVector = keyedRefGroup.getKeyedReferenceVector();
                            if (keyedRefVector != null && keyedRefVector.size() > 0) {
                                BusinessCategoryKeyRefGroupKeyRefTable.insert(businessKey, keyedRefGroupID, keyedRefVector, this.connection);
                            }
                        }
                    }    
                }
    
                DiscoveryURLs discURLs = business.getDiscoveryURLs();
                if (discURLs != null && discURLs.getDiscoveryURLVector() != null) {
                    DiscoveryURLTable.insert(businessKey, discURLs.getDiscoveryURLVector(), this.connection);
                }

                Contacts contacts = business.getContacts();
                if (contacts != null) {
                    Vector contactVector = contacts.getContactVector();
                    // Contacts are written only when the vector is non-empty. contactID is the
                    // loop index, so reordering the contacts changes the keys of all their detail
                    // rows.
                    if (contactVector != null && contactVector.size() > 0) {
                        ContactTable.insert(businessKey, contacts.getContactVector(), this.connection);
        
                        int listSize = contactVector.size();
                        for (int contactID = 0; contactID < listSize; contactID++) {
        
                            Contact contact = (Contact) contactVector.elementAt(contactID);
        
                            // Description, person name, email and phone vectors are passed to
                            // their tables as they are, without the null checks that guard the
                            // other inserts in this method.
                            ContactDescTable.insert(businessKey, contactID, contact.getDescriptionVector(), this.connection);
        
                            PersonNameTable.insert(businessKey, contactID, contact.getPersonNameVector(), this.connection);
        
                            EmailTable.insert(businessKey, contactID, contact.getEmailVector(), this.connection);
        
                            PhoneTable.insert(businessKey, contactID, contact.getPhoneVector(), this.connection);
        
                            Vector addrList = contact.getAddressVector();
                            if (addrList != null && addrList.size() > 0) {
                                // Address rows add addrID to the contact key. For example, the
                                // lines of the second address of the first contact are stored
                                // under (businessKey, 0, 1).
                                AddressTable.insert(businessKey, contactID, addrList, this.connection);
        
                                for (int addrID = 0; addrID < addrList.size(); addrID++) {
        
                                    Address address = (Address) addrList.elementAt(addrID);
                                    AddressLineTable.insert(businessKey, contactID, addrID, address.getAddressLineVector(), this.connection);
                                }
                            }
                        }
        
                    }
                }

                if (business.getSignatureVector() != null) {
                    // EntitySignatureTable.insert receives only the signature vector, not the
                    // business key that the other child inserts receive.
                    EntitySignatureTable.insert(business.getSignatureVector(), this.connection);
                }
    
                // Every nested service is tied to this business and given a key if it has none. A
                // generated key follows the form of the business key: a business key with the
                // 'uddi:' prefix yields 'uddi:' plus a fresh UUID, and any other business key
                // yields a bare UUID.
                BusinessServices services = business.getBusinessServices();
                if (services != null && services.getBusinessServiceVector() != null) {
                    UUIDGen uuidgen = UUIDGenFactory.getUUIDGen();
                    Vector serviceVector = services.getBusinessServiceVector();
                    int serviceListSize = serviceVector.size();
                    for (int j = 0; j < serviceListSize; j++) {
                        BusinessService service = (BusinessService) serviceVector.elementAt(j);
        
                        // Setting the business key on each service before its save ties the
                        // service row to this business, whatever the service object held before.
                        service.setBusinessKey(businessKey);
                        String serviceKey = service.getServiceKey();
                        // A supplied key that is not blank is kept; a null key, an empty key or a
                        // key of only whitespace counts as missing and is generated.
                        if (serviceKey != null && serviceKey.trim().length() > 0) {
                            service.setServiceKey(serviceKey);
                        } else if (businessKey.startsWith("uddi:")) {
                            service.setServiceKey("uddi:" + uuidgen.uuidgen());
                        } else {
                            service.setServiceKey(uuidgen.uuidgen());
                        }
    
                        // Each service goes through the three-argument saveService, so it also
                        // saves its bindings and its own operational info. It receives this
                        // business's publisherID and the same operationalInfo object.
                        this.saveService(service, publisherID, operationalInfo);
                    }
                }
    
                // Chooses one of three cases for operational info. With no row for the key yet, it
                // inserts one, creating the object if the caller passed none. With an existing row
                // and no object supplied, it only refreshes the row through modifyOperationalInfo.
                // With an existing row and an object supplied, it replaces the row.
                String entityKey = business.getBusinessKey();
                if (!isValidEntityKey(entityKey)) {
                    if (operationalInfo == null) {
                        operationalInfo = new OperationalInfo();
                        operationalInfo.setNodeID(Config.getOperator());
                        operationalInfo.setAuthorizedName(publisherID);
                    }
    
                    // A key without the 'uddi:' prefix is prefixed and upper-cased only for the
                    // operational-info row. For example, 'a1b2-c3' becomes 'uddi:A1B2-C3', while
                    // the business rows above keep the key as given.
                    if (!entityKey.startsWith("uddi:")) {
                        entityKey = "uddi:" + entityKey.toUpperCase();
                    }
    
                    operationalInfo.setEntityKey(entityKey);
    
                    this.storeOperationalInfo(operationalInfo, null);
                } else if (operationalInfo == null) {
                    this.modifyOperationalInfo(entityKey, null);
                } else {
                    // Replacement deletes the old row and inserts a new one instead of updating,
                    // so the stored row ends up with the values of the supplied object.
                    this.deleteOperationalInfo(entityKey);
                    // The nested services were given the same object and set their own keys on it.
                    operationalInfo.setEntityKey(entityKey.startsWith("uddi:") ? entityKey : "uddi:" + entityKey.toUpperCase());
                    this.storeOperationalInfo(operationalInfo, null);
                }
            }

        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Uses InfoSelection.VISIBLE by default. isValidBusinessKey and deleteServiceByBusinessKey
     * pass InfoSelection.ALL instead.
     */
    @Override
    public BusinessEntity fetchBusiness(String businessKey) throws RegistryException {
        return this.fetchBusiness(businessKey, InfoSelection.VISIBLE);
    }

    /**
     * Rebuilds a business from its tables. It returns null when the key or the connection is null,
     * or when no entity row is found for the given infoSelection.
     */
    @Override
    public BusinessEntity fetchBusiness(String businessKey, String infoSelection) throws RegistryException {
        BusinessEntity business = null;
        try {
            if (businessKey != null && this.connection != null) {
                // Only this entity-row select receives infoSelection; every child read afterwards
                // uses the key alone.
                business = jeus.uddi.judy.datastore.jdbc.BusinessEntityTable.select(businessKey, infoSelection, this.connection);
                if (business != null) {
                    business.setNameVector(BusinessNameTable.select(businessKey, this.connection));
                    business.setDescriptionVector(BusinessDescTable.select(businessKey, this.connection));
                    Vector idVector = BusinessIdentifierTable.select(businessKey, this.connection);
                    // Identifier and category bags are created only when rows exist. A business
                    // saved without them therefore reads back with a null bag, not an empty one.
                    if (idVector != null && !idVector.isEmpty()) {
                        IdentifierBag identifierBag = new IdentifierBag();
                        identifierBag.setKeyedReferenceVector(idVector);
                        business.setIdentifierBag(identifierBag);
    
                    }
    
                    CategoryBag categoryBag = null;
                    Vector catVector = BusinessCategoryTable.select(businessKey, this.connection);
                    if (catVector != null && !catVector.isEmpty()) {
                        categoryBag = new CategoryBag();
                        categoryBag.setKeyedReferenceVector(catVector);
                        business.setCategoryBag(categoryBag);
                    }
                    Vector catKeyRefGroupVector = BusinessCategoryKeyRefGroupTable.select(businessKey, this.connection);
    
                    // Group references are read back by each group's position in the returned
                    // vector, which matches the keyedRefGroupID written by saveBusiness. The group
                    // select must therefore return rows in insertion order, or references end up
                    // in the wrong group.
                    if (catKeyRefGroupVector != null && !catKeyRefGroupVector.isEmpty()) {
                        for (int keyedRefGroupID = 0; keyedRefGroupID < catKeyRefGroupVector.size(); keyedRefGroupID++) {
                            KeyedReferenceGroup keyedRefGroup = (KeyedReferenceGroup) catKeyRefGroupVector.elementAt(keyedRefGroupID);
                            keyedRefGroup.setKeyedReferenceVector( BusinessCategoryKeyRefGroupKeyRefTable.select(businessKey, keyedRefGroupID, this.connection));
                        }
    
                        // When no plain keyed references were found, a category bag holding only
                        // groups is created here.
                        if (categoryBag == null) {
                            categoryBag = new CategoryBag();
                        }
                        categoryBag.setKeyedReferenceGroupVector(catKeyRefGroupVector);
                        business.setCategoryBag(categoryBag);
                    }
    
                    // Unlike the bags, a DiscoveryURLs object is always attached, even when the
                    // select returns no rows.
                    DiscoveryURLs discoveryURLs = new DiscoveryURLs();
                    discoveryURLs.setDiscoveryURLVector(DiscoveryURLTable.select(businessKey, this.connection));
                    business.setDiscoveryURLs(discoveryURLs);

                    Vector contactList = ContactTable.select(businessKey, this.connection);
                    if (contactList != null && !contactList.isEmpty()) {
    
                        // Each contact's details are reloaded using its index as contactID, and
                        // each address's lines using its index as addressID, which is the same
                        // layout saveBusiness writes.
                        for (int contactID = 0; contactID < contactList.size(); contactID++) {
    
                            Contact contact = (Contact) contactList.elementAt(contactID);
                            contact.setDescriptionVector(ContactDescTable.select(businessKey, contactID, this.connection));
                            contact.setPersonNameVector(PersonNameTable.select(businessKey, contactID, this.connection));
                            contact.setPhoneVector(PhoneTable.select(businessKey, contactID, this.connection));
                            contact.setEmailVector(EmailTable.select(businessKey, contactID, this.connection));
                            Vector addressList = AddressTable.select(businessKey, contactID, this.connection);
                            for (int addressID = 0; addressID < addressList.size(); addressID++) {
                                Address address = (Address) addressList.elementAt(addressID);
                                address.setAddressLineVector(AddressLineTable.select(businessKey, contactID, addressID, this.connection));
                            }
                            contact.setAddressVector(addressList);
                        }
                        Contacts contacts = new Contacts();
                        contacts.setContactVector(contactList);
                        business.setContacts(contacts);
                    }
    
                    Vector signatureList = EntitySignatureTable.select(businessKey, this.connection);
                    // Signatures are attached only when at least one row comes back, so an
                    // unsigned business keeps whatever signature vector the entity select left.
                    if (signatureList != null && !signatureList.isEmpty()) {
                        business.setSignatureVector(signatureList);
                    }
    
                    // Services are reloaded in full, bindings included, through fetchService with
                    // its default VISIBLE selection. A BusinessServices wrapper is always
                    // attached, even when it is empty.
                    Vector serviceVector = this.fetchServiceByBusinessKey(businessKey);
                    BusinessServices services = new BusinessServices();
                    services.setBusinessServiceVector(serviceVector);
                    business.setBusinessServices(services);
                }
            }
            return business;
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }

    }

    /**
     * Physically removes a business and every row linked to it. Children are removed before
     * parents: services with their bindings first, then address lines before addresses, contact
     * details before contacts, group references before groups, and the entity row last. Null input
     * or a missing connection makes it a no-op.
     */
    @Override
    public void deleteBusiness(String businessKey) throws RegistryException {
        try {
            if (businessKey != null && this.connection != null) {
                // Table deletes use the key converted by
                // MultiVersionSupport.transformEntityKeyToUUID. The service lookup and the
                // assertion lookup below receive the key exactly as passed.
                String uuidBusinessKey = MultiVersionSupport.transformEntityKeyToUUID(businessKey);

                // Services are removed first through deleteServiceByBusinessKey, which also
                // removes each service's bindings.
                this.deleteServiceByBusinessKey(businessKey);

                AddressLineTable.delete(uuidBusinessKey, this.connection);

                AddressTable.delete(uuidBusinessKey, this.connection);

                EmailTable.delete(uuidBusinessKey, this.connection);

                PhoneTable.delete(uuidBusinessKey, this.connection);

                PersonNameTable.delete(uuidBusinessKey, this.connection);

                ContactDescTable.delete(uuidBusinessKey, this.connection);

                ContactTable.delete(uuidBusinessKey, this.connection);

                DiscoveryURLTable.delete(uuidBusinessKey, this.connection);

                BusinessIdentifierTable.delete(uuidBusinessKey, this.connection);

                BusinessCategoryTable.delete(uuidBusinessKey, this.connection);

                BusinessDescTable.delete(uuidBusinessKey, this.connection);

                BusinessNameTable.delete(uuidBusinessKey, this.connection);
    
                BusinessCategoryKeyRefGroupKeyRefTable.delete(uuidBusinessKey, this.connection);
                BusinessCategoryKeyRefGroupTable.delete(uuidBusinessKey, this.connection);

                // Assertions that involve this business are collected first. Their signature rows
                // are keyed by an entity key generated from each assertion, so they must be
                // deleted while the assertions still exist to generate that key.
                Vector keysIn = new Vector(1);
                keysIn.add(businessKey);

                Vector assertionList = PublisherAssertionTable.selectAssertions(keysIn, this.connection);
                for (int i = 0; i < assertionList.size(); i++) {
                    PublisherAssertionSignatureTable.delete(UDDIUtil.generateEntityKey((PublisherAssertion) assertionList.get(i)), this.connection);
                }
                EntitySignatureTable.delete(uuidBusinessKey, this.connection);
                // The table-level deleteAssertions takes the converted key, while selectAssertions
                // above received the raw key inside keysIn.
                PublisherAssertionTable.deleteAssertions(uuidBusinessKey, this.connection);
                jeus.uddi.judy.datastore.jdbc.BusinessEntityTable.delete(uuidBusinessKey, this.connection);
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Ownership check. A null publisherID, a null key or no connection answers false without
     * running a query.
     */
    @Override
    public boolean isBusinessPublisher(String businessKey, String publisherID) throws RegistryException {
        try {
            if (publisherID == null || businessKey == null || this.connection == null) {
                return false;
            } else {
                return jeus.uddi.judy.datastore.jdbc.BusinessEntityTable.verifyOwnership(businessKey, publisherID, this.connection);
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);

        }

    }

    /**
     * Existence check that selects with InfoSelection.ALL, so the answer does not depend on the
     * VISIBLE selection used by the default fetch.
     */
    @Override
    public boolean isValidBusinessKey(String businessKey) throws RegistryException {
        try {
            if (businessKey == null || this.connection == null
                    || jeus.uddi.judy.datastore.jdbc.BusinessEntityTable.select(businessKey, InfoSelection.ALL, this.connection) == null) {
                return false;
            } else {
                return true;
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Stores a service and its bindings without touching operational info; the three-argument
     * overload adds that step. Child rows use the service key exactly as set on the object, so the
     * caller must assign a key first, as saveBusiness does.
     */
    @Override
    public void saveService(BusinessService service) throws RegistryException {
        try {
            if (service == null || connection == null) {
                return;
            }

            String serviceKey = service.getServiceKey();

            // The service row goes in first, and its names, descriptions, categories, groups and
            // signatures follow under the same serviceKey.
            BusinessServiceTable.insert(service, connection);
            
            if (service.getNameVector() != null) {
                ServiceNameTable.insert(serviceKey, service.getNameVector(), connection);
            }

            if (service.getDescriptionVector() != null) {
                ServiceDescTable.insert(serviceKey, service.getDescriptionVector(), connection);
            }

            CategoryBag catBag = service.getCategoryBag();
            if (catBag != null && catBag.getKeyedReferenceVector() != null) {
                ServiceCategoryTable.insert(serviceKey, catBag.getKeyedReferenceVector(), connection);
            }

            // Uses the same group layout as saveBusiness: all group rows in one call, then
            // reference rows under each group's index in the vector.
            if (catBag != null && catBag.getKeyedReferenceGroupVector() != null) {
                Vector keyedRefGroupVector = catBag.getKeyedReferenceGroupVector();
                ServiceCategoryKeyRefGroupTable.insert(serviceKey, keyedRefGroupVector, connection);

                for (int keyedRefGroupID = 0; keyedRefGroupID < keyedRefGroupVector.size(); keyedRefGroupID++) {
                    KeyedReferenceGroup keyedRefGroup = (KeyedReferenceGroup) keyedRefGroupVector.elementAt(keyedRefGroupID);
                    if (keyedRefGroup != null && keyedRefGroup.getKeyedReferenceVector() != null) {
                        Vector keyedRefVector = keyedRefGroup.getKeyedReferenceVector();
                        if (keyedRefVector != null && keyedRefVector.size() > 0) {
                            ServiceCategoryKeyRefGroupKeyRefTable.insert(serviceKey, keyedRefGroupID, keyedRefVector, connection);
                        }
                    }
                }    
            }
            if (service.getSignatureVector() != null) {
                EntitySignatureTable.insert(service.getSignatureVector(), connection);
            }

            BindingTemplates bindings = service.getBindingTemplates();
            // A service with no BindingTemplates, or with a null template vector, stops here after
            // its own rows are written.
            if (bindings == null) {
                return;
            }

            Vector bindingList = bindings.getBindingTemplateVector();
            if (bindingList == null) {
                return;
            }

            // Binding keys are generated the same way as service keys in saveBusiness: 'uddi:'
            // plus a UUID when the service key has the 'uddi:' prefix, and a bare UUID otherwise.
            UUIDGen uuidgen = UUIDGenFactory.getUUIDGen();
            int listSize = bindingList.size();
            for (int i = 0; i < listSize; i++) {
                BindingTemplate binding = (BindingTemplate) bindingList.elementAt(i);
                // Each binding is pointed at this service before it is saved, overriding any
                // service key it already carried.
                binding.setServiceKey(serviceKey);
                String bindingKey = binding.getBindingKey();
                if (bindingKey != null && bindingKey.trim().length() > 0) {
                    binding.setBindingKey(bindingKey);
                } else if (serviceKey.startsWith("uddi:")) {
                    binding.setBindingKey("uddi:" + uuidgen.uuidgen());
                } else {
                    binding.setBindingKey(uuidgen.uuidgen());
                }
                // Bindings go through the one-argument saveBinding, so this path writes no
                // operational-info row for nested bindings.
                this.saveBinding(binding);
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Stores the service, then inserts, refreshes or replaces its operational-info row using the
     * same three cases as saveBusiness. Assigning a new object to operationalInfo here does not
     * reach the caller, so a business saved with null info still builds its own object afterwards.
     */
    @Override
    public void saveService(BusinessService service, String publisherID, OperationalInfo operationalInfo) throws RegistryException {
        this.saveService(service);

        String entityKey = service.getServiceKey();
        if (!isValidEntityKey(entityKey)) {
            if (operationalInfo == null) {
                operationalInfo = new OperationalInfo();
                operationalInfo.setNodeID(Config.getOperator());
                operationalInfo.setAuthorizedName(publisherID);
            }

            // Normalises the key the same way as saveBusiness: a key without 'uddi:' becomes
            // 'uddi:' plus the upper-cased key, for the operational-info row only.
            if (!entityKey.startsWith("uddi:")) {
                entityKey = "uddi:" + entityKey.toUpperCase();
            }

            operationalInfo.setEntityKey(entityKey);

            this.storeOperationalInfo(operationalInfo, null);
        } else if (operationalInfo == null) {
            this.modifyOperationalInfo(entityKey, null);
        } else {
            this.deleteOperationalInfo(entityKey);
            // The object may be the parent business's, which carries the business key.
            operationalInfo.setEntityKey(entityKey.startsWith("uddi:") ? entityKey : "uddi:" + entityKey.toUpperCase());
            this.storeOperationalInfo(operationalInfo, null);
        }
    }

    /**
     * Uses InfoSelection.VISIBLE by default; fetchServiceByBusinessKey relies on this for every
     * service of a business.
     */
    @Override
    public BusinessService fetchService(String serviceKey) throws RegistryException {
        return this.fetchService(serviceKey, InfoSelection.VISIBLE);
    }

    /**
     * Does for a service what fetchBusiness does for a business. It returns null for a null key, a
     * missing connection or no row under infoSelection. Names and descriptions are always set from
     * their selects, bags only when rows exist, and bindings are always wrapped in a
     * BindingTemplates object.
     */
    @Override
    public BusinessService fetchService(String serviceKey, String infoSelection) throws RegistryException {
        BusinessService service = null;
        try {
            if (serviceKey != null && connection != null) {
                service = BusinessServiceTable.select(serviceKey, infoSelection, connection);
                if (service != null) {
                    service.setNameVector(ServiceNameTable.select(serviceKey, connection));

                    service.setDescriptionVector(ServiceDescTable.select(serviceKey, connection));

                    CategoryBag categoryBag = null;
                    Vector catVector = ServiceCategoryTable.select(serviceKey, connection);
                    if (catVector != null && !catVector.isEmpty()) {
                        categoryBag = new CategoryBag();
                        categoryBag.setKeyedReferenceVector(catVector);
                        service.setCategoryBag(categoryBag);
                    }

                    Vector catKeyRefGroupVector = ServiceCategoryKeyRefGroupTable.select(serviceKey, connection);

                    if (catKeyRefGroupVector != null && !catKeyRefGroupVector.isEmpty()) {
                        // Reloads group references by each group's index, matching the
                        // keyedRefGroupID that saveService wrote.
                        for (int keyedRefGroupID = 0; keyedRefGroupID < catKeyRefGroupVector.size(); keyedRefGroupID++) {
                            KeyedReferenceGroup keyedRefGroup = (KeyedReferenceGroup) catKeyRefGroupVector.elementAt(keyedRefGroupID);
                            keyedRefGroup.setKeyedReferenceVector(ServiceCategoryKeyRefGroupKeyRefTable.select(serviceKey, keyedRefGroupID, connection));
                        }

                        if (categoryBag == null) {
                            categoryBag = new CategoryBag();
                        }
                        categoryBag.setKeyedReferenceGroupVector(catKeyRefGroupVector);
                        service.setCategoryBag(categoryBag);
                    }

                    Vector signatureList = EntitySignatureTable.select(serviceKey, connection);
                    if (signatureList != null && !signatureList.isEmpty()) {
                        service.setSignatureVector(signatureList);
                    }

                    // Every binding of the service is fetched in full, including its tModel
                    // instance details.
                    Vector bindingVector = this.fetchBindingByServiceKey(serviceKey);
                    BindingTemplates bindings = new BindingTemplates();
                    bindings.setBindingTemplateVector(bindingVector);
                    service.setBindingTemplates(bindings);
                }
            }
            return service;
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Removes a service's bindings first, looked up by the key as passed. It then removes the
     * service's child rows, and finally the service row, by the UUID-converted key. No
     * operational-info row is removed here.
     */
    @Override
    public void deleteService(String serviceKey) throws RegistryException {
        try {
            if (serviceKey != null && connection != null) {
                String uuidServiceKey = MultiVersionSupport.transformEntityKeyToUUID(serviceKey);

                this.deleteBindingByServiceKey(serviceKey);


                ServiceNameTable.delete(uuidServiceKey, connection);

                ServiceDescTable.delete(uuidServiceKey, connection);

                ServiceCategoryTable.delete(uuidServiceKey, connection);

                
                // Group reference rows are removed before the group rows, the same order used for
                // businesses and bindings.
                ServiceCategoryKeyRefGroupKeyRefTable.delete(uuidServiceKey, connection);
                ServiceCategoryKeyRefGroupTable.delete(uuidServiceKey, connection);
                
                EntitySignatureTable.delete(uuidServiceKey, connection);

                BusinessServiceTable.delete(uuidServiceKey, connection);
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }

    }

    /**
     * Uses only the keys from the table select; each service is then fetched in full through
     * fetchService. Returns an empty vector for a null key or a missing connection.
     */
    private Vector fetchServiceByBusinessKey(String businessKey) throws RegistryException {

        Vector serviceList = new Vector();
        try {
            if (businessKey != null && connection != null) {
                Vector tempList = BusinessServiceTable.selectByBusinessKey(businessKey, this.connection);
                for (int i = 0; i < tempList.size(); i++) {
                    BusinessService service = (BusinessService) tempList.elementAt(i);
                    serviceList.add(this.fetchService(service.getServiceKey()));
                }
            }
            return serviceList;
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Uses the InfoSelection.ALL select, unlike the one-argument select in
     * fetchServiceByBusinessKey. Each listed service goes through deleteService, bindings
     * included.
     */
    private void deleteServiceByBusinessKey(String businessKey) throws RegistryException {
        try {
            if (businessKey != null && connection != null) {
                Vector services = BusinessServiceTable.selectByBusinessKey(businessKey, InfoSelection.ALL, this.connection);
                int listSize = services.size();
                for (int i = 0; i < listSize; i++) {
                    BusinessService service = (BusinessService) services.elementAt(i);
                    this.deleteService(service.getServiceKey());
                }
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);

        }

    }

    /**
     * Ownership check for a service; null arguments or no connection answer false without a query.
     */
    @Override
    public boolean isServicePublisher(String serviceKey, String publisherID) throws RegistryException {
        try {
            if (publisherID == null || serviceKey == null || connection == null) {
                return false;
            } else {
                return BusinessServiceTable.verifyOwnership(serviceKey, publisherID, connection);
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Existence check with InfoSelection.ALL, like the other isValid*Key methods in this class
     * except isValidEntityKey.
     */
    @Override
    public boolean isValidServiceKey(String serviceKey) throws RegistryException {
        try {
            if (serviceKey == null || connection == null || BusinessServiceTable.select(serviceKey, InfoSelection.ALL, connection) == null) {
                return false;
            } else {
                return true;
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Stores a binding's own row, categories, groups, descriptions, signatures and tModel instance
     * details; operational info is left to the three-argument overload. It returns without doing
     * anything for a null binding or connection, and stops after the signature step when the
     * binding has no instance details.
     */
    @Override
    public void saveBinding(BindingTemplate binding) throws RegistryException {
        try {
            if (binding == null || connection == null) {
                return;
            }
            String bindingKey = binding.getBindingKey();
            BindingTemplateTable.insert(binding, connection);
    
            CategoryBag catBag = binding.getCategoryBag();
            if (catBag != null && catBag.getKeyedReferenceVector() != null) {
                BindingCategoryTable.insert(bindingKey, catBag.getKeyedReferenceVector(), connection);
            }
    
            if (catBag != null && catBag.getKeyedReferenceGroupVector() != null) {
                Vector keyedRefGroupVector = catBag.getKeyedReferenceGroupVector();
                BindingCategoryKeyRefGroupTable.insert(bindingKey, keyedRefGroupVector, connection);
    
                for (int keyedRefGroupID = 0; keyedRefGroupID < keyedRefGroupVector.size(); keyedRefGroupID++) {
                    KeyedReferenceGroup keyedRefGroup = (KeyedReferenceGroup) keyedRefGroupVector.elementAt(keyedRefGroupID);
                    if (keyedRefGroup != null && keyedRefGroup.getKeyedReferenceVector() != null) {
                        Vector keyedRefVector = keyedRefGroup.getKeyedReferenceVector();
                        if (keyedRefVector != null && keyedRefVector.size() > 0) {
                            BindingCategoryKeyRefGroupKeyRefTable.insert(bindingKey, keyedRefGroupID,keyedRefVector, connection); 
                        }
                    }
                }    
            }
    
            if (binding.getDescriptionVector() != null) {
                BindingDescTable.insert(bindingKey, binding.getDescriptionVector(), connection);
            }
    
            if (binding.getSignatureVector() != null) {
                EntitySignatureTable.insert(binding.getSignatureVector(), connection);
            }
    
            TModelInstanceDetails details = binding.getTModelInstanceDetails();
            if (details == null) {
                return;
            }
            
            Vector detailsVector = details.getTModelInstanceInfoVector();
                        
            if (detailsVector != null) {
                // All instance infos are stored together. Then each info's descriptions,
                // instance-detail descriptions and overview documents are stored under infoID, its
                // position in the vector.
                TModelInstanceInfoTable.insert(bindingKey, detailsVector, connection);
    
                Vector infoList = details.getTModelInstanceInfoVector();
                
                int listSize = infoList.size();
                for (int infoID = 0; infoID < listSize; infoID++) {
                    TModelInstanceInfo info = (TModelInstanceInfo) infoList.elementAt(infoID);
                    
                    // Info descriptions are written for every info. Instance-detail rows are
                    // written only when the info has InstanceDetails.
                    TModelInstanceInfoDescTable.insert(binding.getBindingKey(), infoID, info.getDescriptionVector(), connection);
                    
                    InstanceDetails instDetails = info.getInstanceDetails();
                    if (instDetails != null) {
                        InstanceDetailsDescTable.insert(binding.getBindingKey(), infoID, instDetails.getDescriptionVector(),connection);
                        Vector overviewDocVector = instDetails.getOverviewDocVector();
                        // Overview documents are stored only for a non-empty vector. Each
                        // document's descriptions are stored under overviewDocID as well; for
                        // example, the second document of the first info uses (bindingKey, 0, 1).
                        if (overviewDocVector != null && !overviewDocVector.isEmpty()) {
                            InstanceDetailsDocTable.insert(binding.getBindingKey(), infoID, overviewDocVector, connection);
                            for (int overviewDocID = 0; overviewDocID < overviewDocVector.size(); overviewDocID++) {
                                OverviewDoc overDoc = (OverviewDoc) overviewDocVector.elementAt(overviewDocID);
                                if (overDoc != null && overDoc.getDescriptionVector() != null) {
                                    InstanceDetailsDocDescTable.insert(binding.getBindingKey(), infoID, overviewDocID, overDoc.getDescriptionVector(), connection);
                                }
                            }
                        }
                    }
                }

            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Applies the same three cases as saveService, with one addition. When a row is inserted or
     * refreshed, the binding itself is passed along, so the new created or modified time is copied
     * to its service through OperationalInfoTable.modifyIncludingChildren. The replace case stores
     * the supplied object unchanged and passes no binding, so no service timestamp changes there.
     */
    @Override
    public void saveBinding(BindingTemplate binding, String publisherID, OperationalInfo operationalInfo) throws RegistryException {
        this.saveBinding(binding);

        String entityKey = binding.getBindingKey();
        if (!isValidEntityKey(entityKey)) {
            if (operationalInfo == null) {
                operationalInfo = new OperationalInfo();
                operationalInfo.setNodeID(Config.getOperator());
                operationalInfo.setAuthorizedName(publisherID);
            }

            if (!entityKey.startsWith("uddi:")) {
                entityKey = "uddi:" + entityKey.toUpperCase();
            }

            operationalInfo.setEntityKey(entityKey);

            this.storeOperationalInfo(operationalInfo, binding);
        } else if (operationalInfo == null) {
            this.modifyOperationalInfo(entityKey, binding);
        } else {
            this.deleteOperationalInfo(entityKey);
            this.storeOperationalInfo(operationalInfo, null);
        }
    }

    /**
     * Uses InfoSelection.VISIBLE by default; fetchBindingByServiceKey relies on this for every
     * binding of a service.
     */
    @Override
    public BindingTemplate fetchBinding(String bindingKey) throws RegistryException {
        return this.fetchBinding(bindingKey, InfoSelection.VISIBLE);
    }

    /**
     * Does for a binding what fetchBusiness does for a business. It also rebuilds tModel instance
     * details from the position-keyed rows saveBinding wrote. TModelInstanceDetails is attached
     * only when at least one instance-info row exists.
     */
    @Override
    public BindingTemplate fetchBinding(String bindingKey, String infoSelection) throws RegistryException {
        BindingTemplate binding = null;
        try {
            if (bindingKey != null && connection != null) {
                binding = BindingTemplateTable.select(bindingKey, infoSelection, connection);
                if (binding != null) {
                    binding.setDescriptionVector(BindingDescTable.select(bindingKey, this.connection));
                    CategoryBag categoryBag = null;
                    Vector categoryBagVector = BindingCategoryTable.select(bindingKey, this.connection);
                    if (categoryBagVector != null && !categoryBagVector.isEmpty()) {
                        categoryBag = new CategoryBag();
                        categoryBag.setKeyedReferenceVector(categoryBagVector);
                        binding.setCategoryBag(categoryBag);
                    }
                    Vector catKeyRefGroupVector = BindingCategoryKeyRefGroupTable.select(bindingKey, this.connection);
                    if (catKeyRefGroupVector != null && !catKeyRefGroupVector.isEmpty()) {
                        for (int keyedRefGroupID = 0; keyedRefGroupID < catKeyRefGroupVector.size(); keyedRefGroupID++) {
                            KeyedReferenceGroup keyedRefGroup = (KeyedReferenceGroup) catKeyRefGroupVector.elementAt(keyedRefGroupID);
                            keyedRefGroup.setKeyedReferenceVector(BindingCategoryKeyRefGroupKeyRefTable.select(bindingKey, keyedRefGroupID, this.connection));
                        }
    
                        if (categoryBag == null) {
                            categoryBag = new CategoryBag();
                        }
                        categoryBag.setKeyedReferenceGroupVector(catKeyRefGroupVector);
                        binding.setCategoryBag(categoryBag);
                    }
    
                    Vector signatureList = EntitySignatureTable.select(bindingKey, this.connection);
                    if (signatureList != null && !signatureList.isEmpty()) {
                        binding.setSignatureVector(signatureList);
                    }
    
                    // Info rows must come back in insertion order, because infoID, the index in
                    // this vector, is the key for every nested read below.
                    Vector infoVector = TModelInstanceInfoTable.select(bindingKey, this.connection);
                    if (infoVector != null && !infoVector.isEmpty()) {
                        int vectorSize = infoVector.size();
                         for (int infoID = 0; infoID < vectorSize; infoID++) {
                            TModelInstanceInfo info = (TModelInstanceInfo) infoVector.elementAt(infoID);
                            info.setDescriptionVector(TModelInstanceInfoDescTable.select(bindingKey, infoID, this.connection));
                        
                            // InstanceDetails is kept from the info row (it holds instanceParms) or
                            // created only when description rows or document rows exist, so a binding
                            // saved without instance details comes back without them.
                            InstanceDetails instDetails = info.getInstanceDetails();
                            
                            // A null or empty description result leaves instDetails unchanged and
                            // creates nothing.
                            Vector descVector = InstanceDetailsDescTable.select(bindingKey, infoID, this.connection); 
                            if (descVector != null && !descVector.isEmpty()) {
                                if (instDetails == null) {
                                    instDetails = new InstanceDetails();
                                }

                                instDetails.setDescriptionVector(descVector);
                            }

                            Vector overDocVector = InstanceDetailsDocTable.select(bindingKey, infoID, this.connection); 
                            if (overDocVector != null && !overDocVector.isEmpty()) {
                                if (instDetails == null) {
                                    instDetails = new InstanceDetails();
                                }

                                // Each document gets its descriptions by overDocID, its index in
                                // the document vector. It is appended through addOverviewDoc,
                                // which keeps any documents that instDetails already held from the
                                // info row.
                                if (overDocVector != null && !overDocVector.isEmpty()) {
                                    for (int overDocID = 0; overDocID < overDocVector.size(); overDocID++) {
                                        OverviewDoc overDoc = (OverviewDoc) overDocVector.elementAt(overDocID);    
                                        if ( overDoc != null) {
                                            overDoc.setDescriptionVector(InstanceDetailsDocDescTable.select(bindingKey, infoID, overDocID, this.connection));
                                            instDetails.addOverviewDoc(overDoc);
                                        }
                                    }
                                }
                            }

                            if (instDetails != null) {
                                info.setInstanceDetails(instDetails);
                            }
                         }

                         // The wrapper holds the same info objects that the loop filled in place.
                         TModelInstanceDetails details = new TModelInstanceDetails();
                         details.setTModelInstanceInfoVector(infoVector);
                         binding.setTModelInstanceDetails(details);

                    }
                }
            }
            return binding;
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Deletes a binding's rows by the UUID-converted key. The order is descriptions, categories,
     * instance-info descriptions, document descriptions before documents, instance-detail
     * descriptions, instance infos, group references before groups, signatures, and the binding
     * row last.
     */
    @Override
    public void deleteBinding(String bindingKey) throws RegistryException {
        try {
            if (bindingKey != null && connection != null) {
                String uuidBindingKey = MultiVersionSupport.transformEntityKeyToUUID(bindingKey);
                
                BindingDescTable.delete(uuidBindingKey, this.connection);

                BindingCategoryTable.delete(uuidBindingKey, this.connection);

                TModelInstanceInfoDescTable.delete(uuidBindingKey, this.connection);
                InstanceDetailsDocDescTable.delete(uuidBindingKey, this.connection);
                InstanceDetailsDocTable.delete(uuidBindingKey, this.connection);
                InstanceDetailsDescTable.delete(uuidBindingKey, this.connection);
                TModelInstanceInfoTable.delete(uuidBindingKey, this.connection);
    
                BindingCategoryKeyRefGroupKeyRefTable.delete(uuidBindingKey, this.connection);
                BindingCategoryKeyRefGroupTable.delete(uuidBindingKey, this.connection);
    
                EntitySignatureTable.delete(uuidBindingKey, this.connection);
                BindingTemplateTable.delete(uuidBindingKey, this.connection);
            }

        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }

    }

    /**
     * Uses only the binding keys from the table select and fetches each binding in full through
     * fetchBinding. Returns an empty vector for a null key or a missing connection.
     */
    private Vector fetchBindingByServiceKey(String serviceKey) throws RegistryException {
        
        Vector bindingList = new Vector();
        try {
            if (serviceKey != null && connection != null) {
                Vector tempList = BindingTemplateTable.selectByServiceKey(serviceKey, this.connection);
                for (int i = 0; i < tempList.size(); i++) {
                    BindingTemplate binding = (BindingTemplate) tempList.elementAt(i);
                    bindingList.add(this.fetchBinding(binding.getBindingKey()));
                }
            }
            return bindingList;
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Lists bindings with InfoSelection.ALL and removes each one through deleteBinding.
     * deleteService calls this before it removes its own rows.
     */
    private void deleteBindingByServiceKey(String serviceKey) throws RegistryException {
        try {
            if (serviceKey != null && connection != null) {
                Vector bindings = BindingTemplateTable.selectByServiceKey(serviceKey, InfoSelection.ALL, this.connection);
                int listSize = bindings.size();
                for (int i = 0; i < listSize; i++) {
                    BindingTemplate binding = (BindingTemplate) bindings.elementAt(i);
                    this.deleteBinding(binding.getBindingKey());
                }
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }

    }

    /**
     * Ownership check for a binding; null arguments or no connection answer false without a query.
     */
    @Override
    public boolean isBindingPublisher(String bindingKey, String publisherID) throws RegistryException {
         try {
            if (publisherID == null || bindingKey == null || connection == null) {
                return false;
            } else {
                return BindingTemplateTable.verifyOwnership(bindingKey, publisherID, connection);
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }

    }

    /**
     * Existence check for a binding with InfoSelection.ALL; saveSubscription calls it before
     * creating a notification.
     */
    @Override
    public boolean isValidBindingKey(String bindingKey) throws RegistryException {
        try {
            if (bindingKey == null || connection == null || BindingTemplateTable.select(bindingKey, InfoSelection.ALL, connection) == null) {
                return false;
            } else {
                return true;
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Stores a tModel with its descriptions, identifiers, categories, groups, overview documents
     * and signatures, then handles operational info inline, using authorizedUserID as the
     * authorized name. A tModel has no nested entities, so there is no recursion as in
     * saveBusiness.
     */
    @Override
    public void saveTModel(TModel tModel, String authorizedUserID, OperationalInfo operationalInfo) throws RegistryException {
        try {
            if (tModel != null && connection != null) {
                String tModelKey = tModel.getTModelKey();
                TModelTable.insert(tModel, authorizedUserID, connection);

                if (tModel.getDescriptionVector() != null) {
                    TModelDescTable.insert(tModelKey, tModel.getDescriptionVector(), this.connection);
                }

                IdentifierBag idBag = tModel.getIdentifierBag();
                if (idBag != null && idBag.getKeyedReferenceVector() != null) {
                    TModelIdentifierTable.insert(tModelKey, idBag.getKeyedReferenceVector(), this.connection);
                }

                CategoryBag catBag = tModel.getCategoryBag();
                if (catBag != null && catBag.getKeyedReferenceVector() != null) {
                    TModelCategoryTable.insert(tModelKey, catBag.getKeyedReferenceVector(), this.connection);
                }

                if (catBag != null && catBag.getKeyedReferenceGroupVector() != null) {
                    Vector keyedRefGroupVector = catBag.getKeyedReferenceGroupVector();
                    TModelCategoryKeyRefGroupTable.insert(tModelKey, keyedRefGroupVector, this.connection);

                    for (int keyedRefGroupID = 0; keyedRefGroupID < keyedRefGroupVector.size(); keyedRefGroupID++) {
                        KeyedReferenceGroup keyedRefGroup = (KeyedReferenceGroup) keyedRefGroupVector.elementAt(keyedRefGroupID);
                        if (keyedRefGroup != null && keyedRefGroup.getKeyedReferenceVector() != null) {
                            Vector keyedRefVector = keyedRefGroup.getKeyedReferenceVector();
                            if (keyedRefVector != null && keyedRefVector.size() > 0) {
                               TModelCategoryKeyRefGroupKeyRefTable.insert(tModelKey, keyedRefGroupID, keyedRefVector, this.connection); 
                            }
                        }
                    }    
                }

                Vector overviewDocVector = tModel.getOverviewDocVector();
                if (overviewDocVector != null && overviewDocVector.size() > 0) {
                    // All document rows are stored together. Then each document's descriptions are
                    // stored under overviewDocID, its index, but only when it has a non-empty
                    // description vector.
                    TModelDocTable.insert(tModelKey, overviewDocVector, this.connection);
                    for (int overviewDocID = 0; overviewDocID < overviewDocVector.size(); overviewDocID++) {
                        OverviewDoc overDoc = (OverviewDoc) overviewDocVector.elementAt(overviewDocID);

                        if (overDoc != null && overDoc.getDescriptionVector() != null) {
                            Vector descVector = overDoc.getDescriptionVector();
                            if (descVector != null && descVector.size() > 0) {
                                TModelDocDescTable.insert(tModelKey, overviewDocID, descVector, this.connection);
                            }
                        }

                    }

                }

                if (tModel.getSignatureVector() != null) {
                    // Signatures are inserted with an extra true argument, and fetchTModel reads
                    // them back with the same true argument.
                    EntitySignatureTable.insert(tModel.getSignatureVector(), true, this.connection);
                }

                String entityKey = tModel.getTModelKey();
                if (!isValidEntityKey(entityKey)) {
                    if (operationalInfo == null) {
                        operationalInfo = new OperationalInfo();
                        operationalInfo.setNodeID(Config.getOperator());
                        operationalInfo.setAuthorizedName(authorizedUserID);
                    }

                    // Normalises the key differently from saveBusiness and saveService: only a
                    // 'uuid:' prefix is rewritten, replaced by 'uddi:' with the rest upper-cased.
                    // For example, 'uuid:ab-12' becomes 'uddi:AB-12', and any other key is used
                    // unchanged.
                    if (entityKey.startsWith("uuid:")) {
                        entityKey = "uddi:" + entityKey.substring(5).toUpperCase();
                    }

                    operationalInfo.setEntityKey(entityKey);

                    this.storeOperationalInfo(operationalInfo, null);
                } else if (operationalInfo == null) {
                    this.modifyOperationalInfo(entityKey, null);
                } else {
                    // The replace case stores the supplied object as it is; its entity key is not
                    // reset here.
                    this.deleteOperationalInfo(entityKey);
                    this.storeOperationalInfo(operationalInfo, null);
                }

            }

        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }

    }

    /**
     * Uses InfoSelection.ALL by default, unlike fetchBusiness, fetchService and fetchBinding,
     * which use VISIBLE.
     */
    @Override
    public TModel fetchTModel(String tModelKey) throws RegistryException {
        return this.fetchTModel(tModelKey, InfoSelection.ALL);
    }

    /**
     * Rebuilds a tModel. It returns null for a null key, a missing connection or no row under
     * infoSelection; bags are set only when rows exist.
     */
    @Override
    public TModel fetchTModel(String tModelKey, String infoSelection) throws RegistryException {

        TModel tModel = null;
        try {
            if (tModelKey != null && this.connection != null) {
                tModel = TModelTable.select(tModelKey, infoSelection, this.connection);
                if (tModel != null) {

                    tModel.setDescriptionVector(TModelDescTable.select(tModelKey, this.connection));
                    CategoryBag catBag = null;
                    Vector catVector = TModelCategoryTable.select(tModelKey, this.connection);
                    if (catVector != null && !catVector.isEmpty()) {
                        catBag = new CategoryBag();
                        catBag.setKeyedReferenceVector(catVector);
                        tModel.setCategoryBag(catBag);
                    }

                    Vector catKeyRefGroupVector = TModelCategoryKeyRefGroupTable.select(tModelKey, this.connection);

                    if (catKeyRefGroupVector != null && !catKeyRefGroupVector.isEmpty()) {
                        for (int keyedRefGroupID = 0; keyedRefGroupID < catKeyRefGroupVector.size(); keyedRefGroupID++) {
                            KeyedReferenceGroup keyedRefGroup = (KeyedReferenceGroup) catKeyRefGroupVector.elementAt(keyedRefGroupID);
                            keyedRefGroup.setKeyedReferenceVector(TModelCategoryKeyRefGroupKeyRefTable.select(tModelKey, keyedRefGroupID, this.connection));
                        }

                        if (catBag == null) {
                            catBag = new CategoryBag();
                        }
                        catBag.setKeyedReferenceGroupVector(catKeyRefGroupVector);
                        tModel.setCategoryBag(catBag);
                    }
                    

                    Vector idVector = TModelIdentifierTable.select(tModelKey, this.connection);
                    if (idVector != null && !idVector.isEmpty()) {
                        IdentifierBag idBag = new IdentifierBag();
                        idBag.setKeyedReferenceVector(idVector);
                        tModel.setIdentifierBag(idBag);
                    }

                    Vector overDocVector = TModelDocTable.select(tModelKey, this.connection);

                    if (overDocVector != null && !overDocVector.isEmpty()) {


                        // Each document's descriptions are reloaded by its index in the document
                        // vector and appended through addOverviewDoc, so documents already on the
                        // tModel are kept.
                        for (int overDocID = 0; overDocID < overDocVector.size(); overDocID++) {
                            OverviewDoc overDoc = (OverviewDoc) overDocVector.elementAt(overDocID);

                            if (overDoc != null) {

                                overDoc.setDescriptionVector(TModelDocDescTable.select(tModelKey, overDocID, this.connection));
                                tModel.addOverviewDoc(overDoc);
                            }
                        }

                    }

                    // The true argument matches the one saveTModel passes when it inserts the
                    // signatures.
                    Vector signatureList = EntitySignatureTable.select(tModelKey, true, this.connection);
                    if (signatureList != null && !signatureList.isEmpty()) {
                        tModel.setSignatureVector(signatureList);
                    }
                }
            }
            return tModel;
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Removes a tModel's rows by the key from MultiVersionSupport.transformEntityKeyToFormatKey,
     * not by the UUID form the business, service and binding deletes use. Document descriptions go
     * before documents, group references before groups, and the tModel row last. The
     * operational-info row stays; deleteMarkedEntityAsDeleted removes it in a separate step.
     */
    @Override
    public void deleteTModel(String tModelKey) throws RegistryException {
        try {
            if (tModelKey != null && connection != null) {
                String formatKey = MultiVersionSupport.transformEntityKeyToFormatKey(tModelKey);

                TModelCategoryTable.delete(formatKey, this.connection);

                TModelDescTable.delete(formatKey, this.connection);

                TModelDocDescTable.delete(formatKey, this.connection);

                TModelIdentifierTable.delete(formatKey, this.connection);

                TModelDocTable.delete(formatKey, this.connection);

                TModelCategoryKeyRefGroupKeyRefTable.delete(formatKey, this.connection);
                TModelCategoryKeyRefGroupTable.delete(formatKey, this.connection);

                EntitySignatureTable.delete(formatKey, this.connection);

                TModelTable.delete(formatKey, this.connection);
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }

    }

    /**
     * Soft delete: flags the tModel row and its operational info. deleteMarkedEntityAsDeleted
     * removes them physically once their modification time is before ActualDeleteTask's deletion
     * time.
     */
    @Override
    public void markTModelAsDeleted(String tModelKey) throws RegistryException {
        try {
            if (tModelKey != null && connection != null) {
                TModelTable.markAsDeleted(tModelKey, this.connection);
                this.markOperationalInfoAsDeleted(tModelKey);
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }

    }

    /**
     * Ownership check for a tModel; null arguments or no connection answer false without a query.
     */
    @Override
    public boolean isTModelPublisher(String tModelKey, String publisherID) throws RegistryException {
        try {
            if (publisherID == null || tModelKey == null || this.connection == null) {
                return false;
            } else {
                return jeus.uddi.judy.datastore.jdbc.TModelTable.verifyOwnership(tModelKey, publisherID, this.connection);
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Existence check for a tModel with InfoSelection.ALL.
     */
    @Override
    public boolean isValidTModelKey(String tModelKey) throws RegistryException {
        try {
            if (tModelKey == null || this.connection == null
                    || jeus.uddi.judy.datastore.jdbc.TModelTable.select(tModelKey, InfoSelection.ALL, this.connection) == null) {
                return false;
            } else {
                return true;
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);

        }

    }

    /**
     * Builds a business summary from the entity row, names, descriptions and service summaries. It
     * uses the entity select that takes no infoSelection, and returns null for a null key, a
     * missing connection or no row.
     */
    @Override
    public BusinessInfo fetchBusinessInfo(String businessKey) throws RegistryException {
        BusinessInfo info = null;
        if (businessKey != null && this.connection != null) {
            try {
                BusinessEntity business = jeus.uddi.judy.datastore.jdbc.BusinessEntityTable.select(businessKey, this.connection);
                if (business != null) {
                    info = new BusinessInfo();
                    info.setBusinessKey(businessKey);
                    info.setNameVector(BusinessNameTable.select(businessKey, this.connection));
                    info.setDescriptionVector(BusinessDescTable.select(businessKey, this.connection));
                    info.setServiceInfos(this.fetchServiceInfosByBusinessKey(businessKey));
                    info.setDeleted(business.isDeleted());
                    info.setLastUpdate(business.getLastUpdate());
                } 
            } catch (SQLException sqlex) {
                throw new RegistryException(sqlex);
            }
        }
        return info;
    }

    /**
     * Same as the overload above, except that the entity row is selected with infoSelection; the
     * service summaries are built the same way in both.
     */
    @Override
    public BusinessInfo fetchBusinessInfo(String businessKey, String infoSelection) throws RegistryException {
        BusinessInfo info = null;
        if (businessKey != null && this.connection != null) {
            try {
                BusinessEntity business = jeus.uddi.judy.datastore.jdbc.BusinessEntityTable.select(businessKey, infoSelection, this.connection);
                if (business != null) {
                    info = new BusinessInfo();
                    info.setBusinessKey(businessKey);
                    info.setNameVector(BusinessNameTable.select(businessKey, this.connection));
                    info.setDescriptionVector(BusinessDescTable.select(businessKey, this.connection));
                    info.setServiceInfos(this.fetchServiceInfosByBusinessKey(businessKey));
                    info.setDeleted(business.isDeleted());
                    info.setLastUpdate(business.getLastUpdate());
                } 
            } catch (SQLException sqlex) {
                throw new RegistryException(sqlex);
            }
        }
        return info;
    }

    /**
     * Builds one summary per service of the business, with its key, business key, names and last
     * update. It always returns a ServiceInfos wrapper, which is empty for a null key or a missing
     * connection.
     */
    private ServiceInfos fetchServiceInfosByBusinessKey(String businessKey) throws RegistryException {
        Vector serviceInfoVector = new Vector();

        if (businessKey != null && this.connection != null) {
            try {
                Vector services = BusinessServiceTable.selectByBusinessKey(businessKey, this.connection);
                for (int i = 0; i < services.size(); i++) {
                    BusinessService service = (BusinessService) services.elementAt(i);
                    String serviceKey = service.getServiceKey();
                    ServiceInfo info = new ServiceInfo();
                    info.setServiceKey(serviceKey);
                    info.setBusinessKey(businessKey);
                    info.setNameVector(ServiceNameTable.select(serviceKey, this.connection));
                    info.setLastUpdate(service.getLastUpdate());
                    serviceInfoVector.add(info);
                }
            } catch (SQLException sqlex) {
                throw new RegistryException(sqlex);
            }
        }
        ServiceInfos serviceInfos = new ServiceInfos();
        serviceInfos.setServiceInfoVector(serviceInfoVector);
        return serviceInfos;
    }

    /**
     * Builds a service summary from the service row selected without infoSelection and its names;
     * returns null when nothing is found.
     */
    @Override
    public ServiceInfo fetchServiceInfo(String serviceKey) throws RegistryException {
        ServiceInfo info = null;
        if (serviceKey != null && this.connection != null) {
            try {
                BusinessService service = BusinessServiceTable.select(serviceKey, this.connection);
                if (service != null) {
                    info = new ServiceInfo();
                    info.setServiceKey(service.getServiceKey());
                    info.setBusinessKey(service.getBusinessKey());
                    info.setNameVector(ServiceNameTable.select(serviceKey, this.connection));
                    info.setDeleted(service.isDeleted());
                    info.setLastUpdate(service.getLastUpdate());
                }
            } catch (SQLException sqlex) {
                throw new RegistryException(sqlex);
            }
        }
        return info;
    }

    /**
     * Same as the overload above, except that the service row is selected with infoSelection.
     */
    @Override
    public ServiceInfo fetchServiceInfo(String serviceKey, String infoSelection) throws RegistryException {
        ServiceInfo info = null;
        if (serviceKey != null && this.connection != null) {
            try {
                BusinessService service = BusinessServiceTable.select(serviceKey, infoSelection, this.connection);
                if (service != null) {
                    info = new ServiceInfo();
                    info.setServiceKey(service.getServiceKey());
                    info.setBusinessKey(service.getBusinessKey());
                    info.setNameVector(ServiceNameTable.select(serviceKey, this.connection));
                    info.setDeleted(service.isDeleted());
                    info.setLastUpdate(service.getLastUpdate());
                }
            } catch (SQLException sqlex) {
                throw new RegistryException(sqlex);
            }
        }
        return info;
    }

    /**
     * The summary takes its name from the tModel row alone; no child tables are read.
     */
    @Override
    public TModelInfo fetchTModelInfo(String tModelKey) throws RegistryException {
        TModelInfo info = null;
        if (tModelKey != null && this.connection != null) {
            try {
                TModel tModel = jeus.uddi.judy.datastore.jdbc.TModelTable.select(tModelKey, this.connection);
                if (tModel != null) {
                    info = new TModelInfo();
                    info.setTModelKey(tModelKey);
                    info.setNameValue(tModel.getName());
                    info.setDeleted(tModel.isDeleted());                
                    info.setLastUpdate(tModel.getLastUpdate());
                }
            } catch (SQLException sqlex) {
                throw new RegistryException(sqlex);
            }
        }
        return info;
    }

    /**
     * Same as the overload above, except that the tModel row is selected with infoSelection.
     */
    @Override
    public TModelInfo fetchTModelInfo(String tModelKey, String infoSelection) throws RegistryException {
        TModelInfo info = null;
        if (tModelKey != null && this.connection != null) {
            try {
                TModel tModel = jeus.uddi.judy.datastore.jdbc.TModelTable.select(tModelKey, infoSelection, this.connection);
                if (tModel != null) {
                    info = new TModelInfo();
                    info.setTModelKey(tModelKey);
                    info.setNameValue(tModel.getName());
                    info.setDeleted(tModel.isDeleted());
                    info.setLastUpdate(tModel.getLastUpdate());
                }
            } catch (SQLException sqlex) {
                throw new RegistryException(sqlex);
            }
        }
        return info;
    }

    /**
     * The overload without related keys or infoSelection is left to the superclass.
     */
    @Override
    public Vector findBusiness(Vector nameVector, DiscoveryURLs discoveryURLs, IdentifierBag identifierBag, CategoryBag categoryBag, TModelBag tModelBag, FindQualifiers findQualifiers) throws RegistryException {
        return super.findBusiness(nameVector, discoveryURLs, identifierBag, categoryBag, tModelBag, findQualifiers);
    }

    /**
     * Narrows business keys through a chain of queries. Each query receives the keys left by the
     * previous step as keyVector and returns the new set. keyVector starts null and is seeded with
     * relatedBusinessesKeys when that vector is non-empty. Discovery URLs, tModels, categories
     * with keyed-reference groups, and identifiers are applied in that order. The name query
     * always runs last and is the only step that receives infoSelection.
     */
    @Override
    public Vector findBusiness(Vector nameVector, DiscoveryURLs discoveryURLs, IdentifierBag identifierBag, CategoryBag categoryBag, TModelBag tModelBag, FindQualifiers findQualifiers, Vector relatedBusinessesKeys, String infoSelection) throws RegistryException {

        Vector keyVector = null;
        try {
            // Start from the related business keys, if any
            if (relatedBusinessesKeys != null && relatedBusinessesKeys.size() > 0) {
                keyVector = relatedBusinessesKeys;                      
            }
            
            // Discovery URLs are the first filter applied after any seed from the related keys.
            if (discoveryURLs != null && discoveryURLs.size() > 0) { 
                keyVector = jeus.uddi.judy.datastore.jdbc.FindBusinessByDiscoveryURLQuery.select(discoveryURLs, keyVector, findQualifiers, this.connection); 
            }
            
            // With orAllKeys, the whole tModel bag goes to a single query. Category matches and
            // each group's matches are then added into a fresh vector, all computed against the
            // same incoming keyVector. Vector.addAll keeps a key that more than one of those
            // queries returns.
            if (findQualifiers != null && findQualifiers.orAllKeys) {
               
                if (tModelBag != null && tModelBag.size() > 0) {
                    keyVector = jeus.uddi.judy.datastore.jdbc.FindBusinessByTModelKeyQuery.select(tModelBag, keyVector, findQualifiers, this.connection);
                }

                if (categoryBag != null) {
                    Vector tmpKeyVector = new Vector();
                    if (categoryBag.size() > 0) {
                        tmpKeyVector.addAll(jeus.uddi.judy.datastore.jdbc.FindBusinessByCategoryQuery.select(categoryBag, keyVector, findQualifiers, this.connection));
                    }   
                    
                    if (categoryBag.getKeyedReferenceGroupVector() != null) {
                        Vector keyRefGroupVector = categoryBag.getKeyedReferenceGroupVector();
                        for (int i = 0; i < keyRefGroupVector.size(); i++) {
                            KeyedReferenceGroup keyedReferenceGroup = (KeyedReferenceGroup) keyRefGroupVector.elementAt(i);
                            tmpKeyVector.addAll(FindBusinessByKeyRefGroupQuery.select(keyedReferenceGroup, keyVector, findQualifiers, this.connection));
                        }
                    }

                    keyVector = tmpKeyVector;
                }
            } else {                
                // Without orAllKeys, each tModel key and each keyed reference runs as its own
                // query on the previous result, so the conditions combine as an AND. For keys A
                // then B, the B query only sees businesses that already matched A.
                if (tModelBag != null && tModelBag.size() > 0) {
                    Vector tModelKeyVector = tModelBag.getTModelKeyVector();
                    if (tModelKeyVector != null) {
                        for (int i = 0; i < tModelKeyVector.size(); i++) {
                            String tModelKey = (String) tModelKeyVector.elementAt(i);
                            keyVector = jeus.uddi.judy.datastore.jdbc.FindBusinessByTModelKeyQuery.select(tModelKey, keyVector, findQualifiers, this.connection);
                        }
                    }
                }
                
                // categoryBag.size() > 0 controls only the plain keyed references. Groups are
                // checked separately, so a bag that holds only groups still filters.
                if (categoryBag != null) {
                    if (categoryBag.size() > 0) {
                        Vector keyedRefVector = categoryBag.getKeyedReferenceVector();
                        for (int i = 0; i < keyedRefVector.size(); i++) {    
                            KeyedReference keyedRef = (KeyedReference) keyedRefVector.elementAt(i);
                            keyVector = jeus.uddi.judy.datastore.jdbc.FindBusinessByCategoryQuery.select(keyedRef, keyVector, findQualifiers, this.connection);
                        }                         
                    } 

                    if (categoryBag.getKeyedReferenceGroupVector() != null) {
                        Vector keyRefGroupVector = categoryBag.getKeyedReferenceGroupVector();
                        for (int i = 0; i < keyRefGroupVector.size(); i++) {
                            KeyedReferenceGroup keyedReferenceGroup = (KeyedReferenceGroup) keyRefGroupVector.elementAt(i);
                            keyVector = FindBusinessByKeyRefGroupQuery.select(keyedReferenceGroup, keyVector, findQualifiers, this.connection);
                        }
                    }
                }
            }

            // Identifiers narrow the keys after the tModel and category steps, whichever of the
            // two modes ran.
            if (identifierBag != null && identifierBag.size() > 0)
                keyVector = jeus.uddi.judy.datastore.jdbc.FindBusinessByIdentifierQuery.select(identifierBag, keyVector, findQualifiers, this.connection);

            // The name query runs even when nameVector is null, and it is the only step here that
            // applies infoSelection.
            keyVector = jeus.uddi.judy.datastore.jdbc.FindBusinessByNameQuery.select(nameVector, keyVector, findQualifiers, infoSelection, this.connection);

            return keyVector;
        } catch (SQLException sqlex) {
            // The SQL message is logged before the exception is rethrown as RegistryException.
            if (logger.isLoggable(JeusMessage_UDDI._9011_LEVEL)) {
                logger.log(JeusMessage_UDDI._9011_LEVEL, JeusMessage_UDDI._9011, sqlex.getMessage(), sqlex);
            }
            throw new RegistryException(sqlex);
        }
    }
    
    @Override
    public Vector findService(String businessKey, Vector nameVector, CategoryBag categoryBag, TModelBag tModelBag, FindQualifiers findQualifiers) throws RegistryException {
        return super.findService(businessKey, nameVector, categoryBag, tModelBag, findQualifiers);
    }

    /**
     * Uses the same chain as findBusiness, but for services. A non-null businessKey first
     * restricts the candidates to that business and is also passed to every later query.
     */
    @Override
    public Vector findService(String businessKey, Vector nameVector, CategoryBag categoryBag, TModelBag tModelBag, FindQualifiers findQualifiers, String infoSelection) throws RegistryException {
        Vector keyVector = null; 
        try {
            if (businessKey != null) {
                keyVector = FindServiceByBusinessKeyQuery.select(businessKey, keyVector, findQualifiers, this.connection);
            }
            
            // With orAllKeys, the tModel bag is queried as a whole. Category and group matches are
            // added together against the same incoming keyVector.
            if (findQualifiers != null && findQualifiers.orAllKeys) {               
                if (tModelBag != null && tModelBag.size() > 0) {                    
                        keyVector = FindServiceByTModelKeyQuery.select(businessKey, tModelBag, keyVector, findQualifiers, this.connection);                    
                }                
                if (categoryBag != null) {
                    Vector tmpKeyVector = new Vector();
                    
                    if (categoryBag.size() > 0) {                        
                            tmpKeyVector.addAll(FindServiceByCategoryQuery.select(businessKey, categoryBag, keyVector, findQualifiers, this.connection));                        
                    } 
                    
                    if (categoryBag.getKeyedReferenceGroupVector() != null) {
                        Vector keyRefGroupVector = categoryBag.getKeyedReferenceGroupVector();
                        for (int i = 0; i < keyRefGroupVector.size(); i++) {
                            KeyedReferenceGroup keyedReferenceGroup = (KeyedReferenceGroup) keyRefGroupVector.elementAt(i);
                            tmpKeyVector.addAll(FindServiceByKeyRefGroupQuery.select(businessKey, keyedReferenceGroup, keyVector, findQualifiers, this.connection));
                        }
                    }

                    keyVector = tmpKeyVector;
                }
            } else {                
                // Without orAllKeys, each tModel key and each keyed reference narrows the result
                // left by the previous one.
                if (tModelBag != null && tModelBag.size() > 0) {
                    Vector tModelKeyVector = tModelBag.getTModelKeyVector();
                    if (tModelKeyVector != null) {
                        for (int i = 0; i < tModelKeyVector.size(); i++) {
                            String tModelKey = (String) tModelKeyVector.elementAt(i);
                            keyVector = FindServiceByTModelKeyQuery.select(businessKey, tModelKey, keyVector, findQualifiers, this.connection);
                        }                        
                    }
                }
                
                if (categoryBag != null) {
                    if (categoryBag.size() > 0) {
                        Vector keyedRefVector = categoryBag.getKeyedReferenceVector();
                        for (int i = 0; i < keyedRefVector.size(); i++) {
                            KeyedReference keyedRef = (KeyedReference) keyedRefVector.elementAt(i);
                            keyVector = FindServiceByCategoryQuery.select(businessKey, keyedRef, keyVector, findQualifiers, this.connection);
                        }

                    } 
                    if (categoryBag.getKeyedReferenceGroupVector() != null) {
                        Vector keyRefGroupVector = categoryBag.getKeyedReferenceGroupVector();
                        for (int i = 0; i < keyRefGroupVector.size(); i++) {
                            KeyedReferenceGroup keyedReferenceGroup = (KeyedReferenceGroup) keyRefGroupVector.elementAt(i);
                            keyVector = FindServiceByKeyRefGroupQuery.select(businessKey, keyedReferenceGroup, keyVector, findQualifiers, this.connection);
                        }
                    }
                }
            }
            // The name query always runs last, with infoSelection and the business key.
            keyVector = FindServiceByNameQuery.select(businessKey, nameVector, keyVector, findQualifiers, infoSelection, this.connection);
            return keyVector;
        } catch (SQLException sqlex) {
            if (logger.isLoggable(JeusMessage_UDDI._9011_LEVEL)) {
                logger.log(JeusMessage_UDDI._9011_LEVEL, JeusMessage_UDDI._9011, sqlex.getMessage(), sqlex);
            }
            throw new RegistryException(sqlex);
        }
    }

    @Override
    public Vector findTModel(String name, CategoryBag categoryBag, IdentifierBag identifierBag, FindQualifiers findQualifiers) throws RegistryException {
        return super.findTModel(name, categoryBag, identifierBag, findQualifiers);
    }

    /**
     * Uses the same chain for tModels, without a tModel bag. keyVector starts null, and under
     * orAllKeys category and group matches are added together into a fresh vector.
     */
    @Override
    public Vector findTModel(String name, CategoryBag categoryBag, IdentifierBag identifierBag, FindQualifiers findQualifiers, String infoSelection) throws RegistryException {
        Vector keyVector = null;
        try {
            if (findQualifiers != null && findQualifiers.orAllKeys) {
                if (categoryBag != null) {
                    
                    Vector tmpKeyVector = new Vector();
                    
                    if (categoryBag.size() > 0) {
                        tmpKeyVector.addAll(jeus.uddi.judy.datastore.jdbc.FindTModelByCategoryQuery.select(categoryBag, keyVector, findQualifiers, this.connection));
                    }
                    if (categoryBag.getKeyedReferenceGroupVector() != null) {
                        Vector keyRefGroupVector = categoryBag.getKeyedReferenceGroupVector();
                        for (int i = 0; i < keyRefGroupVector.size(); i++) {
                            KeyedReferenceGroup keyedReferenceGroup = (KeyedReferenceGroup) keyRefGroupVector.elementAt(i);
                            tmpKeyVector.addAll(FindTModelByKeyRefGroupQuery.select(keyedReferenceGroup, keyVector, findQualifiers, this.connection));
                        }
                    }

                    keyVector = tmpKeyVector;
                }
            } else { 
                // Without orAllKeys, each keyed reference and then each group narrows the current
                // keys in turn.
                if (categoryBag != null) {
                    if (categoryBag.size() > 0) {
                        Vector keyedRefVector = categoryBag.getKeyedReferenceVector();
                        
                        if (keyedRefVector != null) {
                            for (int i = 0; i < keyedRefVector.size(); i++) {
                                KeyedReference keyedRef = (KeyedReference) keyedRefVector.elementAt(i);
                                keyVector = jeus.uddi.judy.datastore.jdbc.FindTModelByCategoryQuery.select(keyedRef, keyVector, findQualifiers, this.connection);
                            }
                        }
                    }
                    
                    if (categoryBag.getKeyedReferenceGroupVector() != null) {
                        Vector keyRefGroupVector = categoryBag.getKeyedReferenceGroupVector();
                        for (int i = 0; i < keyRefGroupVector.size(); i++) {
                            KeyedReferenceGroup keyedReferenceGroup = (KeyedReferenceGroup) keyRefGroupVector.elementAt(i);                            
                            keyVector = FindTModelByKeyRefGroupQuery.select(keyedReferenceGroup, keyVector, findQualifiers, this.connection);
                        }
                    }
                }
            }

            // Identifiers are applied after categories in both modes.
            if (identifierBag != null && identifierBag.size() > 0) { 
                keyVector = jeus.uddi.judy.datastore.jdbc.FindTModelByIdentifierQuery.select(identifierBag, keyVector, findQualifiers, this.connection);
            }
            // The name query always runs last and applies infoSelection.
            keyVector = jeus.uddi.judy.datastore.jdbc.FindTModelByNameQuery.select(name, keyVector, findQualifiers, infoSelection, this.connection);

            return keyVector;
        } catch (SQLException sqlex) {
            if (logger.isLoggable(JeusMessage_UDDI._9011_LEVEL)) {
                logger.log(JeusMessage_UDDI._9011_LEVEL, JeusMessage_UDDI._9011, sqlex.getMessage(), sqlex);
            }
            throw new RegistryException(sqlex);
        }
    }

    @Override
    public Vector findBinding(String serviceKey, CategoryBag categoryBag, TModelBag tModelBag, FindQualifiers findQualifiers) throws RegistryException {
        return super.findBinding(serviceKey, categoryBag, tModelBag, findQualifiers);
    }

    /**
     * Uses the same chain for bindings. serviceKey restricts the candidates first, then tModels
     * and categories are applied as in findBusiness, and a set signaturePresent qualifier filters
     * last.
     */
    @Override
    public Vector findBinding(String serviceKey, CategoryBag categoryBag, TModelBag tModelBag, FindQualifiers findQualifiers, String infoSelection) throws RegistryException {
        Vector keyVector = null; 
        try {
            if (serviceKey != null) {                
                keyVector = FindBindingByServiceKeyQuery.select(serviceKey, keyVector, findQualifiers, this.connection);
            }
            
            if (findQualifiers != null && findQualifiers.orAllKeys) {
                if (tModelBag != null && tModelBag.size() > 0) {                  
                    keyVector = FindBindingByTModelKeyQuery.select(serviceKey, tModelBag, keyVector, findQualifiers, this.connection);
                }

                // Under orAllKeys, the category matches and each keyed-reference-group match are
                // unioned over the same candidate set.
                if (categoryBag != null) {
                    Vector tmpKeyVector = new Vector();
                    
                    if (categoryBag.size() > 0) {
                        tmpKeyVector.addAll(FindBindingByCategoryQuery.select(serviceKey, categoryBag, keyVector, findQualifiers, this.connection));
                    }
                    if (categoryBag.getKeyedReferenceGroupVector() != null) {
                        Vector keyRefGroupVector = categoryBag.getKeyedReferenceGroupVector();
                        for (int i = 0; i < keyRefGroupVector.size(); i++) {
                            KeyedReferenceGroup keyedReferenceGroup = (KeyedReferenceGroup) keyRefGroupVector.elementAt(i);
                            tmpKeyVector.addAll(FindBindingByKeyRefGroupQuery.select(serviceKey, keyedReferenceGroup, keyVector, findQualifiers, this.connection));
                        }
                    }

                    keyVector = tmpKeyVector;
                }
            } else {            
                // Without orAllKeys, each tModel key and each keyed reference narrows the result
                // left by the previous one.
                if (tModelBag != null && tModelBag.size() > 0) {
                    Vector tModelKeyVector = tModelBag.getTModelKeyVector();
                    if (tModelKeyVector != null) {
                        for (int i = 0; i < tModelKeyVector.size(); i++) {
                            String tModelKey = (String) tModelKeyVector.elementAt(i);
                            keyVector = FindBindingByTModelKeyQuery.select(serviceKey, tModelKey, keyVector, findQualifiers, this.connection);
                        }
                    }
                }

                if (categoryBag != null) {
                    if (categoryBag.size() > 0) {
                        Vector keyedRefVector = categoryBag.getKeyedReferenceVector();
                        for (int i = 0; i < keyedRefVector.size(); i++) {
                            KeyedReference keyedRef = (KeyedReference) keyedRefVector.elementAt(i); 
                            keyVector = FindBindingByCategoryQuery.select(serviceKey, keyedRef, keyVector, findQualifiers, this.connection);
                        }
                    } 
                    
                    if (categoryBag.getKeyedReferenceGroupVector() != null) {
                        Vector keyRefGroupVector = categoryBag.getKeyedReferenceGroupVector();
                        for (int i = 0; i < keyRefGroupVector.size(); i++) {
                            KeyedReferenceGroup keyedReferenceGroup = (KeyedReferenceGroup) keyRefGroupVector.elementAt(i);                           
                            keyVector = FindBindingByKeyRefGroupQuery.select(serviceKey, keyedReferenceGroup, keyVector, findQualifiers, this.connection);
                        }
                    }
                }
            }
                      
            // The signature-present filter runs on whatever keys the earlier steps produced.
            if (findQualifiers != null && findQualifiers.signaturePresent) {
                keyVector = FindBindingBySignaturePresentQuery.select(keyVector, findQualifiers, this.connection); 
            }

            return keyVector;
        } catch (SQLException sqlex) {
            if (logger.isLoggable(JeusMessage_UDDI._9011_LEVEL)) {
                logger.log(JeusMessage_UDDI._9011_LEVEL, JeusMessage_UDDI._9011, sqlex.getMessage(), sqlex);
            }
            throw new RegistryException(sqlex);
        }
    }

    /**
     * The overload without fromKey, toKey and infoSelection is left to the superclass.
     */
    @Override
    public Vector findRelatedBusinesses(String businessKey, KeyedReference keyedRef, FindQualifiers findQualifiers) throws RegistryException {
        return super.findRelatedBusinesses(businessKey, keyedRef, findQualifiers);
    }

    /**
     * Finds businesses related to one key through publisher assertions and returns
     * RelatedBusinessInfo objects. The starting key is businessKey if given, otherwise fromKey,
     * otherwise toKey. A non-null keyedRef selects the WithKeyedRef variant of each query. A
     * candidate is kept only when at least one shared relationship is found in either direction.
     */
    @Override
    public Vector findRelatedBusinesses(String businessKey, String fromKey, String toKey, KeyedReference keyedRef, FindQualifiers findQualifiers, String infoSelection) throws RegistryException {
        Vector keyVector = null;
        Vector infoVector = null;

        try {
            if (businessKey != null) {
                if (keyedRef == null) {
                    keyVector = FindRelatedBusinessQuery.select(businessKey, infoSelection, this.connection);
                } else {
                   keyVector = FindRelatedBusinessQuery.selectWithKeyedRef(businessKey, keyedRef, infoSelection, this.connection);
                }
            } else if (fromKey != null) { 
                if (keyedRef == null) {
                    keyVector = FindRelatedBusinessQuery.selectWithFromKey(fromKey, infoSelection, this.connection);
                } else {
                    keyVector = FindRelatedBusinessQuery.selectWithFromKeyAndKeyedRef(fromKey, keyedRef, infoSelection, this.connection);
                }
            } else if (toKey != null) { 
                if (keyedRef == null) {
                    keyVector = FindRelatedBusinessQuery.selectWithToKey(toKey, infoSelection, this.connection);
                } else {
                    keyVector = FindRelatedBusinessQuery.selectWithToKeyAndKeyedRef(toKey, keyedRef, infoSelection, this.connection);
                }
            }
            
            // The name query gets a null name list, which passes findQualifiers and infoSelection
            // on to the related keys. keyVector must be non-null after this for the loop below.
            keyVector = FindBusinessByNameQuery.select(null, keyVector, findQualifiers, infoSelection, this.connection);
            // A fromKey or toKey search relates its results to that key.
            if (businessKey == null) businessKey = (fromKey != null) ? fromKey : toKey;
            
            // infoVector is sized to the number of candidates, but only candidates with a shared
            // relationship are added to it.
            int rowCount = keyVector.size();
            infoVector = new Vector(rowCount);
            
            for (int i = 0; i < rowCount; i++) {
                String relatedKey = (String) keyVector.elementAt(i);
                BusinessInfo bizInfo = this.fetchBusinessInfo(relatedKey, infoSelection);
                // A candidate whose summary cannot be fetched under infoSelection is skipped.
                if (bizInfo != null) {
                    RelatedBusinessInfo relatedBizInfo = new RelatedBusinessInfo();
                    
                    relatedBizInfo.setBusinessKey(bizInfo.getBusinessKey());
                    relatedBizInfo.setNameVector(bizInfo.getNameVector());
                    relatedBizInfo.setDescriptionVector(bizInfo.getDescriptionVector());
                    relatedBizInfo.setDeleted(bizInfo.isDeleted());
                    relatedBizInfo.setLastUpdate(bizInfo.getLastUpdate());
                    
                    // Relationships in the fromKey direction
                    Vector fromKeyKeyedReferences = PublisherAssertionTable.selectRelatedBusinessesWithDirection(businessKey, relatedKey, infoSelection, this.connection);
                    // In this direction businessKey is on the from side: the query receives
                    // businessKey and then relatedKey, and the to-key block below swaps them.
                    if (fromKeyKeyedReferences != null && fromKeyKeyedReferences.size() > 0) {
                        SharedRelationships sharedRelationships = new SharedRelationships("fromKey", fromKeyKeyedReferences);
                        
                        Vector keysIn = new Vector(1);
                        keysIn.add(businessKey);
                        // Assertions are looked up for businessKey and then kept only for the
                        // pair, so only assertions between the two businesses are checked.
                        Vector assertionList = selectPairAssertions(keysIn, businessKey, relatedKey);
                        // Assertions are loaded only for this pair, each with its signatures. The
                        // info's lastUpdate is raised to the newest assertion lastUpdate; for
                        // example, a business last updated at t1 with an assertion updated at a
                        // later t2 reports t2. Only this direction changes lastUpdate.
                        if (assertionList != null && assertionList.size() > 0) {
                            List signedAssertionList = new Vector();
                            for (int j = 0; j < assertionList.size(); j++) {
                                PublisherAssertion assertion = (PublisherAssertion) assertionList.get(j);
                                Vector signatureList = PublisherAssertionSignatureTable.select(UDDIUtil.generateEntityKey(assertion), this.connection);
                                if (signatureList != null && !signatureList.isEmpty()) {
                                    assertion.setSignatureVector(signatureList);
                                    signedAssertionList.add(assertion);
                                }
                                if (assertion.getLastUpdate().after(relatedBizInfo.getLastUpdate())) {
                                    relatedBizInfo.setLastUpdate(assertion.getLastUpdate());
                                }
                            }
                            // When at least one assertion is signed, the whole pair list is
                            // attached, unsigned assertions included. When none is signed, the
                            // relationship carries no assertion list.
                            if (!signedAssertionList.isEmpty()) {
                                sharedRelationships.setPublisherAssertionVector(assertionList);                                
                            }
                        }
                        relatedBizInfo.addSharedRelationships(sharedRelationships);                        
                    }

                    // Relationships in the toKey direction
                    Vector toKeyKeyedReferences = PublisherAssertionTable.selectRelatedBusinessesWithDirection(relatedKey, businessKey, infoSelection, this.connection);
                    if (toKeyKeyedReferences != null && toKeyKeyedReferences.size() > 0) {
                        SharedRelationships sharedRelationships = new SharedRelationships("toKey", toKeyKeyedReferences);
                        
                        Vector keysIn = new Vector(1);
                        keysIn.add(businessKey);
                        // Assertions are still loaded for businessKey, but they are filtered with
                        // relatedKey as the from side and businessKey as the to side.
                        Vector assertionList = selectPairAssertions(keysIn, relatedKey, businessKey);
                        if (assertionList != null && assertionList.size() > 0) {
                            List signedAssertionList = new Vector();
                            for (int j = 0; j < assertionList.size(); j++) {
                                PublisherAssertion assertion = (PublisherAssertion) assertionList.get(j);
                                Vector signatureList = PublisherAssertionSignatureTable.select(UDDIUtil.generateEntityKey(assertion), this.connection);
                                if (signatureList != null && !signatureList.isEmpty()) {
                                    assertion.setSignatureVector(signatureList);
                                    signedAssertionList.add(assertion);
                                }
                            }
                            if (!signedAssertionList.isEmpty()) {
                                sharedRelationships.setPublisherAssertionVector(assertionList);
                            }
                        }
                        relatedBizInfo.addSharedRelationships(sharedRelationships);
                    }
                    
                    // Candidates with no relationship in either direction are dropped here.
                    if (relatedBizInfo.getSharedRelationshipsVector() != null && !relatedBizInfo.getSharedRelationshipsVector().isEmpty()) {
                        infoVector.addElement(relatedBizInfo);
                    }
                }
            }
            
            
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
        return infoVector;
    }
    
    /**
     * Loads every assertion that involves the keys in keysIn and keeps those whose from and to
     * keys equal fromKey and toKey, compared case-insensitively, so 'uddi:ab' matches 'UDDI:AB'.
     * Returns an empty vector when the select returns null.
     */
    private Vector selectPairAssertions(Vector keysIn, String fromKey, String toKey) throws SQLException {
        Vector pairList = new Vector();
        Vector assertionList = PublisherAssertionTable.selectAssertions(keysIn, this.connection);
        if (assertionList != null) {
            for (int i = 0; i < assertionList.size(); i++) {
                PublisherAssertion assertion = (PublisherAssertion) assertionList.get(i);
                if (fromKey.equalsIgnoreCase(assertion.getFromKey()) && toKey.equalsIgnoreCase(assertion.getToKey())) {
                    pairList.add(assertion);
                }
            }
        }
        return pairList;
    }

    /**
     * Returns the keys of the businesses owned by publisherID directly from the table select, with
     * no further filtering.
     */
    @Override
    public Vector findRegisteredBusinesses(String publisherID) throws RegistryException {
        Vector keyVector = null;
        try {
            keyVector = jeus.uddi.judy.datastore.jdbc.BusinessEntityTable.selectByPublisherID(publisherID, this.connection);
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
        return keyVector;
    }

    @Override
    public Vector findRegisteredTModels(String publisherID) throws RegistryException {
        return super.findRegisteredTModels(publisherID);
    }

    /**
     * Uses the select that takes infoSelection; the one-argument overload is left to the
     * superclass.
     */
    @Override
    public Vector findRegisteredTModels(String publisherID, String infoSelection) throws RegistryException {
        Vector keyVector = null;
        try {
            keyVector = TModelTable.selectByPublisherIDWithInfoSelection(publisherID, infoSelection, this.connection);
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
        return keyVector;
    }

    /**
     * Inserts the row. When the registry object is a binding with a non-empty service key, the
     * row's created time is also applied to that service through modifyIncludingChildren. Any
     * other object, or null, causes only the insert. getCreated must be set on a row saved
     * together with a binding, since its millis are read.
     */
    @Override
    public void storeOperationalInfo(OperationalInfo operationalInfo, RegistryObject registryObject) throws RegistryException {
        try {
            if (operationalInfo != null && this.connection != null) {
                OperationalInfoTable.insert(operationalInfo, this.connection);
                if (registryObject instanceof BindingTemplate) { 
                    BindingTemplate bindingTemplate = (BindingTemplate) registryObject;
                    String serviceKey = bindingTemplate.getServiceKey();
                    if (serviceKey != null && serviceKey.length() > 0) {
                        Calendar created = operationalInfo.getCreated();
                
                        // The Calendar is converted through its epoch milliseconds into the
                        // java.sql.Timestamp that the table call takes.
                        java.sql.Timestamp timestamp = new java.sql.Timestamp(created.getTimeInMillis());
            
                        OperationalInfoTable.modifyIncludingChildren(serviceKey, timestamp, this.connection);
                    }
               }

            }

        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Returns the stored row, or null for a null key or a missing connection.
     */
    @Override
    public OperationalInfo getOperationalInfo(String entityKey) throws RegistryException {
        OperationalInfo operationalInfo = null;
        try {
            if (entityKey != null && this.connection != null) {
                operationalInfo = OperationalInfoTable.select(entityKey, this.connection);
            }

        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
        return operationalInfo;
    }

    /**
     * OperationalInfoTable.modify updates the row and returns it. For a binding with a service
     * key, the returned modified time is copied to the service through modifyIncludingChildren.
     */
    @Override
    public void modifyOperationalInfo(String entityKey, RegistryObject registryObject) throws RegistryException {
        try {
            if (entityKey != null && this.connection != null) {
                OperationalInfo operationalInfo = OperationalInfoTable.modify(entityKey, this.connection);
                if (registryObject instanceof BindingTemplate) {
                    BindingTemplate bindingTemplate = (BindingTemplate) registryObject;
                    String serviceKey = bindingTemplate.getServiceKey();
                    if (serviceKey != null && serviceKey.length() > 0) {
                        Calendar modified = operationalInfo.getModified();
                
                        java.sql.Timestamp timestamp = new java.sql.Timestamp(modified.getTimeInMillis());
            
                        OperationalInfoTable.modifyIncludingChildren(serviceKey, timestamp, this.connection);
                    }
               }
            }

        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }

    }

    /**
     * Deletes by the format-converted key, the same conversion deleteTModel uses.
     */
    @Override
    public void deleteOperationalInfo(String entityKey) throws RegistryException {
        try {
            if (entityKey != null && this.connection != null) {
                String formatKey = MultiVersionSupport.transformEntityKeyToFormatKey(entityKey);

                OperationalInfoTable.delete(formatKey, this.connection);
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Answers whether an operational-info row exists for the key. The save methods call it after
     * writing the entity rows, so it decides between inserting and updating operational info, not
     * whether the entity exists.
     */
    @Override
    public boolean isValidEntityKey(String entityKey) throws RegistryException {
        try {
            if (entityKey == null || this.connection == null || OperationalInfoTable.select(entityKey, this.connection) == null) {
                return false;
            } else {
                return true;
            }

        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * For each assertion, records which sides the publisher owns as fromCheck and toCheck. A new
     * assertion is inserted with those flags; for an existing one, only the flags of the owned
     * sides are raised, and no flag is ever lowered here. Signatures from the request are inserted
     * last with the same flags, and when replication is enabled each change also writes a change
     * record.
     */
    @Override
    public void saveAssertions(String publisherID, Vector assertions) throws RegistryException {
        try {
            for (int i = 0; i < assertions.size(); i++) {
                PublisherAssertion assertion = (PublisherAssertion) assertions.elementAt(i);

                String fromKey = assertion.getFromKey();
                String toKey = assertion.getToKey();
                
                // The two sides are checked independently, so a publisher that owns both
                // businesses sets both flags.
                boolean fromCheck = jeus.uddi.judy.datastore.jdbc.BusinessEntityTable.verifyOwnership(fromKey, publisherID, this.connection);
                boolean toCheck = jeus.uddi.judy.datastore.jdbc.BusinessEntityTable.verifyOwnership(toKey, publisherID, this.connection);
                
                // An existing assertion is found by selecting with the whole assertion object.
                if (PublisherAssertionTable.select(assertion, this.connection) == null) {
                    PublisherAssertionTable.insert(assertion, fromCheck, toCheck, this.connection);

                    if (Config.getReplicationUseProperty()) {
                        ChangeRecordPublisherAssertion changeRecordPublisherAssertion = new ChangeRecordPublisherAssertion();
                        changeRecordPublisherAssertion.setFromBusinessCheck(fromCheck);
                        changeRecordPublisherAssertion.setToBusinessCheck(toCheck);
                        saveChangeRecordPublisherAssertion(changeRecordPublisherAssertion);
                    }
                } else { 
                    // For an existing assertion, only an owned side is updated, and
                    // deleteFromCheck or deleteToCheck is called for that side's signatures before
                    // the request's signatures are inserted below. A side the publisher does not
                    // own is left as stored.
                    if (fromCheck) {
                        PublisherAssertionTable.updateFromCheck(assertion, fromCheck, this.connection);
                        PublisherAssertionSignatureTable.deleteFromCheck(UDDIUtil.generateEntityKey(assertion), fromCheck, this.connection);
                    }
                    if (toCheck) {
                        PublisherAssertionTable.updateToCheck(assertion, toCheck, this.connection);
                        PublisherAssertionSignatureTable.deleteToCheck(UDDIUtil.generateEntityKey(assertion), toCheck, this.connection);
                    }

                    // Replication records a resubmitted assertion as a delete record followed by a
                    // publisher-assertion record, each carrying the two check flags.
                    if (Config.getReplicationUseProperty()) {
                        ChangeRecordDeleteAssertion changeRecordDeleteAssertion = new ChangeRecordDeleteAssertion();
                        changeRecordDeleteAssertion.setFromBusinessCheck(fromCheck);
                        changeRecordDeleteAssertion.setToBusinessCheck(toCheck);
                        saveChangeRecordDeleteAssertion(changeRecordDeleteAssertion);

                        ChangeRecordPublisherAssertion changeRecordPublisherAssertion = new ChangeRecordPublisherAssertion();
                        changeRecordPublisherAssertion.setFromBusinessCheck(fromCheck);
                        changeRecordPublisherAssertion.setToBusinessCheck(toCheck);
                        saveChangeRecordPublisherAssertion(changeRecordPublisherAssertion);
                    }
                }

                if (assertion.getSignatureVector() != null) {
                    // Signatures from the request are inserted with both flags, whether the
                    // assertion was new or already stored.
                    PublisherAssertionSignatureTable.insert(assertion.getSignatureVector(), fromCheck, toCheck, this.connection);
                }
            }

        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Withdraws the publisher's side of each assertion. If the publisher owns the from business,
     * the from flag is cleared and deleteFromCheck is called for its signatures; the to side is
     * handled the same way. The assertion row itself stays, and deleteMarkedEntityAsDeleted later
     * removes rows that selectDeadAssertions returns.
     */
    @Override
    public void deleteAssertions(String publisherID, Vector assertions) throws RegistryException {
        try {
            for (int i = 0; i < assertions.size(); i++) {
                boolean fromCheck = false;
                boolean toCheck = false;

                PublisherAssertion assertion = (PublisherAssertion) assertions.elementAt(i);
                String fromID = jeus.uddi.judy.datastore.jdbc.BusinessEntityTable.selectPublisherID(assertion.getFromKey(), connection);

                // Owner IDs are compared case-insensitively. A business with no owner ID gives
                // false here, so that side is left untouched.
                if (publisherID.equalsIgnoreCase(fromID)) { 
                    fromCheck = true;
                    PublisherAssertionTable.updateFromCheck(assertion, false, this.connection);
                    PublisherAssertionSignatureTable.deleteFromCheck(UDDIUtil.generateEntityKey(assertion), false, this.connection);
                }

                String toID = jeus.uddi.judy.datastore.jdbc.BusinessEntityTable.selectPublisherID(assertion.getToKey(), connection);

                if (publisherID.equalsIgnoreCase(toID)) {
                    toCheck = true;
                    PublisherAssertionTable.updateToCheck(assertion, false, this.connection);
                    PublisherAssertionSignatureTable.deleteToCheck(UDDIUtil.generateEntityKey(assertion), false, this.connection);
                }

                // With replication on, one delete record is written per assertion, even when the
                // publisher owned neither side and both flags are false.
                if (Config.getReplicationUseProperty()) {
                    ChangeRecordDeleteAssertion changeRecordDeleteAssertion = new ChangeRecordDeleteAssertion();
                    changeRecordDeleteAssertion.setFromBusinessCheck(fromCheck);
                    changeRecordDeleteAssertion.setToBusinessCheck(toCheck);
                    saveChangeRecordDeleteAssertion(changeRecordDeleteAssertion);
                }
            }

        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Returns every assertion that involves one of the publisher's businesses, with the signatures
     * of the publisher's side attached.
     */
    @Override
    public Vector getAssertions(String publisherID) throws RegistryException {
        Vector assertions = null;
        try {
            Vector keys = jeus.uddi.judy.datastore.jdbc.BusinessEntityTable.selectByPublisherID(publisherID, this.connection);
            assertions = PublisherAssertionTable.selectAssertions(keys, this.connection);
            if (assertions != null && assertions.size() > 0) {
                for (int j = 0; j < assertions.size(); j++) {
                    PublisherAssertion assertion = (PublisherAssertion) assertions.get(j);
                    String fromKey = assertion.getFromKey();
                    String toKey = assertion.getToKey();
                    boolean fromCheck = jeus.uddi.judy.datastore.jdbc.BusinessEntityTable.verifyOwnership(fromKey, publisherID, this.connection);
                    boolean toCheck = false;
                    // The from side takes priority: toCheck is evaluated only when the publisher
                    // does not own the from business, so a publisher owning both sides gets the
                    // from-side signatures.
                    if (!fromCheck) {
                        toCheck = jeus.uddi.judy.datastore.jdbc.BusinessEntityTable.verifyOwnership(toKey, publisherID, this.connection); 
                    }
                    
                    String entityKey = UDDIUtil.generateEntityKey(assertion);
                    
                    Vector signatureList = null;
                    if (fromCheck) {
                        signatureList = PublisherAssertionSignatureTable.selectFromCheck(entityKey, fromCheck, this.connection);
                    } else if (toCheck) {
                        signatureList = PublisherAssertionSignatureTable.selectToCheck(entityKey, toCheck, this.connection);
                    }

                    if (signatureList != null && !signatureList.isEmpty()) {
                        assertion.setSignatureVector(signatureList);
                    }
                }
            }
            return assertions;
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Replaces the publisher's assertions by withdrawing every current one through
     * deleteAssertions and then saving the new ones through saveAssertions. The input vector is
     * returned unchanged.
     */
    @Override
    public Vector setAssertions(String publisherID, Vector newAssertions) throws RegistryException {
        Vector oldAssertions = this.getAssertions(publisherID);
        this.deleteAssertions(publisherID, oldAssertions);
        this.saveAssertions(publisherID, newAssertions);
        return newAssertions;
    }

    @Override
    public Vector getAssertionStatusItems(String publisherID, String completionStatus) throws RegistryException {
        return this.getAssertionStatusItems(publisherID, completionStatus, InfoSelection.VISIBLE);
    }

    /**
     * Collects status items for assertions where the publisher owns both keys, only the from key,
     * or only the to key, and concatenates the three results. Business keys are selected with
     * infoSelection.
     */
    @Override
    public Vector getAssertionStatusItems(String publisherID, String completionStatus, String infoSelection) throws RegistryException {
        Vector items = null;
        try {
            Vector keys = BusinessEntityTable.selectByPublisherID(publisherID, infoSelection, this.connection);
            Vector allItems = new Vector();

            allItems.addAll(PublisherAssertionTable.selectBothKeysOwnedAssertion(keys, this.connection));
            allItems.addAll(PublisherAssertionTable.selectFromKeyOwnedAssertion(keys, this.connection));
            allItems.addAll(PublisherAssertionTable.selectToKeyOwnedAssertion(keys, this.connection));
            // A null or empty completionStatus returns every item. Otherwise items are filtered by
            // a case-insensitive match on the status value. The result is null when there were no
            // items at all, but an empty vector when items existed and none matched.
            if (completionStatus == null || completionStatus.length() == 0) {
                items = allItems;
            } else {
                if (allItems.size() > 0) {
                    items = new Vector();
                }
                for (int i = 0; i < allItems.size(); i++) {
                    AssertionStatusItem item = (AssertionStatusItem) allItems.elementAt(i);
                    CompletionStatus status = item.getCompletionStatus();
                    if (status.getValue().equalsIgnoreCase(completionStatus)) {
                        items.addElement(item);
                    }
                }

            }
            return items; 
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Saving a publisher and the one-argument deletePublisher are left to the superclass.
     */
    @Override
    public void savePublisher(Publisher publisher) throws RegistryException {
        super.savePublisher(publisher);
    }

    @Override
    public void deletePublisher(String publisherID) throws RegistryException {
        super.deletePublisher(publisherID);
    }

    /**
     * Removes the publisher row. When isExtinct is true, it also removes every business and tModel
     * the publisher registered and every operational-info row listed for it. Exceptions that are
     * not SQLExceptions are logged and then rethrown as RegistryException too.
     */
    @Override
    public void deletePublisher(String publisherID, boolean isExtinct) throws RegistryException {
        try {
            if (publisherID != null && connection != null) {
                PublisherTable.delete(publisherID, connection);

                if (isExtinct == true) {
                    // Businesses go through deleteBusiness, so their services, bindings, contacts
                    // and assertions are removed with them.
                    Vector businessKeyVector = jeus.uddi.judy.datastore.jdbc.BusinessEntityTable.selectByPublisherID(publisherID, this.connection);
                    for (int i = 0; i < businessKeyVector.size(); i++) {
                        String businessKey = (String) businessKeyVector.elementAt(i);
                        this.deleteBusiness(businessKey);
                    }

                    Vector tModelKeyVector = TModelTable.selectByPublisherID(publisherID, this.connection);
                    for (int i = 0; i < tModelKeyVector.size(); i++) {
                        String tModelKey = (String) tModelKeyVector.elementAt(i);
                        this.deleteTModel(tModelKey);
                    }

                    // Operational-info rows are cleared last, after the businesses and tModels
                    // they describe are gone.
                    Vector operationalInfoVector = OperationalInfoTable.selectByPublisherID(publisherID, this.connection);
                    for (int i = 0; i < operationalInfoVector.size(); i++) {
                        String entityKey = (String) operationalInfoVector.elementAt(i);
                        this.deleteOperationalInfo(entityKey);
                    }
                }
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        } catch (Exception ex) {
            if (logger.isLoggable(JeusMessage_UDDI._9091_LEVEL)) {
                logger.log(JeusMessage_UDDI._9091_LEVEL, JeusMessage_UDDI._9091, this.getClass().getName(), ex);
            }
            throw new RegistryException(ex);
        }
    }

    @Override
    public PublisherInfo fetchPublisherInfo(String publisherID) throws RegistryException {
        return super.fetchPublisherInfo(publisherID);
    }

    @Override
    public Vector findPublisher(String name, FindQualifiers findQualifiers) throws RegistryException {
        return super.findPublisher(name, findQualifiers);
    }

    /**
     * Checks for signature rows under the key; false for a null key or a missing connection.
     */
    @Override
    public boolean hasSignature(String entityKey) throws RegistryException {
        try {
            if (entityKey == null || this.connection == null || !EntitySignatureTable.exist(entityKey, this.connection)) {
                return false;
            } else {
                return true;
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }        
    }

    /**
     * Existence check for a subscription; false for a null key, a missing connection or no row.
     */
    @Override
    public boolean isValidSubscriptionKey(String subscriptionKey) throws RegistryException {
         try {
            if (subscriptionKey == null || this.connection == null || SubscriptionTable.select(subscriptionKey, this.connection) == null) {
                return false;
            } else {
                return true;
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }         
    }

    /**
     * Ownership check for a subscription; null arguments or no connection answer false without a
     * query.
     */
    @Override
    public boolean isSubscriptionPublisher(String subscriptionKey, String publisherID) throws RegistryException {
        try {
            if (publisherID == null || subscriptionKey == null || connection == null) {
                return false;
            } else {
                return SubscriptionTable.verifyOwnership(subscriptionKey, publisherID, connection);
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Stores the subscription. When it has a notification interval and a binding key that names an
     * existing binding, a notification row is inserted and put into SelectTask's shared
     * notification table under its subscription key, and the select task is cancelled and run
     * again.
     */
    @Override
    public void saveSubscription(Subscription subscription, String publisherID) throws RegistryException {
        try {
            if (subscription != null && this.connection != null) {
                SubscriptionTable.insert(subscription, publisherID, this.connection);
                if (subscription.getNotificationInterval() != null && subscription.getBindingKey() != null) {
                    if (this.isValidBindingKey(subscription.getBindingKey().getValue())) { 
                        Notification notification = NotificationTable.insert(subscription, this.connection);
                        // The subscription's interval is set on the returned notification object
                        // before the object is cached.
                        notification.setNotificationInterval(subscription.getNotificationInterval());

                        // the first select loads the committed notifications (not this one) into the table
                        if (SelectTask.getNotificationTable() == null) RegistryEngine.getSelectTask().run();
                        if (SelectTask.getNotificationTable() != null) {
                            SelectTask.getNotificationTable().put(notification.getSubscriptionKey(), notification);
                        }
                        // The task is cancelled through RegistryEngine and then run directly,
                        // after the cache already holds the new notification.
                        RegistryEngine.cancelSelectTask();
                        RegistryEngine.getSelectTask().run(); 
                    }
                }
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    @Override
    public Subscription fetchSubscription(String subscriptionKey) throws RegistryException {
        Subscription subscription = null;
        try {
            if (subscriptionKey != null && this.connection != null) {
                subscription = SubscriptionTable.select(subscriptionKey, this.connection);
            }

        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }

        return subscription;
    }

    /**
     * Removes the cached notification first, then the notification rows and the subscription row
     * by the UUID-converted key. Notification rows are removed before the subscription they belong
     * to.
     */
    @Override
    public void deleteSubscription(String subscriptionKey) throws RegistryException {
        try {
            if (subscriptionKey != null && this.connection != null) {
                if (SelectTask.getNotificationTable() != null) {
                    SelectTask.getNotificationTable().remove(subscriptionKey);  
                }  
                String uuidsubscriptionKey = MultiVersionSupport.transformEntityKeyToUUID(subscriptionKey);
                NotificationTable.delete(uuidsubscriptionKey, this.connection);               
                SubscriptionTable.delete(uuidsubscriptionKey, this.connection);                
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }

    }

    /**
     * Returns the publisher's subscriptions from the table select, without a connection check.
     */
    @Override
    public Vector findRegisteredSubscriptions(String publisherID) throws RegistryException {
        Vector subscriptionVector = null;
        try {
            subscriptionVector = SubscriptionTable.selectByPublisherID(publisherID, this.connection);
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
        return subscriptionVector;
    }

    /**
     * Soft delete of a business. It clears the from and to flags of every assertion that names the
     * business, then marks its services, and through them their bindings, along with the business
     * row and its operational info as deleted. Physical removal is left to
     * deleteMarkedEntityAsDeleted.
     */
    @Override
    public void markBusinessAsDeleted(String businessKey) throws RegistryException {
        try {
            if (businessKey != null && connection != null) {
                Vector businessKeys = new Vector();
                businessKeys.add(businessKey);
                PublisherAssertionTable.updateFromCheckByFromKey(businessKeys, false, connection);
                PublisherAssertionTable.updateToCheckByToKey(businessKeys, false, connection);
                
                // Services are marked before the business row, in the same child-first order
                // deleteBusiness uses.
                this.markServiceAsDeletedByBusinessKey(businessKey);
                BusinessEntityTable.markAsDeleted(businessKey, this.connection);
                this.markOperationalInfoAsDeleted(businessKey);
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Marks each service of the business through markServiceAsDeleted, which also marks that
     * service's bindings.
     */
    private void markServiceAsDeletedByBusinessKey(String businessKey) throws RegistryException {
        try {
            if (businessKey != null && this.connection != null) {
                Vector services = BusinessServiceTable.selectByBusinessKey(businessKey, this.connection);
                int listSize = services.size();
                for (int i = 0; i < listSize; i++) {
                    BusinessService service = (BusinessService) services.elementAt(i);
                    this.markServiceAsDeleted(service.getServiceKey());
                }
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Marks the service's bindings first, then the service row and its operational info.
     */
    @Override
    public void markServiceAsDeleted(String serviceKey) throws RegistryException {
        try {
            if (serviceKey != null && connection != null) {
                this.markBindingAsDeletedByServiceKey(serviceKey);
                BusinessServiceTable.markAsDeleted(serviceKey, this.connection);
                this.markOperationalInfoAsDeleted(serviceKey);
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }

    }

    /**
     * Marks each binding of the service through markBindingAsDeleted, which also updates the
     * service timestamps.
     */
    private void markBindingAsDeletedByServiceKey(String serviceKey) throws RegistryException {
        try {
            if (serviceKey != null && this.connection != null) {
                Vector bindings = BindingTemplateTable.selectByServiceKey(serviceKey, this.connection);
                int listSize = bindings.size();
                for (int i = 0; i < listSize; i++) {
                    BindingTemplate binding = (BindingTemplate) bindings.elementAt(i);
                    this.markBindingAsDeleted(binding.getBindingKey());
                }
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);

        }
    }

    /**
     * Marks the binding row and its operational info as deleted, then reads the binding back with
     * InfoSelection.HIDDEN. That is the same selection deleteMarkedEntityAsDeleted uses to find
     * marked rows.
     */
    @Override
    public void markBindingAsDeleted(String bindingKey) throws RegistryException {
        try {
            if (bindingKey != null && connection != null) {
                BindingTemplateTable.markAsDeleted(bindingKey, this.connection);
                this.markOperationalInfoAsDeleted(bindingKey);

                BindingTemplate bindingTemplate = BindingTemplateTable.select(bindingKey, InfoSelection.HIDDEN, this.connection);
                Calendar modified = bindingTemplate.getLastUpdate();
                
                java.sql.Timestamp timestamp = new java.sql.Timestamp(modified.getTimeInMillis());
    
                // The binding's last-update time is copied to its service through
                // modifyIncludingChildren, so the service's timestamps reflect the change.
                OperationalInfoTable.modifyIncludingChildren(bindingTemplate.getServiceKey(), timestamp, this.connection);
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Flags the operational-info row; deleteMarkedEntityAsDeleted selects rows flagged this way.
     */
    @Override
    public void markOperationalInfoAsDeleted(String entityKey) throws RegistryException {
        try {
            if (entityKey != null && this.connection != null) {
                OperationalInfoTable.markAsDeleted(entityKey, this.connection);
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Physically removes entities and publisher assertions that were marked
     * as deleted before the deletion time of ActualDeleteTask.
     */
    public void deleteMarkedEntityAsDeleted()throws RegistryException{
        try {
            if (connection != null) {
                
                // Runs in two passes: first marked entities, found through their operational-info
                // rows, and then dead publisher assertions.
                Vector operationalInfos = OperationalInfoTable.selectMarkedEntityAsDeleted(connection);
                
                if(operationalInfos.size() > 0) {
                    Vector deletingOpertionalInfos = new Vector();
                                       
                    for( int i = 0; i < operationalInfos.size(); i++ ) {
                        OperationalInfo operationalInfo = (OperationalInfo) operationalInfos.get(i);

                        // Only entries modified strictly before ActualDeleteTask.getDeletionTime()
                        // are kept. An entity modified exactly at that time waits for a later run,
                        // because before() is strict.
                        if (operationalInfo.getModified().before(ActualDeleteTask.getDeletionTime()))
                            deletingOpertionalInfos.add(operationalInfo);
                    }
                    
                    if(deletingOpertionalInfos.size() > 0){
                        if (logger.isLoggable(JeusMessage_UDDI._0005_LEVEL)) {
                            // The count is logged before the deletes run, so it reports the number
                            // selected for deletion.
                            logger.log(JeusMessage_UDDI._0005_LEVEL, JeusMessage_UDDI._0005, "Deleted " + deletingOpertionalInfos.size() + " entities marked as 'deleted'.");  
                        }                     
                        for(int i = 0; i < deletingOpertionalInfos.size(); i++){
                            OperationalInfo operationalInfo = (OperationalInfo) deletingOpertionalInfos.get(i);
                            String entity = operationalInfo.getEntityKey();
                            
                            // Finds the entity's kind by probing the business, service, binding
                            // and tModel tables in that order with InfoSelection.HIDDEN, and
                            // deletes only the first match. A service whose business was deleted
                            // earlier in this loop is no longer found, because deleteBusiness
                            // already removed it, so only its operational info goes.
                            if (jeus.uddi.judy.datastore.jdbc.BusinessEntityTable.select(entity, InfoSelection.HIDDEN, this.connection) != null) { 
                                this.deleteBusiness(entity); 
                            } else if (BusinessServiceTable.select(entity, InfoSelection.HIDDEN, this.connection) != null) { 
                                this.deleteService(entity); 
                            } else if (BindingTemplateTable.select(entity, InfoSelection.HIDDEN, this.connection) != null) { 
                                this.deleteBinding(entity); 
                            } else if (TModelTable.select(entity, InfoSelection.HIDDEN, this.connection) != null) { 
                                this.deleteTModel(entity); 
                                // Only removing a tModel produces a replication record here, and
                                // it is recorded as a hide change, not a delete change.
                                if (Config.getReplicationUseProperty()) { saveChangeRecordHideTModel(entity); }
                            }
                            
                            // The operational-info row is removed whether or not any entity table
                            // matched.
                            this.deleteOperationalInfo(entity);
                        }                                        
                    }
                }
                
                // Dead assertions are filtered by their lastUpdate against the same deletion time
                // as the entities.
                Vector deadAssertions = PublisherAssertionTable.selectDeadAssertions(this.connection);
                
                if(deadAssertions.size() > 0 ) { 
                    Vector deletingAssertions = new Vector();
                    
                    for(int i = 0; i < deadAssertions.size(); i++){
                        PublisherAssertion publisherAssertion = (PublisherAssertion) deadAssertions.get(i);
                        
                        if(publisherAssertion.getLastUpdate().before(ActualDeleteTask.getDeletionTime()))
                            deletingAssertions.add(publisherAssertion);
                    }
                    
                    if(deletingAssertions.size() > 0){
                        if (logger.isLoggable(JeusMessage_UDDI._0005_LEVEL)) {
                            logger.log(JeusMessage_UDDI._0005_LEVEL, JeusMessage_UDDI._0005, "Deleted " + deletingAssertions.size() + " publisherAssertion marked as 'deleted'.");  
                        } 
                        for(int i = 0; i < deletingAssertions.size();i++){
                            PublisherAssertion publisherAssertion = (PublisherAssertion)deletingAssertions.get(i);
                            // Each selected assertion row is removed individually; its signature
                            // rows are not touched in this loop.
                            PublisherAssertionTable.deleteAssertion(publisherAssertion, this.connection);
                        }                                               
                    }
                }
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }    
    
    //
    // Notification methods
    //    
    public Hashtable getNotifications() throws RegistryException { 
        // Loads all notification rows as a Hashtable; returns null without a connection.
        Hashtable notifications = null; 
        
        try {
            if (this.connection != null) {
                notifications = NotificationTable.selectAll(this.connection);
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }        
        return notifications;
    }   
    
    /**
     * Writes the notification and, when SelectTask's cache exists, replaces the cached entry under
     * its subscription key so the in-memory table matches the stored row.
     */
    public void updateNotification(Notification notification) throws RegistryException {
        try {
            if (this.connection != null) {
                NotificationTable.update(notification, this.connection);

                if (SelectTask.getNotificationTable() != null) { 
                    SelectTask.getNotificationTable().put(notification.getSubscriptionKey(), notification);
                }
            }

        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }        
    }
    
    /**
     * NotificationTable.touch returns the updated row, which replaces the cached entry. The
     * interval is first copied onto it from the argument, as saveSubscription does for new
     * notifications.
     */
    public void touchNotification(Notification notification) throws RegistryException {
        try {
            if (this.connection != null) {
                Notification touchedNotification = NotificationTable.touch(notification.getSubscriptionKey(), this.connection);
                touchedNotification.setNotificationInterval(notification.getNotificationInterval());

                if (SelectTask.getNotificationTable() != null) {
                    SelectTask.getNotificationTable().put(notification.getSubscriptionKey(), touchedNotification);
                }
            }

        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }
    
    /**
     * Returns the subscription's owner ID, or null without a connection.
     */
    public String getSubscriptionOwnership(String subscriptionKey) throws RegistryException {
        String publisherID = null;
        
        try {
            if (this.connection != null) { 
                publisherID = SubscriptionTable.selectOwnership(subscriptionKey, this.connection);
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }        
        return publisherID;
    }
    
    //
    // Replication methods
    //
    public HighWaterMarks getHighWaterMarksFromChangeRecordTable(String operatorID, List<String> nodeIDs) throws RegistryException{
        
        // Builds one high-water mark per node ID from the highest operating USN stored for that
        // node in the change-record table. Without a connection the result holds no marks.
        HighWaterMarks hwmsFromCRTable = new HighWaterMarks(operatorID);
        
        try {

            if (this.connection != null) { 

                for (Iterator<String> _operatorNodeIDs = nodeIDs.iterator(); _operatorNodeIDs.hasNext();) {
                    String operatorNodeID = _operatorNodeIDs.next();
                    int maxOperatingUSN = ChangeRecordTable.selectHighestOperatingUSNByNodeID(operatorNodeID, this.connection);
                    HighWaterMark highWaterMark = new HighWaterMark(operatorNodeID, maxOperatingUSN);
                    hwmsFromCRTable.addHighWaterMark(highWaterMark);
                }
            }

        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
        
        return hwmsFromCRTable;
    }

    /**
     * Each saveChangeRecord helper from here down builds a record of its own type and stores it as
     * locally generated, so it receives a new change ID from this node. Entity-based records carry
     * only the key.
     */
    public void saveChangeRecordNewDataBusinessEntity(BusinessEntity businessEntity) throws RegistryException{
        String businessKey = businessEntity.getBusinessKey();

        ChangeRecord changeRecord = new ChangeRecord();
        changeRecord.setChangeRecordType(ChangeRecordConstant.CHANGERECORD_NEWDATA_BUSINESSENTITY_KEY);  
        changeRecord.setChangeRecordEntityKey(businessKey);
        saveChangeRecordInChangeRecordTable(changeRecord,true);             
    }

    public void saveChangeRecordNewDataBusinessService(BusinessService businessService) throws RegistryException{
        String serviceKey = businessService.getServiceKey();

        ChangeRecord changeRecord = new ChangeRecord();
        changeRecord.setChangeRecordType(ChangeRecordConstant.CHANGERECORD_NEWDATA_BUSINESSSERVICE_KEY);  
        changeRecord.setChangeRecordEntityKey(serviceKey);
        saveChangeRecordInChangeRecordTable(changeRecord,true);     
    }
    
    public void saveChangeRecordNewDataBindingTemplate(BindingTemplate bindingTemplate) throws RegistryException{
        String bindingKey = bindingTemplate.getBindingKey();

        ChangeRecord changeRecord = new ChangeRecord();
        changeRecord.setChangeRecordType(ChangeRecordConstant.CHANGERECORD_NEWDATA_BINDINGTEMPLATE_KEY);  
        changeRecord.setChangeRecordEntityKey(bindingKey);
        saveChangeRecordInChangeRecordTable(changeRecord,true);       
    }
    
    public void saveChangeRecordNewDataTModel(TModel tmodel) throws RegistryException{
        String tmodelKey = tmodel.getTModelKey();

        ChangeRecord changeRecord = new ChangeRecord();
        changeRecord.setChangeRecordType(ChangeRecordConstant.CHANGERECORD_NEWDATA_TMODEL_KEY);  
        changeRecord.setChangeRecordEntityKey(tmodelKey);
        saveChangeRecordInChangeRecordTable(changeRecord,true);      
    }    
    
    /**
     * deleteMarkedEntityAsDeleted uses this hide record when it physically removes a tModel.
     */
    public void saveChangeRecordHideTModel(String tmodelKey)throws RegistryException{
        ChangeRecord changeRecord = new ChangeRecord();
        changeRecord.setChangeRecordType(ChangeRecordConstant.CHANGERECORD_HIDE_TMODELKEY);  
        changeRecord.setChangeRecordEntityKey(tmodelKey);
        saveChangeRecordInChangeRecordTable(changeRecord,true);      
    }
    
    public void saveChangeRecordDeleteBusinessEntity(String businessKey)throws RegistryException{
        ChangeRecord changeRecord = new ChangeRecord();
        changeRecord.setChangeRecordType(ChangeRecordConstant.CHANGERECORD_DELETE_BUSINESSKEY);  
        changeRecord.setChangeRecordEntityKey(businessKey);
        saveChangeRecordInChangeRecordTable(changeRecord,true);      
    }
    
    public void saveChangeRecordDeleteBusinessService(String serviceKey)throws RegistryException{
        ChangeRecord changeRecord = new ChangeRecord();
        changeRecord.setChangeRecordType(ChangeRecordConstant.CHANGERECORD_DELETE_SERVICEKEY);  
        changeRecord.setChangeRecordEntityKey(serviceKey);
        saveChangeRecordInChangeRecordTable(changeRecord,true);         
    }  
    
    public void saveChangeRecordDeleteBindingTemplate(String bindingKey)throws RegistryException{
        ChangeRecord changeRecord = new ChangeRecord();
        changeRecord.setChangeRecordType(ChangeRecordConstant.CHANGERECORD_DELETE_BINDINGKEY);  
        changeRecord.setChangeRecordEntityKey(bindingKey);
        saveChangeRecordInChangeRecordTable(changeRecord,true);   
    }
    
    public void saveChangeRecordDeleteTModel(String tmodelKey)throws RegistryException{
        ChangeRecord changeRecord = new ChangeRecord();
        changeRecord.setChangeRecordType(ChangeRecordConstant.CHANGERECORD_DELETE_TMODELKEY);  
        changeRecord.setChangeRecordEntityKey(tmodelKey);
        saveChangeRecordInChangeRecordTable(changeRecord,true);           
    }
    
    /**
     * Assertion records carry the flag object instead of an entity key; saveAssertions and
     * deleteAssertions build them.
     */
    public void saveChangeRecordPublisherAssertion(ChangeRecordPublisherAssertion changeRecordPublisherAssertion) throws RegistryException{
        ChangeRecord changeRecord = new ChangeRecord();
        changeRecord.setChangeRecordType(ChangeRecordConstant.CHANGERECORD_PUBLISHERASSERTION);
        changeRecord.setChangeRecordPublisherAssertion(changeRecordPublisherAssertion);         
        saveChangeRecordInChangeRecordTable(changeRecord,true);        
    }
    
    public void saveChangeRecordDeleteAssertion(ChangeRecordDeleteAssertion changeRecordDeleteAssertion) throws RegistryException{
        ChangeRecord changeRecord = new ChangeRecord();
        changeRecord.setChangeRecordType(ChangeRecordConstant.CHANGERECORD_DELETEASSERTION);  
        changeRecord.setChangeRecordDeleteAssertion(changeRecordDeleteAssertion);
        saveChangeRecordInChangeRecordTable(changeRecord,true);       
    }  
    
    /**
     * A locally generated record gets a change ID made of this operator's node ID and the next
     * originating USN for that node; records received from elsewhere keep the change ID they
     * carry. In both cases a new local USN is assigned on insert. Both USNs are the highest stored
     * value plus one: if the highest local USN is 41, the record is stored under 42.
     */
    public void saveChangeRecordInChangeRecordTable(ChangeRecord changeRecord, boolean localGenerated)throws RegistryException{
        try {
            if (changeRecord != null && this.connection != null) { 
                if(localGenerated){
                    ChangeID changeID = new ChangeID();
                    changeID.setNodeID(new NodeID(Config.getOperator()));
                    changeID.setOriginatingUSN(new OriginatingUSN(generateOperatorUSN(Config.getOperator())));
                    changeRecord.setChangeID(changeID);
                }
                
                ChangeRecordTable.insert(changeRecord, generateLocalUSN(this.connection), this.connection);
            }
            
        } catch (SQLException sqlex) {
            sqlex.printStackTrace();
            throw new RegistryException(sqlex);
        }
    }

    /**
     * Looks a record up by its originating node ID and originating USN; returns null without a
     * connection.
     */
    public ChangeRecord getChangeRecordFromChangeRecordTable(String nodeID, int originatingUSN) throws RegistryException {
        
        ChangeRecord changeRecord = null;
        
        try {
            if (this.connection != null) { 
                changeRecord = ChangeRecordTable.selectByNodeIDAndOriginatingUSN(nodeID, originatingUSN, this.connection);
            }
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
        
        return changeRecord;
    }

    /**
     * Deletes the change record with the given local USN.
     */
    public void deleteChangeRecordFromChangeRecordTable(int localUSN)throws RegistryException{
        try {
            if (this.connection != null) { 
                ChangeRecordTable.delete(localUSN, this.connection);
            }
            
        } catch (SQLException sqlex) {
            throw new RegistryException(sqlex);
        }
    }   
    
    /**
     * Returns the next originating USN for nodeID, one above the highest stored for that node;
     * returns 1 when there is no connection.
     */
    private int generateOperatorUSN(String nodeID) throws RegistryException{
        
        try {
            if (this.connection != null) { 
                int selectHighestOperatorUSN = ChangeRecordTable.selectHighestOperatorUSN(nodeID, this.connection);
                return selectHighestOperatorUSN+1;
            }
            
        } catch (SQLException sqlex) {
            sqlex.printStackTrace();
            throw new RegistryException(sqlex);
        }
        return 1;
    }
    
    /**
     * Returns the next local USN, one above the highest in the table across all nodes. The
     * connection is taken as a parameter, which hides the field of the same name; returns 1 when
     * it is null.
     */
    private int generateLocalUSN(Connection connection) throws RegistryException{
        try {
            if (connection != null) { 
                int selectHighestLocalUSN = ChangeRecordTable.selectHighestLocalUSN(connection);
                return selectHighestLocalUSN+1;
            }
            
        } catch (SQLException sqlex) {
            sqlex.printStackTrace();
            throw new RegistryException(sqlex);
        }
        return 1;    
    }
}
