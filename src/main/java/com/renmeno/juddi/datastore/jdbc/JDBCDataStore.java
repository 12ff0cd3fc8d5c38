package com.renmeno.juddi.datastore.jdbc;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.DiscoveryURLs;
import com.renmeno.juddi.datatype.IdentifierBag;
import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.TModelBag;
import com.renmeno.juddi.datatype.publisher.Publisher;
import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.datatype.response.PublisherInfo;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.util.Config;
import com.renmeno.juddi.util.jdbc.ConnectionManager;
import com.renmeno.juddi.uuidgen.UUIDGenFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.datatype.InfoSelection;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

/**
 * Base of the JDBC data stores: one connection from ConnectionManager per instance, used in one transaction and
 * closed by release(), plus the publishers, the auth tokens and the short find overloads (infoSelection VISIBLE).
 */
public abstract class JDBCDataStore implements DataStore {
  private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.uddi.datastore");

  /** Seconds an auth token stays valid after its last use (property uddi.authToken.timeout). */
  private static final String AUTH_TOKEN_TIMEOUT = "uddi.authToken.timeout";

  /**
   * Null when the constructor could not get a connection. beginTrans checks for that and rollback
   * skips it; the other methods here pass it on unchecked.
   */
  protected Connection connection = null;

  /** A connection that can't be had is logged and leaves connection null. */
  public JDBCDataStore() {
    // Construction never fails on the database; the missing connection first shows at beginTrans.
    try {
      connection = ConnectionManager.aquireConnection();
    } catch (SQLException sqlex) {
      if (logger.isLoggable(JeusMessage_UDDI._5326_LEVEL))
        logger.log(JeusMessage_UDDI._5326_LEVEL, JeusMessage_UDDI._5326, sqlex);
    }
  }

  public void beginTrans() throws RegistryException {
    if (connection == null)
      throw new RegistryException("no database connection");
    try {
      // Turning auto-commit off makes the table statements one transaction. Without it, each
      // statement commits alone, and savePublisher's delete and insert would not be atomic.
      connection.setAutoCommit(false);
    } catch (SQLException sqlex) {
      throw new RegistryException(sqlex);
    }
  }

  public void commit() throws RegistryException {
    try {
      connection.commit();
    } catch (SQLException sqlex) {
      throw new RegistryException(sqlex);
    }
  }

  public void rollback() throws RegistryException {
    try {
      // With no connection, rollback does nothing, so it can run in cleanup after beginTrans has
      // failed.
      if (connection != null)
        connection.rollback();
    } catch (SQLException sqlex) {
      throw new RegistryException(sqlex);
    }
  }

  /**
   * The registered publisher, or, for an ID without a PUBLISHER row (users let in by the authenticator alone), an
   * enabled non-admin publisher of that ID and name.
   */
  public Publisher getPublisher(String publisherID) throws RegistryException {
    // A null ID means no publisher, so isAdministrator and isEnabled both return false for it.
    if (publisherID == null)
      return null;
    try {
      Publisher publisher = PublisherTable.select(publisherID, connection);
      // An ID without a row still gets a publisher: enabled, named by its ID, and never given
      // setAdmin.
      if (publisher == null) {
        publisher = new Publisher();
        publisher.setPublisherID(publisherID);
        publisher.setName(publisherID);
        publisher.setEnabled(true);
      }
      return publisher;
    } catch (SQLException sqlex) {
      throw new RegistryException(sqlex);
    }
  }

  public boolean isAdministrator(String publisherID) throws RegistryException {
    Publisher publisher = getPublisher(publisherID);
    // Only a PUBLISHER row with IS_ADMIN 'true' can grant admin; the fallback publisher of
    // getPublisher never does.
    return publisher != null && publisher.isAdmin();
  }

  public boolean isEnabled(String publisherID) throws RegistryException {
    Publisher publisher = getPublisher(publisherID);
    // True for any non-null ID without a row, since the fallback is enabled. A row disables the
    // publisher unless IS_ENABLED is exactly 'true'.
    return publisher != null && publisher.isEnabled();
  }

  public String generateToken(Publisher publisher) throws RegistryException {
    // The publisher is not encoded in the token; the link lives only in the AUTH_TOKEN row stored
    // by storeAuthToken.
    return "authToken:" + UUIDGenFactory.getUUIDGen().uuidgen();
  }

  public void storeAuthToken(String token, Publisher publisher) throws RegistryException {
    try {
      AuthTokenTable.insert(token, publisher, connection);
    } catch (SQLException sqlex) {
      throw new RegistryException(sqlex);
    }
  }

  public void retireAuthToken(String token) throws RegistryException {
    try {
      AuthTokenTable.retire(token, connection);
    } catch (SQLException sqlex) {
      throw new RegistryException(sqlex);
    }
  }

