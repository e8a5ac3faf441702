/*
 * Holds a chain of cubic Bézier segments built from a list of points, draws it with Java2D, edits
 * it by point, rotation and scaling, and writes it as a MetaPost path. The first n entries of
 * miArray are the curve's points; once the object is unselected (select 0) in paint, two more
 * entries are added as a rotation handle and a scaling handle placed around the average point that
 * micentro computes. The select field is shared by most methods: 0 means unselected, 1 means the
 * whole object, and k+2 means entry k, so movepoint, getPuntoX and the handle checks all index by
 * select-2. paint also does one-time setup (closing points, handle placement) and copies the fill
 * colour that metapost reads, so it has to run before the handle-based methods and the export give
 * their intended results. In both the screen path and the MetaPost output, the midpoint between
 * certain neighbouring control points becomes the join between segments.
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

class Objetos_bezier extends Objetos {

	static final long serialVersionUID = -1943666659515525952L;

	/**
	 * Copy of cc taken in each paint call; metapost reads it, so it stays null and the fill colour
	 * is written as black until the object has been painted.
	 */
	Color c;
	Center miCenter;

	/**
	 * Arrowhead geometry filled by calculaFlecha: the 1 fields are for the end of the curve and
	 * the 0 fields for its start; the f point is the arrow base, and the a and b points are the
	 * two wing tips.
	 */
	double x0f,x1f,y0f,y1f;
	double xb1,xa1,yb1,ya1;
	double xb0,xa0,yb0,ya0;


	protected double xc, yc;
	/**
	 * Accumulated rotation in radians; the _old field keeps the previous value so only the
	 * difference is applied to the points.
	 */
	protected double alfa = 0.0;
	protected double alfa_old;
	/**
	 * Scale factors, starting at 1.0; points are scaled by new/old, so a factor of 0 would lead to
	 * a division by zero on the next step.
	 */
	protected double longit = 1.0, longit_old = 1.0;
	protected double longitx = 1.0, longitx_old = 1.0;
	protected double longity = 1.0, longity_old = 1.0;
	protected double old_xc = 0.0, old_yc = 0.0, old_b2, old_a2, old_a, old_b;

	/**
	 * Number of curve points in miArray, not counting the two handles that follow them.
	 */
	int n;
	int x0, y0, x1, y1;
	/**
	 * Stays true until paint first places the two handles; while it is true, handle indices n and
	 * n+1 may not exist yet.
	 */
	boolean modifica = true;
	/**
	 * Request to close the curve, acted on once in paint; par records that two closing points were
	 * added to an even count, and impar that one was added to an odd count.
	 */
	boolean closed;
	boolean par = false;
	boolean impar = false;
	boolean text_on_path=false;


	/**
	 * miShape is the Bézier path and miSecondShape is the control polygon; both are rebuilt on
	 * each paint.
	 */
	Shape miShape, miSecondShape;
	ArrayList<Point2D.Double> miArray = new ArrayList<Point2D.Double> ();


	/**
	 * Starts with two coincident points at the click position, and select 3 selects entry 1, so a
	 * following drag moves the second point away from the first.
	 */
	Objetos_bezier(int x,int y, boolean closed , ArrayList lista) {
		super(lista);
		Drawing.showHandles = 0;
		this.closed = closed;
		xmax=xmin=x1 = x0 = x;
		ymax=ymin=y1 = y0 = y;
		miArray.add(new Point2D.Double(x0,y0));
		miArray.add(new Point2D.Double(x1,y1));
		xmax=xmin = x0;
		ymax=ymin = y0;
		n=2;
		select =3;
	}

/**
 * Rebuilds the Bézier path from miArray on every call. When the object is selected it draws the
 * control polygon, point markers and optional handles; otherwise it draws the filled or dashed
 * curve with optional arrowheads.
 */
