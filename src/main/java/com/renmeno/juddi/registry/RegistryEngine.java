package com.renmeno.juddi.registry;

import com.renmeno.juddi.AbstractRegistry;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.error.UnsupportedException;
import com.renmeno.juddi.function.FunctionMaker;
import com.renmeno.juddi.function.IFunction;
import com.renmeno.juddi.util.Config;
import com.renmeno.juddi.util.Loader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.ReentrantLock;

import jeus.uddi.judy.RegistryContext;
import jeus.uddi.judy.task.ActualDeleteTask;
import jeus.uddi.judy.task.ChangeRecordDeleteTask;
import jeus.uddi.judy.task.GetChangeRecordsTask;
import jeus.uddi.judy.task.NotifyChangeRecordsAvailableTask;
import jeus.uddi.judy.task.SelectTask;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

/**
 * UDDI Registry 서버 클래스로서 <code>AbstractRegistry</code> 를
 * 확장한다.<p>
 * 이 클래스는 UDDI Registry 서버를 구성하기 위한 UDDI Object들에 대한 query/manipulation 기능을 제공한다.<p>
 * 각 요청 Object에 대한 처리는 <code>FunctionMaker</code>를 통해 찾은 별도의 function Class들로서 동작된다.<p>
 * Registry 설정은 직접 java source code를 이용해 지정할 수도 있고, 혹은 uddi.properties를 통해 지정할 수도 있다.
 */

public class RegistryEngine extends AbstractRegistry {

	private final static JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.uddi.registry");

    /**
     * RegistryEngine이 사용할 설정 파일의 이름 uddi.properties를 나타낸다.
     */
    private static final String PROPFILE_NAME = "uddi.properties";

///////////////////////////////////////////////////////////////////////////////
// RegistryEngine Property Names
///////////////////////////////////////////////////////////////////////////////

    /**
     * xml message using uddi version
     */
    public static final String PROPNAME_UDDI_VERSION =
            "uddi.version";

    /**
     * operator name
     */
    public static final String PROPNAME_OPERATOR_NAME =
            "uddi.operatorName";

    /**
     * language code
     */
    public static final String PROPNAME_I18N_LANGUAGE_CODE =
            "uddi.i18n.languageCode";

    /**
     * country code
     */
    public static final String PROPNAME_I18N_COUNTRY_CODE =
            "uddi.i18n.countryCode";

    /**
     * operator url
     */
    public static final String PROPNAME_OPERATOR_URL =
            "uddi.operatorURL";

    /**
     * discovery url
     */
    public static final String PROPNAME_DISCOVERY_URL =
            "uddi.discoveryURL";
    
    /**
     * JUDDI's default admin email address
     */
    public static final String PROPNAME_ADMIN_EMAIL_ADDRESS =
            "uddi.adminEmailAddress";

    /**
     * Database back end's database name
     */
    public static final String PROPNAME_DATASOURCE_NAME =
            "uddi.dataSource";

    /**
     * required authInfo
     */
    public static final String PROPNAME_INQUIRY_AUTHINFO_REQUIRED =
            "uddi.inquiry.authInfo.required";

    /**
     * xml message validation required
     */
    public static final String PROPNAME_MESSAGE_VALIDATION_REQUIRED =
            "uddi.message.validation.required";
            
    /**
     * virtual delete duration 
     */
    public static final String PROPNAME_VIRTUAL_DELETE_DURATION =
            "uddi.virtualDelete.duration";          

    /**
     * authentication-class name
     */
    public static final String PROPNAME_AUTH_CLASS_NAME =
            "uddi.auth";

    /**
     * datastore-class name
     */
    public static final String PROPNAME_DATASTORE_CLASS_NAME =
            "uddi.dataStore";

    /**
     * cryptor-class name
     */
    public static final String PROPNAME_CRYPTOR_CLASS_NAME =
            "uddi.cryptor";

    /**
     * uuidgen-class name
     */
    public static final String PROPNAME_UUIDGEN_CLASS_NAME =
            "uddi.uuidgen";

    /**
     * validator-class name
     */
    public static final String PROPNAME_VALIDATOR_CLASS_NAME =
            "uddi.validator";

