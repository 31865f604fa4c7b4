package game;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import obsatra.ApplicationMidlet;
import obsatra.CommanFunctions;
import obsatra.ConfigValue;
import obsatra.Constants;
import obsatra.MainCanvas;

/** Main Game Canvas it make to diplay pacman object.
 */
public class MainGameCanvas extends Canvas implements AdsObserver,CommandListener {

	/** screen width and height
	 */
	static int width, height;

	/** reference of Display of j2me
	 */
	private Display display;

	/** Object of GameBoard here it draws pacman object.
	 */
	private GameBoard gameBoard;

	/** Thread that repeatly call advance frame method after interval.
	 */
	private FrameTrigger frameTrigger;

	private ApplicationMidlet midlet;

	public static Image image;
	public static Image backgroundImg;

	private boolean topAdSelected;

	private boolean bottomAdSelected;

	public static Image topAdd;
	public static Image bottomAdd;

	public static Image backButton;

	public static int topAddHeight;
	public static int bottamAddHeight;

	public static String topAddURL = "";
	public static String bottomAddURL = "";

	private int narrowWidth = 176;

	public GetAds getAds = null;

	public static Image keyPad[] = new Image[5];

	private Command backCommand;

	private int adCount = 1;

  /**Main Game Canvas it make to diplay the game.*/

  public MainGameCanvas(ApplicationMidlet midlet,Display display) {

		try {

			super.setFullScreenMode(true);

			this.midlet = midlet;
			width = getWidth();
			height = getHeight();

           //initialize ad object
		    getAds = new GetAds(ApplicationMidlet.midlet, ConfigValue.SmIdint,
				width,height,ConfigValue.OnOffPath, this);

			image = Image.createImage("/pacman.png");
			backgroundImg = Image.createImage("/templateRes/background.png");

			// The background is scaled to the screen unless the screen is exactly 240x320.
			if (height != 320 || width != 240) {
				backgroundImg = CommanFunctions.scale(backgroundImg, width,
					height);
			}

			backButton = Image.createImage("/templateRes/back.png");
			// On screens 176 px wide or less, only the back button's height is changed, to 30 px.
			if (width <= narrowWidth) {
				backButton = CommanFunctions.scale(backButton,
					backButton.getWidth(),
					30);
			}

			keyPad[0] = Image.createImage("/keypad/up.png");
			keyPad[1] = Image.createImage("/keypad/down.png");
			keyPad[2] = Image.createImage("/keypad/left.png");
			keyPad[3] = Image.createImage("/keypad/right.png");
			keyPad[4] = Image.createImage("/keypad/ok.png");
			// Keypad icons are 40 px square, or 22 px when the height is at most 320. The touch
			// hit boxes rely on them being square.
			int keypedSize = 40;
			if (height <= 320) {
				keypedSize = 22;
			}
			keyPad[0] = CommanFunctions.scale(keyPad[0], keypedSize, keypedSize);
			keyPad[1] = CommanFunctions.scale(keyPad[1], keypedSize, keypedSize);
			keyPad[2] = CommanFunctions.scale(keyPad[2], keypedSize, keypedSize);
			keyPad[3] = CommanFunctions.scale(keyPad[3], keypedSize, keypedSize);
			keyPad[4] = CommanFunctions.scale(keyPad[4], keypedSize, keypedSize);

			// The ad slot height comes from getPercentage and is capped at 40 px.
			int addHeight = CommanFunctions.getPercentage(height, 10);
			if (addHeight > 40) {
				addHeight = 40;
			}

			// Local top and bottom images are shown only on wider screens. On narrow screens the
			// slots stay empty until ads arrive.
			if (width > narrowWidth) {
				topAdd = Image.createImage("/templateRes/topad.png");
				topAdd = CommanFunctions.scale(topAdd, width - 40, addHeight);
				bottomAdd = Image.createImage("/templateRes/bottomad.png");
				bottomAdd = CommanFunctions.scale(bottomAdd, width - 40, addHeight);
			}

			// Both slot heights include a 5 px margin and are set even without images, so the
			// board is always offset by topAddHeight.
			topAddHeight = bottamAddHeight = addHeight + 5;

			this.display = display;

			//create pacman gameBoard
		  gameBoard = GameBoardFactory.test();
	   }catch (IOException ex) {
		 ex.printStackTrace();
	   }

		// On this device a BACK command replaces the painted back button. paint and pointerPressed
		// skip the button here.
		if (ApplicationMidlet.isNokiaAsha501()) {
			backCommand = new Command("BACK", Command.BACK, 1);
			addCommand(backCommand);

			setCommandListener(this);
		}

       // Ads are requested twice, once now and once from a background thread.
       requestAds();
       //request ads again in the background
       new Thread(
	   new Runnable() {
		public void run() {
			requestAds();
		}
	}).start();

	}

