/*
 * Keeps an editable uniform cubic B-spline as a list of points: the first n entries are control
 * points, and once the figure is first painted deselected, two more entries hold a rotation handle
 * and a scale handle placed around the centroid of the control points. paint samples each run of
 * four consecutive control points at m+1 values of t and joins the samples into one polyline,
 * stored as the shape, then draws it with editing marks or with the final stroke, fill and end
 * points. The select field steers every method: 0 means not being edited, 1 means the whole figure
 * is selected, and i+2 means entry i is selected. Mouse drags go through movepoint, which calls
 * girar or ampliar when a handle moves, while the numeric forms rotate or scale about a separate
 * Center object. metapost writes MetaPost code that repeats the same spline arithmetic.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;

// Cubic B-Spline
//
//		Freie Punkte : (x0,y0),(x1,y1),...,(x0,y0),(x1,y1),(x2,y2),+++Control-Type-A(x,y)  + Control-Type-B(x,y)
//                                                                                       n+0                n+1
class Objetos_spline extends Objetos {

  int x0, y0, x1, y1;
  /**
   * Number of curve control points in miArray; the handle entries at n and n+1 are never counted
   * here.
   */
  int n;
  protected double xc, yc;
  boolean first = true;
  boolean modifica = true;
  /**
   * paint reads this once, on the first deselected paint, then clears it and sets trans instead.
   */
  boolean closed;
  /**
   * True for a closed figure: the last three control points are kept as copies of the first three,
   * so the spline wraps around.
   */
  boolean trans = false;
  /**
   * Samples per spline segment; each segment is evaluated at m+1 values of t, from 0 to 1.
   */
  int m = 20;
  static final long serialVersionUID = 3569250266386196888L;  
  /**
   * miShape is the sampled spline polyline; miSecondShape is the closed control polygon.
   */
  Shape miShape;
  Shape miSecondShape;
  Color c;
  ArrayList<Point2D.Double> miArray = new ArrayList<Point2D.Double>();
  Center miCenter;
  
  boolean text_on_path = false;
  
  /**
   * alfa is in radians: the rotation handle's angle about the centroid, or the accumulated numeric
   * rotation.
   */
  protected double alfa = 0.0, alfa_old;
  /**
   * Current scale factor; the mouse and numeric scaling paths multiply the points by
   * longit/longit_old.
   */
  protected double longit = 1.0, longit_old = 1.0;
  protected double longitx = 1.0, longitx_old = 1.0;
  protected double longity = 1.0, longity_old = 1.0;
  protected double old_xc = 0.0, old_yc = 0.0; 
  protected double old_b2, old_a2, old_a, old_b;
  int tipo = Drawing.cap; 
  /**
   * When tipo differs from tipo_old, the line cap is written to MetaPost output and stored back as
   * the last cap used.
   */
  int tipo_old = Drawing.cap_last;
  
  Objetos_spline(int x, int y, 	boolean closed, ArrayList list) {
    super(list);
    this.closed = closed;
    // Both first points start on the click, so the second one can be dragged out from the first.
    Drawing.showHandles = 0;
	  x1 = x0 = xmax = xmin = x;
	  y1 = y0 = ymax = ymin = y;
	  miArray.add(new Point2D.Double(x0,y0));
    miArray.add(new Point2D.Double(x1,y1));
    n = 2;
    // select 3 maps to entry 1, the second point, so the next drag moves it.
    select = 3;
  }

  public void paint(Graphics g) {
    Graphics2D g2 = (Graphics2D) g;
    double firstx = 0, firsty = 0;
    float x = 0, y = 0;
    c = cc;
    GeneralPath miCurveA = new GeneralPath(GeneralPath.WIND_NON_ZERO, 2);
    GeneralPath miCurveB = new GeneralPath(GeneralPath.WIND_NON_ZERO, 2);
    
    
    g2.setStroke(new BasicStroke(thickness));
    g.setColor(c);
    Polygon p = new Polygon();
    for (int i = 0; i < n; i++)
  	p.addPoint((int) miArray.get(i).getX(), (int) miArray.get(i).getY());
     
    ///////////
    setminmax();
    micentro();
    /////////////////////////////////////////
    if (select == 0 && miArray.size() < n + 2) {
    	// First deselected paint: a closed figure gets three extra slots for copies of points 0 to
    	// 2, and each figure gets two slots for the handles.
    	if (closed) {
   	  closed = false;	
   	  trans = true;
      miArray.add(new Point2D.Double(0,0));
      miArray.add(new Point2D.Double(0,0));
      miArray.add(new Point2D.Double(0,0));
      n += 3;
    	}  	
      miArray.add(new Point2D.Double(0,0));
      miArray.add(new Point2D.Double(0,0));
    }
    /////////////////////////////////////////////////////////////////////
    if (trans) {
       // Copies the first three points into the last three on every paint, so the wrapped segments
       // follow edits.
       miArray.set(n-3,new Point2D.Double(miArray.get(0).getX(),miArray.get(0).getY()));
       miArray.set(n-2,new Point2D.Double(miArray.get(1).getX(),miArray.get(1).getY()));
       miArray.set(n-1,new Point2D.Double(miArray.get(2).getX(),miArray.get(2).getY()));
    }	
    /////////////////////////////////////////////////////////////////////
    if (select == 0 && miArray.size() == n + 2 && modifica) {
    	// Runs once: each handle starts 40 pixels from the centroid, rotation to the right and
    	// scale above, and modifica stays false afterwards.
    	modifica = false;
    	micentro();
      miArray.set(n,new Point2D.Double(xc + 40,yc));
      miArray.set(n + 1,new Point2D.Double(xc,yc - 40));
    }
    /////////////////////////////////////////////////////////////////////
    if (!modifica) {
      // Guide lines from the centroid to each handle; they are drawn only when handles are shown.
      micentro();
      miCurveA.moveTo((float) xc, (float) yc);
      miCurveA.lineTo((float) miArray.get(n).getX(), (float) miArray.get(n).getY());
      miCurveB.moveTo((float) xc, (float) yc);
      miCurveB.lineTo((float) miArray.get(n+1).getX(), (float) miArray.get(n+1).getY());
    }	
    ///////////////////
    GeneralPath fff = new GeneralPath(GeneralPath.WIND_NON_ZERO, 10);
    first = true;
    // Segment q uses points q-1 to q+2, so n points give n-3 segments and fewer than four points
    // give none.
    for (int q = 1; q < n - 2; q++) {
    	float  a3, a2, a1, a0, b3, b2, b1, b0;
    	float t, X, Y;
    	float xmq, ymq, xq, yq, xpq, ypq, xppq, yppq;
    	xmq = (float) miArray.get(q - 1).getX();
      xq = (float) miArray.get(q).getX();
      xpq = (float) miArray.get(q + 1).getX();
      xppq = (float) miArray.get(q + 2).getX();
      ymq = (float) miArray.get(q - 1).getY();
      yq = (float) miArray.get(q).getY();
      ypq = (float) miArray.get(q + 1).getY();
      yppq = (float) miArray.get(q + 2).getY();
      // Uniform cubic B-spline coefficients. Example with x values 0, 6, 12, 18: a3 = 0, a2 = 0,
      // a1 = 6, a0 = 6, so X runs from 6 at t=0 to 12 at t=1.
      a3 = ((-xmq) + (3 * (xq -xpq)) + xppq) / 6;
      b3 = ((-ymq) + (3 * (yq -ypq)) + yppq) / 6;
      a2 = (xmq - (2 * xq) + xpq)/2;
      b2 = (ymq - (2 * yq) + ypq)/2;
      a1 = (xpq - xmq)/2;
      b1 = (ypq - ymq)/2;
      a0 = (xmq + (4 * xq) + xpq)/6;
      b0 = (ymq + (4 * yq) + ypq)/6;
      // Each segment includes t=0 and t=1, so the start sample of one segment repeats the end
      // sample of the one before.
      for (int j = 0; j <= m; j++) {
    	t = (float) j / m;
        X = ((a3 * t + a2) * t + a1) * t + a0;
        Y = ((b3 * t + b2) * t + b1) * t + b0;
        // After the loops, x,y hold the last sample and firstx,firsty the first; the end-point
        // marks below use them.
        x = X; y = Y;
        if (n > 3) {
          if (first) {fff.moveTo(x, y); firstx = x; firsty = y; first = false;}
          else fff.lineTo(x, y);
        }  
      }
    }

    // Closed polygon through all n control points, drawn thinly while editing.
    GeneralPath miPath = new GeneralPath(GeneralPath.WIND_NON_ZERO, 10);
    miPath.moveTo((float) miArray.get(0).getX(), (float) miArray.get(0).getY());
    for (int i = 0; i < n; i++) 
      miPath.lineTo((float) miArray.get(i).getX(), (float) miArray.get(i).getY());
    miPath.closePath();
    
    miShape = fff;
    miSecondShape = miPath;
    
    g2.setColor(cl);
    
    ///////////////////////////////////////////////////////
//
//  edicion
//////////////////////////////////////////////////////////
    if (select != 0) {
      // Editing view: red curve when the whole figure is selected, purple when one point is
      // selected.
      g.setColor(new Color(150, 150, 255));
      g2.setStroke(new BasicStroke(0.1f));
      g2.draw(miSecondShape);
      g2.setStroke(new BasicStroke(0.5f));
      if (select == 1)
  	    g2.setColor(Color.red);
      else
        g2.setColor(new Color(190, 0, 190));
      g2.draw(miShape);
  	    
      g2.setColor(new Color(190, 0, 190));
      for (int i = 0; i < n; i++) {
        double xx = miArray.get(i).getX();
        double yy = miArray.get(i).getY();
        // A point is highlighted when the mouse is within 4 pixels of it or when it is the
        // selected entry.
        if (Math.sqrt(((xx - Drawing.mouseX) * (xx - Drawing.mouseX) + (yy - Drawing.mouseY)* (yy - Drawing.mouseY))) < 4 || select == i + 2) {
          g2.setColor(Color.green); g2.fillOval ((int) xx-3, (int) yy-3, 7, 7);
          g2.setColor(Color.red); g2.drawOval ((int) xx-3, (int) yy-3, 7, 7);
        } else {
          g2.setColor(new Color(190, 0, 190)); g2.fillRect ((int) xx-1, (int) yy-1, 3, 3);
        }
      }
      // Handle drawing reads entries n and n+1, so it relies on the handle slots having been
      // added.
      if (Drawing.showHandles == 1) {
      	g2.setColor(Color.blue);
      	g2.draw(miCurveA);
      	g2.draw(miCurveB);
      	  double plotx = miArray.get(n).getX();
      	  double ploty = miArray.get(n).getY();
      	  g2.fillRect ((int) plotx-1, (int) ploty-1, 3, 3); 
      	  g2.drawOval ((int) plotx-3, (int) ploty-3, 7, 7);
          // The arcs around the rotation handle turn with alfa converted to degrees and negated,
          // following the screen's downward y axis.
          Arc2D.Double ad = new Arc2D.Double(plotx-20, ploty-20, 40, 40, -45-alfa*180/Math.PI, 90, Arc2D.OPEN);
          Arc2D.Double ad2 = new Arc2D.Double(plotx-20, ploty-20, 40, 40, 30-alfa*180/Math.PI, 10, Arc2D.OPEN);
          Arc2D.Double ad3 = new Arc2D.Double(plotx-20, ploty-20, 40, 40, -40-alfa*180/Math.PI, 10, Arc2D.OPEN);
          g2.draw(ad);  	
          g2.setStroke(new BasicStroke(3.0f));
          g2.draw(ad2);  
          g2.draw(ad3);  	
          g2.setStroke(new BasicStroke(0.5f));
        // The scale handle is a crossed circle with an upward arrow above it.
        g2.setColor(new Color(200, 200, 255));
      	  double plotx2 = miArray.get(n+1).getX();
      	  double ploty2 = miArray.get(n+1).getY();
      	  g2.fillOval ((int) plotx2-5, (int) ploty2-5, 10, 10);
      	  g2.setColor(Color.black);
      	  g2.drawLine((int) plotx2-3, (int) ploty2, (int) plotx2+3, (int) ploty2);
      	  g2.drawLine((int) plotx2, (int) ploty2-3, (int) plotx2, (int) ploty2+3);
      	  g2.drawOval((int) plotx2-5, (int) ploty2-5, 10, 10);
        g2.setColor(Color.blue);
          g2.drawLine((int) plotx2, (int) ploty2-11, (int) plotx2, (int) ploty2-21);
          g2.drawLine((int) plotx2, (int) ploty2-21, (int) plotx2-3, (int) ploty2-15);
          g2.drawLine((int) plotx2, (int) ploty2-21, (int) plotx2+3, (int) ploty2-15);
        g2.fillRect ((int) xc-1, (int) yc-1, 3, 3);
      }
      
    }
    
    // Shows the angle in degrees with two decimals: alfa = π/4 gives round(4500)/100 = 45.0.
    if (select == n + 2) 
      Drawing.miTexto.setText("ROTATING:  angle = "+(int) (Math.round(alfa*18000.0/Math.PI)) / 100f);
  
    // longit is rounded to two decimals: 1.236 gives (int)124.1 = 124, shown as 1.24.
    if (select == n + 3) 
     Drawing.miTexto.setText("SCALING:  scale = "+(int) (longit*100.0 + 0.5) / 100f);
  
////////////////////////////////////////////////////////
    if (select == 0 &&  refill == 1) {
      // Graphics2D.fill closes the open spline path with a straight line from its end back to its
      // start.
      g2.setColor(cc);
      g2.fill(miShape);
      g2.setColor(cl);
    }
    
    if (select == 0) {
    	
      BasicStroke aaa;
      aaa = new BasicStroke(thickness);
      // A nonzero linea switches to the dashed pattern in dash with butt caps.
      if (linea != 0) {
        aaa = new BasicStroke(thickness, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, dash, 0);
      }
      g2.setStroke(aaa);
      g2.draw(miShape);
      g2.setColor(cl);
    }

    ////////////////
  
    if (putarr) {
      // numarr's tens digit 1 marks the end (unless the ones digit is 2), ones digit 2 marks the
      // start, tens digit 2 marks both: 20 gives both, 12 gives only the start.
      if ((((numarr / 10) % 10) == 1) && (numarr % 10 != 2))
        g.fillRect ((int) x-1, (int) y-1, 3, 3);  // Point at end 
      if (numarr % 10 == 2) g.fillRect ((int) firstx-1, (int) firsty-1, 3, 3);  // point at start
      if ((numarr / 10) % 10 == 2) {
        g2.fillRect ((int) firstx-1, (int) firsty-1, 3, 3);  // Point at end and start
        g2.fillRect ((int) x-1, (int) y-1, 3, 3);
      }
    }

    g2.setColor(cl);
    g2.setStroke(new BasicStroke(0.5f));
    // Records the current cap as the last one used.
    if (tipo != tipo_old) Drawing.cap_last = tipo;
    /////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////
  }
  
  
