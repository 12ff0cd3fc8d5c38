/*
 * Starts the UDDI registry when the servlet initializes and shuts it down when the servlet is
 * destroyed. init reads uddi.properties from the configuration directory, or writes a default copy
 * if it is absent. When replication is enabled, it also reads replication settings from
 * uddi-replication.xml into the same Properties. It then builds the shared RegistryEngine from
 * those properties and seeds the standard v3 tModels if the store lacks them. The static JAXB
 * context, the static engine and the global Config replication flag are shared state. init must
 * run before getRegistry returns a non-null engine.
 */
package jeus.uddi.judy.registry;

import com.renmeno.juddi.datatype.request.GetTModelDetail;
import com.renmeno.juddi.datatype.response.DispositionReport;
import com.renmeno.juddi.datatype.response.Result;
import com.renmeno.juddi.datatype.response.TModelDetail;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;
import com.renmeno.juddi.util.jdbc.ConnectionManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import jeus.uddi.judy.RegistryContext;
import jeus.uddi.judy.util.DefaultTModelBuilder;
import jeus.uddi.judy.util.replication.CommunicationGraphUtil;
import jeus.uddi.v3.util.ErrorCodes;
import jeus.uddi.xmlbinding.v3.replication.CommunicationGraph;
import jeus.uddi.xmlbinding.v3.replication.Operator;
import jeus.uddi.xmlbinding.v3.replication.ReplicationConfiguration;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;
import jeus.xml.binding.util.JAXBContextFactory;

public class RegistryServlet extends HttpServlet {
    
    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.uddi.registry");
    private final static String PROPERTY_FILE_NAME = "uddi.properties";
    private final static String REPLICATION_FILE_NAME = "uddi-replication.xml";
    /**
     * Static, so every servlet instance and every getRegistry caller sees the engine built by the
     * most recent init; destroy disposes it.
     */
    private static RegistryEngine registry = null;

    private TreeSet operations3 = null;
    
    private static JAXBContext context = null;
    static {
      // Runs once per class load and binds all six v3 binding packages, colon-separated, in one
      // context. A failure is only printed, so context stays null.
      try{
        if (context == null) {
            context = JAXBContextFactory.getContext(
                "jeus.uddi.xmlbinding.v3.datatype:"+
                "jeus.uddi.xmlbinding.v3.subscription:"+
                "jeus.uddi.xmlbinding.v3.valueset:"+
                "jeus.uddi.xmlbinding.v3.custody:"+
                "jeus.uddi.xmlbinding.v3.replication:"+
                "jeus.uddi.xmlbinding.v3.signature",
                    RegistryServlet.class.getClassLoader());
        }
      } catch (Exception e) { e.printStackTrace(); }
    };
                