public void paint(Graphics g1) {
	Graphics2D g2 = (Graphics2D) g1;
	c = cc;
	g2.setStroke(new BasicStroke(thickness));

	Polygon p = new Polygon();
	for (int j = 0; j < n; j++)
		p.addPoint((int) miArray.get(j).getX(), (int) miArray.get(j).getY());
	setminmax();

	GeneralPath mante = new GeneralPath(GeneralPath.WIND_NON_ZERO);
	GeneralPath mantee = new GeneralPath(GeneralPath.WIND_NON_ZERO);



// Closing a curve appends extra points that mirror the start so the path ends smoothly
if (select == 0 && closed) {

	closed = false;
	// For an even count, two points are added so the count stays even; for an odd count, one point
	// is added, which makes the count even. For example, n=6 becomes 8, and n=7 becomes 8.
	if (n % 2 == 0) {
		n += 2;
		par = true;
		miArray.add(new Point2D.Double(0.0,0.0));
		miArray.add(new Point2D.Double(0.0,0.0));
		}
	else
		 if (n % 2 != 0) {
		impar = true;
		miArray.add(new Point2D.Double(0.0,0.0));
		n++;
		}
	}

// The second-to-last point is point 1 reflected through point 0 (2*p0-p1), so the closing segment
// arrives along the same tangent it leaves by. For example, p0=(10,10) and p1=(20,10) give (0,10);
// the last point repeats p0.
if (par) {
		double x0f = miArray.get(0).getX();
		double y0f = miArray.get(0).getY();
		double x1f = miArray.get(1).getX();
		double y1f = miArray.get(1).getY();
		miArray.set(n-2,new Point2D.Double(2.0*x0f-x1f,2.0*y0f-y1f));
		miArray.set(n-1,new Point2D.Double(miArray.get(0).getX(),miArray.get(0).getY()));
}

if (impar)
		miArray.set(n-1,new Point2D.Double(miArray.get(0).getX(),miArray.get(0).getY()));

// The two points after the curve are the rotation and scaling handles
if (select == 0 && miArray.size() < n+2) {
		miArray.add(new Point2D.Double(0.0,0.0));
		miArray.add(new Point2D.Double(0.0,0.0));
	}

// Places the rotation handle 40 px to the right of the centre and the scaling handle 40 px above
// it. This happens only once, because modifica is then cleared.
if (select == 0 && miArray.size() == n+2 && modifica) {
	modifica = false;
	micentro();
	miArray.set(n, new Point2D.Double( xc + 40.0, yc ));
	miArray.set(n+1, new Point2D.Double( xc, yc - 40.0 ));
	}

// Lines from the centre to each handle are built here but drawn only when Drawing.showHandles is 1.
if (!modifica) {
	micentro();
	mante.moveTo((float)xc,(float)yc);
	mante.lineTo((float) miArray.get(n).getX(), (float) miArray.get(n).getY());
	mantee.moveTo((float)xc,(float)yc);
	mantee.lineTo((float) miArray.get(n+1).getX(), (float) miArray.get(n+1).getY());
	}
micentro();



// Moves to entry 0 and later appends each segment with curveTo, so with fewer than four points the
// path holds only its start point.
GeneralPath  path= new GeneralPath(GeneralPath.WIND_NON_ZERO, 10);
path.moveTo((float) miArray.get(0).getX(), (float) miArray.get(0).getY());


double xgg, ygg, xhh, yhh, xii, yii;
		// Four points make one segment. For n>4, the first segment uses controls p1,p2 and ends at
		// the midpoint of p2,p3; each even i>4 adds controls p[i-3],p[i-2] ending at
		// mid(p[i-2],p[i-1]); an odd last i adds controls p[i-2],p[i-1] ending at p[i]. For n=6
		// this gives p0→mid(p2,p3)→p5.
		for (int i = 0; i < n; i++) {
			if (n == 4) {
			 xgg = miArray.get(1).getX();
			 ygg = miArray.get(1).getY();
			 xhh = miArray.get(2).getX();
			 yhh = miArray.get(2).getY();
			 xii = miArray.get(3).getX();
			 yii = miArray.get(3).getY();
			 if (i == 3 && n == 4)
					 path.curveTo((float) xgg, (float) ygg, (float) xhh, (float) yhh, (float)xii, (float)yii);
			 }
			 // Traced for n=5: only the i==4 branch runs, so that path ends at mid(p2,p3) and p4
			 // is not reached.
			 if (i == 4) {
							 xgg = miArray.get(1).getX();
							 ygg = miArray.get(1).getY();
							 xhh = miArray.get(2).getX();
							 yhh = miArray.get(2).getY();
							 path.curveTo((float) xgg, (float) ygg, (float) xhh, (float) yhh, (float) ( (xhh + miArray.get(3).getX()) / 2.0), (float) ( (yhh + miArray.get(3).getY()) / 2.0));
				}
			 else
				 if ( (i % 2) != 0 && i == (n - 1) && i > 4) {
							 path.curveTo( (float)miArray.get(i - 2).getX(),  (float)miArray.get(i - 2).getY(),  (float) miArray.get(i - 1).getX(), (float )miArray.get(i - 1).getY(), (float) miArray.get(i).getX(), (float) miArray.get(i).getY());
					}

				 else
					 if ( (i % 2) == 0 && i > 4) {
					xgg = miArray.get(i - 3).getX();
					ygg = miArray.get(i - 3).getY();
					xhh = miArray.get(i - 2).getX();
					yhh = miArray.get(i - 2).getY();
					path.curveTo((float) xgg, (float) ygg, (float) xhh, (float) yhh, (float) ( (xhh + miArray.get(i - 1).getX()) / 2.0), (float) ( (yhh + miArray.get(i - 1).getY()) / 2.0));
				    }
		}


	miShape =path;

	g2.setColor(cl);
// Any non-zero select, meaning the whole object or one of its points, shows the editing view.
if (select != 0) {
	g2.setStroke(new BasicStroke(0.5F));
	 GeneralPath ffgg = new GeneralPath(GeneralPath.WIND_NON_ZERO, 10);
	 ffgg.moveTo((float) miArray.get(0).getX(), (float) miArray.get(0).getY());
	 for (int i = 0; i < n; i++)
			 ffgg.lineTo((float) miArray.get(i).getX(), (float) miArray.get(i).getY());

	miSecondShape =ffgg;
	g1.setColor(new Color(150, 150, 255));
	g2.setStroke(new BasicStroke(0.1F));
	g2.draw(miSecondShape);

	g2.setStroke(new BasicStroke(0.5F));
	if (select == 1)
		g2.setColor(Color.red);
	else
		g2.setColor(new Color(190, 0, 190));
	g2.draw(miShape);


// The closing points added in paint get no markers, so only points the user placed can be seen and
// picked.
int nc;
if (par)
	nc = n-2;
else if(impar)
	nc = n-1;
else
	nc = n;

		for (int jj = 0; jj < nc; jj++) {
			double x = miArray.get(jj).getX();
			double y = miArray.get(jj).getY();
			// A point is highlighted when the mouse is within 4 px of it, or when it is the
			// selected entry (select = index+2).
			if (Math.sqrt( (x - Drawing.mouseX) * (x - Drawing.mouseX) + (y - Drawing.mouseY) * (y - Drawing.mouseY)) < 4.0 || select == jj+2) {
				g2.setColor(Color.green);
				g2.fillOval( (int) x - 3, (int) y - 3, 7, 7);
				g2.setColor(Color.red);
				g2.drawOval( (int) x - 3, (int) y - 3, 7, 7);
			}
			else {
				g2.setColor(new Color(190, 0, 190));
				g2.fillRect( (int) x - 1, (int) y - 1, 3, 3);
			}
		}

		if (Drawing.showHandles == 1) {
			g2.setColor(Color.blue);
			g2.draw(mante);
			g2.draw(mantee);
				double x = miArray.get(n).getX();
				double y = miArray.get(n).getY();
				g2.fillRect((int) x - 1, (int) y - 1, 3, 3);
				g2.drawOval((int) x - 3, (int) y - 3, 7, 7);
				// The arcs around the rotation handle are turned by -alfa in degrees. They are
				// drawn only while the handle is level with the centre (within 1 px), which is its
				// resting position.
				Arc2D.Double a = new Arc2D.Double(x - 20.0, y - 20.0, 40.0, 40.0, -45.0 - (alfa * 180.0 / Math.PI), 90.0, Arc2D.OPEN);
				Arc2D.Double b = new Arc2D.Double(x - 20.0, y - 20.0, 40.0, 40.0, 30.0 - (alfa * 180.0 / Math.PI), 10.0, Arc2D.OPEN);
				Arc2D.Double c = new Arc2D.Double(x - 20.0, y - 20.0, 40.0, 40.0, -40.0 - (alfa * 180.0 / Math.PI), 10.0, Arc2D.OPEN);
				if (Math.abs(yc - miArray.get(n).getY()) < 1.0) {
					g2.draw(a);
					g2.setStroke(new BasicStroke(3.0F));
					g2.draw(b);
					g2.draw(c);
				}

				g2.setStroke(new BasicStroke(0.5F));
				g2.setColor(new Color(200, 200, 255));
				x = miArray.get(n + 1).getX();
				y = miArray.get(n + 1).getY();
				g2.fillOval( (int) x - 5, (int) y - 5, 10, 10);
				g2.setColor(Color.black);
				g2.drawLine( (int) x - 3, (int) y, (int) x + 3, (int) y);
				g2.drawLine( (int) x, (int) y - 3, (int) x, (int) y + 3);
				g2.drawOval( (int) x - 5, (int) y - 5, 10, 10);
        g2.setColor(Color.blue);
        g2.drawLine((int) x, (int) y - 11, (int) x, (int) y - 21);
        g2.drawLine((int) x, (int) y - 21, (int) x - 3,(int) y - 15);
        g2.drawLine((int) x, (int) y - 21, (int) x + 3,(int) y - 15);

				g2.fillRect((int) xc - 1, (int) yc - 1, 3, 3);


}
   }

	// Shows the angle in degrees, truncated to hundredths. For example, alfa=0.5 rad gives
	// 2864.78, which becomes 2864 and then 28.64.
	if (select == n+2)
		Drawing.miTexto.setText("ROTATING:  angle = " + (float)((int) (alfa * 18000.0 / Math.PI)) / 100.0f);
	if (select == n+3 && Math.abs(longit) > 0.0001)
		Drawing.miTexto.setText("SCALING:  scale = " + (float)( (int) (longit * 100.0)) / 100.0f);
	if (select == 0 ) {
		if (refill == 1) {
			g2.setColor(cc);
			g2.fill(miShape);
			g2.setColor(cl);
			}
		BasicStroke aa = new BasicStroke(thickness);
		if (linea !=0)
			aa= new BasicStroke(thickness,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,10.0f, dash, 0.0f);
		g2.setStroke(aa);
		g2.draw(miShape);
		g2.setColor(cl);

		// Reads numarr by digit. A tens digit of 1 with a units digit other than 2 gives an arrow
		// at the end; a units digit of 2 gives an arrow at the start; a tens digit of 2 gives
		// both. For example, 10 gives the end arrow only, and 12 gives the start arrow only.
		if (putarr) {
      calculaFlecha();
			double p0x = miArray.get(0).getX();
			double p0y = miArray.get(0).getY();
			double p1x = miArray.get(n - 1).getX();
			double p1y = miArray.get(n - 1).getY();

				if ( ( (numarr / 10) % 10) == 1 && (numarr % 10) != 2) {
				 g2.drawLine((int)xb1,(int)yb1,(int)p1x,(int)p1y);
				 g2.drawLine((int)xa1,(int)ya1,(int)p1x,(int)p1y);
				}
				if ((numarr % 10)==2){
					g2.drawLine((int)xb0,(int)yb0,(int)p0x,(int)p0y);
					 g2.drawLine((int)xa0,(int)ya0,(int)p0x,(int)p0y);
				}
				if (((numarr/10)%10)==2) {
					g2.drawLine((int)xb1,(int)yb1,(int)p1x,(int)p1y);
					 g2.drawLine((int)xa1,(int)ya1,(int)p1x,(int)p1y);
					 g2.drawLine((int)xb0,(int)yb0,(int)p0x,(int)p0y);
					 g2.drawLine((int)xa0,(int)ya0,(int)p0x,(int)p0y);
				}
		}

	}
g2.setColor(cl);
g2.setStroke(new BasicStroke(0.5F));
}