//  **********************************************************
  public void metapost(BufferedWriter salida) {
    Color cc1 = cc;
    float ff1 = 0, ff2 = 0, ff3 = 0;
    float lf1 = 0, lf2 = 0, lf3 = 0;
  
    	// Only the n control points are exported; the handles are left out.
    	double[] ddx = new double[n];
    	double[] ddy = new double[n];
    
    	for (int i = 0; i < n; i++) {
      ddx[i] = miArray.get(i).getX();
      ddy[i] = miArray.get(i).getY();
    }
  
    // Line colour comes from cl and fill colour from cc; the fill colour stays 0,0,0 when cc is
    // null.
    ff1 = (float) cl.getRed() / 255;
    ff2 = (float) cl.getGreen() / 255;
    ff3 = (float) cl.getBlue() / 255;
  
    if (cc1 != null) {
      lf1 = (float) cc1.getRed() / 255;
      lf2 = (float) cc1.getGreen() / 255;
      lf3 = (float) cc1.getBlue() / 255;
    }
    
    ////
        String cap = "";
        if (tipo != tipo_old) {   
          // The line cap follows tipo modulo 3 and is written, just before drw, only when tipo
          // differs from tipo_old.
          if (tipo % 3 == 1) cap = "linecap:= rounded;\n";
          else if (tipo % 3 == 2) cap = "linecap:= butt;\n";
          else if (tipo % 3 == 0) cap = "linecap:= squared;\n";
          
        }
    ////
    try {
      // Arrow code is written before the path definition that follows.
      if (putarr) {
            if (miArrow0 != "") salida.write(miArrow0);
            if (miArrow1 != "") salida.write(miArrow1);
            if (miArrow2 != "") salida.write(miArrow2);
            if (miArrow3 != "") salida.write(miArrow3);
      }
      
      // A channel counts only at 0.1 or above: (20,20,20) gives 0.078 per channel, so no colour is
      // written and the line is drawn as black.
      if (((int)(10.0f * ff1) != 0) || ((int)(10.0f * ff2) != 0) || ((int)(10.0f * ff3) !=0))
        salida.write("loc:=("+ff1+","+ff2+","+ff3+");\n");   // rgb-line color
      // The header declares path a for one segment and path b for the whole curve.
      salida.write("pickup pencircle scaled "+thickness+";\npath a, b;\nnumeric i;\n");
      // x is divided by 10*uesc; y is also flipped, measured down from 118*Drawing.u, because
      // screen y grows downward.
      for (int i = 0; i < n; i++)
           salida.write("xd["+i+"]:="+ ddx[i] / (10 * uesc) + ";yd["+i+"]:=" + ((118.0*Drawing.u) - ddy[i] / (10 * uesc))+";\n");
      salida.write("m:="+m+";\n");
      // The MetaPost loop runs i from 1 to n-3, the same segments as paint's q loop.
      salida.write("for i=1 step 1 until "+(n-3)+":\n");
      salida.write("first:=1;\n");
      salida.write("xA:=xd[i-1]; xB:=xd[i]; xC:=xd[i+1]; xD:=xd[i+2];\n");
      salida.write("yA:=yd[i-1]; yB:=yd[i]; yC:=yd[i+1]; yD:=yd[i+2];\n");
      salida.write("a3:=(-xA+3*(xB-xC)+xD)/6;\n");
      salida.write("b3:=(-yA+3*(yB-yC)+yD)/6;\n");
      salida.write("a2:=(xA-2*xB+xC)/2;\nb2:=(yA-2*yB+yC)/2;\n");
      salida.write("a1:=(xC-xA)/2;\nb1:=(yC-yA)/2;\n");
      salida.write("a0:=(xA+4*xB+xC)/6;\nb0:=(yA+4*yB+yC)/6;\n");
      salida.write("for j=0 step 1 until m:\n");
      salida.write("t:=j/m;\n");
      salida.write("X := ((a3*t+a2)*t+a1)*t+a0;\n");
      salida.write("Y := ((b3*t+b2)*t+b1)*t+b0;\n");
      // The first sample of each segment starts a fresh path a, and the first segment's start also
      // seeds b.
      salida.write("if first=1:\n");
      salida.write("a:=(X*u,Y*u);\n");
      salida.write("if i=1:\n b:=a;\n fi\n");
      salida.write("first:=0;\n");
      salida.write("else: a:=a--(X*u,Y*u);\n");
      salida.write("fi\n");
      salida.write("endfor\n");
      // Each finished segment is appended to b, so b holds the whole curve when the outer loop
      // ends.
      salida.write("b:=b--a;\n");
      salida.write("endfor\n");
  
    // The fill closes b back to its start and paints it in the cc colour.
    if (refill == 1) {
        salida.write("b:=b--cycle;\n");  /* close picture */
        salida.write("col:= ("+lf1+","+lf2+","+lf3+");\n");
        salida.write("fill b withcolor col;\n");
    }

    if (!text_on_path) {
        // Drawing without withcolor leaves it to MetaPost's default colour; the cap text from
        // above comes first.
        if (((int)(10.0f * ff1) == 0) && ((int)(10.0f * ff2) == 0) && ((int)(10.0f * ff3) == 0)) 
          salida.write(cap+drw+" b");   // draw without line color if its black !!!
        else
          salida.write(cap+drw+" b withcolor loc"); 
  	  if (linea != 0)
        salida.write(tipo_linea);
  	  else salida.write(";\n");
    }
    
    // Text on a path writes the partx parameters and a txp call instead of drawing b.
    if (text_on_path) {     // special for text on path
    	String llc;
    	llc = "black";
      // partx[9] selects the letter colour: 1 red, 2 green, 3 blue, any other value black.
      if (partx[9] == 1.0) llc = "red";
      if (partx[9] == 2.0) llc = "green";
      if (partx[9] == 3.0) llc = "blue";
      salida.write("xscal:="+partx[1]+"; yscal:="+partx[2]+"; slan:="+partx[3]+"; scafig:="+partx[4]+"; hy:="+partx[5]+"; tt:="+partx[6]+"; sep:="+partx[7]+"; llc:="+llc+"; lin:="+partx[10]+";\n");
      salida.write("txp(ss,b,xscal,yscal,slan,scafig,hy,tt,sep,col,llc,lin,alt);\n");
    }
      
    } catch(IOException ee) {}
  }
  
  /**
   * Bounding box of the n control points with a 5-pixel margin; the handles are left out.
   */
  public void setminmax() {
  	xmin = 100000; ymin = 100000;
  	xmax = -100000; ymax = -100000;
    
    for (int i = 0; i < n; i++) {
      double tx = miArray.get(i).getX();
      double ty = miArray.get(i).getY();
  		if (tx-5 < xmin) xmin = (int) tx-5;
      if (ty-5 < ymin) ymin = (int) ty-5;
      if (tx+5 > xmax) xmax = (int) (tx+5);
  		if (ty+5 > ymax) ymax = (int) (ty+5);
    }
  }
  
  /**
   * Switches metapost to text-on-path output with the given parameters.
   */
  public void newpartx(float[] p) {
    text_on_path = true;
    partx = p;
  }
  
  public Shape getShape() {return miShape;}
  public Shape getSecondShape() {return miSecondShape;}
  
  public ArrayList<Point2D.Double> getMiArray() {
  	return miArray;
  }  
  
  public void setMiArray(ArrayList<Point2D.Double> xx) {
  	miArray = xx;
  }
  
  /**
   * Every entry moves, handles included, so the handles keep their place relative to the curve.
   */
  public void moveobj(int dx, int dy) {
    double px, py;

    for (int i = 0; i < miArray.size(); i++) {
      px = miArray.get(i).getX();
      py = miArray.get(i).getY();
      miArray.set(i,new Point2D.Double(px+dx,py+dy));
    }
    setminmax();
}
  
  /**
   * select-2 is the index of the selected entry; these two getters are meaningful only when select
   * is 2 or more.
   */
  public double getPuntoX() {
    return miArray.get(select-2).getX();
  }
  public double getPuntoY() {
    return miArray.get(select-2).getY();
  }
  