    public void init(ServletConfig config) throws ServletException {
        super.init(config);
        if (logger.isLoggable(JeusMessage_UDDI._2001_LEVEL)) 
          logger.log(JeusMessage_UDDI._2001_LEVEL, JeusMessage_UDDI._2001);
        // The RegistryContext supplies the directory that holds both configuration files.
        RegistryContext registryContext = RegistryContext.init(config.getServletContext());
        String uddiConfPath = registryContext.getUDDIConfPath();
        File propertyFile = new File(uddiConfPath, PROPERTY_FILE_NAME);
        File replicationFile = new File(uddiConfPath, REPLICATION_FILE_NAME);
        Properties props = new Properties();
        try {
            if (propertyFile.exists()) {
                props.load(new FileInputStream(propertyFile));
                // Boolean.parseBoolean yields false for a missing key or any value other than
                // "true" (case ignored), so replication is opt-in.
                boolean isReplicationUse = Boolean.parseBoolean((String)props.get( "uddi.replication.use"));
                if(isReplicationUse){
                    if (!replicationFile.exists()) {
                        // Thrown as a JAXBException on purpose, so the handler below logs it
                        // against the replication file path.
                        throw new JAXBException(
                                "uddi.replication.use set true"+
                                " in 'uddi.properties' file, but no "+
                                "'uddi-replication.xml' file is found.");
                    }
                    // The trimmed operator name identifies this node within the replication
                    // operator list.
                    String owningNode = ((String)props.get( "uddi.operatorName" )).trim();

                    FileInputStream fileInputStream = new FileInputStream(replicationFile);
                    Unmarshaller unmarshaller = context.createUnmarshaller();
                    ReplicationConfiguration configuration = (ReplicationConfiguration)unmarshaller.unmarshal(fileInputStream);
                    // Adds the derived replication timing property to props before the engine is
                    // built from them.
                    putPropertiesFromReplicationConfiguration( owningNode, configuration, props );
                    fileInputStream.close();
                }
            } else {
                // Writes the default file and puts matching values into props, so the first start
                // already runs with the settings it has just written.
                StringBuffer sb = new StringBuffer();
                sb.append("## JEUS 6.0 UDDI Registry Properties (used by RegistryServer)\n");
                sb.append("##\n");
                
                sb.append("\n");
                sb.append("## The UDDI Registry supports both Version 2.0 and Version 3.0\n");
                sb.append("## In order to support only one version, You can use this property\n");
                sb.append("#uddi.version=2.0\n");
                
                sb.append("\n");
                sb.append("## The UDDI Operator Name\n");
                sb.append("uddi.operatorName=operator.example\n");
                props.put("uddi.operatorName", "operator.example");

                sb.append("\n");
                sb.append("## The UDDI Operator Site\n");
                sb.append("uddi.operatorURL=http://localhost:8088/uddi\n");
                props.put("uddi.operatorURL", "http://localhost:8088/uddi");
                
                sb.append("\n");
                sb.append("## The UDDI DataSource to use\n");
                sb.append("uddi.dataSource=java:comp/env/jdbc/uddiDB\n");
                props.put("uddi.dataSource", "java:comp/env/jdbc/uddiDB");
                
                sb.append("\n");
                sb.append("## The UDDI Authentication module to use\n");
                sb.append("uddi.auth=jeus.uddi.judy.auth.DefaultAuthenticator\n");
                props.put("uddi.auth", "jeus.uddi.judy.auth.DefaultAuthenticator");
                
                sb.append("\n");
                sb.append("## The UDDI Cryptor implementation to use\n");
                sb.append("uddi.cryptor=jeus.uddi.judy.cryptor.DefaultCryptor\n");
                props.put("uddi.cryptor", "jeus.uddi.judy.cryptor.DefaultCryptor");
                
                sb.append("\n");
                sb.append("## The maximum name size and maximum number of name elements\n");
                sb.append("## allows in several of the FindXxxx and SaveXxxx UDDI functions.\n");
                sb.append("uddi.maxNameElementsAllowed=5\n");
                // The in-memory values come from the engine's constants rather than from the
                // literal text written to the file.
                props.put("uddi.maxNameElementsAllowed", Integer.toString(RegistryEngine.DEFAULT_MAX_NAME_ELEMENTS));
                sb.append("uddi.maxNameLengthAllowed=255\n");
                props.put("uddi.maxNameLengthAllowed", Integer.toString(RegistryEngine.DEFAULT_MAX_NAME_LENGTH));
                
                sb.append("\n");
                sb.append("## Registries that wish to restrict who can perform an inquiry\n");
                sb.append("## typically require authInfo for inquiry call.\n");
                sb.append("uddi.inquiry.authInfo.required=false\n");
                props.put("uddi.inquiry.authInfo.required", "false");
                
                sb.append("\n");
                sb.append("## Duration to maintain virtual deleted entities.\n");
                sb.append("## xsd:duration format - PnYnMnDTnHnMnS\n");
                sb.append("uddi.virtualDelete.duration=P3M\n");
                props.put("uddi.virtualDelete.duration", "P3M");

                sb.append("\n");
                sb.append("## UDDI replication\n");
                sb.append("uddi.replication.use=false\n");
                props.put("uddi.replication.use", false);
                
                sb.append("## UDDI replication autodelete\n");
                sb.append("## If replication with autodelete and possible new node may participate in,\n");
                sb.append("## the new nodes may lose some past data.\n");
                sb.append("uddi.replication.autodelete=false");
                props.put("uddi.replication.autodelete", false);
                
                sb.append("\n");
                
                FileWriter fw = new FileWriter(propertyFile);
                fw.write(sb.toString());
                fw.close();
            }
        } catch (IOException ioex) {
            // Both handlers only log. The engine is still built from whatever props holds at this
            // point, which may be partial or empty.
            if (logger.isLoggable(JeusMessage_UDDI._2005_LEVEL)) 
              logger.log(JeusMessage_UDDI._2005_LEVEL, JeusMessage_UDDI._2005, propertyFile.getAbsolutePath(), ioex);
        } catch (JAXBException jaxbex) {
            if (logger.isLoggable(JeusMessage_UDDI._2006_LEVEL)) 
             logger.log(JeusMessage_UDDI._2006_LEVEL, JeusMessage_UDDI._2006, replicationFile.getAbsolutePath(), jaxbex);
        }
        registry = new RegistryEngine(props);
        registry.init();

        // The global replication flag is switched off while the default tModels are set up. Its
        // prior value is restored afterwards.
        boolean originalUddiReplication = Config.uddiReplication();
        if (originalUddiReplication) {
            Config.setUddiReplication(false);
        }

        try {
            // The connection only checks that the data source is reachable and is not passed on. A
            // null result skips the default-tModel setup.
            Connection conn = ConnectionManager.aquireConnection();
            
            if (conn != null) {
                setUpDefaultTModels(registry);
                conn.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        
        // Reached even after a SQLException, so the flag is always put back.
        Config.setUddiReplication(originalUddiReplication);
    }
    
    public void destroy() {
        super.destroy();
        if (logger.isLoggable(JeusMessage_UDDI._2002_LEVEL)) 
        logger.log(JeusMessage_UDDI._2002_LEVEL, JeusMessage_UDDI._2002);
        RegistryEngine registry = getRegistry();
        // Guards against init never having created an engine.
        if (registry != null) {
            registry.dispose();
        }

        // Called whether or not an engine existed.
        Config.disposed();
    }
    
    public static RegistryEngine getRegistry() {
        return registry;
    }
    
    /**
     * Asks the engine for the three standard v3 API tModels. New ones are built only when the
     * lookup fails with an invalid-key error. If it returns fewer than three without an error,
     * nothing is built.
     */
    private void setUpDefaultTModels(RegistryEngine registry) {
        boolean flag = false;
        
        GetTModelDetail getTModel = new GetTModelDetail();
        getTModel.addTModelKey("uddi:uddi.org:v3_inquiry");
        getTModel.addTModelKey("uddi:uddi.org:v3_publication");
        getTModel.addTModelKey("uddi:uddi.org:v3_security");
        
        try {
            TModelDetail tModelDetail = (TModelDetail)registry.execute(getTModel);
            // Example: three keys requested and three tModels returned means the defaults already
            // exist, so the method stops here.
            if (tModelDetail.getTModelVector().size() == getTModel.getTModelKeyVector().size()) {
                return;
            }
        } catch (RegistryException e) {
            DispositionReport dispositionReport = e.getDispositionReport();
            
            if (dispositionReport != null && dispositionReport.getResultVector() != null) {
                // Only the first result of the disposition report decides whether defaults are
                // missing.
                Result result = (Result)dispositionReport.getResultVector().elementAt(0);
                
                // An invalid-key error is read as "a default tModel is not registered yet". Any
                // other error number is neither logged nor acted on.
                if (result.getErrno() == ErrorCodes.E_INVALID_KEY_PASSED_NO) {
                    flag = true;
                    if (logger.isLoggable(JeusMessage_UDDI._2003_LEVEL)) 
                    logger.log(JeusMessage_UDDI._2003_LEVEL, JeusMessage_UDDI._2003, result.getErrInfo().getErrMsg());
                }
            } else {
                e.printStackTrace();
            }
        }
        
        if (flag) {
            // The builder singleton creates the default tModels on its own and is not given this
            // engine.
            DefaultTModelBuilder defaultTModelBuilder = DefaultTModelBuilder.getInstance();
            defaultTModelBuilder.buildDefaultTModels();
        }
    }
    
    /**
     * Hands this node's name, the operator list and the communication graph to the
     * CommunicationGraphUtil singleton. It then converts the configured maximum time to get
     * changes into milliseconds in props.
     */
    private void putPropertiesFromReplicationConfiguration(String owningNode, ReplicationConfiguration configuration, Properties props) {
        List<Operator> operators = configuration.getOperator();
        CommunicationGraph communicationGraph = configuration.getCommunicationGraph();
        
        CommunicationGraphUtil.getInstance().init_instance(owningNode,operators,communicationGraph);
        
        BigInteger maximumTimeToGetChanges = configuration.getMaximumTimeToGetChanges();
        
        // Test mode reads the configured number as minutes; otherwise it is read as hours.
        boolean replicationTest = Boolean.parseBoolean((String)props.get( "uddi.replication.test"));
        
        if(replicationTest){
            // Example: a value of 2 gives 2*1*60*1000 = 120000 ms in test mode, while the branch
            // below gives 2*60*60*1000 = 7200000 ms.
            Integer maxTimeToGetChanges = maximumTimeToGetChanges.intValue()*1*60*1000;
            props.put("uddi.maximumtimetogetchanges",maxTimeToGetChanges.toString());
        }else{
            Integer maxTimeToGetChanges = maximumTimeToGetChanges.intValue()*60*60*1000;
            props.put("uddi.maximumtimetogetchanges",maxTimeToGetChanges.toString());
        }
        
    }
    
}