	/** Check at runtime whether we can make ads request or not if we can
	 * reuest ads will be come and set them .
	 */
	private void requestAds() {

		// This string comparison picks between the GetAds library and BannerAdLoader.
		if (ApplicationMidlet.isRFWP.equalsIgnoreCase(ApplicationMidlet.pasString)) {
			getAds.getAdsBannerInThread(false);
		} else {//if application comes as receive from inner active site
			new Thread(new BannerAdLoader(this)).start();
		}
	}

	public void adsReceived(java.util.Vector ads) {
		try {

			System.out.println("adsReceived " + ads);

			if (ads != null && ads.size() >= 2) {
				// Odd calls fill the top slot and even calls fill the bottom. adCount also counts
				// calls with fewer than two elements, which shifts the alternation.
				if (adCount % 2 != 0) {
					topAdd = (Image) ads.elementAt(0);
					topAddHeight = topAdd.getHeight();

					topAddURL = (String) ads.elementAt(1);
					System.out.println("topAddURL recive " + topAddURL);
				} else {
					bottomAdd = (Image) ads.elementAt(0);
					bottamAddHeight = bottomAdd.getHeight();

					bottomAddURL = (String) ads.elementAt(1);
					System.out.println("bottomAddURL recive " + bottomAddURL);
				}
			}

			adCount++;
		} catch (Exception ex) {
		}
	}

	public void adsReceived(Vector ads, GetAds getAds) {
	}

	public void adsReceivedError(int error) {
	}

    /** Paint game board into canvas. It paints ads images, the key pad
        and the back button too.

        @param g Graphics to draw into.
		*/
	protected void paint (Graphics g) {

		//clear whole screen
		g.setColor(0x00ffffff);
		g.fillRect(0,0,width,height);

		//base background
		g.drawImage(backgroundImg,width/2,height/2,Graphics.HCENTER | Graphics.VCENTER);
		// The board is drawn below the top ad. The translation is undone afterwards so ads and
		// keypad use screen coordinates.
		g.translate(0,topAddHeight);
		//draw pacman game in canvas it's a single pacman at a time
		gameBoard.paint(g);

		g.translate(0,-topAddHeight);
		g.setClip(0,0,width,height);

		//top add paint
		drawTop(g);

		//bottom or last ad paint
		drawBottom(g,0);

		//Bottom quick control key pad
		if (MainCanvas.isTouchEnable) {
			try {
				// The keypad stacks up from the bottom ad: down at the bottom, ok above it, up
				// above ok, and left and right one icon width beside ok.
				g.drawImage(keyPad[1],width/2,height-bottamAddHeight,Graphics.HCENTER | Graphics.BOTTOM);
				g.drawImage(keyPad[4],width/2,height-(bottamAddHeight+keyPad[1].getHeight()),Graphics.HCENTER | Graphics.BOTTOM);
				g.drawImage(keyPad[0],width/2,height-(bottamAddHeight+(keyPad[1].getHeight() << 1)),Graphics.HCENTER | Graphics.BOTTOM);
				g.drawImage(keyPad[2],width/2-keyPad[0].getWidth(),height-(bottamAddHeight+keyPad[1].getHeight()),Graphics.HCENTER | Graphics.BOTTOM);
				g.drawImage(keyPad[3],width/2+keyPad[0].getWidth(),height-(bottamAddHeight+keyPad[1].getHeight()),Graphics.HCENTER | Graphics.BOTTOM);
			} catch (Exception e) {
			}
		}

		//back button paint
		if (!ApplicationMidlet.isNokiaAsha501()) {
			g.drawImage(backButton,width,height,Graphics.RIGHT | Graphics.BOTTOM);
		}

  }