    /**
     * maximum name elements
     */
    public static final String PROPNAME_MAX_NAME_ELEMENTS =
            "uddi.maxNameElementsAllowed";

    /**
     * maximum name length
     */
    public static final String PROPNAME_MAX_NAME_LENGTH =
            "uddi.maxNameLengthAllowed";

    /**
     * maximum businesses per a publisher
     */
    public static final String PROPNAME_MAX_BUSINESSES_PER_PUBLISHER =
            "uddi.maxBusinessesPerPublisher";

    /**
     * maximum services per a businessEntity
     */
    public static final String PROPNAME_MAX_SERVICES_PER_BUSINESS =
            "uddi.maxServicesPerBusiness";

    /**
     * maximum bindings per a businessService
     */
    public static final String PROPNAME_MAX_BINDINGS_PER_SERVICE =
            "uddi.maxBindingsPerService";

    /**
     * maximum tModeles per a publisher
     */
    public static final String PROPNAME_MAX_TMODELS_PER_PUBLISHER =
            "uddi.maxTModelsPerPublisher";

    /**
     * maximum allowed XML message size
     */
    public static final String PROPNAME_MAX_MESSAGE_SIZE =
            "uddi.maxMessageSize";

    /**
     * maximum allowed rows limit
     */
    public static final String PROPNAME_MAX_ROWS_LIMIT =
            "uddi.maxRowsLimit";

    /**
     * SMTP server host name
     */
    public static final String PROPNAME_SUBSCRIPTION_MAIL_SMTP_HOST =
            "uddi.subscription.mail.smtp.host";

    /**
     * SMTP server port
     */
    public static final String PROPNAME_SUBSCRIPTION_MAIL_SMTP_PORT =
            "uddi.subscription.mail.smtp.port";

    /**
     * E-mail 발송시 사용할 송신자정보
     */
    public static final String PROPNAME_SUBSCRIPTION_MAIL_SMTP_FROM =
            "uddi.subscription.mail.smtp.from";

    /**
     * 이게 true 이면 replication을 사용한다.
     */
    public static final String PROPNAME_REPLICATION_USE = 
    		"uddi.replication.use";

    /**
     * replication이 true 일때 changeRecord 삭제 task를 사용할 것 인지 여부.
     */
    public static final String PROPNAME_REPLICATION_AUTODELETE =
    		"uddi.replication.autodelete";
    
    /**
     * replication 시험모드 설정.
     */
    public static final String PROPNAME_REPLICATION_TEST = 
    		"uddi.replication.test";
    
    /**
     * replication 디버그 모드 설정.
     */
    public static final String PROPNAME_REPLICATION_DEBUG = 
    		"uddi.replication.debug";

///////////////////////////////////////////////////////////////////////////////
// RegistryEngine default configuration properties
///////////////////////////////////////////////////////////////////////////////

    /**
     * Default uddi version
     */
    public static final String DEFAULT_UDDI_VERSION = "2.0";

    /**
     * Default operator name
     */
    public static final String DEFAULT_OPERATOR_NAME = "registry.example";

    /**
     * Default language code
     */
    public static final String DEFAULT_I18N_LANGUAGE_CODE = "en";

    /**
     * Default country code
     */
    public static final String DEFAULT_I18N_COUNTRY_CODE = "US";

    /**
     * Default operator url
     */
    public static final String DEFAULT_OPERATOR_URL = 
    		"http://localhost:8088/uddi";
    
    /**
     * Default discovery url
     */
    public static final String DEFAULT_DISCOVERY_URL = 
    		"http://localhost:8080/uddi/discovery?";

    /**
     * Default admin E-mail Address
     */
    public static final String DEFAULT_ADMIN_EMAIL_ADDRESS =
            "nobody@registry.example";    
    
    /**
     * Default datasource-name
     */
    public static final String DEFAULT_DATASOURCE_NAME =
    		"java:comp/env/jdbc/uddiDB";

    /**
     * Default value of required authInfo
     */
    public static final String DEFAULT_INQUIRY_AUTHINFO_REQUIRED_VALUE =
            "false";