/**
 * Converts the points to MetaPost units (divide by 10*uesc) and flips y against 118*Drawing.u.
 * Then writes colours, arrow definitions and path a, followed by either a fill and draw or a
 * text-on-path macro call. Write errors are ignored.
 */
public void metapost(BufferedWriter f2) {

double[] xe = new double[n];
double[] ye = new double[n];
for (int ll = 0; ll < n; ll++) {
xe[ll] = miArray.get(ll).getX();
ye[ll] = miArray.get(ll).getY();
}
float[] x = new float[2*n];
float[] y = new float[2*n];
float col1 = 0.0F,col2 = 0.0F,col3 = 0.0F;
float loc1 = 0.0F,loc2 = 0.0F,loc3 = 0.0F;
if (c!= null) {
 col1 = c.getRed()/255.0F;
 col2 = c.getGreen()/255.0F;
 col3 = c.getBlue()/255.0F;
}
 loc1 = cl.getRed()/255.0F;
 loc2 = cl.getGreen()/255.0F;
 loc3 = cl.getBlue()/255.0F;

// Counts the output points, including the added midpoints. For example, n=6 gives 7 and n=8 gives
// 10.
int nc = n+ (int)((n-4)/2.0);

	if (n == 4) {
		 for (int j = 0; j < n; j++) {
			y[j] = (float) ( (118.0 * Drawing.u - ye[j] / (10 * uesc)));
			x[j] = (float) (xe[j] / (10 * uesc));

		}
}
	else
		 if (n > 4) {
	 x[0] = (float) (xe[0] / (10 * uesc));
	 y[0] = (float)(118.0*Drawing.u-ye[0]/(10*uesc));
	 int ie =0,i=0;
	 // Midpoints between control points become the on-curve points of the MetaPost path
	 for (i = 1; i < n-1; i++) {
		 ie++;
	   // At each odd i>2, the midpoint of p[i-1] and p[i] is written before p[i]. For n=6 the
	   // order is p0,p1,p2,m23,p3,p4,p5, which matches the joins of the screen path.
	   if ((i%2)!=0 && i > 2){
		 x[ie] = (float) ( (xe[i-1] + xe[i]) / (20.0*uesc));
		 y[ie] = (float)(118.0*Drawing.u)-(float) ( (ye[i-1] + ye[i]) / (20.0*uesc));
		 ie++;
		 x[ie] = (float) (xe[i] / (10 * uesc));
		 y[ie] = (float)(118.0*Drawing.u)-(float) (ye[i] / (10 * uesc));
	   }
	   else {
			 x[ie] = (float) (xe[i] / (10 * uesc));
			 y[ie] = (float)(118.0*Drawing.u)-(float) (ye[i] / (10 * uesc));
				}

	 }
		 // After the loop, i equals n-1, so the last point of the curve fills the slot after the
		 // final loop entry.
		 x[ie+1] = (float) (xe[i] / (10 * uesc));
		 y[ie+1] = (float)(118.0*Drawing.u)-(float) (ye[i] / (10 * uesc));

    }


try {

		if (refill == 1)
		 f2.write("col:= ("+col1+","+col2+","+col3+");\n");

   // Each colour component is compared after multiplying by 10 and truncating, so colours with all
   // components below 0.1 get no loc and are drawn in the default colour.
   if ((int)(10*loc1) != 0  || (int)(10*loc2) != 0 || (int)(10*loc3) != 0)
		 f2.write("loc:=("+loc1+","+loc2+","+loc3+");\n");

	if (putarr) {
		if (miArrow0 != "")
					f2.write(miArrow0);
				 if (miArrow1 != "")
						f2.write(miArrow1);
				if (miArrow2 != "")
						f2.write(miArrow2);
				if (miArrow3 != "")
						f2.write(miArrow3);
	 }

		f2.write("pickup pencircle scaled " + thickness + ";\npath a;\na:=");

	  if (n == 4) {
			f2.write("(" + x[0] + "u," + y[0] + "u).. controls (" + x[1] + "u," + y[1] +
							 "u) and (" + x[2] + "u," + y[2] + "u)..(" + x[3] + "u," + y[3] + "u)");
	}
		else
			 if (n > 4) {

					f2.write("(" + x[0] + "u," + y[0] + "u).. controls (" + x[1] + "u," + y[1] + "u) and (" + x[2] + "u," + y[2] +
								 "u)..(" + x[3] + "u," + y[3] + "u)");

	// The loop writes three points per segment from index 4 up to nn. For n=6, nc=7 (odd) gives
	// nn=6, so one segment runs from j=4. For n=8, nc=10 gives nn=8, so the segments start at j=4
	// and j=7.
	int nn = nc-2;
	if ((nc%2) !=0)
	nn = nc-1;
					 for (int j = 4; j < nn; j+=3) {
						 f2.write(".. controls (" + x[j] + "u," + y[j] + "u) and (" + x[j + 1] + "u," + y[j + 1] +
								  "u)..(" + x[j + 2] + "u," + y[j + 2] + "u)");
					 }

		}

	// A last point equal to the first makes the path cyclic; flag records this for the fill choice
	// below.
	if (x[nc-1] == x[0] && y[nc-1] == y[0]) {
			f2.write(" .. cycle");
		 flag = true;
	}
	else
		flag = false;
  // An open path that is to be filled is closed with a straight line back to its start, giving
  // path b.
  if (refill ==1 && !flag)
	 f2.write(";\npath b;\nb:=a -- (" + x[0] + "u," + y[0] + "u) -- cycle;\n");
  else
	 f2.write(";\n");

if (!text_on_path)  {
	if (refill==1 && !flag)
		f2.write("fill b withcolor col;\n");
	else
		 if (refill == 1)
		 f2.write("fill a withcolor col;\n");
	if ((int)(10*loc1) == 0 && (int)(10*loc2) == 0 &&	(int)(10*loc3) ==0)
		 f2.write(drw + " a");
	else
		 f2.write(drw + " a withcolor loc");

	if (linea !=0)
		f2.write(tipo_linea);

	else {
		f2.write(";\n");
   }
}

// partx[1..7] and partx[10] are written unchanged as macro parameters, and partx[9] chooses the
// text colour: 1 red, 2 green, 3 blue, anything else black.
if(text_on_path)  {
	String llc ="black";
	if (partx[9]==1)
		llc="red";
	 if (partx[9]==2)
		llc="green";
	 if (partx[9]==3)
		llc="blue";
	f2.write("xscal:="+partx[1]+"; yscal:="+partx[2]+"; slan:="+partx[3]+"; scafig:="+partx[4]+"; hy:="+partx[5]+"; tt:="+partx[6]+"; sep:="+partx[7]+"; llc:="+llc+"; lin:="+partx[10]+";\n");
	f2.write("txp(ss,a,xscal,yscal,slan,scafig,hy,tt,sep,col,llc,lin,alt);\n");
}



}
catch(IOException p){}

}

