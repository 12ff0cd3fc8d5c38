/*
 * Reads a WSDL document into an Axis SymbolTable, then runs a generator from the configured
 * GeneratorFactory for each defined port type, each defined and referenced binding, and each
 * service found. A factory must be set with setFactory before run, because setup hands the base
 * type mapping to it and the symbol table is built from the factory's mapping. Parsing and
 * generation both run on a worker thread that run waits on for at most timeoutms. A timeout
 * becomes an IOException, and a failure in the worker is rethrown to the caller. The WSDL
 * credentials are passed to the symbol table, and the UDDI URIs appear in an error log.
 */
package jeus.webservices.ext.wsdlj2ee.touddi;

import org.apache.axis.encoding.DefaultSOAPEncodingTypeMappingImpl;
import org.apache.axis.encoding.TypeMapping;
import org.apache.axis.utils.JavaUtils;
import org.apache.axis.utils.Messages;
import org.apache.axis.wsdl.symbolTable.BaseTypeMapping;
import org.apache.axis.wsdl.symbolTable.BindingEntry;
import org.apache.axis.wsdl.symbolTable.MessageEntry;
import org.apache.axis.wsdl.symbolTable.PortTypeEntry;
import org.apache.axis.wsdl.symbolTable.ServiceEntry;
import org.apache.axis.wsdl.symbolTable.SymTabEntry;
import org.apache.axis.wsdl.symbolTable.SymbolTable;

import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Level;

import javax.wsdl.Binding;
import javax.wsdl.PortType;
import javax.wsdl.Service;
import javax.xml.namespace.QName;

import jeus.uddi.client.CommonUDDIException;
import jeus.uddi.client.transport.TransportException;
import jeus.uddi.xmlbinding.BindException;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Webservices0;

public class Parser {
    protected static final JeusLogger logger
        = (JeusLogger)JeusLogger.getLogger("jeus.webservices.wsdl");
    
    /**
     * Abort the parsing process after this many milliseconds,
     * zero means never abort.
     */
    private long timeoutms = 45000;
    
    /**
     * The generator factory.
     */
    private GeneratorFactory genFactory = null;
    
    /**
     * The {@link org.apache.axis.wsdl.symbolTable.SymbolTable SymbolTable}.
     */
    protected SymbolTable symbolTable = null;
    
    /**
     * Filled by generate with entries of the most recent symbol table; bindings and services below
     * are filled the same way.
     */
    private ArrayList portTypes = new ArrayList();
    private ArrayList bindings = new ArrayList();
    private ArrayList services = new ArrayList();
    
    private int uddiVersion;

    /**
     * Passed to SymbolTable.populate together with wsdlPassword when the WSDL document is fetched.
     */
    private String wsdlUsername = null;
    private String wsdlPassword = null;
    
    /**
     * Read only to build the severe log message when a UDDI-related exception occurs; the same
     * holds for uddiPublishURI.
     */
    private String uddiInquiryURI = null;
    private String uddiPublishURI = null;
    
    private String uddiUsername = null;
    private String uddiPassword = null;
    
    protected BaseTypeMapping baseTypeMapping = null;
    protected String typeMappingVersion = "1.1";

    /**
     * The mapping is the default SOAP encoding type mapping; the version argument is not read.
     */
    public void setTypeMappingVersion(String version) {
        // The anonymous mapping resolves a schema type QName to a Java class name through Axis's
        // default SOAP encoding type mapping.
        baseTypeMapping = 
            new BaseTypeMapping() {
            final TypeMapping defaultTM =
                DefaultSOAPEncodingTypeMappingImpl.createWithDelegate();
            public String getBaseName(QName qNameIn) {
                // The copy carries only the namespace URI and local part of the incoming name.
                QName qName = new QName(qNameIn.getNamespaceURI(),
                    qNameIn.getLocalPart());
                Class cls = defaultTM.getClassForQName(qName);
                // Types unknown to the default mapping give null, so the caller gets no base name
                // for them.
                if (cls == null) {
                    return null;
                }
                return JavaUtils.getTextClassName(cls.getName());
            }
        };
    }
       