    /**
     * Default value of XML message validation required
     */            
    public static final String DEFAULT_MESSAGE_VALIDATION_REQUIRED_VALUE =
		    "true";
		    
    /**
     *  Default value of Virtual Delete duration
     */            
    public static final String DEFAULT_VIRTUAL_DELETE_DURATION_VALUE =
		    "P3M";		    		    
        
    /**
     * Default value of authentication-class-name
     */
    public static final String DEFAULT_AUTH_CLASS_NAME =
            "jeus.uddi.judy.auth.DefaultAuthenticator";

    /**
    * Default value of datastore-class-name
    */
    public static final String DEFAULT_DATASTORE_CLASS_NAME =
    		"com.renmeno.juddi.datastore.jdbc.JeusJDBCDataStore";

    /**
     * Default value of cryptor-class-name
     */
    public static final String DEFAULT_CRYPTOR_CLASS_NAME =
            "jeus.uddi.judy.cryptor.DefaultCryptor";

    /**
     * Default value of uuidgen-class-name
     */
    public static final String DEFAULT_UUIDGEN_CLASS_NAME =
            "com.renmeno.juddi.uuidgen.DefaultUUIDGen";

    /**
     * Default value of validator-class-name
     */
    public static final String DEFAULT_VALIDATOR_CLASS_NAME =
            "com.renmeno.juddi.validator.DefaultValidator";

    /**
     * Default value of PROPNAME_REPLICATION_USE
     */
    public static final boolean DEFAULT_REPLICATION_USE = false;
    
    /**
     * Default value of PROPNAME_REPLICATION_AUTODELETE
     */
    public static final boolean DEFAULT_REPLICATION_AUTODELETE = false;
    
    /**
     * Default value of PROPNAME_REPLICATION_TEST
     */
    public static final boolean DEFAULT_REPLICATION_TEST = false;
    
    /**
     * Default value of PROPNAME_REPLICATION_DEBUG
     */
    public static final boolean DEFAULT_REPLICATION_DEBUG = false;
    
    
    /**
     * UDDI Registry 분산 노드 설정 파일(xml) 경로
     */
    public static final String PROPNAME_REPLICATION_COMMUNICATIONGRAPHUTIL =
    		"uddi.communicationgraphutil";
    
    /**
     * GetChangeRecords 테스크 주기로 사용할 최대 시간 값.
     */
    public static final String PROPNAME_REPLICATION_MAXIMUMTIMETOGETCHANGES =
    		"uddi.maximumtimetogetchanges";
    
    /**
     * Default value of Replication Maximum Time To Get Changes
     */
    public static final int DEFAULT_REPLICATION_MAXIMUMTIMETOGETCHANGES =
    		3600000;
    
    /**
     * Default value of replication delay
     */
    public static final int DEFAULT_REPLICATION_DELAY = 10000;
    
    /**
     * Default value of maxNameElementsAllowed
     */
    public static final int DEFAULT_MAX_NAME_ELEMENTS = 5;

    /**
     * Default value of nameLengthAllowed
     */
    public static final int DEFAULT_MAX_NAME_LENGTH = 255;

    /**
     * Default value of maxMessageSize
     */
    public static final int DEFAULT_MAX_MESSAGE_SIZE = 2 * 1024 * 1024 ;
    
    /**
     * Default value of maxBusinessesPerPublisher
     */
    public static final int DEFAULT_MAX_BUSINESSES_PER_PUBLISHER = 25;

    /**
     * Default value of maxServicesPerBusiness
     */
    public static final int DEFAULT_MAX_SERVICES_PER_BUSINESS = 20;

    /**
     * Default value of maxBindingsPerService
     */
    public static final int DEFAULT_MAX_BINDINGS_PER_SERVICE = 10;

    /**
     * Default value of maxTModelsPerPublisher
     */
    public static final int DEFAULT_MAX_TMODELS_PER_PUBLISHER = 100;

    /**
     * Default value of maxRowsLimit
     */
    public static final int DEFAULT_MAX_ROWS_LIMIT = 10;

///////////////////////////////////////////////////////////////////////////////
// Instance Members
///////////////////////////////////////////////////////////////////////////////

