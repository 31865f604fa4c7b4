/*
 * Full-screen menu canvas with Start, Disclaimer, Help, About and Exit items, text screens, a
 * full-screen ad interstitial, and top and bottom banner ads whose images and URLs sit in static
 * fields. Keys, taps and the BACK command change the screen, menuIndex and ad-focus fields, then
 * call mypaint, and paint draws whatever the screen field selects. Choosing a text item stores the
 * target in requestedScreen and first shows the interstitial. advertisementsCallBack, called from
 * outside or from paint when no full-screen ad could be drawn, then moves screen to the stored
 * target and clears the request. adsReceived fills the top and bottom banners in turn.
 */
package obsatra;

import com.sm.adslib.GetAds;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Listens for the BACK command, added only on the Asha 501, and for ad deliveries and callbacks
 * from Advertisements.
 */
public class MainCanvas extends Canvas implements CommandListener, AdvertisementsListner {

    /**
     * paint draws only when this is 1, and every assignment shown sets it to 1.
     */
    private int state = 1;
    private Image background;
    private Image selectedButton;
    private Image normalButton;

    private Image backButton;
  
    private int width;
    private int height;
    /**
     * The order fixes the actions: on OK, menuIndex 0 to 4 map to start game, disclaimer, help,
     * about and exit.
     */
    private String menu[] = {"Start", "Disclaimer", "Help", "About", "Exit"};
    
    private int menuStartY = 0;
    private int helpStartY;
    private String disclaimerRows[];
    private String helpRows[];

    private Font font;
    private int rowSpacing = 5;
    private ScrollableTextFieldExt textField = null;
    /**
     * True after a later size change to anything other than Constants.CANVAS_WIDTH by
     * CANVAS_HEIGHT; keyPressed ignores all keys while it is set.
     */
    private boolean isResized = false;
    /**
     * The two focus flags are always set as a pair, so at most one is true; while either is, OK
     * opens that ad's URL and no menu button is drawn as selected.
     */
    private boolean topAddFocused;
    private boolean bottomAddFocused;
    
    /**
     * Placeholder images loaded in the constructor on wide screens, later replaced by adsReceived;
     * a non-null image lets key focus move onto that ad.
     */
    public static Image topAdd;
    public static Image bottomAdd;
    public static Image messageBox;
    public static String topAddURL = "";
    public static String bottomAddURL = "";
    public static boolean isTimeUp = false;
    public static int hitNumber = 0;
    public static int hitCount = 0;
    public GetAds getAds = null;
    
    private ApplicationMidlet midlet;
    
    /**
     * 0 to noMenu-1 for a button, -1 while the top ad has focus, and noMenu while the bottom ad
     * has focus.
     */
    private int menuIndex = 0;
    /**
     * 0 is the main menu, 1 to 3 the text screens and ID_FULL_SCREEN_ADS the interstitial.
     */
    private int screen = 0;
    
    private int buttonWidth = 100;
    public static boolean isTouchEnable = false;
    
    /**
     * 4 on the Asha 501, so the Exit button at index 4 is neither drawn nor reachable by keys or
     * taps there.
     */
    private int noMenu = 0;
    private int margin = 40;
    private boolean firstSizeChange = true;
    /**
     * Widths at or below this get a fixed 120 px button width, a 30 px tall back button, no
     * placeholder ads and tighter text placement.
     */
    private int smallWidthLimit = 176;
    
    private Command backCommand;
    private Advertisements advertisements;
    private static final int ID_DISCLAIMER_SCREEN = 1;
    private static final int ID_HELP_SCREEN = 2;
    private static final int ID_ABOUT_SCREEN = 3;
    private int ID_FULL_SCREEN_ADS = 10;
    private static final int ID_ONLY_UPDATE = -1;
    /**
     * The screen to show once the interstitial ends; ID_ONLY_UPDATE means none is pending, so
     * advertisementsCallBack then leaves screen unchanged.
     */
    private int requestedScreen = ID_ONLY_UPDATE;
    // distance of the bottom ad from the screen bottom, set by drawBottom
    private static int bottomOffset;
    
    /**
     * Odd values send the next delivery to the top ad and even ones to the bottom ad; starting at
     * 1 makes the first delivery the top ad.
     */
    private int recieveAddsCounter = 1;
    
