package obsatra;

/** Values read from the MIDlet's manifest (or .jad) by ApplicationMidlet.startApp. */
public class ConfigValue
{
    /** IOF: "No" skips the on/off server */
    public static String OnOffCheck;
    /** MIDlet-Name */
    public static String AppName;
    /** "Version " and MIDlet-Version */
    public static String AppVersion;
    /** MIDlet-Vendor */
    public static String AppVendor;
    /** SMID */
    public static String SmId;
    /** STATS: the on/off server's URL */
    public static String OnOffPath;
    /** SMID as a number */
    public static int SmIdint;
}