    /**
     * Request object 별 실행 객체 Maker
     */
    private FunctionMaker maker = null;

    /**
     * Server 가동상태
     */
    private boolean isAvailable = false;

///////////////////////////////////////////////////////////////////////////////
// Registry Tasks
///////////////////////////////////////////////////////////////////////////////

    /**
     * Task 실행  Timer
     */
    private static Timer taskTimer;

    /**
     * Select Task.
     */
    private static TimerTask selectTask;
    
    /**
     * GetChangeRecords Task.
     */
    private static TimerTask replicationTask;
    
    /**
     * ChangeRecordDelete Task.
     */
    private static TimerTask changeRecordDeleteTask;
    
    /**
     * NotifyChangeRecordsAvailable Task.
     */
    private static TimerTask notifyChangeRecordsAvailableTask;

    ////////////////////////////////
    // Contsructors & Destructor
    ////////////////////////////////

    /**
     * A constructor of RegistryEngine class
     */
    public RegistryEngine() {
        // Loads uddi.properties into the shared Config at construction time. A file in the UDDI
        // conf directory takes precedence; otherwise the same name is looked up as a classpath
        // resource. If neither exists, nothing is loaded and the engine relies on whatever Config
        // already holds.
        try {
            RegistryContext registryContext = RegistryContext.getInstance();
            String uddiConfPath = registryContext.getUDDIConfPath();
            File confFile = new File(uddiConfPath, PROPFILE_NAME);
            InputStream stream;
            
            if (confFile.exists()) {
            	// This stream and the classpath stream below are never closed here, so each
            	// construction leaves one open handle behind.
            	stream = new FileInputStream(confFile);
                if (logger.isLoggable(JeusMessage_UDDI._5101_LEVEL)) {
                    logger.log(JeusMessage_UDDI._5101_LEVEL, JeusMessage_UDDI._5101, confFile.getAbsolutePath());
                }
            } else {
                stream = Loader.getResourceAsStream(PROPFILE_NAME);
            }
        
            // Loader.getResourceAsStream may return null when the resource is absent. In that case
            // the properties step is skipped entirely instead of failing.
            if (stream != null) {
                Properties props = new Properties();
                props.load(stream);
                // Properties are merged into the process-wide Config, not kept per engine. Two
                // engines built in one JVM therefore share and overwrite each other's settings.
                Config.addProperties(props);
            }
        } catch (IOException ioex) {
            // add a warning log
            if (logger.isLoggable(JeusMessage_UDDI._5115_LEVEL)) {
                // An unreadable or malformed file only logs a warning. The constructor still
                // completes, so init() can run with partial or default configuration.
                logger.log(JeusMessage_UDDI._5115_LEVEL, JeusMessage_UDDI._5115,
                        PROPFILE_NAME, ioex);
            }
        }
    }

    /**
     * 주어진 properties를 바탕으로 uddi설정을 구성한다.
     * @param props default설정 properties
     */
    public RegistryEngine(Properties props) {
        // A null argument leaves Config untouched. Keys in props are added on top of whatever
        // Config already contains.
        if (props != null)
            Config.addProperties(props);
    }

    ///////////////////
    // Callback Method
    ///////////////////