/**
 * Switches metapost from drawing the path to the text-on-path output, using the given parameter
 * array.
 */
public void newpartx(float[] partx) {
		text_on_path = true;
		this.partx = partx;
}

public Shape getShape() {
	return miShape;
  }
public Shape getSecondShape() {
	return miSecondShape;
  }

public ArrayList<Point2D.Double> getMiArray() {
	return miArray;
  }
public void setMiArray(ArrayList<Point2D.Double> miArray) {
	this.miArray = miArray;
  }

/**
 * Overwrites every entry, handles included, so both arrays need at least miArray.size() elements.
 */
public void mueveobjeto(double[] x, double [] y) {
	for(int i = 0; i < miArray.size(); i++)
	 miArray.set(i,new Point2D.Double(x[i] ,y[i]));
	setminmax();
  }

/**
 * The box is padded by 5 px and truncated to int. Only the first n entries count, so the handles
 * lie outside the box.
 */
public void setminmax() {
	xmin=ymin=100000;
	xmax=ymax=-100000;
	for(int i = 0; i < n; i++) {
		double x=miArray.get(i).getX();
		double y=miArray.get(i).getY();
		if (x-5 < xmin) xmin=(int) x-5;
		if (y-5 < ymin) ymin=(int) y-5;
		if (x+5 > xmax) xmax=(int) (x +5);
		if (y+5 > ymax) ymax=(int) (y +5);
  }
}

