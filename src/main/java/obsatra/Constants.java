/*
 * Gathers shared values: key codes, profile field names, a character set with positions into it,
 * theme colours, help and disclaimer texts, and a word list for the puzzle. Most are compile-time
 * constants. The canvas size, colours, texts and words are plain static fields that other code can
 * change at run time.
 */
package obsatra;

public class Constants
{
    /**
     * Both start at 0 and stay 0 until some code assigns the real canvas size.
     */
    public static int CANVAS_WIDTH = 0;
    public static int CANVAS_HEIGHT = 0;
    
    /**
     * These negative values are device-specific codes for the navigation and soft keys, as many
     * MIDP handsets report them to keyPressed.
     */
    public static final int UP_KEY= -1;
    public static final int DOWN_KEY= -2;
    public static final int RIGHT_KEY= -4;
    public static final int LEFT_KEY= -3;
    public static final int OK_KEY= -5;
    public static final int RIGHT_SOFT_KEY= -7;
    public static final int LEFT_SOFT_KEY= -6;
    /**
     * ZERO_KEY to NINE_KEY are the character codes of '0' to '9', the same values as
     * Canvas.KEY_NUM0 to KEY_NUM9, and HASH_KEY 35 is the code of '#'.
     */
    public static final int ZERO_KEY= 48;
    public static final int ONE_KEY= 49;
    public static final int TWO_KEY= 50;
    public static final int THREE_KEY= 51;
    public static final int FOUR_KEY= 52;
    public static final int FIVE_KEY= 53;
    public static final int SIX_KEY= 54;
    public static final int SEVEN_KEY= 55;
    public static final int EIGHT_KEY= 56;
    public static final int NINE_KEY= 57;
    public static final int ASTERIC_KEY= 117;
    public static final int HASH_KEY= 35;    
    public static final int CLEAR_KEY = - 8;
    public static final String  MENU = "MENU";
    public static final String  PROFILE = "PROFILE";
    
    public static final String  PROFILE_NAME = "Name";
    public static final String  CONFERENCE_NUMBER = "Number";
    public static final String  CONFERENCE_CODE = "Code";
    public static final String  LEADER_PIN = "Pin";
    public static final String  NOTES = "Notes";
    
    /**
     * Most entries match positions in SMALL_LATTER: 32 is the index of 'a', 36 of 'd', 40 of 'g',
     * 57 of 't' and 61 of 'w', and 66 is the string's length.
     */
    public static final int CHARACTER_POSITION_ARRAY[] = {0, 2, 32, 36, 40, 44, 48, 52, 57, 61, 66, 69, 74, 76};
    public static final String SMALL_LATTER = " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";
   
    /**
     * Colours are 0xRRGGBB values: a white theme, black text and green for the selected ad.
     */
    public static int appThemeColorCode = 0xFFFFFF;
    public static int appFontColorCode = 0x000000;
    public static int selectedAdsColorCode = 0x008000;
    public static String privacy_Policy = "http://publisher.example/pp/pp.html";
    public static String HelpUS = "If you like our application please support us, by clicking the ads, to provide you with these kind of lovely application in future also. Please click on ads and enable us to keep you provide more application.";
    /**
     * Built once, when Constants is first loaded, so it keeps whatever ConfigValue.AppVendor held
     * at that moment; if that was still null, the text ends in "null".
     */
    public static String disclaimer = "This game is developed purely for fun by "+ConfigValue.AppVendor;  
    public static String helpText = "Start a new game, use on screen navigation panel to move in the corresponding direction. And all other rule are same you have to avoid the monsters and eat all Balls, collection all power the you can to score the maximum.";         

    /**
     * Each of the 20 rows holds the same prompt at index 0 and the answer word at index 1.
     */
    public static String[][] qWords = {{"Identify the word and arrange them","Baboon"},
                                       {"Identify the word and arrange them","Badger"},
                                       {"Identify the word and arrange them","Bear"},
                                       {"Identify the word and arrange them","Bee"},
                                       {"Identify the word and arrange them","Bird"},
                                       {"Identify the word and arrange them","Butterfly"},
                                       {"Identify the word and arrange them","Camel"},
                                       {"Identify the word and arrange them","Cat"},
                                       {"Identify the word and arrange them","Chicken"},
                                       {"Identify the word and arrange them","Clam"},
                                       {"Identify the word and arrange them","monkey"},
                                       {"Identify the word and arrange them","Crow"},
                                       {"Identify the word and arrange them","Deer"},
                                       {"Identify the word and arrange them","Dinosaur"},
                                       {"Identify the word and arrange them","Dog"},
                                       {"Identify the word and arrange them","Donkey"},                                     
                                       {"Identify the word and arrange them","Dove"},
                                       {"Identify the word and arrange them","Eagle"},
                                       {"Identify the word and arrange them","Fish"},
                                       {"Identify the word and arrange them","Fox"}};    
}