    /**
     * Sets up the base type mapping and passes it to the generator factory.
     */
    protected void setup()
        throws IOException {
            // The mapping is built only when none has been set, so a mapping created by an earlier
            // setTypeMappingVersion call is kept.
            if (baseTypeMapping == null) {
                setTypeMappingVersion(typeMappingVersion);
            }
            // A null factory causes a NullPointerException here, so setFactory must be called
            // before run.
            getFactory().setBaseTypeMapping(baseTypeMapping);
    }

    /**
     * Parses the WSDL document in a separate thread and runs the generators
     * for its port types, bindings and services.
     *
     * @param wsdlURI The URI for the WSDL document.
     */
    public void run(String wsdlURI)
        throws Exception {
            setup();
            
            if(logger.isLoggable(JeusMessage_Webservices0._5240_LEVEL))
                logger.log(JeusMessage_Webservices0._5240_LEVEL, JeusMessage_Webservices0._5240, wsdlURI);            
            
            // The table is built from the factory's mapping, which setup has just set to
            // baseTypeMapping. A new table replaces any earlier one, so getWSDLURI reports the
            // latest run.
            symbolTable =
                new SymbolTable(
                    genFactory.getBaseTypeMapping(),
                    true,
                    false,
                    false);

            final WSDLRunnable runnable = new WSDLRunnable(symbolTable, wsdlURI);
            // The worker does both populate and generate, so generator work counts against the
            // timeout too.
            final Thread wsdlThread = new Thread(runnable);
            wsdlThread.start();

            try {
                // With the default 45000, the caller waits at most 45 seconds. Zero or any
                // negative value takes the else branch and waits without limit.
                if (timeoutms > 0) {
                    wsdlThread.join(timeoutms);
                } else {
                    wsdlThread.join();
                }
            } catch (InterruptedException e) {
            }

            // If the thread is still alive after the join has finished, then
            // we timed out. Otherwise, let's check for failure.
            if (wsdlThread.isAlive()) {
                // The worker is interrupted and the timeout is reported at once; the worker's
                // failure field is not read on this path.
                wsdlThread.interrupt();
                throw new IOException(Messages.getMessage("timedOut"));
            }

            // join gives a happens-before edge with the finished worker, so a failure it recorded
            // is visible here.
            if (runnable.getFailure() != null) {
                throw runnable.getFailure();
            }
    }

    /**
     * Carries the table and URI into the worker thread and records the first Exception thrown, for
     * run to read after the join.
     */
    private class WSDLRunnable implements Runnable {
        private SymbolTable symbolTable;
        private String wsdlURI;

        /**
         * Stays null when populate and generate finish normally; an Error thrown in the worker is
         * not caught and leaves it null.
         */
        private Exception failure = null;

        public WSDLRunnable(SymbolTable symbolTable, String wsdlURI) {
            this.symbolTable = symbolTable;
            this.wsdlURI = wsdlURI;
        }

        public void run() { 
            try {
                symbolTable.populate(wsdlURI, wsdlUsername, wsdlPassword);
                generate(symbolTable);
            } catch (Exception e) {
                // A connection failure logs message 5241 with the WSDL URI. Errors from the UDDI
                // client, binding or transport log the inquiry and publish URIs. Every caught
                // exception is stored as the failure, whether or not it was logged.
                if ( e instanceof ConnectException) {
                	if (logger.isLoggable(JeusMessage_Webservices0._5241_LEVEL))
                		logger.log(JeusMessage_Webservices0._5241_LEVEL, JeusMessage_Webservices0._5241, new String[]{ wsdlURI });
                } else if ( e instanceof CommonUDDIException || 
                			e instanceof BindException ||
                			e instanceof TransportException) {
                	if(logger.isLoggable(Level.SEVERE))
                		logger.log(Level.SEVERE, new String("Exception has occured while accessing the" +
                				" Registry URL (" + uddiInquiryURI + ", " + uddiPublishURI + ")"));
                }
                this.failure = e;
            }
          }

        public Exception getFailure() {
            return this.failure;
        }
    }
    