/**
 * Shifts every entry, handles included, so the handles keep their offsets from the curve.
 */
public void moveobj(int dx, int dy){
	for(int k = 0; k < miArray.size(); k++) {
		double x = miArray.get(k).getX();
		double y = miArray.get(k).getY();
		miArray.set(k,new Point2D.Double(x+dx,y+dy));
  }
	setminmax();
  }


/**
 * Valid only when a single point is selected (select >= 2).
 */
public double getPuntoX() {
	return miArray.get(select-2).getX();
  }
public double getPuntoY() {
	return miArray.get(select-2).getY();
  }
public double getCentroX() {
	micentro();
	return xc;
  }
public double getCentroY() {
	micentro();
	return yc;
  }
/**
 * Averages the curve points. A closed curve averages only entries 1 to n-2, leaving out p0 and its
 * copy at n-1. For example, an open curve with points at x = 0, 10, 20, 30 gives xc = 15.
 */
public void micentro() {
		double sx = 0,sy = 0;
		int i,nc;
		if (par || impar) {
				i = 1;
				nc = n-1;
		}
		else {
			 i = 0;
			 nc = n;
		}
		for (int j = i;j < nc;j++) {
			double x=miArray.get(j).getX();
			double y= miArray.get(j).getY();
			sx += x;
			sy += y;
		 }
	 xc = sx/(nc-i);
	 yc = sy/(nc-i);
}
/**
 * Replaces any earlier Center with one at the current xc,yc and selects the whole object. It does
 * not call micentro first, so it uses whatever centre was last computed.
 */