    public MainCanvas(ApplicationMidlet midlet) {

        this.midlet = midlet;
        // Set before the size is read so that width and height are taken in full-screen mode.
        this.setFullScreenMode(true);
        
        noMenu = menu.length;
        
        width = getWidth();
        height = getHeight();
        
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        
        advertisements = Advertisements.getInstanse(midlet, width,height,this,this,ApplicationMidlet.isRFWP);
        
        textField = new ScrollableTextFieldExt();
        textField.setText(Constants.disclaimer);
        
          // Any exception while loading or scaling ends this block silently, so the images after
          // the failing step stay null or unscaled.
          try {
              // Whatever getPercentage returns is capped at 40 px; this height sizes the buttons
              // and the placeholder ads.
              int addHeight = CommanFunctions.getPercentage(height,10);
              
              if(addHeight>40)
                  addHeight=40;
              messageBox = Image.createImage("/templateRes/messageBox.png");
              // Leaves margin plus 10 above and below, for example 320 - 100 = 220; at a height of
              // 208 or less it is height - 18, so 208 gives 190 instead of 108.
              int messageBoxHeight = height-2*(margin+10);
              
              if(height<=208){
                  messageBoxHeight = height-18;
              }
              System.out.println("messageBoxHeight "+messageBoxHeight+" heigth  "+height);
              messageBox = CommanFunctions.scale(messageBox,width, messageBoxHeight);
              textField.setWidthHeight(messageBox.getWidth()-10,messageBoxHeight-30);
              // Centers the text field horizontally and lifts it 20 px above center; for a height
              // of 320 with a 220 px box, y = 160 - 110 - 20 = 30.
              textField.setXYCordinate(this.width/2-messageBox.getWidth()/2, this.height/2-messageBoxHeight/2-20);
              
              buttonWidth = CommanFunctions.getPercentage(width,80);
              if(width<=smallWidthLimit){
                  buttonWidth = 120;
              }
              
              background = Image.createImage("/templateRes/background.png");
              backButton = Image.createImage("/templateRes/back.png");
              if(width<=smallWidthLimit){
                  backButton = CommanFunctions.scale(backButton,backButton.getWidth(),30);
              }
              
              
              // The background is drawn unscaled only on a 240 by 320 screen.
              if(width!=240||height!=320){
                  background = CommanFunctions.scale(background,width, height);
              }
              
              selectedButton = Image.createImage("/templateRes/Button_1.png");
              selectedButton = CommanFunctions.scale(selectedButton,buttonWidth, addHeight);
              
              normalButton = Image.createImage("/templateRes/Button_2.png");
              normalButton = CommanFunctions.scale(normalButton,buttonWidth, addHeight);
              
              // On narrow screens no placeholders are loaded here, so focus can reach an ad only
              // after adsReceived supplies one.
              if(width>smallWidthLimit){
                  topAdd = Image.createImage("/templateRes/topad.png");
                  topAdd = CommanFunctions.scale(topAdd,width-40,addHeight);
                   
                  bottomAdd = Image.createImage("/templateRes/bottomad.png");
                  bottomAdd = CommanFunctions.scale(bottomAdd,width-40,addHeight);
              }
          } catch (Exception ex) {
          }
          
        if (ApplicationMidlet.isNokiaAsha501()) {
            noMenu = 4;
        }else{
            noMenu = 5;
        }
        
        // Only the Asha 501 gets a BACK command; the back-button image is not drawn there and its
        // touch area is ignored.
        if(ApplicationMidlet.isNokiaAsha501()){
            backCommand = new Command("BACK",Command.BACK,1);
            this.addCommand(backCommand);
            this.setCommandListener(this);
        }
        
        //get text rows of disclaimer
        disclaimerRows = CommanFunctions.getTextRows(Constants.disclaimer,font,width-20);
        // Help text is wrapped 20 px narrower than the screen; the ID_ABOUT_SCREEN branch of paint
        // draws these rows on wide screens.
        helpRows = CommanFunctions.getTextRows(Constants.helpText,font,width-20);
        // Centers the button stack vertically; for example a height of 320, buttons 32 px tall and
        // a 5 px gap give (320 - 37 * 5) / 2 = 67.
        menuStartY = (height-(selectedButton.getHeight()+rowSpacing) * menu.length)/2;
        // Centers the help rows; with a 12 px font and 10 rows on a 320 px screen, (320 - 15 * 10)
        // / 2 = 85.
        helpStartY = (height-(font.getHeight()+3) * helpRows.length)/2;
      
    }

