/*
 * Models a drawing object that is a single point, held as the only entry read from miArray. It
 * paints the point as a small dot, or as a green disc with a red rim when select is non-zero, and
 * writes it as a MetaPost draw command. Hit tests compare against the integer copies x0 and y0,
 * which paint refreshes, so they track the last painted position. Rotation and scaling move the
 * point about miCenter, which centraCenter or moveCenter must build first; without it they post a
 * message and return.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;

class Objetos_punto extends Objetos {

	static final long serialVersionUID = 369200765359591521L;
	
	
	Color c;

	/**
	 * x0 and y0 are truncated copies of the point, rewritten on every paint and read by the
	 * selection tests.
	 */
	int x0, y0, x1, y1, ikk = 0, num = 0, nn = 0;
	static double tt;
	protected double xc;
	protected double yc;

	/**
	 * Stays null until the first paint; getShape returns it.
	 */
	Shape miShape;
	double X1, X2, Y1, Y2, R1, R2, a1, b1, c1, d1, e1;
	ArrayList<Point2D.Double> miArray = new ArrayList<Point2D.Double>();

	/*
	 * Objetos y métodos especializados en este tipo de objetos
	 */

	Objetos_punto(int x0, int y0, ArrayList alist_global) {
		super(alist_global);
		// The bounds start collapsed onto the point, and select = 2 makes the first paint draw the
		// selection marker.
		this.xmin = x0;
		this.xmax = x0;
		this.x0 = x0;
		this.ymin = y0;
		this.ymax = y0;
		this.y0 = y0;
		miArray.add(new Point2D.Double(x0, y0));
		select = 2;
	}

	public void paint(Graphics g) {

		double x0 = miArray.get(0).getX();
		double y0 = miArray.get(0).getY();

		GeneralPath p0 = new GeneralPath(GeneralPath.WIND_NON_ZERO, 2);
		// A two-pixel diagonal through the point serves as the shape returned by getShape.
		p0.moveTo((float) x0 - 1, (float) y0 - 1);
		p0.lineTo((float) x0 + 1, (float) y0 + 1);
		miShape = p0;
		// Truncation, so 10.7 becomes 10 for the hit tests.
		this.x0 = (int) x0;
		this.y0 = (int) y0;
		
		
		Graphics2D g2 = (Graphics2D) g;


		g2.setStroke(new BasicStroke(thickness));
		g2.setColor(cl);
		
		// marca la posición del objeto
		if (select != 0) {
			g2.setStroke(new BasicStroke(0.1f));
			double w = miArray.get(0).getX();
			double h = miArray.get(0).getY();
			g2.setColor(Color.GREEN);
			// The 7x7 oval starts 3 pixels up and left, so for w = 100 it covers 97 to 104.
			g2.fillOval((int) w - 3, (int) h - 3, 7, 7);
			g2.setColor(Color.red);
			g2.drawOval((int) w - 3, (int) h - 3, 7, 7);

		} else if (select == 0) {
			g2.setStroke(new BasicStroke(thickness));
			g2.setColor(cl);
			// An unselected point is a 3x3 dot in the object's own colour and thickness.
			g2.fillOval(this.x0 - 1, this.y0 - 1, 3, 3);
			g2.drawOval(this.x0 - 1, this.y0 - 1, 3, 3);
		}

		// Leaves a thin stroke in the object's colour on the shared Graphics afterwards.
		g2.setStroke(new BasicStroke(0.5f));
		g2.setColor(cl);
	}

	public void metapost(BufferedWriter bw) {
		double xtemp = (int) (miArray.get(0).getX());
		double ytemp = (int) (miArray.get(0).getY());


		// Flips the y axis for MetaPost, whose origin is at the bottom. Both coordinates are
		// divided by 10*uesc. For example, with Drawing.u = 1, uesc = 1 and y = 300, py = 118 - 30
		// = 88.
		float py = (float) ((118 * Drawing.u) - ytemp / (10 * uesc));
		float px = (float) (xtemp / (10 * uesc));

		float width = thickness;


		// Channels become fractions in 0..1, the form MetaPost colours take.
		float red = cl.getRed() / 255.0f;

		float green = cl.getGreen() / 255.0f;

		float blue = cl.getBlue() / 255.0f;

		try {

			// Each channel times 10 truncates to 0 only below 0.1, that is RGB 25 or less (25/255
			// = 0.098), so near-black points are drawn without withcolor.
			if (((int)(blue*10)==0)&&((int)(green*10)==0)&&((int)(red*10)==0)){
				bw.write("pickup pencircle scaled " + width + ";\n"
				+ "draw(" + px + "u," + py + "u);\n");
			}
			else{
				bw.write("loc:= (" + red + "," + green + "," + blue + ");\n");
				bw.write("pickup pencircle scaled " + width
						+ ";\n" + "draw(" + px + "u," + py+ "u) withcolor loc;\n");
			}
		} catch (IOException e1) {
		}

	}

	/**
	 * The centre of a point is the point itself.
	 */
	public void micentro() {

		xc = (miArray.get(0).getX());
		yc = (miArray.get(0).getY());

	}

	public double getCentroX() {
		micentro();
		return xc;
	}

	public double getCentroY() {
		micentro();
		return yc;
	}

	public void centraCenter() {

		// Any previous centre is taken out of Drawing.glist first, so at most one stays listed for
		// this object; select = 1 then enables the transforms.
		if (miCenter != null) {
			int index_center = Drawing.glist.indexOf(miCenter);
			if (0 <= index_center) {
				Drawing.glist.remove(index_center);
			}
			miCenter = null;
		}
		micentro();
		miCenter = new Center(xc, yc, Drawing.glist);
		select = 1;

	}

	public void borraCenter() {

		if (miCenter != null) {
			int index_center = Drawing.glist.indexOf(miCenter);
			if (0 <= index_center) {
				Drawing.glist.remove(index_center);
			}
			miCenter = null;
		}
	}

	/**
	 * Replaces the centre like centraCenter, but at the given coordinates and without changing
	 * select.
	 */
	public void moveCenter(double NxCenter, double NyCenter) {
		if (miCenter != null) {
			int index_center = Drawing.glist.indexOf(miCenter);
			if (0 <= index_center) {
				Drawing.glist.remove(index_center);
			}
			miCenter = null;
		}
		miCenter = new Center(NxCenter, NyCenter, Drawing.glist);
	}
	public Shape getShape() {
		return miShape;
	}

	public ArrayList<Point2D.Double> getMiArray() {
		return miArray;
	}

	public void setMiArray(ArrayList<Point2D.Double> auxArray) {
		// Keeps the caller's list itself, so later edits through either reference affect both.
		this.miArray = auxArray;
	}
	
	/**
	 * Shifts the point by the offset and rebuilds the bounds; x0 and y0 follow at the next paint.
	 */
	public void moveobj(int x, int y) { 
		miArray.set(0, new Point2D.Double((miArray.get(0).getX() + x),
				(miArray.get(0).getY() + y)));
		setminmax();
	}
	
	public Object clone() {

		try {
			Objetos ob = (Objetos) super.clone();
			// After super.clone, this object takes the copied list and the returned clone keeps
			// the earlier one, so the two stop sharing it.
			miArray = (ArrayList<Point2D.Double>) miArray.clone();
			return ob;
		} catch (Exception e) {
			System.out.println("No clonado!!");
			return null;
		}

	}
	
	public void movepoint(int x, int y) {
		moveobj(x,y);
	}

	public boolean selectpoint(int x, int y) {

		// Strict square tolerance of 5*Drawing.u; with u = 1 and x0 = 100, x from 96 to 104 hits.
		// A hit sets select = 2, while selectobj sets 1.
		if (((x + 5.0 * Drawing.u > x0) && (x - 5.0 * Drawing.u < x0) && (y + 5.0 * Drawing.u > y0) && (y - 5.0 * Drawing.u < y0))) {
			select = 2;
			return true;
		}
		return false;

	}

	public boolean selectobj(int x, int y) {

		if (((x + 5.0 * Drawing.u > x0) && (x - 5.0 * Drawing.u < x0) && (y + 5.0 * Drawing.u > y0) && (y - 5.0 * Drawing.u < y0))) {
			select = 1;
			return true;
		}
		return false;

	}

	public boolean selectrect(int xi, int yi, int xf, int yf) {

		// Strict containment that needs xi < xf and yi < yf.
		if ((xi < x0) && (xf > x0) && (yi < y0) && (yf > y0)) {
			select = 1;
			return true;
		}

		return false;
	}

	public void setminmax() {

		// An 8-pixel box around the truncated point; x = 50.9 gives xmin 46, xmax 54.
		xmin = (int) miArray.get(0).getX() - 4;
		ymin = (int) miArray.get(0).getY() - 4;
		xmax = xmin + 8;
		ymax = ymin + 8;
	}

	protected double alfa = 0.0; 			/* acumulado de giros */
	protected double longit = 1.0;			/* acumulado de escalados */
	protected double longitx = 1.0;			/* acumulado de escalados en X */
	protected double longity = 1.0;			/* acumulado de escalados en Y */
	protected double longit_old = 1.0; 		/* último escalado */
	protected double longitx_old = 1.0; 	/* último escalado */
	protected double longity_old = 1.0; 	/* último escalado */
	protected double alfa_old = 0.0; 		/* último giro */
	protected double old_xc = 0.0;
	protected double old_yc = 0.0;
	protected double old_b2, old_a2, old_a, old_b;

	/**
	 * The angle is in degrees. alfa is wrapped modulo 2π before adding, and the point turns by the
	 * difference, so 90 about (0,0) takes (10,0) to (0,10).
	 */
	public void girar(double angulo) {
		if (select == 1) {
			micentro();
			double pxc = xc;
			double pyc = yc;
			if (miCenter != null) {
				pxc = miCenter.pxc;
				pyc = miCenter.pyc;
			} else {
				Drawing.miTexto.setText("I'm sorry but I have no Rotation-Center-Point!!");
				return;
			}
			alfa = alfa % (2 * Math.PI);
			alfa_old = alfa;
			alfa += ((angulo * Math.PI) / 180.0);
			// rotar alrededor de (pxc,pyc)
			double seno = Math.sin(alfa - alfa_old);
			double coseno = Math.cos(alfa - alfa_old);
			double xold = (miArray.get(0).getX());
			double yold = (miArray.get(0).getY());
			miArray.set(0, new Point2D.Double(
					((xold - pxc) * coseno - (yold - pyc) * seno + pxc),
					((xold - pxc) * seno + (yold - pyc) * coseno + pyc)));
		}
	}

	/**
	 * The factor is added to the running total and the point is scaled by new/old; from longit 1
	 * with factor 0.5 the ratio is 1.5, so a distance of 10 from the centre becomes 15.
	 */
	public void ampliar(double factor) {
		if (select == 1) {
			micentro();
			double pxc = xc;
			double pyc = yc;
			if (miCenter != null) {
				pxc = miCenter.pxc;
				pyc = miCenter.pyc;
			} else {
				Drawing.miTexto.setText("I'm sorry but I have no Scaling-Center-Point!!...  Please, press BACKUP");
				return;
			}
			longit_old = longit;
			longit += factor;
			double xold = (miArray.get(0).getX());
			double yold = (miArray.get(0).getY());
			double xx = ((xold - pxc) * (longit / longit_old) + pxc);
			double yy = ((yold - pyc) * (longit / longit_old) + pyc);
			miArray.set(0, new Point2D.Double(xx, yy));
		}
	}

	/**
	 * Same as ampliar but only along x, with its own running total.
	 */
	public void ampliarX(double factor) {
		if (select == 1) {
			micentro();
			double pxc = xc;
			if (miCenter != null) {
				pxc = miCenter.pxc;
			} else {
				Drawing.miTexto.setText("I'm sorry but I have no Scaling-Center-Point!!...  Please, press BACKUP");
				return;
			}
			longitx_old = longitx;
			longitx += factor;
			double xold = (miArray.get(0).getX());
			double yold = (miArray.get(0).getY());
			double xx = ((xold - pxc) * (longitx / longitx_old) + pxc);
			miArray.set(0, new Point2D.Double(xx, yold));
		}
	}

	/**
	 * Same as ampliar but only along y, with its own running total.
	 */
	public void ampliarY(double factor) {
		if (select == 1) {
			micentro();
			double pyc = yc;
			if (miCenter != null) {
				pyc = miCenter.pyc;
			} else {
				Drawing.miTexto.setText("I'm sorry but I have no Scaling-Center-Point!!...  Please, press BACKUP");
				return;
			}
			longity_old = longity;
			longity += factor;
			double xold = (miArray.get(0).getX());
			double yold = (miArray.get(0).getY());
			double yy = ((yold - pyc) * (longity / longity_old) + pyc);
			miArray.set(0, new Point2D.Double(xold, yy));
		}
	}

	public int getAlfa() {
		// Hundredths of a degree, so alfa = π/2 gives 9000.
		return (int) (Math.round(alfa * 18000.0 / Math.PI));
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

	/**
	 * The setters overwrite totals without moving the point, which changes the ratio used by the
	 * next scaling.
	 */
	public void setLongit(double double1) {
		longit= double1;
	}	
	
	public void setLongitx(double double1) {
		longitx= double1;
	}	
	
	public void setLongity(double double1) {
		longity= double1;
	}	

}
