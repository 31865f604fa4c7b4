/*
 * Acts as the MIDlet entry point. startApp copies application descriptor properties into
 * ConfigValue, then checks the persisted "CheckADD" flag through Configuration. While that flag is
 * not "Yes", it shows a LoadingCanvas and asks the server through HTTPPost, storing "Yes" when the
 * server answers with it. It then builds the menu and game canvases and starts the full-screen
 * start ad with itself as observer. The static midlet, display and isRFWP fields are shared with
 * other classes, and midpStop uses isRFWP to choose between exiting at once and showing the end
 * ad.
 */
package obsatra;

import game.MainGameCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet implements FullScreenAdsObserver
{

    private String addCheckKey="CheckADD";
    private GetFullScreenAdd fullScreenAd;
    public static ApplicationMidlet midlet;
    public static Display display;
    /**
     * Holds the stored flag read in startApp; it stays "" until then and becomes null if
     * Configuration.Get cannot open the record store.
     */
    public static String isRFWP = "";
    public static String pasString="Yes";
    private String defaultUrl = "http://publisher.example/moreApp/smfa.html";
    private MainGameCanvas gameCanvas;
    public MainCanvas mainCanvas;
    private boolean serverApproved=false;

    public ApplicationMidlet()
    {
        ApplicationMidlet.display = Display.getDisplay(this);
        // startApp builds a new game canvas after its checks, so this instance is only in use
        // before startApp has run.
        this.gameCanvas=new MainGameCanvas(this, ApplicationMidlet.display);
    }

    public void startApp()
    {
        if (midlet == this) { // resumed after pauseApp: the game and the screen stay as they were
            return;
        }
        display = Display.getDisplay(this);
        gameOver=0;
        isNokiaAsha501();

        try
        {
            ConfigValue.AppVersion = "Version " + getAppProperty("MIDlet-Version");
            ConfigValue.AppVendor = getAppProperty("MIDlet-Vendor");
            ConfigValue.AppName = getAppProperty("MIDlet-Name");
            ConfigValue.SmId = getAppProperty("SMID");
            ConfigValue.OnOffPath = getAppProperty("STATS");
            ConfigValue.OnOffCheck = getAppProperty("IOF");
            getAppProperty("ZID");
            getAppProperty("IA-X-appID");
            getAppProperty("WWWD");
            // Throws NumberFormatException when SMID is missing or not a number; the empty catch
            // then leaves SmIdint at its prior value, and both ad objects are built with that
            // value.
            ConfigValue.SmIdint=Integer.parseInt(ConfigValue.SmId);
        }
        catch (Exception ex)
        {
        }
        new CommanFunctions();
        // Set only here, after the properties are read; the resume check at the top of startApp
        // depends on it.
        ApplicationMidlet.midlet=this;
        //first check the new flag
        String serverResponse ="";

        try {


            // An IOF value of "No" stores the flag as "Yes", so no server check is made. If IOF is
            // absent, the null value throws here and the outer catch skips straight to the canvas
            // setup below.
            if(ConfigValue.OnOffCheck.equalsIgnoreCase("No")){
                isRFWP =  pasString;
                Configuration.Set(addCheckKey, pasString);


            }
            isRFWP = Configuration.Get(addCheckKey);

            // A first run has no record, so Get returns "" and this server check runs.
            if(!isRFWP.equalsIgnoreCase(pasString)){

            LoadingCanvas loadingCanvas=new  LoadingCanvas(this,false);
            display.setCurrent(loadingCanvas );

            try{
                // Any exception leaves serverResponse at "", which counts as not approved.
                serverResponse=   HTTPPost.instanse().HttpByPost();
			}catch(Exception e){

            }if(serverResponse==null){

                serverResponse ="";
            }
            if(serverResponse.equalsIgnoreCase(pasString))
            {
                // The flag is persisted so later launches skip this request, while serverApproved
                // lasts only for this run.
                serverApproved = true;
                isRFWP =  pasString;
                Configuration.Set(addCheckKey, pasString);


                mainCanvas = new MainCanvas(this);
                createGameCanvas();


            }
            else
            {

                mainCanvas = new MainCanvas(this);
                createGameCanvas();
                // Set only on this not-approved path.
                LoadingCanvas.flag = true;
            }



            }else{


                mainCanvas = new MainCanvas(this);
                createGameCanvas();

            }



        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Runs on every path, including after an exception, so the canvases left in use are these
        // and not the ones built in the branches above.
        mainCanvas = new MainCanvas(this);
        createGameCanvas();

       showFullScreenAdAtStart();
    }

    private void createGameCanvas()
    {
        this.gameCanvas=new MainGameCanvas(this, ApplicationMidlet.display);
    }

    public static boolean isNokiaAsha501()
    {
        boolean isAsha = false;
        String model = System.getProperty("microedition.platform");
        System.out.println("model:" + model);
        // For example, a platform string "Asha 501" gives true, while a null property gives false.
        if (model != null && model.indexOf("50") != -1 && model.indexOf("Asha") != -1)
        {
            isAsha = true;
        }
        System.out.println("isAsha:" + isAsha);
        return isAsha;
    }

    protected void destroyApp(boolean arg0)
    {
        /*This will close the game*/

        notifyDestroyed();
    }

    public void iOpenUrl(String url)
    {
        // An empty URL, or one not starting with "http", falls back to defaultUrl; a null URL
        // throws here, outside the try.
        if (url.length() == 0 || !url.startsWith("http")) {
            url = defaultUrl;
        }

        try
        {
            System.out.println("iOpenUrl " + url);
            this.platformRequest(url);
        }
        catch (Exception ex)
        {
        }

    }

    public void callMainCanvas()
    {
        display.setCurrent(this.mainCanvas);
    }

    public void callGameCanvas()
    {
       // show() runs before the canvas becomes current.
       this.gameCanvas.show();
       display.setCurrent(this.gameCanvas);
    }

    public void midpStop()
    {
        // Without the stored "Yes" flag the app exits at once; with it, a new end ad is built with
        // this MIDlet as observer.
        if(!isRFWP.equalsIgnoreCase(pasString)){

            destroyApp(true);
        }else{


            fullScreenAd = new GetFullScreenAdd(this,ConfigValue.SmIdint,ConfigValue.OnOffPath, this);

            fullScreenAd.showAtEnd();
        }
    }
    public int gameOver;
    protected void pauseApp()
    {
    }

    private void showFullScreenAdAtStart()
    {
        System.out.println("come here for add");
        fullScreenAd = new GetFullScreenAdd(this,ConfigValue.SmIdint,ConfigValue.OnOffPath, this);
        fullScreenAd.showAtStart();
    }

    public void startMainApp()
    {
        // Both branches show the same LoadingCanvas(this, true), so the flag check does not change
        // the result.
        if(isRFWP .equalsIgnoreCase(pasString) &&  !serverApproved )
        {
            LoadingCanvas loadingCanvas=new  LoadingCanvas(this,true);
            display.setCurrent(loadingCanvas );

        }

        else
        {

            LoadingCanvas loadingCanvas=new  LoadingCanvas(this,true);
            display.setCurrent(loadingCanvas );

        }


    }

    public void ExisMainApp()
    {
        destroyApp(true);
    }

    public void constructorMainApp()
    {

    }

    public void restartApp()
    {
        // Replaces the game canvas but does not make it current; callGameCanvas must follow to
        // show it.
        Display myDisplay = Display.getDisplay(this);
        this.gameCanvas = new MainGameCanvas(this, myDisplay);
    }
}