	public void drawBottom(Graphics g,int offset) {
		// Stores the offset so the bottom-ad hit test in pointerPressed matches what was last
		// drawn.
		bottomOffset = offset;
		if (bottomAdd != null) {
			if (bottomAdSelected) {
				g.setColor(0x96,0xc8,0x00);
				g.fillRect(0,height-(bottomAdd.getHeight()+offset+2),width,bottomAdd.getHeight()+4);
			}

			g.drawImage(bottomAdd,width/2,height-offset, Graphics.HCENTER | Graphics.BOTTOM);
		}
	}

	private static int bottomOffset;

  /** Stop the the FrameTrigger
	*/
  public void destroyFrameTrigger()
  {
	frameTrigger.stopTrigger();
  }

  /** Display Canvas in Display
   */
  public void show(){
	  // Stops any running trigger first, so only one FrameTrigger drives frames. 50 is the value
	  // passed to FrameTrigger.
	  display.setCurrent(this);
	  if (frameTrigger != null) {
		  destroyFrameTrigger();
	  }
  	  frameTrigger = new FrameTrigger(this,50);
	  frameTrigger.startTrigger();
	  frameTrigger.start();

  }

  /** Advance game frame
    */

  public void advanceFrame ()
  	{

		// On game over the trigger is stopped before restartApp. If restartApp throws, the VM
		// exits.
		if (gameBoard.advanceFrame() == true) {
					this.midlet.gameOver = 0;
					repaint();
			} else {
					this.destroyFrameTrigger();
					this.midlet.gameOver = 1;
					System.out.println("set gameover to 1");
					try {
						this.midlet.restartApp();
					} catch (Exception e) {
						e.printStackTrace();
						System.exit(1);
					}
					return;
			}

	}
    /** Handle key evet to control pacman left, right, up and down movement.
     * @param keyCode that was pressed.
     */
	protected void keyPressed(int keyCode) {

		// UP and DOWN both steer pacman and select the top or bottom ad, and LEFT and RIGHT clear
		// the selection. OK opens the selected ad's URL. Touch keypad presses come through here
		// too.
		switch (keyCode) {

			 case Constants.RIGHT_SOFT_KEY:
			 ApplicationMidlet.midlet.callMainCanvas();
			 break;
			 case Constants.OK_KEY:
				 if (topAdSelected) {
					 ApplicationMidlet.midlet.iOpenUrl(topAddURL);
					 return;
				 }

				 if (bottomAdSelected) {
					 ApplicationMidlet.midlet.iOpenUrl(bottomAddURL);
					 return;
				 }
				 break;
			 case Constants.RIGHT_KEY:
			 topAdSelected = false;
			 bottomAdSelected = false;
			 gameBoard.getPacman().setDesiredDirection (GhostActor.RIGHT);
			 break;
			 case Constants.LEFT_KEY:
			 topAdSelected = false;
			 bottomAdSelected = false;
			 gameBoard.getPacman().setDesiredDirection (GhostActor.LEFT);
			 break;
			 case Constants.DOWN_KEY:
			 topAdSelected = false;
			 bottomAdSelected = true;
			 gameBoard.getPacman().setDesiredDirection (GhostActor.DOWN);
			 break;
			 case Constants.UP_KEY:
			 topAdSelected = true;
			 bottomAdSelected = false;
			 gameBoard.getPacman().setDesiredDirection (GhostActor.UP);
			 break;

		}
	}

