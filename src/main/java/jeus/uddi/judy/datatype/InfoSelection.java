package jeus.uddi.judy.datatype;

/** The infoSelection values: which entities (hidden ones are those marked deleted) an inquiry returns. */
public class InfoSelection {
    /**
     * Plain strings rather than an enum; TModelTable passes ALL for its unfiltered lookups.
     */
    public static final String ALL = "all";
    public static final String HIDDEN = "hidden";
    public static final String VISIBLE = "visible";
}
