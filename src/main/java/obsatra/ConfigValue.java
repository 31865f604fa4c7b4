package obsatra;

/** Values read from the MIDlet's manifest (or .jad) by ApplicationMidlet.startApp. */
public class ConfigValue
{
    /** IOF: "No" skips the on/off server */
    public static String a;
    /** MIDlet-Name */
    public static String b;
    /** "Version " and MIDlet-Version */
    public static String c;
    /** MIDlet-Vendor */
    public static String d;
    /** SMID */
    public static String e;
    /** STATS: the on/off server's URL */
    public static String OnOffPath;
    /** SMID as a number */
    public static int SmIdint;
}
