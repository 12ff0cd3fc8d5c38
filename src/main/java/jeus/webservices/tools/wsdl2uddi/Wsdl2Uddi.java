/*
 * Command-line front end that turns an argument array into settings for Wsdl2UddiImpl and runs it.
 * main builds an instance and calls run, which parses the arguments into instance fields,
 * validates those fields, copies them onto a new Wsdl2UddiImpl and calls execute. Parsing and
 * validation report failure by printing a message and returning false, so run stops before any
 * publishing work starts. The first argument must name the UDDI version, and options and exactly
 * one WSDL location may follow in any order.
 */
package jeus.webservices.tools.wsdl2uddi;

import jeus.webservices.jaxrpc.tools.wscompile.Messages;
import jeus.webservices.tools.wsdl2uddi.impl.Wsdl2UddiImpl;

public class Wsdl2Uddi {
    /**
     * Set only by parseArguments from the first argument, so it is 2 or 3 whenever run gets past
     * parsing.
     */
    private int uddiVersion; // UDDI version (2 or 3)
    private String wsdlURI = null;
    private String wsdlUsername = null;
    private String wsdlPassword = null;
    private String uddiInquiryURI = null;
    private String uddiPublishURI = null;
    private String uddiUsername = null;
    private String uddiPassword = null;
    private boolean verbose = false;
    /**
     * Raw level name; validateArguments accepts null or one of the six names listed in usage.
     */
    private String level = null;

    private Wsdl2UddiImpl ws2uddi;

    /**
     * Option names and the LEVEL list are fixed text here, while the descriptions come from the
     * Messages bundle.
     */
    private void usage() {
        System.out.println(Messages.getString("wsdl2uddi.usage"));
        System.out.println();

        System.out.println("* " + Messages.getString("wsdl2uddi.usage.wsdl-options"));
        System.out.println("    -wsdlUsername                " + Messages.getString("wsdl2uddi.usage.wsdl-options.wsdlUsername"));
        System.out.println("    -wsdlPassword                " + Messages.getString("wsdl2uddi.usage.wsdl-options.wsdlPassword"));
        System.out.println();

        System.out.println("* " + Messages.getString("wsdl2uddi.usage.options"));
        System.out.println("    -level LEVEL                 " + Messages.getString("wsdl2uddi.usage.options.level"));
        System.out.println("                                     LEVEL : SEVERE, WARNING, INFO, FINE, FINER, FINEST");
        System.out.println("    -verbose                     " + Messages.getString("wsdl2uddi.usage.options.verbose"));
    }

    protected Wsdl2Uddi() {
    }

