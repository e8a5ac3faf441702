/*
 * Represents a movable point marker, painted as a 3×3 filled square with a cross whose arms reach
 * 9 pixels each way. The position is kept as doubles pxc/pyc and as ints x0/y0. Moves shift both
 * copies, paint recopies the ints from the doubles by truncation, and the hit tests use the ints.
 * A successful hit test sets select to 1, which paints red; 0 paints blue.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.ArrayList;

@SuppressWarnings("all")
class Center extends Objetos {
	static final long serialVersionUID = 36888865359591521L;
	Color c;
	int x0,y0;
	double pxc,pyc;
	static Shape miShape; 
	ArrayList<java.awt.geom.Point2D.Double> miArray = new ArrayList<java.awt.geom.Point2D.Double>();
	
	Center(int x,int y, ArrayList list){
		super(list);
		this.xmin=x;
		this.xmax=x;
		this.x0=x;
		this.ymin=y;
		this.ymax=y;
		this.y0=y;
		miArray.add(new java.awt.geom.Point2D.Double(x0 , y0));
		pxc = x;
		pyc = y;
		this.select=0;
}

	/**
	 * Here (10.7, 4.2) gives x0=10, y0=4 and bounds 8..12 by 2..6, a ±2 box; the int constructor
	 * instead collapses the bounds onto the point and records it in miArray.
	 */
	Center(double px,double py, ArrayList<Objetos> list){
		super(list);
		x0= (int)px;
		y0= (int)py;
		pxc=px;
		pyc=py;
		this.xmin=(int)(pxc)-2;
		this.xmax=(int)(pxc)+2;
		this.ymin=(int)(pyc)-2;
		this.ymax=(int)(pyc)+2;
		this.select=0;
}

	public void paint(Graphics g){ 
		Graphics2D g2d = (Graphics2D)g;
		g2d.setStroke(new BasicStroke(.5f));
		x0=(int)pxc;
		y0=(int)pyc;
		GeneralPath gp = new GeneralPath();
			gp.moveTo((float)(x0-1), (float)(y0-1));
			gp.lineTo((float)(x0+1), (float)(y0+1));
			miShape=gp;
		if(this.select==0){g2d.setColor(Color.blue);
		} else if(this.select==1){g2d.setColor(Color.red);}
		g2d.fillRect(x0-1,y0-1,3,3);
		g2d.drawLine(x0,y0-9,x0,y0+9);
		g2d.drawLine(x0-9,y0,x0+9,y0);		
		
}

	public Shape getShape(){return miShape;};

public Object clone(){
	try { 
		Objetos copia=(Objetos)super.clone();
		miArray=(ArrayList)miArray.clone();
		return copia;
    }
    catch(Exception e) 
    { 
		System.out.println("No clonado!!");
		return null; 
    }
}

	/**
	 * Both position copies move by the same integer delta and the bounds become a ±5 box around
	 * x0/y0; movepoint does exactly the same.
	 */
	public void moveobj(int px, int py){ 
		x0+=px;
		pxc+=px;
		y0+=py;
		pyc+=py;
		this.xmin=x0-5;
		this.ymin=y0-5;
		this.xmax=x0+5;
		this.ymax=y0+5;		
	}
	public void movepoint(int px, int py){
		x0+=px;
		pxc+=px;
		y0+=py;
		pyc+=py;
		this.xmin=x0-5;
		this.ymin=y0-5;
		this.xmax=x0+5;
		this.ymax=y0+5;
	}
	/**
	 * The tests are strict: with Drawing.u of 1, a click at x0+4 hits but a click at x0+5 misses.
	 */
	public boolean selectpoint(int pX, int pY){  
		if (((pX+(5*Drawing.u)> this.x0))&&((pX-(5*Drawing.u)< this.x0))&&
		    ((pY+(5*Drawing.u)> this.y0))&&((pY-(5*Drawing.u)< this.y0))) {this.select=1;
			return true;
		}
		else return false; 
	}		     		    	      
	public boolean selectobj(int x, int y){
		if (((x+(5*Drawing.u)> this.x0))&&((x-(5*Drawing.u)< this.x0))&&
			((y+(5*Drawing.u)> this.y0))&&((y-(5*Drawing.u)< this.y0))) {
			this.select=1;
			return true;
		}
		else return false;}
	/**
	 * (x, y) and (w, z) are opposite corners, not a width and height; a point lying on an edge is
	 * not selected.
	 */
	public boolean selectrect(int x, int y,int w,int z){ 
		if	(((x< this.x0))&&(( w> this.x0))&&
	        ((y< this.y0))&&(( z> this.y0))) {this.select=1;
			return true;
		}
		else return false; 
	}
}