    /**
     * Registry 를 초기화 한다.
     */
    public void init() {
        // isAvailable is cleared before the FunctionMaker is built and set only afterwards. If the
        // FunctionMaker constructor throws, the engine stays unavailable.
        isAvailable = false;

        // uddi요청을 처리할 function들을
        // maker에 담는다.
        maker = new FunctionMaker(this);
        // The timer is a daemon thread, so it never keeps the JVM alive on shutdown. The serial
        // suffix gives each init() a distinct thread name, for example "RegistryEngine-0", then
        // "RegistryEngine-1".
        isAvailable = true;

        // Registry Task Timer를 생성한다.
        taskTimer = new Timer(
        		this.getClass().getSimpleName() + "-" + serialNumber(), true);
        
        // deleted된 content contentVector, usedKeyBag, binding을 지운다
        taskTimer.schedule(new ActualDeleteTask(), 300000, 43200000);
        
        //selectTask는 Timer에 직접 등록하지 않고  getSelectTask()를 통해 관리한다.
        taskTimer.schedule(getSelectTask(), 180000);

        // Registry 분산을 사용하는 경우 사용된다.
        if (Config.getReplicationUseProperty()) {
        	//replicationTask는 Timer에 직접 등록하지 않고  getGetChangeRecordsTask()를 
        	// 통해 관리한다.
            taskTimer.schedule(getGetChangeRecordsTask(true), Config
                    .getReplicationMaximumTimeToGetChangesProperty());
            //replication 후 지워지는 속성의 경우
            if (Config.getReplicationAutoDeleteProperty()) {
            	//changeRecordDeleteTask는 Timer에 직접 등록하지 않고  
            	//getChangeRecordDeleteTask()를 통해 관리한다.
                taskTimer.schedule(getChangeRecordDeleteTask(),Config
                        .getReplicationMaximumTimeToGetChangesProperty(), 
                        Config.getReplicationMaximumTimeToGetChangesProperty());
            }
        }
    }
    
    /**
     * This counter is static, so numbering continues across every engine instance in the JVM. It
     * is only read and incremented under the class lock held by serialNumber().
     */
    private static int nextSerialNumber = 0;
    private static synchronized int serialNumber(){
        return nextSerialNumber++;
    }

    /**
     * Registry의 Timer Task를 중단 시킨다.
     * 이 Callback Method 는 서버 종료 시 호출된다.
     */
    public void dispose() {
        //Registry Task Timer를 종료 시킨다.
        if (taskTimer != null) {
            // Timer.cancel() discards all tasks still scheduled on this timer. The task fields are
            // still cleared below, so the getters build fresh tasks on the next init().
            taskTimer.cancel();
            taskTimer = null;
        }
        // Because taskTimer and the task fields are static, dispose() on any instance stops the
        // timer and tasks shared by all instances.
        isAvailable = false;
        //Select TimerTask를 종료 시킨다.
        cancelSelectTask();
        //GetChangeRecords TimerTask를 종료 시킨다.
        cancelGetChangeRecordsTask();
        //ChangeRecordsDelete TimerTask를 종료 시킨다.
        cancelChangeRecordDeleteTask();
        //NotifyChangeRecordsAvailable TimerTask를 종료 시킨다.
        cancelNotifyChangeRecordsAvailableTask();
    }

    /**
     * 서버 가동 여부를 리턴한다.
     * @return 가동여부  가동중이면 true, 중단되어 있다면 false.
     */
    public boolean isAvailable() {
        return isAvailable;
    }

    /**
     * 요청한 uddi 요청의 객체에대해 수행한다.
     * @param request RegistryObject or DataObject instance
     * @return 수행 결과 RegistryObject
     * @throws RegistryException if it results an error response
     * 원인에 따른 error message를 담아 Exception을 발생시킨다.
     */
    @Override
    public RegistryObject execute(RegistryObject request)
            throws RegistryException {
        // Functions are looked up by the concrete runtime class name of the request. A subclass
        // therefore does not match an entry registered for its parent. A null request fails here
        // with a NullPointerException.
        String className = request.getClass().getName();
        // maker is assigned only in init(), so calling execute() before init() throws a
        // NullPointerException rather than UnsupportedException.
        IFunction function = maker.lookup(className);
        if (function == null)
            throw new UnsupportedException(className); // This UDDI function
        // is not supported
        //RegistryObject를 구체화된 DataObject로 변형하여
        // 그에 따른 함수를 수행한다.
        return function.execute(request);
    }


    /**
     * Registry Task Timer를 반환한다.
     * @return Task Timer
     */
    public static Timer getTaskTimer(){   	
    	// Returns null before init() and after dispose(). Callers must check for null before
    	// scheduling on it.
    	return taskTimer;
    }
    
    /**
     * Select Task를 반환한다.
     * Select Task가 null 일 때는 새롭게 생성하고 선언한다.
     * @return select task
     */
    public static synchronized TimerTask getSelectTask() {
        // The task is created lazily and reused. A TimerTask that was cancelled or has already
        // been scheduled cannot be scheduled again, which is why cancelSelectTask() clears this
        // field.
        if (selectTask == null) {
        	selectTask = new SelectTask();
        }
        return selectTask;
    }
    