public void centraCenter() {
		int i;
		if (miCenter !=null)  {
			i = Drawing.glist.indexOf(miCenter);
	    if (i > -1)
		    Drawing.glist.remove(i);
			miCenter = null;
		}
			miCenter = new Center(xc,yc,Drawing.glist);
			select = 1;
 }

public void borraCenter() {
		int i;
		if (miCenter !=null)  {
			i = Drawing.glist.indexOf(miCenter);
	    if (i > -1)
		    Drawing.glist.remove(i);
			miCenter = null;
		}
 }
/**
 * Unlike centraCenter, this places the Center at the given coordinates and leaves select
 * unchanged.
 */
public void moveCenter(double x,double y) {
		int i;
	 if (miCenter !=null)  {
			i = Drawing.glist.indexOf(miCenter);
		  if (i > -1) {
		    Drawing.glist.remove(i);
	    }
		miCenter = null;
   }
		miCenter = new Center(x,y,Drawing.glist);
 }
/**
 * Moves the entry at select-2 by dx,dy, restores any closing points, and carries the handles along
 * with the centre. If a handle was the entry moved, it then applies the matching rotation or
 * scaling.
 */
public void movepoint(int dx,int dy){
  double a1,b1;
	if (select > 1) {

	// For the scaling handle, x restarts from the centre's x instead of the handle's own x.
	if (select == n+3)
	 a1 = xc;
	else
	 a1 = miArray.get(select-2).getX();

	 b1 = miArray.get(select-2).getY();
		miArray.set(select-2, new Point2D.Double(a1 + dx,b1 + dy));
	if (par) {
		double x0f = miArray.get(0).getX();
		double y0f = miArray.get(0).getY();
		double x1f = miArray.get(1).getX();
		double y1f = miArray.get(1).getY();
		miArray.set(n-2,new Point2D.Double(2.0*x0f-x1f,2.0*y0f-y1f));
		miArray.set(n-1,new Point2D.Double(miArray.get(0).getX(),miArray.get(0).getY()));
  }

	if (impar)
			miArray.set(n-1,new Point2D.Double(miArray.get(0).getX(),miArray.get(0).getY()));

	// The rotation handle is shifted by the change in the centre. The scaling handle gets the new
	// centre x and is shifted in y, so it stays directly above the centre.
	if (!modifica) {
		old_xc = xc;
		old_yc = yc;
		old_a =miArray.get(n).getX();
		old_b =miArray.get(n).getY();
		old_a2 =miArray.get(n+1).getX();
		old_b2 =miArray.get(n+1).getY();
		micentro();
		double g1 = old_a -old_xc + xc;
		double g2 = old_b -old_yc + yc;
		double g4 = old_b2 -old_yc + yc;
		miArray.set(n,new Point2D.Double(g1,g2));
		miArray.set(n+1,new Point2D.Double(xc,g4));
  }
}
	setminmax();
	if (select-2 == n)
		girar();
	if (select-2 == n+1)
		ampliar();
  }
	/**
	 * Takes the first entry within 5*Drawing.u on both axes and stores it as select = index+2. The
	 * handles can be hit only after paint has placed them.
	 */
	public boolean selectpoint(int i,int j) {
		double x, y;
		int nc = n;
		if (!modifica)
			nc = n + 2;
		for (int k = 0; k < nc; k++) {
				x = miArray.get(k).getX();
				y = miArray.get(k).getY();
				int iii = i-(int)x;
				int jjj = j-(int)y;
		  if (iii < 5.0*Drawing.u && iii> -5.0*Drawing.u && jjj < 5.0*Drawing.u && jjj> -5.0*Drawing.u)
		  {
				select = k+2;
			return true;
		  }
		}
		return false;
	} 
	  /**
	   * The whole padded bounding box has to lie strictly inside the rectangle for the object to
	   * be selected.
	   */
	  public boolean selectrect(int x0,int y0,int x1,int y1) {
		if (x0 < xmin && x1 > xmax && y0 < ymin && y1 > ymax) {
			select = 1;
			return true;
    }
		return false;
	} 
	
 /**
  * select is set before n grows, so it equals the new point's index plus 2 and the new point
  * becomes selected.
  */
 public void addpoint(int x,int y) {
 	miArray.add(new Point2D.Double(x,y));
	select = n+2;
	n++;
	setminmax();
 }
 public Object clone() {
   	 try {
  	 Objetos p = (Objetos) super.clone();
			// The list copy is stored in this object's field, so after cloning this object and p
			// no longer refer to the same list.
			miArray =(ArrayList) miArray.clone();
		return p;
		}
		catch (Exception e) {
		System.out.println("No clonado!!");
		return null;
	}
}
/**
 * Adding points in the same place twice ends the curve: the duplicate is dropped from n and from
 * the list.
 */
