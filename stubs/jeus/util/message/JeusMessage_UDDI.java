/*
 * Stand-in for the application server's message catalogue of the UDDI area (host API, not rebuilt):
 * the message ids and their levels that the code logs with.
 */
package jeus.util.message;

import java.util.logging.Level;

public final class JeusMessage_UDDI {
    public static final int _0001 = 1;
    public static final Level _0001_LEVEL = Level.FINE;
    public static final int _0005 = 5;
    public static final Level _0005_LEVEL = Level.FINE;
    public static final int _0010 = 10;
    public static final Level _0010_LEVEL = Level.FINER;
    public static final int _0011 = 11;
    public static final Level _0011_LEVEL = Level.FINER;
    public static final int _2001 = 2001;
    public static final Level _2001_LEVEL = Level.INFO;
    public static final int _2002 = 2002;
    public static final Level _2002_LEVEL = Level.INFO;
    public static final int _2003 = 2003;
    public static final Level _2003_LEVEL = Level.INFO;
    public static final int _2005 = 2005;
    public static final Level _2005_LEVEL = Level.WARNING;
    public static final int _2006 = 2006;
    public static final Level _2006_LEVEL = Level.WARNING;
    public static final int _2007 = 2007;
    public static final Level _2007_LEVEL = Level.WARNING;
    public static final int _2008 = 2008;
    public static final Level _2008_LEVEL = Level.WARNING;
    public static final int _3131 = 3131;
    public static final Level _3131_LEVEL = Level.FINE;
    public static final int _3271 = 3271;
    public static final Level _3271_LEVEL = Level.FINE;
    public static final int _3331 = 3331;
    public static final Level _3331_LEVEL = Level.FINE;
    public static final int _3511 = 3511;
    public static final Level _3511_LEVEL = Level.FINE;
    public static final int _3512 = 3512;
    public static final Level _3512_LEVEL = Level.FINE;
    public static final int _3513 = 3513;
    public static final Level _3513_LEVEL = Level.FINE;
    public static final int _3514 = 3514;
    public static final Level _3514_LEVEL = Level.FINE;
    public static final int _3515 = 3515;
    public static final Level _3515_LEVEL = Level.FINE;
    public static final int _4501 = 4501;
    public static final Level _4501_LEVEL = Level.INFO;
    public static final int _5101 = 5101;
    public static final Level _5101_LEVEL = Level.INFO;
    public static final int _5115 = 5115;
    public static final Level _5115_LEVEL = Level.WARNING;
    public static final int _5320 = 5320;
    public static final Level _5320_LEVEL = Level.FINE;
    public static final int _5321 = 5321;
    public static final Level _5321_LEVEL = Level.FINE;
    public static final int _5326 = 5326;
    public static final Level _5326_LEVEL = Level.WARNING;
    public static final int _9006 = 9006;
    public static final Level _9006_LEVEL = Level.WARNING;
    public static final int _9011 = 9011;
    public static final Level _9011_LEVEL = Level.SEVERE;
    public static final int _9091 = 9091;
    public static final Level _9091_LEVEL = Level.SEVERE;
}