     /** Handle touch event for defined ads area and
	  *  pacman left, right, up and down movement.
     * @param x x-coordinate
     * @param y y-coordinate
    */
	protected void pointerPressed(int x, int y) {

		// Each hit box uses the icon width as its height as well.
		int keyPadWidth = keyPad[0].getWidth();

		//bottom key control here
		if (x > width/2 - keyPadWidth/2 && x < width/2 + keyPadWidth/2 && y < height-(bottamAddHeight) && y > height-(bottamAddHeight+keyPadWidth)) {
				System.out.println("click on down");
			keyPressed(Constants.DOWN_KEY);
			repaint();
		} else if (x > width/2 - keyPadWidth/2 && x < width/2 + keyPadWidth/2 && y < height-(bottamAddHeight+keyPad[1].getHeight()) && y > height-(bottamAddHeight+keyPad[1].getHeight()+keyPadWidth)) {
			keyPressed(Constants.OK_KEY);
			repaint();
		} else if (x > width/2 - (keyPadWidth/2+keyPadWidth) && x < width/2 - keyPadWidth/2 && y < height-(bottamAddHeight+keyPad[1].getHeight()) && y > height-(bottamAddHeight+keyPad[1].getHeight()+keyPadWidth)) {
			keyPressed(Constants.LEFT_KEY);
			repaint();
		} else if (x > width/2 + keyPadWidth/2 && x < width/2 + keyPadWidth/2 + keyPadWidth && y < height-(bottamAddHeight+keyPad[1].getHeight()) && y > height-(bottamAddHeight+keyPad[1].getHeight()+keyPadWidth)) {
			keyPressed(Constants.RIGHT_KEY);
			repaint();
		} else if (x > width/2 - keyPadWidth/2 && x < width/2 + keyPadWidth/2 && y < height-(bottamAddHeight+(keyPad[1].getHeight() << 1)) && y > height-(bottamAddHeight+(keyPad[1].getHeight())*3)) {
			keyPressed(Constants.UP_KEY);
			repaint();
		}

		//top add click handling
		if (topAdd != null) {
			// The ad checks run after the keypad checks, so one touch can trigger both.
			if (y > 1 && y < topAdd.getHeight()) {
				if (x > width/2 - topAdd.getWidth()/2 && x < width/2 + topAdd.getWidth()/2) {
					ApplicationMidlet.midlet.iOpenUrl(topAddURL);
				}
			}
		}

		//bottom or last ad click here
		if (bottomAdd != null) {
			if (y > height-(bottomAdd.getHeight()+bottomOffset) && y < height-bottomOffset) {
				// The bottom ad hit area leaves out the back button's columns.
				if (x < width - backButton.getWidth()) {
					ApplicationMidlet.midlet.iOpenUrl(bottomAddURL);
				}
			}
		}

		// The back button occupies the bottom-right corner.
		if (x > width - backButton.getWidth() && y > height - backButton.getHeight()) {

			if (!ApplicationMidlet.isNokiaAsha501()) {
				keyPressed(Constants.RIGHT_SOFT_KEY);
			}
		}
	}
     /** Paint the top ad, highlighted when it is selected.
     * @param g Graphics to draw into.
     */
	private void drawTop(Graphics g) {
			if (topAdd != null) {
				if (topAdSelected) {
					g.setColor(Constants.selectedAdsColorCode);
					// The highlight band is 5 px taller than the image, which is drawn at y 1.
					g.fillRect(0,0,width,topAdd.getHeight()+5);
				}

				g.drawImage(topAdd,width/2,1,Graphics.HCENTER | Graphics.TOP);
			}
	}

	public void commandAction(Command command, Displayable displayable) {
		if (command == backCommand) {
			keyPressed(Constants.RIGHT_SOFT_KEY);
		}
	}
}