    /**
     * An empty array only prints help; otherwise parsing and validation must both succeed before
     * the implementation is built and executed.
     */
    protected void run(String[] args) {
        if (args.length == 0) {
            usage();
            return;
        }

        if (!parseArguments(args)) return;

        if (!validateArguments()) return;

        try {
            ws2uddi = new Wsdl2UddiImpl();
            ws2uddi.setWsdlURI(wsdlURI);
            ws2uddi.setWsdlUsername(wsdlUsername);
            ws2uddi.setWsdlPassword(wsdlPassword);
            ws2uddi.setUddiInquiryURI(uddiInquiryURI);
            ws2uddi.setUddiPublishURI(uddiPublishURI);
            ws2uddi.setUddiUsername(uddiUsername);
            ws2uddi.setUddiPassword(uddiPassword);
            ws2uddi.setUddiVersion(uddiVersion);
            ws2uddi.setVerbose(verbose);
            ws2uddi.setLevel(level);

            ws2uddi.execute();
        } catch (IllegalArgumentException e) {
            if (verbose) e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    public static void main(String[] args) {
        Wsdl2Uddi ws2java = new Wsdl2Uddi();
        ws2java.run(args);
    }

    /**
     * Works in two passes over the caller's array, which it changes in place: the first claims the
     * version and known options by nulling their tokens, and the second treats whatever is left as
     * either an unknown option or the WSDL location.
     */
    private boolean parseArguments(String[] args) {
        try {
            if (args[0].equals("v2") || args[0].equals("V2")) {
                uddiVersion = 2;
                // Nulling the consumed token keeps the second pass from treating it as a WSDL
                // location.
                args[0] = null;
            } else if (args[0].equals("v3") || args[0].equals("V3")) {
                uddiVersion = 3;
                args[0] = null;
            } else if (args[0].equals("/h") || args[0].equals("-help") || args[0].equals("--help")) {
                usage();
                return false;
            } else {
                System.out.println(Messages.getString("wsdl2uddi.parse.UDDIVersion", new Object[]{args[0]}));
                return false;
            }

            for (int i = 1; i < args.length; ++i) {
                if (args[i] == null) continue;
                // A second version token anywhere after the first is rejected.
                if (args[i].equals("v2") || args[i].equals("v3") || args[i].equals("V2") || args[i].equals("V3")) {
                    System.out.println(Messages.getString("wsdl2uddi.parse.multiUDDIVersion"));
                    return false;
                }

                if (args[i].equals("-verbose")) {
                    verbose = true;
                    args[i] = null;
                } else if (args[i].equals("-wsdlUsername")) {
                    // getArgValue throws when the option is the last token, which lands in the
                    // catch below and prints usage. A value starting with '-' counts as a missing
                    // value, so option values can never begin with a dash.
                    String value = getArgValue(args, i);
                    if (value.startsWith("-")) {
                        System.out.println(Messages.getString("wsdl2uddi.parse.wsdlUsername"));
                        return false;
                    }

                    wsdlUsername = value;
                    // Moves i onto the value and clears both tokens; for [v3, -level, FINE] at
                    // i=1, i becomes 2 and indexes 2 and 1 are nulled, so the loop resumes at
                    // index 3.
                    args[++i] = null;
                    args[i - 1] = null;
                } else if (args[i].equals("-wsdlPassword")) {
                    String value = getArgValue(args, i);
                    if (value.startsWith("-")) {
                        System.out.println(Messages.getString("wsdl2uddi.parse.wsdlPassword"));
                        return false;
                    }

                    wsdlPassword = value;
                    args[++i] = null;
                    args[i - 1] = null;
                } else if (args[i].equals("-uddiInquiry")) {
                    String value = getArgValue(args, i);
                    if (value.startsWith("-")) {
                        System.out.println(Messages.getString("wsdl2uddi.parse.uddiInquiry"));
                        return false;
                    }

                    uddiInquiryURI = value;
                    args[++i] = null;
                    args[i - 1] = null;
                } else if (args[i].equals("-uddiPublish")) {
                    String value = getArgValue(args, i);
                    if (value.startsWith("-")) {
                        System.out.println(Messages.getString("wsdl2uddi.parse.uddiPublish"));
                        return false;
                    }

                    uddiPublishURI = value;
                    args[++i] = null;
                    args[i - 1] = null;
                } else if (args[i].equals("-uddiUsername")) {
                    String value = getArgValue(args, i);
                    if (value.startsWith("-")) {
                        System.out.println(Messages.getString("wsdl2uddi.parse.uddiUsername"));
                        return false;
                    }

                    uddiUsername = value;
                    args[++i] = null;
                    args[i - 1] = null;
                } else if (args[i].equals("-uddiPassword")) {
                    String value = getArgValue(args, i);
                    if (value.startsWith("-")) {
                        System.out.println(Messages.getString("wsdl2uddi.parse.uddiPassword"));
                        return false;
                    }

                    uddiPassword = value;
                    args[++i] = null;
                    args[i - 1] = null;
                } else if (args[i].equals("-level")) {
                    String value = getArgValue(args, i);
                    if (value.startsWith("-")) {
                        System.out.println(Messages.getString("wsdl2uddi.parse.level"));
                        return false;
                    }

                    level = value;
                    args[++i] = null;
                    args[i - 1] = null;
                }
            }

            // Example: [v2, -verbose, a.wsdl, b.wsdl] leaves a.wsdl and b.wsdl, so a.wsdl becomes
            // the location and b.wsdl triggers the multiple-location message. Tokens such as -foo,
            // which no rule claimed, are reported as unknown.
            for (int i = 0; i < args.length; ++i) {
                if (args[i] == null) continue;

                if (args[i].startsWith("-")) {
                    System.out.println(Messages.getString("wsdl2uddi.parse.Unknown", new Object[]{args[i]}));
                    return false;
                }

                if (wsdlURI != null) {
                    System.out.println(Messages.getString("wsdl2uddi.parse.multiwsdlURI"));
                    System.out.println(args[i]);
                    return false;
                } else {
                    wsdlURI = args[i];
                    args[i] = null;
                }
            }
        } catch (IllegalArgumentException e) {
            // verbose reflects only the options parsed before the failure.
            if (verbose) e.printStackTrace();
            usage();
            return false;
        }

        return true;
    }

    /**
     * Returns the token after index i without consuming it; the caller clears both tokens itself.
     */
    private String getArgValue(String[] args, int i) throws IllegalArgumentException {
        if ((i + 1) < args.length) {
            return args[i + 1];
        } else {
            throw new IllegalArgumentException(Messages.getString("wsdl2uddi.getArgValue.IllegalArgumentException", new Object[]{args[i]}));
        }
    }

    /**
     * Checks the parsed fields in a fixed order and reports only the first problem it finds.
     */
    private boolean validateArguments() {
        if (wsdlURI == null) {
            System.out.println(Messages.getString("wsdl2uddi.validate.wsdlURI"));
            usage();
            return false;
        }
        // WSDL credentials are optional but must be given as a pair.
        if (wsdlUsername == null && wsdlPassword != null) {
            System.out.println(Messages.getString("wsdl2uddi.validate.wsdlUsername"));
            usage();
            return false;
        }
        if (wsdlUsername != null && wsdlPassword == null) {
            System.out.println(Messages.getString("wsdl2uddi.validate.wsdlPassword"));
            usage();
            return false;
        }
        // Both UDDI endpoints and both UDDI credentials are mandatory.
        if (uddiInquiryURI == null || uddiPublishURI == null) {
            System.out.println(Messages.getString("wsdl2uddi.validate.uddiInquiryURI"));
            usage();
            return false;
        }
        if (uddiUsername == null || uddiPassword == null) {
            System.out.println(Messages.getString("wsdl2uddi.validate.uddiUsername.2"));
            usage();
            return false;
        }

        // Names are matched case-sensitively, and unlike the checks above a bad level prints no
        // usage text.
        if (level != null && !(level.equals("SEVERE") || level.equals("WARNING") || level.equals("INFO") || level.equals("FINE") || level.equals("FINER") || level.equals("FINEST"))) {
            System.out.println(Messages.getString("wsdl2uddi.validate.level"));
            return false;
        }

        return true;
    }
}