    /**
     * Runs a generator for every port type, binding and service in the symbol table.
     */
    protected void generate(SymbolTable symbolTable)
        throws
            CommonUDDIException,
            BindException,
            TransportException,
            WSDL2UDDIException {
            // Each value in the symbol table's map is a Vector of SymTabEntry objects, so the
            // outer loop walks vectors and the inner loop walks their entries.
            Iterator it =
                symbolTable
                    .getHashMap()
                    .values()
                    .iterator();

            Generator gen = null;

            while (it.hasNext()) {
                Vector v = (Vector) it.next();
                for (int i = 0; i < v.size(); ++i) {
                    SymTabEntry entry = (SymTabEntry) v.elementAt(i);

                    // Message entries are not sent to any generator, and other entry kinds fall
                    // through all branches unused.
                    if (entry instanceof MessageEntry) {
                        // message entries are skipped
                    } else if (

                        entry instanceof PortTypeEntry) {
                        PortTypeEntry pEntry = ((PortTypeEntry) entry);

                        // Port types the WSDL only refers to but never defines are left out.
                        if (!pEntry.getPortType().isUndefined()) {
                            portTypes.add(pEntry.getPortType());
                        }
                    } else if (entry instanceof BindingEntry) {
                        BindingEntry bEntry = ((BindingEntry) entry);
                        Binding binding = bEntry.getBinding();
                        // A binding is kept only when it is defined and referenced, so an unused
                        // binding gets no generator.
                        if ((!binding.isUndefined()) && bEntry.isReferenced()) {
                            bindings.add(binding);
                        }
                    } else if (entry instanceof ServiceEntry) {
                        // Services are added without any check.
                        services.add(((ServiceEntry) entry).getService());
                    }
                }
            }
            
            // All port type generators run before any binding generator, and all binding
            // generators run before any service generator. The first exception stops the remaining
            // generators and propagates. Within each list the order follows the symbol table map's
            // iteration order.
            for (Iterator iIterator = portTypes.iterator(); iIterator.hasNext();) {
                gen = genFactory.getGenerator((PortType)iIterator.next(), symbolTable);
                gen.generate();
            }
            
            for (Iterator iIterator = bindings.iterator(); iIterator.hasNext();) {
                gen = genFactory.getGenerator((Binding)iIterator.next(), symbolTable);
                gen.generate();
            }
            
            for (Iterator iIterator = services.iterator(); iIterator.hasNext();) {
                gen = genFactory.getGenerator((Service)iIterator.next(), symbolTable);
                gen.generate();
            }
    }
    
    /**
     * Gets the generator factory.
     *
     * @return the generator factory.
     */
    public GeneratorFactory getFactory() {
        return genFactory;
    }

    /**
     * Sets the generator factory.
     *
     * @param factory the generator factory
     */
    public void setFactory(GeneratorFactory factory) {
        this.genFactory = factory;
    }
    
    /**
     * Gets the WSDL URI.
     * 
     * @return WSDL URI.
     */
    public String getWSDLURI() {
        // Null until run has created a symbol table.
        return (symbolTable == null) ? null : symbolTable.getWSDLURI();
    }
    
    public String getWsdlUsername() {
        return wsdlUsername;
    }

    public void setWsdlUsername(String wsdlUsername) {
        this.wsdlUsername = wsdlUsername;
    }

    public String getWsdlPassword() {
        return wsdlPassword;
    }

    public void setWsdlPassword(String wsdlPassword) {
        this.wsdlPassword = wsdlPassword;
    }

    public String getUddiInquiryURI() {
        return uddiInquiryURI;
    }

    public void setUddiInquiryURI(String uddiInquiryURI) {
        this.uddiInquiryURI = uddiInquiryURI;
    }

    public String getUddiPublishURI() {
        return uddiPublishURI;
    }

    public void setUddiPublishURI(String uddiPublishURI) {
        this.uddiPublishURI = uddiPublishURI;
    }

    public String getUddiUsername() {
        return uddiUsername;
    }

    public void setUddiUsername(String uddiUsername) {
        this.uddiUsername = uddiUsername;
    }

    public String getUddiPassword() {
        return uddiPassword;
    }

    public void setUddiPassword(String uddiPassword) {
        this.uddiPassword = uddiPassword;
    }
    
    public int getUddiVersion() {
        return uddiVersion;
    }

    public void setUddiVersion(int uddiVersion) {
        this.uddiVersion = uddiVersion;
    }
}