//////////////////// fuer alle nodes ausser trans-node
  public void micentro() {
    double mmx = 0, mmy = 0;
    int len;
    
    // The three wrap copies are left out so the points of a closed figure are not counted twice:
    // four points plus copies give n = 7 and len = 4.
    if (trans) len = n - 3; else len = n;
    
    for (int i = 0; i < len; i++) {
      double xx = miArray.get(i).getX();
      double yy = miArray.get(i).getY();
      mmx = mmx + xx;
      mmy = mmy + yy;
    }
    xc = (mmx / len);
    yc = (mmy / len);	  
  }
  
  /**
   * Both getters recompute the centroid before returning it.
   */
  public double getCentroX() {micentro(); return xc;}
  public double getCentroY() {micentro(); return yc;}
  
  /**
   * Replaces any earlier Center in Drawing.glist with one at the last computed centroid and
   * selects the whole figure.
   */
  public void centraCenter() {
    if (miCenter!=null) {
      int index = Drawing.glist.indexOf(miCenter);
      if (index > -1) Drawing.glist.remove(index);
      miCenter=null;
    }
    miCenter=new Center(xc,yc,Drawing.glist);
    select=1;
  }
  public void borraCenter() {
   if (miCenter!=null) {
      int index = Drawing.glist.indexOf(miCenter);
      if (index > -1) Drawing.glist.remove(index);
      miCenter=null;
    }
  }
  /**
   * Replaces the current Center with one at the given point.
   */
  public void moveCenter(double px, double py) {
    if (miCenter!=null) {
      int index = Drawing.glist.indexOf(miCenter);
      if (index > -1) Drawing.glist.remove(index);
      miCenter=null;
    }
    miCenter=new Center(px,py,Drawing.glist);
  }
  
  public void movepoint(int dx, int dy) {
    double px, py;
    
    if (select > 1) {
    	if (select == n + 3) 
    	  px = xc;
    	// Moves entry select-2 by the drag distance, then refreshes the wrap copies so an edit to
    	// points 0 to 2 shows in the closed curve.
    	px = miArray.get(select-2).getX();
      py = miArray.get(select-2).getY();
      miArray.set(select-2,new Point2D.Double (px + dx, py + dy));
      if (trans) {	
        miArray.set(n-3,new Point2D.Double(miArray.get(0).getX(), miArray.get(0).getY()));
        miArray.set(n-2,new Point2D.Double(miArray.get(1).getX(), miArray.get(1).getY()));
        miArray.set(n-1,new Point2D.Double(miArray.get(2).getX(), miArray.get(2).getY()));
      }	  
  
      // Once the handles are placed, both follow the centroid's shift; the scale handle's x is
      // snapped to xc, so only vertical drags change its distance.
      if (!modifica) {
        old_xc = xc; old_yc = yc;
        old_b2 = miArray.get(n + 1).getY();
        old_a2 = miArray.get(n + 1).getX();
        old_b = miArray.get(n).getY();
        old_a = miArray.get(n).getX();
        micentro();
        // Moving a handle leaves the centroid unchanged, since handles are left out of it, so the
        // moved handle stays where it was dragged.
        double new_b2 = old_b2 - old_yc + yc;
        double new_b = old_b - old_yc + yc;
        double new_a = old_a - old_xc + xc;
        miArray.set(n, new Point2D.Double(new_a,new_b));
        miArray.set(n + 1, new Point2D.Double(xc, new_b2));
      } else {
        if (select == n + 2)
          miArray.set(select-2,new Point2D.Double (miArray.get(select-2).getX() + dx, miArray.get(select-2).getY() + dy));        
        else if (select == n + 3)
          miArray.set(select-2,new Point2D.Double (xc, miArray.get(select-2).getY() + dy));        

      }  	
    }
    
    setminmax();
    
    // Dragging the rotation handle rotates the figure; dragging the scale handle rescales it.
    if (select - 2 == n) girar();
    if (select - 2 == n + 1) ampliar();
  }
  
  
  
  public boolean selectpoint(int x, int y) {
    boolean ret = false;
    int l = n;
    // Handle entries are hit-tested only after paint has placed them.
    if (!modifica) l+=2;
    for (int i = 0; i < l; i++) {
      double px = miArray.get(i).getX();
      double py = miArray.get(i).getY();
      // Hit box is ±5*Drawing.u around each entry; the lowest index that matches wins.
      if ((x-(int) px < 5.0 * Drawing.u) && (x-(int) px > -5.0* Drawing.u) && (y-(int) py < 5.0*Drawing.u) && (y-(int) py > -5.0*Drawing.u)) {
        ret = true;
        select = i+2;   /* we started with index 2 !!!!!!!!! */
        break;
      }
    }
    return ret;
  }
  
  public boolean selectrect(int x1, int y1, int x2, int y2) {
    boolean ret = false;
  
    // The whole bounding box must lie strictly inside the rectangle, with x1,y1 as the smaller
    // corner.
    if ((x1 < xmin) && (x2 > xmax) && (y1 < ymin) && (y2 > ymax)) {
        ret = true;
        select = 1;   /* we start with index 1 !!!!!!!!! */
    }
    return ret;
  }
  
  /**
   * Appends after the last entry and selects it (index n maps to select n+2) before n counts it.
   */
  public void addpoint(int x, int y) {
    miArray.add(new Point2D.Double (x, y));
    select = n + 2;
    n++;
    setminmax();
  }
  
  public Object clone()
    {
      try 
      {
        Objetos obj = (Objetos) super.clone();
        // Assigns the copied list to this object, so afterward the copy and this object hold
        // separate lists that share point objects; the class always replaces entries with set
        // rather than changing them.
        miArray = (ArrayList<Point2D.Double>) miArray.clone();
        return obj;
      }
      catch (Exception e)
      {
        System.out.println("No clonado!!");
        return null;
      }
    }
  
  /**
   * Two successive clicks on the same integer pixel end input. The repeated point leaves n and
   * the list.
   */
  public boolean done() {
    boolean ret = false;
    double a, b;
    a = miArray.get(n-1).getX();
    b = miArray.get(n-1).getY();
    // Positions are compared as truncated integers: (10.7, 5.2) and (10.1, 5.9) count as the same
    // pixel.
    if (( ((int) a) == ((int) miArray.get(n-2).getX())) && (((int) b) == ((int) miArray.get(n-2).getY()))) {
      ret = true;
      n--;
      miArray.remove(n);
    }
    return ret;
  }


   public void girar() {

   double seno;
   double coseno;

         // The previous angle is reduced modulo 2π before the new handle angle is measured.
         alfa = alfa % (2 * Math.PI); alfa_old = alfa;   
         micentro();
         // Handle direction from the centroid: starting at (xc+40, yc) gives 0, and dragging it to
         // (xc, yc+40) gives π/2, turning every point 90 degrees.
         alfa = Math.atan2(miArray.get(n).getY()-yc,miArray.get(n).getX()-xc);
         seno = Math.sin(alfa - alfa_old);
         coseno = Math.cos(alfa - alfa_old);
   // Only the n control points rotate, so the dragged handle stays under the mouse and the
   // centroid stays fixed.
   for (int i = 0; i < n; i++) {
           double xx = miArray.get(i).getX();
           double yy = miArray.get(i).getY();
           double xp = (xx - xc) * coseno - (yy - yc) * seno + xc;
           double yp = (xx - xc) * seno + (yy - yc) * coseno + yc;
           miArray.set(i,new Point2D.Double (xp, yp));
      }
  }

  public void ampliar() {
    longit_old = longit;
    micentro();
    double plotx = miArray.get(n+1).getX();
    double ploty = miArray.get(n+1).getY();
    // A handle within 5 pixels of the centroid is ignored, which avoids a scale near zero.
    if (Math.sqrt((plotx-xc)*(plotx-xc)+(ploty-yc)*(ploty-yc)) < 5) return;
    // Scale is the handle distance over 40*Drawing.u: with u = 1, a distance of 60 gives 1.5, so
    // points move 1.5/1 times as far from the centroid.
    longit = Math.sqrt((plotx-xc)*(plotx-xc)+(ploty-yc)*(ploty-yc)) / (40.0 * Drawing.u);
     for (int i = 0; i < n; i++) {
           double px = miArray.get(i).getX();
           double py = miArray.get(i).getY();
           double px1 = (px - xc) * (longit / longit_old) + xc;
           double py1 = (py - yc) * (longit / longit_old) + yc;
           miArray.set(i, new Point2D.Double(px1,py1));
      }
   }
   
   /**
    * Rotates every entry, handles included, by alf degrees about miCenter; this works only when
    * the whole figure is selected and a Center exists.
    */
   public void girar(double alf) {
     if (select == 1) {
       micentro();
         double tmpy = yc;
       if (miCenter != null) {
    	   double pxc = miCenter.pxc;
    	   double pyc = miCenter.pyc;
         double seno;
         double coseno;

         alfa = alfa % (2 * Math.PI); alfa_old = alfa;   
         alfa += alf * Math.PI / 180.0;
         seno = Math.sin(alfa - alfa_old);
         coseno = Math.cos(alfa - alfa_old);
       // Loops to n+2, so the handle slots must already exist.
       for (int i = 0; i < n+2; i++) {
           double xx = miArray.get(i).getX();
           double yy = miArray.get(i).getY();
           double xp = (xx - pxc) * coseno - (yy - pyc) * seno + pxc;
           double yp = (xx - pxc) * seno + (yy - pyc) * coseno + pyc;
           // The scale handle does not turn with the figure: it goes back onto the new centroid's
           // x, keeping its vertical offset from the centroid.
           if (i == n+1) {
        	yc = tmpy; micentro();
        	xp = xc; yp = yy - tmpy + yc;  
           }
           miArray.set(i,new Point2D.Double (xp, yp));
          }
         } else Drawing.miTexto.setText("I'm sorry but I have no Rotation-Center-Point!!");
       }
   }
   
   /**
    * Numeric scaling about miCenter: longit grows by am, and every entry moves by
    * longit/longit_old, e.g. 1 + 0.5 gives a factor of 1.5.
    */
   public void ampliar(double am) {
     if (select == 1) {
     	micentro();
         if (miCenter != null) {
      	   double pxc = miCenter.pxc;
      	   double pyc = miCenter.pyc;
          double px1, py1, px, py;
          longit_old = longit;
          px = miArray.get(n + 1).getX();
          py = miArray.get(n + 1).getY();
          longit = longit + am;
         for (int i = 0; i < miArray.size(); i++) {
             px = miArray.get(i).getX();
             py = miArray.get(i).getY();
             px1 = (px - pxc) * (longit / longit_old) + pxc;
             py1 = (py - pyc) * (longit / longit_old) + pyc;
             miArray.set(i,new Point2D.Double(px1,py1));
          }
      } else Drawing.miTexto.setText("I'm sorry but I have no Scaling-Center-Point!!...  Please, press BACKUP");
    }
  }
  
  /**
   * Stretches only x about miCenter's x by longitx/longitx_old; the last two entries, the handles,
   * are shifted by the centroid's move instead.
   */
  public void ampliarX(double am) {
    if (select == 1) {
      micentro();
      old_xc = xc; old_yc = yc;
      if (miCenter != null) {
   	   double pxc = miCenter.pxc;
        double px1, px, py;
        longitx_old = longitx;
        longitx = longitx + am;
      for (int i = 0; i < miArray.size()-2; i++) {
           px = miArray.get(i).getX();
           py = miArray.get(i).getY();
           px1 = (px - pxc) * (longitx / longitx_old) + pxc;
           miArray.set(i,new Point2D.Double(px1,py));
        }
      micentro();
      // Moves the two handles by the centroid's shift, so they keep their place relative to the
      // new centroid.
      for (int i = miArray.size()-2; i < miArray.size(); i++) {
           px = miArray.get(i).getX();
           py = miArray.get(i).getY();
           miArray.set(i,new Point2D.Double(px + xc - old_xc,py + yc - old_yc));
        }
    } else Drawing.miTexto.setText("I'm sorry but I have no Scaling-Center-Point!!...  Please, press BACKUP");
  }
}

  /**
   * Same as ampliarX, but stretches y about miCenter's y with longity.
   */
  public void ampliarY(double am) {
    if (select == 1) {
      micentro();
      old_xc = xc; old_yc = yc;
      if (miCenter != null) {
    	  double pyc = miCenter.pyc;
        double py, px, py1;
        longity_old = longity;
        longity = longity + am;
      for (int i = 0; i < miArray.size()-2; i++) {
           px = miArray.get(i).getX();
           py = miArray.get(i).getY();
           py1 = (py - pyc) * (longity / longity_old) + pyc;
           miArray.set(i,new Point2D.Double(px,py1));
        }
      micentro();
      for (int i = miArray.size()-2; i < miArray.size(); i++) {
           px = miArray.get(i).getX();
           py = miArray.get(i).getY();
           miArray.set(i,new Point2D.Double(px + xc - old_xc,py + yc - old_yc));
        }
     } else Drawing.miTexto.setText("I'm sorry but I have no Scaling-Center-Point!!...  Please, press BACKUP");
   }
 }

  /**
   * Angle in hundredths of a degree: alfa = π/2 gives 9000.
   */
  public int getAlfa() {

   		return (int) Math.round(alfa*18000.0/Math.PI);
  }
  
  public double getLongit() {
    return (longit);
  }
  public double getLongitx() {
	  return (longitx);
	}
public double getLongity() {
	  return (longity);
	}
public void setLongit(double x) {
  longit = x;
}
public void setLongitx(double x) {longitx = x;}
public void setLongity(double x) {longity = x;}
/**
 * n includes the three wrap copies of a closed figure but not the handles.
 */
public int getNum() {
  return (n);
}
}
