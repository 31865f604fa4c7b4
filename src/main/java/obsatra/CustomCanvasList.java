/*
 * Draws a menu of image-backed rows between a header and a footer, with banner ad images at the
 * top and bottom, a small popup list as an alternative mode, and a support screen with Go and Skip
 * buttons drawn over the list. The constructor loads and scales the row and placeholder banner
 * images, starts ad loading and a background refresh thread, and adsReceived alternates each
 * delivery between the top and bottom banners. CreateList or createPopUp must run before paint or
 * input handling, because they set the item arrays and the geometry (itemsTop, visibleItems,
 * firstVisible) that paint, keyPressed and pointerPressed share. Pointer taps and drags are turned
 * into keyPressed calls, which move selectedItem, scroll by shifting itemsTop, and move focus
 * between the rows, the two banners and the support buttons.
 */
package obsatra;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CustomCanvasList implements AdsObserver{
	private Font smallPlainFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
	private Font smallBoldFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL);
	public static Font BoldLarge = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_LARGE);
	/**
	 * PlainMedium draws unselected row text and BoldMedium the selected row's text in paint.
	 */
	public static Font PlainMedium = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
	public static Font BoldMedium = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
	
	private String[] items;
	public int selectedItem = 0;
	/**
	 * Row pitch: the row image height plus 3, set in CreateList; row i is drawn at itemsTop +
	 * imageHeight*i.
	 */
	public int imageHeight=0;
	private String title=" ";
	private String rightFooter=" ";
	private String leftFooter=" ";
	/**
	 * Rows that fit below the header, minus one; scrolling starts once the selection passes this
	 * many rows after firstVisible.
	 */
	private int visibleItems = 0;
	/**
	 * Y of row 0; scrolling moves it by one imageHeight per step, so it can go above the header
	 * and be hidden by the clip.
	 */
	private int itemsTop=0;
	private boolean isPopup=false;
	private int listHeight,listWidth;
	/**
	 * Index of the topmost shown row, changed in step with itemsTop.
	 */
	private int firstVisible=0;
	private int headerHeight = 0;
	private int selectionOffset = 0;
	private String[] popupItems;
	private int popupX =0;
	private int popupY =0;
	private String popupTitle = "";
	private int popupCount=0;
	private int popupMaxWidth = 0;
	private Image selectedImage;
	private Image unselectedImage;
	private int screenWidth;
	private int screenHeight;
	public GetAds getAds=null;
	/**
	 * These two decide which banner OK opens; keyPressed clears both on any key other than OK.
	 */
	private boolean topAdFocused;
	private boolean bottomAdFocused;
	/**
	 * Static, so every list instance shares the banners; a null banner makes UP/DOWN wrap around
	 * instead of focusing it.
	 */
	public static Image topAdd=null,bottomAdd=null;
	public static Image backButton;
	public static String topAddURL="";
	public static String bottomAddURL="";
	public static int headerFooterColor=0x009900;
	/**
	 * 1000 marks "not yet measured"; the first list paint replaces it with the y of the last
	 * visible row, and it is never reset after that.
	 */
	private int clipHeight=1000;
	
	private int lastPointerY=0;
	/**
	 * Go is the focused support button by default.
	 */
	private boolean goFocused=true;
	private boolean skipFocused=false;
	public boolean isSupportScreen =false;
	private String[] adRows;
	/**
	 * Set only when an ad delivery supplied a top image; OK opens the support screen only then.
	 */
	private boolean hasTopAd=false;
	/**
	 * Recomputed on each support-screen paint; pointerPressed hit-tests against the value from the
	 * most recent paint.
	 */
	private int supportButtonY=200; 
	private ScrollableTextFieldExt supportText=null;
	private int headerY;
	/**
	 * Starts at 1 so the first delivery is odd and fills the top banner, the second the bottom
	 * one.
	 */
	private int adIndex=1;
	
	//open ad connection, receive top ad and bottom ad
	public CustomCanvasList(int width,int height){
		try {
			screenWidth=width;
			screenHeight=height;
			// This list is passed as the observer, so ad deliveries arrive in adsReceived.
			getAds=new GetAds(ApplicationMidlet.midlet,ConfigValue.SmIdint,screenWidth,screenHeight,ConfigValue.OnOffPath,this);
			backButton = Image.createImage("/templateRes/back.png");
			// On screens 128 px wide or narrower the back button is squashed to 30 px high.
			if (screenWidth<=128) {
				backButton=CommanFunctions.scale(backButton,backButton.getWidth(), 30);
			}
			
			
			int addHeight;
			// Banner and row height comes from getPercentage(height, 10); any result above 40,
			// such as 48, is capped at 40.
			if (((addHeight=CommanFunctions.getPercentage(height, 10)))>40) {
				addHeight=40;
			}
			selectedImage = Image.createImage("/templateRes/selected.png");
			// Rows span the full width at that height, so imageHeight in CreateList follows it.
			selectedImage=CommanFunctions.scale(selectedImage,width,addHeight);
			unselectedImage = Image.createImage("/templateRes/unselected.png");
			unselectedImage=CommanFunctions.scale(unselectedImage,width,addHeight);
			
			// Placeholder banners load only on screens wider than 128; narrower screens leave the
			// static banners as they were.
			if (screenWidth>128) {
				topAdd = Image.createImage("/templateRes/topad.png");
				topAdd= CommanFunctions.scale(topAdd,screenWidth-20, addHeight);
				
				bottomAdd= Image.createImage("/templateRes/bottomad.png");
				bottomAdd=CommanFunctions.scale(bottomAdd,screenWidth-20, addHeight);
			}
			
		} catch (IOException e) {
			// If a load fails, the rest of the try block is skipped and every image after it stays
			// unset; paint checks the row images for null.
			e.printStackTrace();
		}
		supportText=new ScrollableTextFieldExt();
		// The support text field leaves a 10 px margin on each side and 50 px for the buttons
		// below it.
		supportText.setWidthHeight(screenWidth-20, screenHeight-50);
		supportText.setText(Constants.HelpUS);
		adRows= CommanFunctions.getTextRows(Constants.HelpUS, smallPlainFont,screenWidth-20);
		// Ads are requested right away, then the refresh thread is started; the constructor does
		// not wait for either.
		loadAds();
		new Thread(new AdRefreshTask(this)).start();
	}
	
	//called by AdRefreshTask: load the list's next ad
	static void refreshAds(CustomCanvasList list){
		list.loadAds();
	}

	private void loadAds(){
		// When isRFWP equals pasString, ignoring case, GetAds fetches the banner on its own
		// thread; otherwise a BannerAdLoader thread is started for this list.
		if (ApplicationMidlet.isRFWP.equalsIgnoreCase(ApplicationMidlet.pasString))
			getAds.getAdsBannerInThread(false);
		else {
			new Thread(new BannerAdLoader(this)).start();
		}
	}
		
		
	//	create popup
	public void createPopUp(String titleText,String[] items,int x,int y){
		// Selection resets to 0. Popup rows are drawn upward from popupY, so the last item ends at
		// popupY and the title sits one row above the first item.
		isPopup=true;
		popupItems = items;
		popupTitle=titleText;
		popupX=x;
		popupY=y;
		popupCount=popupItems.length;
		for (int i=0;i<popupCount;i++) {
			if (popupItems[i].length()>popupMaxWidth) {
				popupMaxWidth=popupItems[i].length();
			}
		}
		if (popupMaxWidth<popupTitle.length()) {
			popupMaxWidth=popupTitle.length();
		}
		popupMaxWidth=popupTitle.length()+8;
		
		selectedItem=0;
	}
	public void CreateList(String titleText,String[] items,int width,int height,String leftFoot,String RightFoot){
		isPopup=false;
		title = titleText;
		this.items = items;
		listWidth=width;
		listHeight=height;
		rightFooter=RightFoot;
		leftFooter =leftFoot;
		// Needs the constructor's unselectedImage. Example: listHeight 320 and a 32 px image give
		// imageHeight 35, headerHeight 40, visibleItems 280/35 - 1 = 7.
		imageHeight=unselectedImage.getHeight();
		headerHeight = listHeight/8;
		imageHeight+=3;
		visibleItems=(listHeight-headerHeight)/imageHeight;
		visibleItems-=1;
		selectedItem=0;
		selectionOffset = 0;
		// Places the rows around the vertical middle, clamped under the header. With 4 items: 160
		// - (70 + 35) = 55. With 12 items: 160 - 245 = -85, so it is raised to 40.
		itemsTop=((listHeight/2)-(imageHeight*(items.length/2)+imageHeight));
		if (itemsTop < headerHeight) itemsTop = headerHeight;

		firstVisible = 0;
	}
	
	//Can Override to provide your own drawing and key processing
	public void paint(Graphics g){
		try {
			if (isPopup){	
				g.setFont(smallBoldFont);
				g.setColor(0);
				g.drawString(popupTitle, popupX, popupY-(smallPlainFont.getHeight()*(popupCount+1)), Graphics.TOP | Graphics.LEFT);
				int popupTop=popupY-(smallPlainFont.getHeight()*(popupCount));
				for (int i = 0; i < popupItems.length; i++) {
					int itemsTop1 = popupTop+ (i*(smallPlainFont.getHeight()));
					if (selectedItem==i){
						g.setColor(27, 227, 43);
						// The highlight bar runs from popupX to the right edge of the screen.
						g.fillRect( popupX, itemsTop1, screenWidth,smallPlainFont.getHeight());
						g.setColor(255,255,255);
					
						g.drawString(popupItems[i], popupX, itemsTop1, Graphics.TOP | Graphics.LEFT);
					}
					else{
						g.setColor(195,195,195);
						g.fillRect( popupX, itemsTop1, screenWidth,smallPlainFont.getHeight());
						g.setColor(0);
						g.drawString(popupItems[i], popupX, itemsTop1, Graphics.TOP | Graphics.LEFT);
					}
				}
				g.setFont(smallPlainFont);
			}else {
				if (!isPopup){
					g.setFont(smallPlainFont);
					g.setColor(0, 102, 255);
					g.fillRect(0, 0, listWidth, listHeight);
					
					drawHeader(g,title);
					
					// The clip keeps rows off the header; its height is clipHeight - 10, which is
					// large until clipHeight is first measured below.
					g.setClip(0,headerHeight,listWidth,clipHeight-10);
					// Every row is drawn, including off-screen ones; the clip hides whatever falls
					// outside it.
					for (int i = 0; i < items.length; i++) {
						
						if(selectedItem==i){
							if(selectedImage!=null){
								g.drawImage(selectedImage,screenWidth/2,(itemsTop+imageHeight*i),Graphics.HCENTER|Graphics.TOP);
							}
							g.setColor(255, 255, 255);
								g.setFont(BoldMedium);
								// Wide screens indent text 15 px and lower it by imageHeight/6;
								// narrow screens use 5 px and raise it 2 px.
								if (screenWidth>128) {
									g.drawString(items[i],15,(itemsTop+imageHeight*i+(imageHeight/6)) , Graphics.TOP | Graphics.LEFT);
								}else {
									g.drawString(items[i],5,(itemsTop+imageHeight*i-2) , Graphics.TOP | Graphics.LEFT);
								}
							
							g.setFont(smallPlainFont);
						}else{
							if(unselectedImage!=null){
								g.drawImage(unselectedImage,screenWidth/2,(itemsTop+imageHeight*i),Graphics.HCENTER|Graphics.TOP);
							}
							
								g.setFont(PlainMedium);
								g.setColor(0);
								if (screenWidth>128) {
									g.drawString(items[i],15, (itemsTop+imageHeight*i+(imageHeight/6)), Graphics.TOP | Graphics.LEFT);
								}else {
									g.drawString(items[i],5, (itemsTop+imageHeight*i-2), Graphics.TOP | Graphics.LEFT);
								}
								
						}
						// Measured once, at the itemsTop of that first paint. Example: itemsTop
						// 40, imageHeight 35, visibleItems 7 gives 40 + 210 + 5 = 255, so later
						// clips span y 40 to 285.
						if (i==visibleItems-1 && clipHeight==1000) {
							clipHeight=(itemsTop+imageHeight*i+((imageHeight)/6));
						}
					}
					
					// The clip is reset to the whole list so the footer and banners can draw.
					g.setClip(0, 0, listWidth, listHeight);
					drawFooter(g, leftFooter, rightFooter);
				}
			}
		} catch (Exception e) {
            
        }
		
			// This runs after the try block, so the back button still draws if list drawing threw.
			if(MainCanvas.isTouchEnable){
				g.drawImage(backButton, listWidth, listHeight, Graphics.RIGHT|Graphics.BOTTOM);
			}
		// The support overlay needs a top banner as well as isSupportScreen, and it covers the
		// list drawn above.
		if (topAdd!=null && isSupportScreen) {
			if (screenWidth>128) {
				drawWideBorder(g);
			}else {
				drawBorder(g);
			}
		
			//To write its information about advertisement purpose
			g.drawImage(topAdd,listWidth/2,listHeight/2-90,Graphics.HCENTER|Graphics.TOP);
			g.setColor(0);
			g.setFont(smallPlainFont);
			
			
			// The banner's top is at listHeight/2 - 90, so the text begins 5 px below the banner's
			// bottom edge.
			int topRow=(listHeight/2)-85+topAdd.getHeight();
			int cStripX=listWidth/2;
			if (listWidth>128) {
				for (int i=0; i<adRows.length; i++) {
					g.drawString(adRows[i], cStripX, topRow, Graphics.HCENTER|Graphics.TOP);
					topRow+=(smallPlainFont.getHeight()+2);
				}
				// The frame was drawn before this line, so drawWideBorder used the previous
				// paint's button position (200 on the first paint).
				supportButtonY=topRow;
			}else {
				// Shifts the narrow text field 5 px right and 10 px down, then shifts back so
				// later drawing uses screen coordinates.
				g.translate(5, 10);
				supportText.paint(g);
				g.translate(-5, -10);
				supportButtonY=screenHeight-50;
			}
			
			g.setClip(0,0,screenWidth, screenHeight);
			int buttonY=supportButtonY;
			
			// Wide layout uses 60x25 buttons at x 10 and listWidth-72, narrow uses 50x25 at x 10
			// and listWidth-62; the focused one is filled magenta with white text.
			if (listWidth>128) {
				if (goFocused) {
					g.setColor(0xFF00FF);
					g.fillRect(10, buttonY+5, 60, 25);
					g.setColor(0xFFFFFF);
					g.drawString("Go", 15, buttonY+8, Graphics.TOP|Graphics.LEFT);
				}
				else {
					g.setColor(0);
					g.drawRect(10, buttonY+5, 60, 25);
					g.drawString("Go", 15, buttonY+8, Graphics.TOP|Graphics.LEFT);
				}
				if (skipFocused) {
					g.setColor(0xFF00FF);
					g.fillRect(listWidth-72, buttonY+5, 60, 25);
					g.setColor(0xFFFFFF);
					g.drawString("Skip", listWidth-67, buttonY+8, Graphics.TOP|Graphics.LEFT);
				}
				else {
					g.setColor(0);
					g.drawRect(listWidth-72, buttonY+5, 60, 25);
					g.drawString("Skip", listWidth-67, buttonY+8, Graphics.TOP|Graphics.LEFT);
				}
				
			}else {
				buttonY=supportButtonY;
				if (goFocused) {
					g.setColor(0xFF00FF);
					g.fillRect(10, buttonY+5, 50, 25);
					g.setColor(0xFFFFFF);
					g.drawString("Go", 15, buttonY+8, Graphics.TOP|Graphics.LEFT);
				}
				else {
					g.setColor(0);
					g.drawRect(10, buttonY+5, 50, 25);
					g.drawString("Go", 15, buttonY+8, Graphics.TOP|Graphics.LEFT);
				}
				if (skipFocused) {
					g.setColor(0xFF00FF);
					g.fillRect(listWidth-62, buttonY+5, 50, 25);
					g.setColor(0xFFFFFF);
					g.drawString("Skip", listWidth-57, buttonY+8, Graphics.TOP|Graphics.LEFT);
				}
				else {
					g.setColor(0);
					g.drawRect(listWidth-62, buttonY+5, 50, 25);
					g.drawString("Skip", listWidth-57, buttonY+8, Graphics.TOP|Graphics.LEFT);
				}
				
			}
		}
	}
	
	//frame of the support screen on wide screens, reaching down to the buttons
	private void drawWideBorder(Graphics g){
		g.setColor(0);
		// A black frame from listHeight/2 - 100 down to supportButtonY + 50, with a white inside
		// inset 2 px. Example: listHeight 320 and supportButtonY 200 give y 60 to 250.
		g.fillRect(5, listHeight/2-100, listWidth-10, supportButtonY+50-(listHeight/2-100));
		g.setColor(0xFFFFFF);
		g.fillRect(7, listHeight/2-98, listWidth-14, supportButtonY+46-(listHeight/2-98));
	}
	
	//frame of the support screen on small screens
	private void drawBorder(Graphics g){
		g.setClip(0,0,screenWidth, screenHeight);
		g.setColor(0);
		// A frame over nearly the whole list: 1 px in from the sides, 10 px in from the top and
		// bottom.
		g.fillRect(1, 10, listWidth-2, listHeight-20);
		g.setColor(0xFFFFFF);
		g.fillRect(3, 12, listWidth-6, listHeight-24);
		g.setClip(0,0,screenWidth, screenHeight);
	}
	
	//to draw border which display that if top add have to open  
	public void drawHeader(Graphics g, String header){
		g.setFont(smallBoldFont);

		// headerY is always 0, so the focus bar starts 2 px above the screen and is 4 px taller
		// than the banner.
		headerY = 0;
		if (topAdd!=null) {
			if (topAdFocused) {
				g.setColor(150,200,0);
				g.fillRect(0, headerY-2,screenWidth, topAdd.getHeight()+4);
			}
			g.drawImage(topAdd, screenWidth/2, headerY+1, Graphics.HCENTER | Graphics.TOP);
		}else {
			int addHeight;
			if (((addHeight=CommanFunctions.getPercentage(screenHeight, 10)))>40) {
				addHeight=40;
			}
			try {
				// With no banner, a fallback image is loaded so the next paint can show it;
				// nothing is drawn on this call.
				topAdd = Image.createImage("/topadd.png");
				topAdd=CommanFunctions.scale(topAdd,screenWidth-20, addHeight);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		g.setFont(smallPlainFont);
	}
	
	//Highlight true if the user navigate from bottom add
	public void drawFooter(Graphics g, String leftStr, String rightStr){
		// Footer work runs only if a label is longer than one character, so the default " " labels
		// count as empty.
		if ((leftStr.length() > 1) || (rightStr.length() > 1)){	
			g.setColor(headerFooterColor);
			if (bottomAdd!=null) {
				if (bottomAdFocused) {
					g.setColor(150,200,0);
					g.fillRect(0,  screenHeight- ((bottomAdd.getHeight()+2)),screenWidth, bottomAdd.getHeight()+4);
				}
				
				// The bottom banner is anchored to the bottom edge of the screen, not the list.
				g.drawImage(bottomAdd, screenWidth/2, screenHeight, Graphics.HCENTER | Graphics.BOTTOM);
			}else {
			int addHeight;
			if (((addHeight=CommanFunctions.getPercentage(screenHeight, 10)))>40) {
				addHeight=40;
			}
			try {
				if (bottomAdd==null) {
					if (screenWidth>128) {
						bottomAdd = Image.createImage("/bottomad.png");
						bottomAdd=CommanFunctions.scale(bottomAdd,screenWidth-20, addHeight);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			}
			g.setFont(smallPlainFont);
		}
	}

	//Process down,up,select,num menu borderButton event
	//removed focus from top add and bottom add if user press any key 
	public void keyPressed(int keynum){
		// OK is left out so it can still act on the banner that is focused.
		if (keynum!=Constants.OK_KEY) {
			topAdFocused=false;
			bottomAdFocused=false;
		}
		if(isPopup){
				// Popup selection wraps in both directions; other keys do nothing in the popup.
				switch (keynum) {
				case Constants.DOWN_KEY:
					selectedItem++;
					if(selectedItem>popupItems.length-1)
					selectedItem=0;
					break;
				case Constants.UP_KEY:
					selectedItem--;
					if(selectedItem<0)
					selectedItem=popupItems.length-1;
					break;
				}
		}else {
			if(!isPopup){
				if(keynum == Constants.UP_KEY){// UP Arrow/Indicator
					if(!isSupportScreen){
						selectedItem--;
						if(selectedItem<0){
							// At the top row, a top banner takes focus and the scroll resets;
							// without one, selection wraps to the last row. Example: 12 items,
							// visibleItems 7 gives firstVisible 5, and itemsTop moves up by 5
							// rows.
							if(topAdd!=null){
							topAdFocused=true;
								selectedItem=0;
								itemsTop=((listHeight/2)-(imageHeight*(items.length/2)+imageHeight));
								if (itemsTop < headerHeight) itemsTop = headerHeight;
								firstVisible=0;
								return;
							}else {
								selectedItem=items.length-1;
								if(selectedItem>=visibleItems-1){
								itemsTop-=(items.length-visibleItems)*imageHeight;
								firstVisible=items.length-visibleItems;
								}
							}
						}else if (selectedItem<firstVisible &&itemsTop<headerHeight) {
							itemsTop+=imageHeight;
							firstVisible--;
						}
					}else {
						// On the support screen, up and down only scroll the narrow-screen text
						// field.
						if (screenWidth<=128) {
							supportText.scrollUp();
						}
					}
					return;
				}
				if(keynum == Constants.TWO_KEY && !isSupportScreen){// number key 2 is not handled in the list
					return;
				}
				if (keynum == Constants.DOWN_KEY){// Down Arrow/indicator
					if(!isSupportScreen){
					selectedItem++;
					// Past the last row, the list wraps to the top if there is no bottom banner;
					// otherwise the selection stays on the last row and the bottom banner takes
					// focus.
					if(selectedItem>items.length-1){
						if(bottomAdd==null){
							selectedItem=0;
							itemsTop=((listHeight/2)-(imageHeight*(items.length/2)+imageHeight));
							if (itemsTop < headerHeight) itemsTop = headerHeight;
							firstVisible=0;
						}else {
							bottomAdFocused=true;
							selectedItem--;
							return;
						}
					}else if (selectedItem>=visibleItems+firstVisible) {
						itemsTop-=imageHeight;
						firstVisible++;
					}
					}else {
						if (screenWidth<=128) {
							supportText.scrollDown();
						}
					}
					return;
				}
				if (keynum == Constants.EIGHT_KEY) {// number key 8 is not handled in the list
					return;
				}
				if(keynum == Constants.OK_KEY){//key select
					// Order of OK handling: focused top banner, focused bottom banner, open the
					// support screen (only after a real top ad), then Go opens topAddURL or Skip
					// just closes the screen.
					if(topAdFocused){
					if (topAdd!=null)
					{
						ApplicationMidlet.midlet.iOpenUrl(topAddURL);
						return;
					}
						return;
					}else if (bottomAdFocused) {
						if (bottomAdd!=null) 
						{
							ApplicationMidlet.midlet.iOpenUrl(bottomAddURL);
							return;
						}
						return;
					}else {
					if (topAdd!=null&& !isSupportScreen && hasTopAd) {
					isSupportScreen=true;
					return;
					}else {
					if (isSupportScreen) {
						if (goFocused) {
						isSupportScreen=false;
						
						ApplicationMidlet.midlet.iOpenUrl(topAddURL);
						return;
						}else {
							isSupportScreen=false;
							return;
						}
					}
					}
					}
				}
				if(keynum == Constants.RIGHT_KEY){//  rightArrow
					// On the list, RIGHT focuses the top banner; on the support screen, it moves
					// focus to Skip.
					if(!isSupportScreen)
					{
						topAdFocused=true;
						bottomAdFocused=false;
						return;
					}else {
						if(!skipFocused){
							goFocused=false;
							skipFocused=true;
							return;
						}
					}
				}
				if(keynum == Constants.LEFT_KEY){//  leftArrow
					// On the list, LEFT focuses the bottom banner; on the support screen, it moves
					// focus back to Go.
					if(isSupportScreen){
						if(!goFocused){
							goFocused=true;
							skipFocused=false;
							return;
						}
					}else {
						topAdFocused=false;
						bottomAdFocused=true;
					}
				}
			}
		}
	}
	
	//to set String length 20 characters
	public String setStringLength(String title){		
		String shortTitle="";
		// Example: a 25-character title becomes its first 20 characters plus " ...", 24 characters
		// in all.
		if (title.length()>20) {
			shortTitle=title.substring(0, 20);
			shortTitle+=" ...";
		}else {
			shortTitle=title;
		}
		return shortTitle;
	}
	public void adsReceived(Vector adsPic) {
		try {
			//odd deliveries carry the top ad, even ones the bottom ad
			System.out.println("adsReceived "+adsPic);
			// Element 0 must be the image and element 1 the URL; null or shorter vectors are
			// ignored, but adIndex still advances.
			if (adsPic!=null && adsPic.size()>=2) {
				if (adIndex%2!=0) {
					topAdd= (Image) adsPic.elementAt(0);
					if (topAdd!=null) {
						hasTopAd=true;
						// A top image taller than 40 px is rescaled to 40 high and to the screen
						// width minus 20.
						if(topAdd.getHeight()>40){
							topAdd=CommanFunctions.scale(topAdd, screenWidth-20, 40);
						}
					}
					topAddURL=(String)adsPic.elementAt(1);	
					System.out.println("topAddURL recive "+topAddURL);
				}
				else {
					bottomAdd= (Image) adsPic.elementAt(0);
					if(bottomAdd.getHeight()>40){
						bottomAdd=CommanFunctions.scale(bottomAdd, screenWidth-20, 40);
					}
					bottomAddURL=(String)adsPic.elementAt(1);
					System.out.println("bottomAddURL recive "+bottomAddURL);
				}
			}
			adIndex++;
		} catch (Exception e) {
		}
	}

	//gateway retun integer error value 
	public void adsReceivedError(int ex){
	}
	
	//Override by subclass for pen situation
	public void pointerPressed(int x, int y){
		// Stored so pointerDragged can compare drag positions with the press point.
		lastPointerY=y;
		if(!isSupportScreen){
			int pressedIndex = -1;
			// Hit-tests rows between x 10 and listWidth-10 at the current scroll; tapping the
			// selected row acts as OK, tapping another row only selects it.
			for (int i = 0; i < items.length; i++) {
				int top = itemsTop + (i * imageHeight);
				if ((x > 10 && x < listWidth-10) && (y > top && y < (top + imageHeight))) {
					pressedIndex = i; break;
				}
			}
			if(selectedItem==pressedIndex){
				keyPressed(Constants.OK_KEY);
			}
			if(pressedIndex!=-1) selectedItem = pressedIndex;

			// Banner taps open their URLs directly, whether or not the banner has focus.
			if (topAdd!=null) {
				if (y>1 && y <topAdd.getHeight()) {
					if (x>listWidth/2-topAdd.getWidth()/2 && x<listWidth/2+topAdd.getWidth()/2 ) {
						ApplicationMidlet.midlet.iOpenUrl(topAddURL);
					}
				}
			}
			if (bottomAdd!=null) {
				if (y>listHeight-bottomAdd.getHeight() && y <listHeight) {
					if (x>listWidth/2-bottomAdd.getWidth()/2 && x<listWidth/2+bottomAdd.getWidth()/2 ) {
						// Taps on the bottom banner over the back button's width at the right edge
						// do not open the ad.
						if (x<listWidth-backButton.getWidth()) {
							ApplicationMidlet.midlet.iOpenUrl(bottomAddURL);
						}
					}
				}
			}
			return;
		}
		else{
			// Support-screen taps match the wide layout: Go at x 15 to 75 and Skip from
			// listWidth-72 to listWidth-12, within a 25 px band.
			if (y>supportButtonY && y<supportButtonY+25) {
				System.out.println("in y range");
				//go button 
				if(x>=15 && x<75){
					isSupportScreen=false;
					ApplicationMidlet.midlet.iOpenUrl(topAddURL);
					return;
				}
				if (x>=listWidth-72 && x<listWidth-12) {
					System.out.println("press Skip");
					isSupportScreen=false;
				}
			}
		}
	}
	
	public void pointerReleased(int x, int y){
	}
	private int dragCounter=0;
	//Process the dragged event as UP/DOWN key presses, on every second event
	public void pointerDragged(int x, int y){
		// Every second drag event becomes one UP or DOWN press, chosen by comparing with the y of
		// the last press.
		if(!isSupportScreen && dragCounter%2==0){
		if (y>lastPointerY) {
			keyPressed(Constants.DOWN_KEY);
		}else {
			keyPressed(Constants.UP_KEY);
		}
		}
		dragCounter++;
		// The counter wraps at 15000, an even number, so the every-second-event pattern carries on
		// across the wrap.
		if(dragCounter==15000) dragCounter=0;
	}
	


	/**
	 * Does nothing; ad deliveries are handled only by the one-argument adsReceived.
	 */
	public void adsReceived(Vector adsPic, GetAds object) {
	}
	
}