public boolean done() {
	double x = miArray.get(n-1).getX();
	double y = miArray.get(n-1).getY();
	double xo = miArray.get(n-2).getX();
	double yo = miArray.get(n-2).getY();
		if ((int) x == (int) xo && (int) y == (int) yo) {
			n--;
			miArray.remove(n);
		return true;
		}
return false;
}
/**
 * Called from movepoint once the rotation handle has been dragged. The new angle is the handle's
 * direction from the centre, and only the change since the last angle is applied to the first n
 * points, rotating them about the centre. The handles are not rotated.
 */
public void girar() {
alfa = alfa%(2*Math.PI);
alfa_old = alfa;
micentro();
 double a = miArray.get(n).getX();
 double b = miArray.get(n).getY();
 alfa = Math.atan2(b-yc,a-xc);
 double sent = Math.sin(alfa-alfa_old);
 double cosent = Math.cos(alfa-alfa_old);
	for (int i = 0; i < n; i++) {
 double x = miArray.get(i).getX();
 double y = miArray.get(i).getY();
 double xx = (x-xc)*cosent-(y-yc)*sent + xc;
 double yy = (x-xc)*sent+(y-yc)*cosent + yc;
 miArray.set(i,new Point2D.Double(xx,yy));
}
}



 /**
  * The scale is the handle's distance from the centre divided by 40*Drawing.u, so the initial 40
  * px handle gives 1.0 when u is 1. Dragging it to 60 px gives 1.5, and the points are stretched
  * by 1.5/1.0. Distances under 5 px are ignored so the curve cannot collapse.
  */
 public void ampliar() {
	 longit_old = longit;
 	micentro();
	double a =  miArray.get(n+1).getX();
	double b =  miArray.get(n+1).getY();
	if (Math.sqrt((a-xc)*(a-xc)+(b-yc)*(b-yc)) < 5.0)
			return;
	longit = Math.sqrt((a-xc)*(a-xc)+(b-yc)*(b-yc))/(40.0*Drawing.u);
	for (int i = 0; i < n; i++) {
	double x = miArray.get(i).getX();
	double y = miArray.get(i).getY();
	 double xx = ((x-xc)*(longit/longit_old)) + xc;
	 double yy = ((y-yc)*(longit/longit_old)) + yc;
	 miArray.set(i,new Point2D.Double(xx,yy));
 }
}
/**
 * Rotation about the external Center point by angulo degrees; handles rotate as well, except the
 * scaling handle.
 */
public void girar(double angulo) {
	if (select == 1) {
		 micentro();
		 double ccy = yc;
		if (miCenter != null)  {
		 double pxc = miCenter.pxc;
		 double pyc = miCenter.pyc;
		 alfa = alfa%(2*Math.PI);
		 alfa_old = alfa;
		 alfa +=angulo*Math.PI/180.0;
		 int nn = n+2;
		 double sent = Math.sin(alfa-alfa_old);
		 double cosent = Math.cos(alfa-alfa_old);
		 for (int i = 0; i < nn; i++) {
				double x = miArray.get(i).getX();
				double y = miArray.get(i).getY();
				double xx = (x-pxc)*cosent-(y-pyc)*sent + pxc;
				double yy = (x-pxc)*sent+(y-pyc)*cosent + pyc;
				// The scaling handle stays above the new centre instead of rotating
				if (i == n+1) {
					 yc = ccy;
					 micentro();
					 xx = xc;
					 yy = y-ccy+yc;
				  }
				 miArray.set(i,new Point2D.Double(xx,yy));
				}
			}
		else
			 Drawing.miTexto.setText("I'm sorry but I have no Rotation-Center-Point!!");
	 }
}

/**
 * Works only when the whole object is selected and a Center exists. It scales every entry, handles
 * included, about the Center rather than about the average point.
 */
