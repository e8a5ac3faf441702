import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.io.BufferedWriter;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Base of every figure and of Center. The object joins the list it is made with; the figures
 * override the methods they need, the rest do nothing here.
 */
abstract class Objetos implements Serializable, Cloneable {

	static final long serialVersionUID = 1L;

	int select; /* 0 terminado, 1 objeto seleccionado, i+2 punto i */
	int xmin, xmax, ymin, ymax;

	Color cl = Color.black; /* color de la linea */
	Color cc; /* color de relleno */
	int refill;
	float thickness = 0.5f;
	double uesc = 1;

	int linea;
	float[] dash;
	String tipo_linea;
	String drw = "draw";

	boolean putarr;
	int numarr;
	// The figures test miArrowN != "", so they start as the literal "".
	String miArrow0 = "", miArrow1 = "", miArrow2 = "", miArrow3 = "";

	boolean text_on_path;
	float[] partx;
	float T;
	float xscal1, yscal1;
	boolean flag;
	Center miCenter;

	/**
	 * The base constructor runs first, so the object is in the list before a subclass has set its
	 * own fields.
	 */
	Objetos(ArrayList<Objetos> list) {
		list.add(this);
	}

	public void paint(Graphics g) {
	}

	public void metapost(BufferedWriter bw) {
	}

	public Shape getShape() {
		return null;
	}

	public Shape getSecondShape() {
		return null;
	}

	public ArrayList<Point2D.Double> getMiArray() {
		return null;
	}

	public void setMiArray(ArrayList<Point2D.Double> a) {
	}

	public void moveobj(int x, int y) {
	}

	public void movepoint(int x, int y) {
	}

	public double getPuntoX() {
		return 0;
	}

	public double getPuntoY() {
		return 0;
	}

	public double getCentroX() {
		return 0;
	}

	public double getCentroY() {
		return 0;
	}

	public void micentro() {
	}

	public void centraCenter() {
	}

	public void borraCenter() {
	}

	public void moveCenter(double x, double y) {
	}

	public boolean selectpoint(int x, int y) {
		return false;
	}

	/**
	 * Hit when (x, y) lies within 5*Drawing.u of the outline of getShape().
	 */
	public boolean selectobj(int x, int y) {
		Shape s = getShape();
		if (s == null) {
			return false;
		}
		// The stroked shape is only a band about the outline, so a press well inside a closed
		// figure misses.
		if (new BasicStroke((float) (10 * Drawing.u)).createStrokedShape(s).contains(x, y)) {
			select = 1;
			return true;
		}
		return false;
	}

	public boolean selectrect(int xi, int yi, int xf, int yf) {
		return false;
	}

	/**
	 * Object.clone copies fields shallowly: arrays, lists and the Center stay shared unless a
	 * figure overrides this. The class is Cloneable, so the catch is not reached.
	 */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	public void girar(double angulo) {
	}

	public void ampliar(double factor) {
	}

	public void ampliarX(double factor) {
	}

	public void ampliarY(double factor) {
	}

	public int getAlfa() {
		return 0;
	}

	public double getLongit() {
		return 1;
	}

	public double getLongitx() {
		return 1;
	}

	public double getLongity() {
		return 1;
	}

	public void setLongit(double l) {
	}

	public void setLongitx(double l) {
	}

	public void setLongity(double l) {
	}

	public void addpoint(int x, int y) {
	}

	public boolean done() {
		return false;
	}

	public void newpartx(float[] p) {
		text_on_path = true;
		// Keeps the given array itself, not a copy.
		partx = p;
	}
}
