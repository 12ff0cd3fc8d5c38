/*
 * Stand-in for the application server's logger (host API, not rebuilt): a java.util.logging.Logger
 * whose log(Level, int id, ...) forms write the message id and its arguments.
 */
package jeus.util.logging;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

public class JeusLogger extends Logger {

    protected JeusLogger(String name) {
        super(name, null);
    }

    public static synchronized Logger getLogger(String name) {
        LogManager manager = LogManager.getLogManager();
        Logger logger = manager.getLogger(name);
        if (logger instanceof JeusLogger) {
            return logger;
        }
        // a plain logger of that name, if any, stays registered; this one then is not
        JeusLogger jeusLogger = new JeusLogger(name);
        manager.addLogger(jeusLogger);
        return jeusLogger;
    }

    /** Logs message id with its arguments; a trailing Throwable is logged as the thrown one. */
    public void log(Level level, int id, Object... args) {
        if (!isLoggable(level)) {
            return;
        }
        Throwable thrown = null;
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            thrown = (Throwable) args[args.length - 1];
            args = Arrays.copyOf(args, args.length - 1);
        }
        String message = String.format("[%04d] %s", id, args == null ? "" : Arrays.toString(args));
        log(level, message, thrown);
    }
}