    protected void sizeChanged(int width1, int height1) {
        // The first call only records the size, so the initial layout never counts as a resize.
        if (!firstSizeChange) {
            if (width1 == Constants.CANVAS_WIDTH && height1 == Constants.CANVAS_HEIGHT) {
                isResized = false;
            } else {
                isResized = true;
            }
        }
        
        width = width1;
        height = height1;
        firstSizeChange = false;
    }

    public void paint(Graphics g) {
        // Re-enabled on every paint, so each screen draws the bottom ad.
        advertisements.setShowBottomAdd(true);
        
        g.setColor(0xffffff);
        // Clears with the live canvas size, while the rest of the drawing uses the stored width
        // and height.
        g.fillRect(0, 0, getWidth(), getHeight());
        
        g.setFont(font);
        
        if (state == 1) {

            if (screen == 0) {//main menu draw

                g.drawImage(background, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
                
                g.setColor(0xffffff);

                int y = menuStartY;
                for (byte iter = 0; iter < noMenu; iter++) {
                    // The highlighted image marks menuIndex only while neither ad has focus, so no
                    // button looks selected when an ad has focus.
                    if (iter == menuIndex && !topAddFocused && !bottomAddFocused) {
                        g.drawImage(selectedButton, width / 2, y, Graphics.HCENTER|Graphics.TOP);
                    } else {
                        g.drawImage(normalButton, width / 2, y, Graphics.HCENTER|Graphics.TOP);
                    }
                    if (iter == menuIndex) {
                        g.setColor(0xffffff);
                    } else {
                        g.setColor(0x00000);
                    }
                    // On narrow screens the label sits 1 px below the button top instead of
                    // rowSpacing.
                    if (width > smallWidthLimit) {
                        g.drawString(menu[iter], width / 2, y + rowSpacing, Graphics.HCENTER | Graphics.TOP);
                    }else
                        g.drawString(menu[iter], width / 2, y + 1, Graphics.HCENTER | Graphics.TOP);
                    y += selectedButton.getHeight() + rowSpacing;
                }
                advertisements.setShowFullScreenAdd(false);
                // Ads are drawn after the buttons so they appear on top.
                advertisements.drawAdds(g,0,0); // draw canvas ad
                
            } else if (screen == ID_DISCLAIMER_SCREEN) {
                
                g.drawImage(background, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);

                g.drawImage(messageBox, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
                g.setColor(0xffffff);

                // The clip is reset and the origin shifted by (10, margin) so the text field
                // paints in its own coordinates; the shift is undone so that later drawing uses
                // screen coordinates.
                g.setClip(0, 0, width, height);
                g.translate(10, margin);
                
                textField.paint(g);
                g.translate(-10, -margin);
                
                g.setClip(0, 0, width, height);
                
                advertisements.setShowFullScreenAdd(false);
                advertisements.drawAdds(g,0,0);
               
            } else if (screen == ID_HELP_SCREEN) {
                
                g.drawImage(background, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);

                g.drawImage(messageBox, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
                g.setColor(0xffffff);
                
                int rowSpace=5;
                // The name and version go two font heights above center, for example 160 - 24 =
                // 136 with a 12 px font on a 320 px screen; narrow screens use fixed rows 40 or 30
                // with 1 px spacing.
                int heloxPos = height/2-(font.getHeight()<<1);
                
                if(width>128 && width<=smallWidthLimit){
                    heloxPos = 40;
                    rowSpace=1;
                    
                }else if(width<=128){
                    heloxPos = 30;
                    rowSpace=1;
                }
                
                g.drawString(ConfigValue.AppName, width / 2, heloxPos, Graphics.HCENTER | Graphics.TOP);
                g.drawString(ConfigValue.AppVersion, width / 2, heloxPos + font.getHeight()+rowSpace, Graphics.HCENTER | Graphics.TOP);
                
                int backGroundColorY = font.getHeight();
                    g.setColor(Constants.appThemeColorCode);
                // A theme-colored bar one font height tall across the bottom, with a right-aligned
                // Back label over it.
                g.fillRect(0, height - backGroundColorY,width,font.getHeight());
                
                g.setColor(Constants.appFontColorCode);
                g.drawString("Back", width, height, Graphics.BOTTOM | Graphics.RIGHT);
                
                advertisements.setShowFullScreenAdd(false);
                advertisements.drawAdds(g,0,0);
                
            } else if (screen == ID_ABOUT_SCREEN) {
                g.drawImage(background, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);

                g.drawImage(messageBox, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
                g.setColor(0xffffff);

                // Wide screens lay out the wrapped help rows directly; narrow ones paint the
                // scrollable text field instead.
                if (width > smallWidthLimit) {
                    int rowY = helpStartY;
                    int rowCount = helpRows.length;
                    
                    for(int row =0;row<rowCount;row++){
                        g.drawString(helpRows[row], width / 2, rowY+rowSpacing, Graphics.HCENTER | Graphics.TOP);
                        rowY+=(font.getHeight()+rowSpacing);
                    }
                    
                } else {
                    
                    g.setClip(0, 0, width, height);
                    g.translate(10, margin);

                    textField.paint(g);
                    g.translate(-10, -margin);
                    
                    g.setClip(0, 0, width, height);
                }

                advertisements.setShowFullScreenAdd(false);
                advertisements.drawAdds(g,0,0);
                
            } else if (screen == ID_FULL_SCREEN_ADS) {
                advertisements.setAddSelectedColor(0xff009df4);
                advertisements.setShowFullScreenAdd(true);
                 
                // When no full-screen ad can be drawn, the callback is run at once with
                // skipAddCode; it switches to the requested screen and asks for a repaint.
                boolean isFullAdDrawn = advertisements.drawFullScreenAdd(g);

                if(!isFullAdDrawn){
                   advertisementsCallBack(Advertisements.skipAddCode);
                }
            }
            
            if ((screen == ID_HELP_SCREEN && ApplicationMidlet.isNokiaAsha501())) {
                
            } 
            // The back image is drawn on every screen except the main menu, the interstitial
            // included, but never on the Asha 501.
            if (ApplicationMidlet.isNokiaAsha501()!=true && screen != 0) {
                g.drawImage(backButton, width, height, Graphics.BOTTOM | Graphics.RIGHT);
            }
            
            if (isResized) {
            }
        }

    }

    public void drawBottom(Graphics g, int offset) {
        // Stored so that pointerPressed can hit-test the bottom ad where it was last drawn.
        bottomOffset = offset;
        if (bottomAdd != null) {
            if (bottomAddFocused) {
                g.setColor(150, 200, 0);
                // The highlight extends 2 px beyond the ad on each side; with a 40 px ad, offset
                // 10 and height 320 it spans y 268 to 312 around the ad's 270 to 310.
                g.fillRect(0, height - (bottomAdd.getHeight() + offset + 2), width, bottomAdd.getHeight() + 4);
            }
            g.drawImage(bottomAdd, width / 2, height - offset, Graphics.HCENTER | Graphics.BOTTOM);
        }
    }

    //service repain
    public void mypaint() {
        this.repaint();
        // serviceRepaints blocks until the pending paint has run, so callers see the new frame
        // before continuing.
        this.serviceRepaints();
    }//------------------------------------------------------------------------------

    public void keyPressed(int keyCode) {

        if(isResized){
            return;
        }
        state = 1;
        //scrolling tab for each screen
        if (keyCode == Constants.DOWN_KEY) {
            // Moving past the last item puts focus on the bottom ad if one exists and leaves
            // menuIndex at noMenu, otherwise it wraps to 0; with noMenu 5, DOWN from 4 gives 5 and
            // the bottom ad.
            if (screen == 0) {//main menu
                menuIndex++;
                if (menuIndex >= noMenu) {
                    if (bottomAdd != null) {
                        menuIndex = noMenu;
                        topAddFocused = false;
                        bottomAddFocused = true;
                        advertisements.selectAdds(false, true);
                    } else {
                        menuIndex = 0;
                        advertisements.selectAdds(false, true);
                    }
                } else {
                    topAddFocused = false;
                    bottomAddFocused = false;
                    advertisements.selectAdds(false, false);
                }
            } else if (screen == ID_DISCLAIMER_SCREEN || screen == ID_ABOUT_SCREEN) {
                textField.scrollDown();
                if (bottomAdd != null) {
                    topAddFocused = false;
                    bottomAddFocused = true;
                    advertisements.selectAdds(false, true);
                }
            }else{
                if (bottomAdd != null) {
                    topAddFocused = false;
                    bottomAddFocused = true;
                    advertisements.selectAdds(false, true);
                }
                advertisements.selectAdds(false, false);
            }
        //Scrolling tap for main menu
        } else if (keyCode == Constants.UP_KEY) {
            System.out.println("screen " + screen);
            if (screen == 0) {
                // Above the first item, focus goes to the top ad at index -1 if one exists,
                // otherwise it wraps to the last item; UP from the bottom ad (index noMenu) lands
                // on noMenu-1 and clears the ad focus.
                menuIndex--;
                if (menuIndex < 0) {
                    if (topAdd != null) {
                        menuIndex = -1;
                        topAddFocused = true;
                        bottomAddFocused = false;
                        advertisements.selectAdds(true, false);
                    } else {
                        menuIndex = noMenu - 1;
                    }
                } else {
                    topAddFocused = false;
                    bottomAddFocused = false;
                    advertisements.selectAdds(false, false);
                }
            } else if (screen == ID_DISCLAIMER_SCREEN || screen == ID_ABOUT_SCREEN) {
                textField.scrollUp();
                if (topAdd != null) {
                    bottomAddFocused = false;
                    topAddFocused = true;
                    advertisements.selectAdds(false, true);
                }
            } else {
                if (topAdd != null) {
                    bottomAddFocused = false;
                    topAddFocused = true;
                    advertisements.selectAdds(false, true);
                }
            }
        } else if (keyCode == Constants.OK_KEY) {
        //FIRE button operation for each screen operation
            if (topAddFocused) {
                if (topAdd != null) {
                    midlet.iOpenUrl(topAddURL);
                }
            } else if (bottomAddFocused) {
                if (bottomAdd != null) {
                    midlet.iOpenUrl(bottomAddURL);
                }
            } else if (screen != 0) {
                // the menu's actions are for the menu: fire on a text screen or the interstitial runs none
            } else if (menuIndex == 0) {
                midlet.callGameCanvas();
            } else if (menuIndex == 1) {
                // The text is set now so the field is ready when the interstitial hands over to
                // the disclaimer.
                requestedScreen = ID_DISCLAIMER_SCREEN;
                screen = ID_FULL_SCREEN_ADS;
                textField.setText(Constants.disclaimer);
            } else if (menuIndex == 2) {
                requestedScreen = ID_HELP_SCREEN;
                screen = ID_FULL_SCREEN_ADS;
                textField.setText(Constants.helpText);
            } else if (menuIndex == 3) {
                requestedScreen = ID_ABOUT_SCREEN;
                screen = ID_FULL_SCREEN_ADS;
            } else if (menuIndex == 4) {
                // Exit is index 4, reachable only when noMenu is 5.
                midlet.midpStop();
            }
        } else if (keyCode == Constants.RIGHT_SOFT_KEY) {
            // From a text screen it returns straight to the menu; on the interstitial it only
            // clears ad focus, leaving the pending request; on the menu it exits.
            if (screen != 0) {
                if (screen == ID_DISCLAIMER_SCREEN || screen == ID_HELP_SCREEN || screen == ID_ABOUT_SCREEN) {
                    requestedScreen = 0;
                    screen = requestedScreen;
                }
                bottomAddFocused = false;
                topAddFocused = false;
            } else {
                midlet.midpStop();
            }
        }
        // Runs after the branches above and overrides their ad selection: UP selects the top ad
        // and DOWN the bottom one, except on the interstitial, where both are cleared.
        if(keyCode==Constants.UP_KEY){
            if(screen==ID_FULL_SCREEN_ADS)
            advertisements.selectAdds(false, false);
            else
            advertisements.selectAdds(true, false);
        }
        if(keyCode==Constants.DOWN_KEY){
            if(screen==ID_FULL_SCREEN_ADS)
              advertisements.selectAdds(false, false);
            else    
            advertisements.selectAdds(false, true);
        }
        
        // The canvas is repainted first, and only then does Advertisements receive the key.
        mypaint();
        advertisements.keyPressed(keyCode);
    }
        //--------------------------------------------------------------------------------------
        protected void pointerPressed(int x, int y) {
            isTouchEnable = true;

            // The top ad is hit-tested at its drawn size, horizontally centered and from y 1 down
            // to its height.
            if (topAdd != null && (y > 1 && y <topAdd.getHeight()) &&
                    (x > width/2 - topAdd.getWidth()/2)&&x<(width/2+topAdd.getWidth()/2)) {
                midlet.iOpenUrl(topAddURL);
            }

            // The bottom ad uses the offset from the last drawBottom call and excludes the back
            // button's column at the right.
            if (bottomAdd != null && (y < (height - bottomOffset) && y > (height - (bottomOffset+bottomAdd.getHeight()))) && x<width-backButton.getWidth()) {
                midlet.iOpenUrl(bottomAddURL);
            }

            //Menu touch operation
            if (screen == 0) {
                byte selectedMenu = -1;
        
                int keyY = menuStartY;
                for (byte loop = 0; loop < noMenu; loop++) {
                    // A tap counts when x lies within buttonWidth of the center on either side and
                    // y falls inside a button row, stepping rows as paint does.
                    if (x > (width / 2 - buttonWidth)
                            && x < (width / 2 + buttonWidth)
                            && y > keyY
                            && y < (keyY + selectedButton.getHeight())) {
                        selectedMenu = loop;

                        break;
                    }

                    keyY += selectedButton.getHeight() + rowSpacing;
                }
                if (selectedMenu != -1) {
                    topAddFocused = false;
                    bottomAddFocused = false;
                    // A tap on the item that is already selected fires it before menuIndex is
                    // updated; a first tap only selects it, for example two taps on Disclaimer
                    // open it.
                    if (menuIndex == selectedMenu) {
                        keyPressed(Constants.OK_KEY);
                        
                    }
                    
                    menuIndex = selectedMenu;
                }
                advertisements.selectAdds(false, true);
            }
            
            // A tap in the back-button corner acts as the right soft key, which on the main menu
            // exits through midpStop.
            if (x > width - backButton.getWidth()
                    && y > height - backButton.getHeight() && ApplicationMidlet.isNokiaAsha501() == false) {
                System.out.println(" Touch On Back Button ");
                keyPressed(Constants.RIGHT_SOFT_KEY);
                advertisements.selectAdds(false, false);
            }

            mypaint();
            advertisements.pointerPressed(x,y);
        
        }//--------------------------------------------------------------------------------------
        /**
         * Releases and drags only record that the device has touch input.
         */
        protected void pointerReleased(int x, int y) {
            isTouchEnable = true;

    }//--------------------------------------------------------------------------------------
    protected void pointerDragged(int x, int y) {
        isTouchEnable = true;

    }//--------------------------------------------------------------------------------------

    /**
     * stores a received ad image and url, alternating between top and bottom ad
     */
    public void adsReceived(Vector ads) {
        // A delivery with fewer than two elements is skipped, but the counter still advances, so
        // the next one goes to the other slot; an exception thrown before the increment leaves the
        // counter unchanged.
        try{
            System.out.println("adsReceived "+ads);

            if(ads!=null && ads.size()>=2){
                // Deliveries alternate: the first, third and so on fill the top ad, and the
                // second, fourth and so on fill the bottom ad.
                if(recieveAddsCounter%2!=0){
                    topAdd=(Image)ads.elementAt(0);
                    topAddURL=(String)ads.elementAt(1);
                    System.out.println("topAddURL recive "+topAddURL);
                }else{
                    bottomAdd=(Image)ads.elementAt(0);
                    bottomAddURL=(String)ads.elementAt(1);
                    System.out.println("bottomAddURL recive "+bottomAddURL);
                }
            }
            mypaint();
            recieveAddsCounter++;
        }catch(Exception e){}
    }
    public void adsReceivedError(int errorCode) {
    }

    public void adsReceived(Vector ads, GetAds getAds) {
    }

    public void doRepaint() {
    }

    public void commandAction(Command cmd, Displayable displayable) {
        // BACK exits from the main menu and otherwise behaves like the right soft key.
        if (cmd==backCommand) {
            if (screen == 0) {
                ApplicationMidlet.midlet.midpStop();
            } else {
                keyPressed(Constants.RIGHT_SOFT_KEY);
            }
        }
    }

    public void advertisementsCallBack(int callbackCode) {
        // callbackCode is not consulted. A help request opens the ID_ABOUT_SCREEN branch, which
        // draws the help rows, and an about request opens the ID_HELP_SCREEN branch, which shows
        // name and version.
        if (requestedScreen == ID_DISCLAIMER_SCREEN) {
            screen = ID_DISCLAIMER_SCREEN;
        } else if (requestedScreen == ID_HELP_SCREEN) {
            screen = ID_ABOUT_SCREEN;
        } else if (requestedScreen == ID_ABOUT_SCREEN) {
            screen = ID_HELP_SCREEN;
        } else if (requestedScreen == 0) {
            screen = 0;
        }
        // Clearing the request means later callbacks leave the current screen alone.
        requestedScreen = ID_ONLY_UPDATE;
        repaint();
    }
}