    /**
     * select task를 취소한다.
     */ 
    public static void cancelSelectTask() {
        // Unlike the getter, this method is not synchronized. A concurrent getSelectTask() can
        // observe or recreate the field while it is being cleared.
        if (selectTask != null) {
        	selectTask.cancel();
        }
        selectTask = null;
    }
    
    
    /**
     * task 간 동기화에 사용하는 ReentrantLock.
     */
    private final ReentrantLock lock = new ReentrantLock();
    /**
     * This lock belongs to each instance, while the tasks are static. It only coordinates callers
     * that reach it through the same engine instance.
     */
    public ReentrantLock getLock() { return lock; }    


    /**
     * getChangeRecordsTask를 반환한다.
     * getChangeRecordsTask가 null 일 때는 새롭게 생성하고 선언한다.
     * @param isLongTermTask GetChangeRecordsTask 생성시 전달되는 값
     * @return getChangeRecords task
     */
    public static synchronized TimerTask getGetChangeRecordsTask(
    		boolean isLongTermTask) {
        // isLongTermTask matters only when the task is first created. Once a task exists, later
        // calls return it regardless of the argument until cancelGetChangeRecordsTask() clears it.
        if (replicationTask == null) {
        	replicationTask = new GetChangeRecordsTask(isLongTermTask);
        }
        return replicationTask;
    }
    
    /**
     * getChangeRecordsTask를 취소한다.
     */
    public static void cancelGetChangeRecordsTask() {
        // The task is cancelled and the field then nulled, so the next getter call builds a new
        // task that the Timer will accept again.
        if (replicationTask != null) {
        	replicationTask.cancel();
        }
        replicationTask = null;
    }

    /**
     * changeRecordDeleteTask를 반환한다.
     * changeRecordDeleteTask가 null 일 때는 새롭게 생성하고 선언한다.
     * @return changeRecordDelete task
     */
    public static synchronized TimerTask getChangeRecordDeleteTask() {
        // The same reuse rule applies here: after a cancel, the next call creates a new instance
        // instead of returning the cancelled one.
        if (changeRecordDeleteTask == null) {
        	changeRecordDeleteTask = new ChangeRecordDeleteTask();
        }
        return changeRecordDeleteTask;
    }
    
    /**
     * changeRecordDeleteTask를 취소한다.
     */
    public static void cancelChangeRecordDeleteTask() {
        // Safe to call when the task was never created; the field is simply left null.
        if (changeRecordDeleteTask != null) {
        	changeRecordDeleteTask.cancel();
        }
        changeRecordDeleteTask = null;
    }
    
    
    /**
     * notifyChangeRecordsAvailableTask를 반환한다.
     * notifyChangeRecordsAvailableTask가 null 일 때는 새롭게 생성하고 선언한다.
     * notifyChangeRecordsAvailableTask 테스크는 init()에서 초기화 되지 않기 때문에
     * 사용할때마다 매번 getNotifyChangeRecordsAvailableTask()를 통해 사용한다.
     * @return notifyChangeRecordsAvailableTask
     */
    public static synchronized 
    	TimerTask getNotifyChangeRecordsAvailableTask() {
        // This task is not scheduled by init(). Whoever schedules it must fetch it through this
        // getter and cancel it through the matching cancel method before requesting a new one.
        if (notifyChangeRecordsAvailableTask == null) {
        	notifyChangeRecordsAvailableTask = 
        		new NotifyChangeRecordsAvailableTask();
        }
        return notifyChangeRecordsAvailableTask;
    }
    
    /**
     * notifyChangeRecordsAvailableTask를 취소한다.
     */
    public static void cancelNotifyChangeRecordsAvailableTask() {
        // Cancelling also clears the field, so a cancelled task is never handed out again by the
        // getter.
        if (notifyChangeRecordsAvailableTask != null) {
        	notifyChangeRecordsAvailableTask.cancel();
        }
        notifyChangeRecordsAvailableTask = null;
    }
}