  /** The publisher (ID and name) the token was handed to, or null for an unknown token. */
  public Publisher getAuthTokenPublisher(String token) throws RegistryException {
    try {
      return AuthTokenTable.selectPublisher(token, connection);
    } catch (SQLException sqlex) {
      throw new RegistryException(sqlex);
    }
  }

  /** Unknown, retired, or unused for longer than uddi.authToken.timeout seconds (default 3600). */
  public boolean isAuthTokenExpired(String token) throws RegistryException {
    try {
      // Read on every call, in seconds, with surrounding spaces trimmed. For example, the default
      // 3600 becomes 3,600,000 ms.
      long timeout = Long.parseLong(Config.getStringProperty(AUTH_TOKEN_TIMEOUT, "3600").trim());
      return AuthTokenTable.isExpired(token, timeout * 1000, connection);
    } catch (SQLException sqlex) {
      throw new RegistryException(sqlex);
    }
  }

  public void touchAuthToken(String token) throws RegistryException {
    try {
      // Updates LAST_USED only: a retired token stays retired, and an unknown token changes no
      // row.
      AuthTokenTable.touch(token, connection);
    } catch (SQLException sqlex) {
      throw new RegistryException(sqlex);
    }
  }

  /** Stores the publisher, replacing a row of the same ID. */
  public void savePublisher(Publisher publisher) throws RegistryException {
    try {
      // Delete before insert, so an existing ID does not collide. Both steps belong between
      // beginTrans and commit, so that a failed insert rolls back the delete.
      PublisherTable.delete(publisher.getPublisherID(), connection);
      PublisherTable.insert(publisher, connection);
    } catch (SQLException sqlex) {
      throw new RegistryException(sqlex);
    }
  }

  /** Removes the publisher row only; its entities stay. */
  public void deletePublisher(String publisherID) throws RegistryException {
    deletePublisher(publisherID, false);
  }

  /** The registered publisher's ID and name, or null. */
  public PublisherInfo fetchPublisherInfo(String publisherID) throws RegistryException {
    try {
      // Unlike getPublisher, there is no fallback: an ID without a row gives null.
      Publisher publisher = PublisherTable.select(publisherID, connection);
      return publisher == null ? null : PublisherTable.toInfo(publisher);
    } catch (SQLException sqlex) {
      throw new RegistryException(sqlex);
    }
  }

  /** PublisherInfos of the registered publishers whose name starts with the given text, in any case. */
  public Vector findPublisher(String name, FindQualifiers findQualifiers) throws RegistryException {
    try {
      // Only registered publishers, ordered by PUBLISHER_NAME as PublisherTable returns them; each
      // is cut down to ID and name.
      Vector publishers = PublisherTable.selectByName(name, connection);
      Vector infos = new Vector(publishers.size());
      for (int i = 0; i < publishers.size(); i++)
        infos.add(PublisherTable.toInfo((Publisher) publishers.elementAt(i)));
      return infos;
    } catch (SQLException sqlex) {
      throw new RegistryException(sqlex);
    }
  }

  public Vector findRegisteredTModels(String publisherID) throws RegistryException {
    return findRegisteredTModels(publisherID, InfoSelection.VISIBLE);
  }

  public Vector findBusiness(Vector nameVector, DiscoveryURLs discoveryURLs, IdentifierBag identifierBag, CategoryBag categoryBag, TModelBag tModelBag, FindQualifiers findQualifiers) throws RegistryException {
    // The full variant is implemented by the concrete data store. This overload fills its two
    // extra arguments with null and VISIBLE.
    return findBusiness(nameVector, discoveryURLs, identifierBag, categoryBag, tModelBag, findQualifiers, null, InfoSelection.VISIBLE);
  }

  public Vector findService(String businessKey, Vector nameVector, CategoryBag categoryBag, TModelBag tModelBag, FindQualifiers findQualifiers) throws RegistryException {
    return findService(businessKey, nameVector, categoryBag, tModelBag, findQualifiers, InfoSelection.VISIBLE);
  }

  public Vector findTModel(String name, CategoryBag categoryBag, IdentifierBag identifierBag, FindQualifiers findQualifiers) throws RegistryException {
    return findTModel(name, categoryBag, identifierBag, findQualifiers, InfoSelection.VISIBLE);
  }

  public Vector findBinding(String serviceKey, CategoryBag categoryBag, TModelBag tModelBag, FindQualifiers findQualifiers) throws RegistryException {
    return findBinding(serviceKey, categoryBag, tModelBag, findQualifiers, InfoSelection.VISIBLE);
  }

  public Vector findRelatedBusinesses(String businessKey, KeyedReference keyedRef, FindQualifiers findQualifiers) throws RegistryException {
    // Nulls for the two extra arguments of the full variant, and VISIBLE for infoSelection.
    return findRelatedBusinesses(businessKey, null, null, keyedRef, findQualifiers, InfoSelection.VISIBLE);
  }
}
