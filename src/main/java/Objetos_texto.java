/*
 * Represents a text label as a two-point guide segment: point 0 anchors the text, and point 1 sets
 * its direction and, together with the length factors, its drawn scale. Each paint call rebuilds
 * the shape, bounds, anchor and angle from the two points, and girar, ampliar and metapost later
 * read the alfa and miScaleX/miScaleY values it leaves behind. The select value chooses how the
 * label is drawn and what the editing methods touch: 1 comes from rectangle selection or
 * centraCenter and enables the transforms, while 2 and 3 name point 0 or point 1 for movepoint.
 * metapost writes the label as MetaPost source, either as a placed picture or as the setup for
 * text on a path.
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

class Objetos_texto extends Objetos {
	static final long serialVersionUID = 2869328701435804250L;

	/**
	 * Copied from Drawing.placetext when the object is built. metapost uses the values 0, 1 and 2
	 * to choose which corners of the label picture are aligned; any other value writes no draw
	 * line for the default font.
	 */
	int colocatext = Drawing.placetext;

	Color c;

	Color sel = new Color(200, 0, 200);

	/**
	 * Center registered in Drawing.glist. girar and the ampliar methods rotate or scale around its
	 * pxc/pyc, and centraCenter and moveCenter remove the old one from the list before adding a
	 * new one.
	 */
	Center miCenter;

	protected double xc;

	protected double yc;

	/**
	 * Angle in radians from point 0 to point 1, recomputed with atan2 on each paint.
	 */
	protected double alfa = 0;

	protected double alfa_old;

	/**
	 * longit is the overall size factor and longitx/longity are per-axis factors. paint multiplies
	 * them with Drawing.u to get miScaleX/miScaleY, and each *_old copy keeps the previous value
	 * so a step applies only the ratio of the change.
	 */
	protected double longit = 1;

	protected double longit_old = 1;

	protected double longitx = 1;

	protected double longitx_old = 1;

	protected double longity = 1;

	protected double longity_old = 1;

	protected double miScaleX = 1;

	protected double miScaleY = 1;
	
	protected double scale;

	Shape miShape;

	boolean modifica = true;

	int x0, y0, x1, y1;

	/**
	 * Number of points that metapost and girar walk; it matches the two points both constructors
	 * add.
	 */
	int n = 2;

	ArrayList<Point2D.Double> miArray = new ArrayList<Point2D.Double>();

	String letra = null;

	String texto = null;

	/**
	 * Both points start at the click position and the bounds collapse onto it. select 3 makes the
	 * next paint mark point 1 and sync the shared text field.
	 */
	Objetos_texto(int xi, int yi, ArrayList thelist, String tt) {
		super(thelist);
		Drawing.showHandles = 0;
		xmax = x1 = xi;
		xmin = x0 = xi;
		ymax = y1 = yi;
		ymin = y0 = yi;
		miArray.add(new Point2D.Double(x0, y0));
		miArray.add(new Point2D.Double(x1, y1));
		texto = tt;
		select = 3;
	}

	/**
	 * The bounds are left for the setminmax call in the first paint.
	 */
	Objetos_texto(int xi, int yi, int xl, int yl, ArrayList thelist, String tt) {
		super(thelist);
		Drawing.showHandles = 0;
		miArray.add(new Point2D.Double(xi, yi));
		miArray.add(new Point2D.Double(xl, yl));
		texto = tt;
		select = 3;
	}

	public void newfont(String lt) {
		letra = lt;
	}

	public void paint(java.awt.Graphics g) {
		c = cc;
		Graphics2D g2 = (Graphics2D) g;
		BasicStroke stroke = new BasicStroke(thickness);
		g2.setStroke(stroke);
		GeneralPath polygon = new GeneralPath(GeneralPath.WIND_NON_ZERO, 2);

		double xi = miArray.get(0).getX();
		double yi = miArray.get(0).getY();
		polygon.moveTo((float) xi, (float) yi);
		double xl = miArray.get(1).getX();
		double yl = miArray.get(1).getY();
		// Coinciding points get a 10-unit stub to the right, so atan2 gives 0 and the segment has
		// a drawable length; miArray itself is unchanged.
		if (xl == xi && yl == yi) {
			xl = xi + 10;
		}
		polygon.lineTo((float) xl, (float) yl);
		miShape = polygon;
		setminmax();
		micentro();
		alfa = Math.atan2(yl - yi, xl - xi);
		// Example: longit 2, longitx 1 and Drawing.u 1.5 give miScaleX 3.
		miScaleX = longit * longitx * Drawing.u;
		miScaleY = longit * longity * Drawing.u;
		if (select != 0) {
			if (select == 1) {
				micentro();
				stroke = new BasicStroke(0.1f);
				g2.setStroke(stroke);

				g2.setColor(Color.red);
				g2.draw(miShape);
				// The graphics are rotated about point 0 and then scaled, so dividing the anchor
				// by the scale lands the text back on point 0. The inverse scale and rotation then
				// restore g2 for the drawing that follows.
				g2.rotate(alfa, xi, yi);
				g2.scale(miScaleX, miScaleY);
				g2.drawString(texto, (int) ((miArray.get(0).getX()) / miScaleX), (int) ((miArray.get(0).getY()) / miScaleY));
				g2.scale(1 / miScaleX, 1 / miScaleY);
				g2.rotate(-alfa, xi, yi);

				g2.setColor(Color.white);
				g2.fillOval((int) xl - 4, (int) yl - 4, 8, 8);
				g2.setColor(sel);
				g2.drawOval((int) xl - 4, (int) yl - 4, 8, 8);
				g2.fillRect((int) xi - 1, (int) yi - 1, 3, 3);
			} else {
				stroke = new BasicStroke(0.5f);
				g2.setStroke(stroke);
				g.setColor(sel);
				g2.draw(miShape);
				g2.rotate(alfa, xi, yi);
				g2.scale(miScaleX, miScaleY);

				g2.drawString(texto, (int) ((miArray.get(0).getX()) / miScaleX), (int) ((miArray.get(0).getY()) / miScaleY));
				g2.scale(1 / miScaleX, 1 / miScaleY);
				g2.rotate(-alfa, xi, yi);
			}
			// Hovering within 2 units of point 1 while selected switches to point-1 mode.
			if (Math.sqrt((xl - Drawing.mouseX) * (xl - Drawing.mouseX) + (yl - Drawing.mouseY) * (yl - Drawing.mouseY)) < 2 && select != 3) {
				select = 3;
			}
			// Reloaded because xl may still hold the 10-unit stub.
			xl = miArray.get(1).getX();
			yl = miArray.get(1).getY();
			if (select == 3) {
				g2.setColor(Color.green);
				g2.fillOval((int) xl - 4, (int) yl - 4, 9, 9);
				g2.setColor(sel);
				g2.drawOval((int) xl - 4, (int) yl - 4, 9, 9);
				// In point-1 mode the shared text field and the label stay in step: an empty field
				// receives the current text, and otherwise the field's text replaces the label.
				// Focus is grabbed on every repaint.
				if (Drawing.miTexto.getText().length() == 0) {
					Drawing.miTexto.setText(texto);
				} else if (Drawing.miTexto.getText().length() > 0) {
					texto = Drawing.miTexto.getText();
				}
				Drawing.miTexto.grabFocus();
			}
		}
		// Point 0 is marked while the mouse is within 2 units of it or while it is the selected
		// point.
		if (Math.sqrt((xi - Drawing.mouseX) * (xi - Drawing.mouseX) + (yi - Drawing.mouseY) * (yi - Drawing.mouseY)) < 2
			|| select == 2) {
			g2.setColor(Color.green);
			g2.fillOval((int) xi - 3, (int) yi - 3, 7, 7);
			g2.setColor(Color.red);
			g2.drawOval((int) xi - 3, (int) yi - 3, 7, 7);
		}
		// An unselected label is drawn with the line colour cl and a thin stroke.
		if (select == 0) {
			stroke = new BasicStroke(0.1f);
			g2.setStroke(stroke);
			g2.setColor(cl);
			g2.draw(miShape);
			g2.rotate(alfa, xi, yi);
			g2.scale(miScaleX, miScaleY);

			g2.drawString(texto, (int) ((miArray.get(0).getX()) / miScaleX), (int) ((miArray.get(0).getY()) / miScaleY));
			g2.scale(1 / miScaleX, 1 / miScaleY);
			g2.rotate(-alfa, xi, yi);
		}
		if (select == 0 || select == 1) {
			stroke = new BasicStroke(0.5f);
			// A label placed by a click still has both points together: the same 10-unit stub as
			// above gives the direction, where a zero length would make point 1 NaN.
			if (xl == xi && yl == yi) {
				xl = xi + 10;
			}
			// The test 6 * texto.length() != 0 skips empty text. The target length is 6 units per
			// character.
			double sqr = Math.sqrt((xl - xi) * (xl - xi) + (yl - yi) * (yl - yi));

			// Adjust the end point so the guide line matches the text length
			if (6 * texto.length() != 0 && Math.abs(6 * texto.length() - sqr) > 10) {
				// Example: "abc" targets 18; with sqr 30 the gap of 12 exceeds 10, so point 1 is
				// moved along the same direction to 18·miScaleX in x and 18·miScaleY in y from
				// point 0.
				double xnw = (6 * texto.length() * (xl - xi)) * miScaleX / sqr + xi;
				double ynw = (6 * texto.length() * (yl - yi)) * miScaleY / sqr + yi;
				miArray.set(1, new Point2D.Double(xnw, ynw));
			}
		}
		g2.setStroke(stroke);
	}

	public void metapost(BufferedWriter mp) {
		double xl = miArray.get(1).getX();
		double yl = miArray.get(1).getY();
		double[] xw = new double[n];
		double[] yw = new double[n];
		for (int j = 0; j < n; j++) {
			xw[j] = miArray.get(j).getX();
			yw[j] = miArray.get(j).getY();
		}
		xscal1 = (float) miScaleX;
		yscal1 = (float) miScaleY;

		// Angles under 0.004 rad are snapped to 0 in the field itself, so nearly level labels are
		// written with no rotation.
		if (Math.abs(alfa) < 0.004) {
			alfa = 0.0;
		}
		// Colour components of cl are scaled into the range 0..1.
		float r = (float) cl.getRed() / 255;
		float g = (float) cl.getGreen() / 255;
		float b = (float) cl.getBlue() / 255;
		try {
			// Converts the screen position to MetaPost units and flips the downward screen axis: x
			// is xw[0]/(10·uesc) and y is 118·u minus yw[0]/(10·uesc). Example: u=1, uesc=1 and
			// yw[0]=200 give y=98.
			float y = (float) (118.0 * Drawing.u - yw[0] / (10 * uesc));
			int i = (int) (10 * r);
			int j = (int) (10 * g);
			int k = (int) (10 * b);
			// If each component is below 0.1, so that its tenths truncate to 0, exact black is
			// written.
			if (i == 0 && j == 0 && k == 0) {
				mp.write("col:=(0,0,0);\n");
			} else {
				mp.write("col:=(" + r + "," + g + "," + b + ");\n");
			}
			if (!text_on_path) {
				if (letra == null) {
					mp.write("picture p;\np:=thelabel(btex " + texto + " etex , (0,0));\n");
					// Each branch draws p scaled, slanted by T and rotated by −alfa in degrees
					// (the screen y axis points down), then shifted to the anchor plus an offset
					// between two corners of the equally transformed picture. Branch 1 adds half
					// of ulcorner minus llcorner.
					if (colocatext == 1)
						// ulcorner a c - llcorner a c
						mp.write("draw p xscaled " + xscal1 + " yscaled " + yscal1 + " slanted " + T + " rotated "
							+ (float) (alfa * (-180) / Math.PI) + " shifted (" + "(" + (float) (xw[0] / (10 * uesc))
							+ "u," + y + "u) +" + "(ulcorner p xscaled " + xscal1 + " yscaled " + yscal1 + " slanted "
							+ T + " rotated " + (float) (alfa * (-180) / Math.PI) + " -llcorner p xscaled " + xscal1
							+ " yscaled " + yscal1 + " slanted " + T + " rotated " + (float) (alfa * (-180) / Math.PI)
							+ ")/2) withcolor col;\n");
					// ulcorner a c - center a c
					else if (colocatext == 2)
						mp.write("draw p xscaled " + xscal1 + " yscaled " + yscal1 + " slanted " + T + " rotated "
							+ (float) (alfa * (-180) / Math.PI) + " shifted (" + "(" + (float) (xw[0] / (10 * uesc))
							+ "u," + y + "u) +" + "ulcorner p xscaled " + xscal1 + " yscaled " + yscal1 + " slanted "
							+ T + " rotated " + (float) (alfa * (-180) / Math.PI) + " -center p xscaled " + xscal1
							+ " yscaled " + yscal1 + " slanted " + T + " rotated " + (float) (alfa * (-180) / Math.PI)
							+ ") withcolor col;\n");
					// center a c - llcorner a c
					else if (colocatext == 0)
						mp.write("draw p xscaled " + xscal1 + " yscaled " + yscal1 + " slanted " + T + " rotated "
							+ (float) (alfa * (-180) / Math.PI) + " shifted (" + "(" + (float) (xw[0] / (10 * uesc))
							+ "u," + y + "u) +" + "center p xscaled " + xscal1 + " yscaled " + yscal1 + " slanted " + T
							+ " rotated " + (float) (alfa * (-180) / Math.PI) + " -llcorner p xscaled " + xscal1
							+ " yscaled " + yscal1 + " slanted " + T + " rotated " + (float) (alfa * (-180) / Math.PI)
							+ ") withcolor col;\n");
				} else {
					// A named font switches to a string label with prologues set to 2 and then
					// restored to 0. A double quote would end the string, so it is joined in as
					// char 34.
					mp.write("\nprologues:=2;\npicture p;\ndefaultfont:=\"" + letra + "\";\n" + "p:=thelabel(\""
						+ texto.replace("\"", "\" & char 34 & \"") + "\" , (0,0));\n" + "draw p xscaled " + xscal1 + " yscaled " + yscal1 + " slanted "
						+ T + " rotated " + (float) (alfa * (-180) / (float) Math.PI) + " shifted (" + xw[0] / (10 * uesc) + "u,"
						+ y + "u) withcolor col;\n" + "prologues:=0;\n");
				}
			}
			// Set by setPath. This branch writes only the font input, the variables and the string
			// ss holding the text, with double quotes joined in as char 34; it writes no draw
			// command.
			if (text_on_path) {
				mp
					.write("color llc;\n"
						+ "input fonts/txp;\n"
						+ "xscal1:=1; yscal1:=1; slan:=0; scafig:=1; hy:=-3.0; tt:=0.0; sep:=0.0; lin:=0.0;\n"
						+ "string ss;\n");
				// A named font also inputs its font file.
				if (letra != null) {
					mp.write("input fonts/f" + letra + ";\n" + "defaultfont:=\"" + letra + "\";\n");
				}
				mp.write("ss:=\"" + texto.replace("\"", "\" & char 34 & \"") + "\";\n");
			}
		} catch (IOException e) {
		}
	}

	/**
	 * Bounds the two points, padded 5 units left, right and below and 15 units above (smaller y).
	 * Example: a point at (100,200) gives x 95..105 and y 185..205.
	 */
	public void setminmax() {
		xmin = 100000;
		ymin = 100000;
		xmax = -100000;
		ymax = -100000;
		for (int j = 0; j < 2; j++) {
			double xl = miArray.get(j).getX();
			double yl = miArray.get(j).getY();
			if (xl - 5 < xmin) {
				xmin = (int) xl - 5;
			}
			if (yl - 15 < ymin) {
				ymin = (int) yl - 15;
			}
			if (xl + 5 > xmax) {
				xmax = (int) (xl + 5);
			}
			if (yl + 5 > ymax) {
				ymax = (int) (yl + 5);
			}
		}
	}

	public Shape getShape() {
		return miShape;
	}

	public ArrayList<Point2D.Double> getMiArray() {
		return miArray;
	}

	/**
	 * Shifts both points by the same amount and then recomputes the bounds.
	 */
	public void moveobj(int dxl, int dyl) {
		for (int i = 0; i < miArray.size(); i++) {
			double xl = miArray.get(i).getX();
			double yl = miArray.get(i).getY();
			miArray.set(i, new Point2D.Double(xl + dxl, yl + dyl));
		}
		setminmax();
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
	 * The centre is point 0, the text anchor, not the midpoint of the segment.
	 */
	public void micentro() {
		xc = miArray.get(0).getX();
		yc = miArray.get(0).getY();
	}

	/**
	 * Uses xc/yc as left by the last micentro call, replaces any existing Center in glist, and
	 * selects the whole object.
	 */
	public void centraCenter() {
		if (miCenter != null) {
			int index = Drawing.glist.indexOf(miCenter);
			if (index > -1) {
				Drawing.glist.remove(index);
			}
			miCenter = null;
		}
		miCenter = new Center(xc, yc, Drawing.glist);
		select = 1;
	}

	public void borraCenter() {
		if (miCenter != null) {
			int index = Drawing.glist.indexOf(miCenter);
			if (index > -1) {
				Drawing.glist.remove(index);
			}
			miCenter = null;
		}
	}

	public void moveCenter(double x, double y) {
		if (miCenter != null) {
			int index = Drawing.glist.indexOf(miCenter);
			if (index > -1) {
				Drawing.glist.remove(index);
			}
			miCenter = null;
		}
		miCenter = new Center(x, y, Drawing.glist);
	}

	/**
	 * select 2 moves point 0 and select 3 moves point 1. Any other value moves nothing but still
	 * recomputes the bounds.
	 */
	public void movepoint(int dxl, int dyl) {
		if (select > 1) {
			double xl = miArray.get(select - 2).getX();
			double yl = miArray.get(select - 2).getY();
			miArray.set(select - 2, new Point2D.Double(xl + dxl, yl + dyl));
		}
		setminmax();
	}

	/**
	 * A hit means lying within 4·u on each axis, a square test. Point 0 is checked first, so it
	 * wins when the two points overlap.
	 */
	public boolean selectpoint(int xp, int yp) {
		for (int j = 0; j < 2; j++) {
			double xq = miArray.get(j).getX();
			double yq = miArray.get(j).getY();
			if (xp - (int) (xq) < 4 * Drawing.u && xp - (int) (xq) > -4 * Drawing.u && yp - (int) (yq) < 4 * Drawing.u
				&& yp - (int) (yq) > -4 * Drawing.u) {
				select = j + 2;
				return true;
			}
		}
		return false;
	}

	/**
	 * The rectangle must strictly contain the padded bounds, with xi<xl and yi<yl.
	 */
	public boolean selectrect(int xi, int yi, int xl, int yl) {
		setminmax();
		if (xi < xmin && xl > xmax && yi < ymin && yl > ymax) {
			select = 1;
			return true;
		}
		return false;
	}

	public Object clone() {
		try {
			Objetos clon_objt = (Objetos) super.clone();
			miArray = (ArrayList<Point2D.Double>) miArray.clone();
			return clon_objt;
		} catch (Exception e) {
			System.out.println("No clonado!!");
			return null;
		}
	}

	/**
	 * Acts only when the whole object is selected and a Center exists. Both points are rotated by
	 * ang degrees about the centre, with alfa first reduced modulo 2π. Example: ang 90 turns
	 * (10,0) about (0,0) into (0,10).
	 */
	public void girar(double ang) {
		double xr;
		double yr;
		double xl;
		double yl;
		if (select == 1) {
			micentro();
			if (miCenter != null) {
				xr = miCenter.pxc;
				yr = miCenter.pyc;
				alfa %= 2*Math.PI;
				alfa_old = alfa;
				alfa += ang * Math.PI / 180;
				double sn = Math.sin(alfa - alfa_old);
				double cs = Math.cos(alfa - alfa_old);
				for (int j = 0; j < n; j++) {
					xl = miArray.get(j).getX();
					yl = miArray.get(j).getY();
					miArray.set(j, new Point2D.Double((xl - xr) * cs - (yl - yr) * sn + xr,
						(xl - xr) * sn + (yl - yr) * cs + yr));
				}
			} else
				Drawing.miTexto.setText("I'm sorry but I have no Rotation-Center-Point!!");
		}
	}

	/**
	 * Scales the distance of each point from the centre by longit/longit_old. Example: longit 1
	 * with dl 0.5 becomes 1.5, so the points move 1.5 times farther out, and paint also enlarges
	 * the text through the longit factor.
	 */
	public void ampliar(double dl) {
		double xr;
		double yr;
		double xl;
		double yl;
		if (select == 1) {
			micentro();
			if (miCenter != null) {
				xr = miCenter.pxc;
				yr = miCenter.pyc;
				longit_old = longit;
				longit += dl;
				for (int j = 0; j < miArray.size(); j++) {
					xl = miArray.get(j).getX();
					yl = miArray.get(j).getY();
					xl = (xl - xr) * (longit / longit_old) + xr;
					yl = (yl - yr) * (longit / longit_old) + yr;
					miArray.set(j, new Point2D.Double(xl, yl));
				}
			} else {
				Drawing.miTexto.setText("I'm sorry but I have no Scaling-Center-Point!!...  Please, press BACKUP");
			}
		}
	}

	/**
	 * Same as ampliar, but only x coordinates are scaled, by the change in longitx.
	 */
	public void ampliarX(double dl) {
		double xr;
		double xl;
		if (select == 1) {
			micentro();
			if (miCenter != null) {
				xr = miCenter.pxc;
				longitx_old = longitx;
				longitx += dl;
				for (int j = 0; j < miArray.size(); j++) {
					xl = miArray.get(j).getX();
					double yl = miArray.get(j).getY();
					xl = (xl - xr) * (longitx / longitx_old) + xr;
					miArray.set(j, new Point2D.Double(xl, yl));
				}
			} else {
				Drawing.miTexto.setText("I'm sorry but I have no Scaling-Center-Point!!...  Please, press BACKUP");
			}
		}
	}

	/**
	 * Same as ampliar, but only y coordinates are scaled, by the change in longity.
	 */
	public void ampliarY(double dl) {
		double yr;
		if (select == 1) {
			micentro();
			if (miCenter != null) {
				yr = miCenter.pyc;
				longity_old = longity;
				longity += dl;
				for (int j = 0; j < miArray.size(); j++) {
					double xl = miArray.get(j).getX();
					double yl = miArray.get(j).getY();
					yl = (yl - yr) * (longity / longity_old) + yr;
					miArray.set(j, new Point2D.Double(xl, yl));
				}
			} else {
				Drawing.miTexto.setText("I'm sorry but I have no Scaling-Center-Point!!...  Please, press BACKUP");
			}
		}
	}

	/**
	 * Returns hundredths of a degree; for example, alfa π/2 gives 9000.
	 */
	public int getAlfa() {
		return (int) Math.round(alfa * 18000 / Math.PI);
	}

	public void setPath() {
		text_on_path = true;
	}

	public double getLongit() {
		// Devuelve valor de la longitud del texto.
		return longit;
	}

	public double getLongitx() {
		// Devuelve valor de la anchura del texto.
		return longitx;
	}

	public double getLongity() {
		// Devuelve valor de la altura del texto.
		return longity;
	}
	
	public void setLongit(double longit){
		this.longit = longit;
	}
	
	public void setLongitx(double longitx){
		this.longitx = longitx;
	}
	
	public void setLongity(double longity){
		this.longity = longity;
	}

	public void setEscala(double scale) {
		this.scale = scale;
	}
	
	/**
	 * Sets the shared factor longit, so the y scale changes too. paint recomputes miScaleX from
	 * longit·longitx·u, so the value written here lasts only until the next paint.
	 */
	public void setScaleX(double scalex) {
		longit = scalex;
		longitx = 1;
		miScaleX = scalex;

	}

	public void setScaleY(double scaley) {
		longit = scaley;
		longity = 1;
		miScaleY = scaley;
	
	}

}
