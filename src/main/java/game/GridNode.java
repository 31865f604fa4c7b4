package game;

import java.io.IOException;

import javax.microedition.lcdui.Image;

import obsatra.CommanFunctions;

/** A class that implements a single grid block inside the 
	pac-man game board.  
	*/

public class GridNode {
	public static final int NO_PELLET=0;
	public static final int SMALL_PELLET=1;
	public static final int BIG_PELLET=2;

	/** How wide and tall a single grid block is 
		*/
	private static int cellSize;

	private int pellet;
	private GridNode leftNode,rightNode,upNode,downNode;
	private int column,row;
	private int edgeLeft, edgeTop, edgeRight, edgeBottom;
	private int centerX, centerY;

	/** Set the size for the nodes to use.
		Note: calling this will mess up any nodes that exist already.
		*/
	public static void setSize(int size) {
		cellSize=size;
	}

	/** Get the size that the nodes are set to use.
		Useful for determining the size of your game board, or any 
		other layout or alignment activities.
		*/
	public static int getSize() { return cellSize; }

	/** Construct a node at the specified grid coordinates. */
	public GridNode(int column_, int row_) {
		column = column_;
		row = row_;
		// A null neighbour means a wall on that side. paint draws one edge line per null
		// neighbour.
		leftNode=rightNode=upNode=downNode=null;
 
		// Every new node starts with a small pellet.
		pellet=SMALL_PELLET;

		// With cellSize 10, column 2 and row 1 give edges x 20..29 and y 10..19. The centre is
		// (24,14) after integer division.
		edgeLeft = column*cellSize;
		edgeTop = row*cellSize;
		edgeRight = edgeLeft + cellSize - 1;
		edgeBottom = edgeTop + cellSize -1;
		centerX = (edgeLeft + edgeRight) / 2;
		centerY = (edgeTop + edgeBottom) / 2;
	  // The image is loaded for each node. On failure it is only printed, and appleImage stays
	  // null.
	  try {
			appleImage = Image.createImage("/templateRes/Apple.png");
		appleImage = CommanFunctions.scale(appleImage,10,10);
	   }catch (IOException ex) {
		 ex.printStackTrace();
	   }
	}

	/** Get the x coordinate of the center of the node.
	 * 
	 * @return center x
	 */
	public int pixelCenterX() {
		return centerX;
	}

	/** Get the y coordinate of the center of the node.
	 * 
	 * @return center y
	 */
	public int pixelCenterY() {
		return centerY;
	}

	/** Set the left hand node.
	 * @param node_ the left hand node
	 */
	public void setLeft (GridNode node_) {
		leftNode = node_;
	}
	
	/** Set the right hand node.
	 * @param node_ the right hand node
	 */
	public void setRight (GridNode node_) {
		rightNode = node_;
	}
	
	/** Set the up hand node.
	 * @param node_ the up hand node
	 */
	public void setUp (GridNode node_) {
		upNode = node_;
	}
	
	/** Set the down hand node.
	 * @param node_ the down hand node
	 */
	public void setDown (GridNode node_) {
		downNode = node_;
	}

	/** Get the left hand node.
	 * @return the left hand node
	 */
   public GridNode getLeft() {
	   return leftNode;
   }
	
	/** Get the right hand node.
	 * @return the right hand node
	 */
   public GridNode getRight() {
	   return rightNode;
   }
	
	/** Get the up hand node.
	 * @return the up hand node
	 */
   public GridNode getUp() {
	   return upNode;
   }
	
	/** Get the down hand node.
	 * @return the down hand node
	 */
   public GridNode getDown() {
	   return downNode;
   }

	/** Change the pellet that resides on this node.
		* @param pellet_ one of NO_PELLET, SMALL_PELLET, or BIG_PELLET
		*/
	public void setPellet(int pellet_) {
		pellet = pellet_;
	}

	public int getPellet() {
		return pellet;
	}

	   /**Paint a tile this so that each tile looks attached to each other.
		@param g The graphics context to paint onto*/

	   public void paint(javax.microedition.lcdui.Graphics g) {

	    // Walls are drawn in white.
	    g.setColor(0x00ffffff);
		if (leftNode == null) {
			g.drawLine (edgeLeft, edgeTop, edgeLeft, edgeBottom);
		}
		if (rightNode == null) {
			g.drawLine (edgeRight, edgeTop, edgeRight, edgeBottom);
		}
		if (upNode == null) {
			g.drawLine (edgeLeft, edgeTop, edgeRight, edgeTop);
		}
		if (downNode == null) {
			g.drawLine (edgeLeft, edgeBottom, edgeRight, edgeBottom);
		}
		// A big pellet is half a cell wide and a small one a quarter; cellSize 16 gives 8 and 4.
		// NO_PELLET gives size 0, so nothing is filled. The arc's top-left corner is the centre,
		// so a pellet extends right and down from it.
		int size = 0;
		if(pellet==BIG_PELLET)
		size = cellSize/2;
		if(pellet==SMALL_PELLET)
        size = cellSize/4;

		  if (pellet != NO_PELLET) {
				g.setColor (0x00cc0000);
		  }
		  g.fillArc (centerX, centerY, size, size, 0, 360);



	   }
	//apple image, scaled to 10x10
     private  Image appleImage;


	 }