public void ampliar(double factor) {
	if (select == 1) {
  micentro();
	if (miCenter != null)  {
		double pxc = miCenter.pxc;
		double pyc = miCenter.pyc;
		longit_old = longit;
		double x1 =  miArray.get(n+1).getX();
		double y1 =  miArray.get(n+1).getY();
		// The scale is additive: factor=0.1 from 1.0 multiplies by 1.1, and if longit_old is 0 the
		// ratio divides by zero.
		longit = longit+factor;
		for (int i = 0; i < miArray.size(); i++) {
			double x = miArray.get(i).getX();
			double y = miArray.get(i).getY();
			double xx = ((x-pxc)*(longit/longit_old)) + pxc;
			double yy = ((y-pyc)*(longit/longit_old)) + pyc;
			miArray.set(i,new Point2D.Double(xx,yy));
		}
	}
	else
		 Drawing.miTexto.setText("I'm sorry but I have no Scaling-Center-Point!!...  Please, press BACKUP");
	}
 }

 /**
  * Stretches the x coordinates of all entries but the last two about the Center's x. It then moves
  * both handles by the amount the average point moved, so they keep their place relative to the
  * curve.
  */
 public void ampliarX(double factor) {
	 if (select == 1) {
		 micentro();
		 old_xc = xc;
		 old_yc = yc;
		if (miCenter != null)  {
			double pxc = miCenter.pxc;
			longitx_old = longitx;
			longitx = longitx+factor;
			int nn = miArray.size()-2;
			for (int i = 0; i < nn; i++) {
				 double x = miArray.get(i).getX();
				 double y = miArray.get(i).getY();
				 double xx = ((x-pxc)*(longitx/longitx_old)) + pxc;
				 miArray.set(i,new Point2D.Double(xx,y));
			}
			 micentro();
	     nn = miArray.size();
			 for (int i = miArray.size()-2; i < nn; i++) {
				 double x = miArray.get(i).getX();
				 double y = miArray.get(i).getY();
				 miArray.set(i,new Point2D.Double(x+xc-old_xc,y+yc-old_yc));
			 }
	 }
	 else
			Drawing.miTexto.setText("I'm sorry but I have no Scaling-Center-Point!!...  Please, press BACKUP");
	 }
	} 

	/**
	 * Same as ampliarX but for y, about the Center's y.
	 */
	public void ampliarY(double factor) {
	 if (select == 1) {
		 micentro();
		 old_xc = xc;
		 old_yc = yc;
		if (miCenter != null)  {
			double pyc = miCenter.pyc;
			longity_old = longity;
			longity = longity+factor;
			 int nn = miArray.size()-2;
			 for (int i = 0; i < nn; i++) {
				 double x = miArray.get(i).getX();
				 double y = miArray.get(i).getY();
				 double yy = ((y-pyc)*(longity/longity_old)) + pyc;
				 miArray.set(i,new Point2D.Double(x,yy));
			 }

			 micentro();
			 nn = miArray.size();
			 for (int i = miArray.size()-2; i < nn; i++) {
				 double x = miArray.get(i).getX();
				 double y = miArray.get(i).getY();
				 miArray.set(i,new Point2D.Double(x+xc-old_xc,y+yc-old_yc));
			 }
	    }
	    else
			Drawing.miTexto.setText("I'm sorry but I have no Scaling-Center-Point!!...  Please, press BACKUP");
	  }
	}

/**
 * Returns the angle in hundredths of a degree. For example, alfa = π/2 gives 9000.
 */
public int getAlfa() {
		return (int) Math.round(alfa * 18000.0 / Math.PI);
}
public double getLongit() {
 return longit;
}
public double getLongitx() {
return longitx;
}
public double getLongity() {
 return longity;
}
public void setLongit(double i) {
	longit = i;
 }
public void setLongitx(double i) {
	longitx = i;
 }
public void setLongity(double i) {
	longity = i;
 }
public int getNum() {
 return n-2;
 }

	/**
	 * Each arrow base is set back 8u from the tip along the tip's first or last control leg, and
	 * its wings are 3u to either side of that leg. For example, with u=1, p[n-2]=(0,0) and
	 * p[n-1]=(20,0), the base is (12,0) and the wings are (12,3) and (12,-3). If the two points
	 * coincide, norm is 0 and the results are NaN.
	 */
	public void calculaFlecha() {
		double u = Drawing.u;
		double p0x = miArray.get(n-2).getX();
		double p0y = miArray.get(n-2).getY();
		double p1x = miArray.get(n-1).getX();
		double p1y = miArray.get(n-1).getY();
		double lat = 8*u;
		double norm = Math.sqrt((p1x-p0x)*(p1x-p0x)+(p1y-p0y)*(p1y-p0y));
		x1f = (p1x-p0x)*(norm-lat)/norm + p0x;
		y1f = (p1y-p0y)*(norm-lat)/norm + p0y;
		 xb1= x1f - 3.0*u*(p1y-p0y)/norm ;
		 xa1= x1f + 3.0*u*(p1y-p0y)/norm ;
		 yb1= y1f + 3.0*u*(p1x-p0x)/norm;
		 ya1= y1f - 3.0*u*(p1x-p0x)/norm;
		double p00x =miArray.get(0).getX();
		double p00y =miArray.get(0).getY();
		double p10x =miArray.get(1).getX();
		double p10y =miArray.get(1).getY();
		double lat0 = 8*u;
		norm = Math.sqrt((p10x-p00x)*(p10x-p00x)+(p10y-p00y)*(p10y-p00y));
		x0f = (p10x-p00x)*lat0/norm + p00x;
		y0f = (p10y-p00y)*lat0/norm + p00y;
		 xb0= x0f - 3.0*u*(p10y-p00y)/norm ;
		 xa0= x0f + 3.0*u*(p10y-p00y)/norm ;
		 yb0= y0f + 3.0*u*(p10x-p00x)/norm;
		 ya0= y0f - 3.0*u*(p10x-p00x)/norm;
 }
}
