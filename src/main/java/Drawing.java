/*
 * The file holds the Swing editor window and the logic of its tools and buttons. Toolbar buttons
 * and canvas mouse events call static methods that change shared static state: glist, tool,
 * actual, nuevo, grabbed and the rubber band. The canvas is then repainted through pintar. A
 * gesture must run as press, then any drags, then release: press sets lastX/lastY and grabbed,
 * drag moves by the difference from them, and release ends the band and clears grabbed. The export
 * writes a MetaPost header, then asks each object of glist, in list order, to write itself.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.function.Consumer;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The editor window and the program's start. The tool, the figure being built and the work of
 * each mouse event and button are static, so they run without a window as well.
 */
class Drawing extends JFrame implements Constants {

	static final long serialVersionUID = 1L;

	/**
	 * Scale of the hit tolerance: Objetos.selectobj strokes an outline 10*u wide, so with u = 1 a
	 * click within 5 pixels of the outline hits it.
	 */
	static double u = 1;
	/**
	 * Paint and export order. Later entries are drawn on top, and seleccionar searches them first.
	 */
	static ArrayList<Objetos> glist = new ArrayList<Objetos>();
	static JTextField miTexto = new JTextField();
	static int mouseX, mouseY;
	static int showHandles;
	/**
	 * cap and join grow by one on each press, and the style shown is the index mod 3. Starting at
	 * 1 they read rounded, and one press gives butt or mitered.
	 */
	static int cap = 1, cap_last = 1;
	static int join = 1, join_last = 1;
	/**
	 * 0 left, 1 center, 2 right, as set by the Left, Center text and Right buttons.
	 */
	static int placetext;

	static String tool = "Select";
	static Objetos actual; /* figura de varios puntos que se esta construyendo */
	static Objetos nuevo; /* ultima figura dibujada */
	static Objetos grabbed; /* figura que se arrastra con Select */
	static boolean porPunto; /* grabbed por un punto o entera */
	/**
	 * Pointer position at the previous press or drag; drag moves figures by the difference from
	 * it.
	 */
	static int lastX, lastY;
	/**
	 * Corner 0 is the press point and corner 1 follows the drag; the corners may come in any
	 * order.
	 */
	static int bandX0, bandY0, bandX1, bandY1;
	static boolean band;
	/**
	 * espi is the number of turns; sentido is the option index from pedirEspiral, 0 clockwise and
	 * 1 counterclockwise.
	 */
	static int espi = 1, sentido = 0;

	JComponent lienzo;

	Drawing() {
		super("Drawing");
		getContentPane().setLayout(new BorderLayout());
		// The canvas only delegates to the static pintar, so the same painting can go to an image
		// with no window.
		lienzo = new JComponent() {
			static final long serialVersionUID = 1L;

			public void paint(Graphics g) {
				pintar(g);
			}
		};
		lienzo.setPreferredSize(new Dimension(800, 600));
		// One adapter serves as both mouse and motion listener. Each event hands its coordinates
		// to a static handler and then repaints.
		MouseAdapter raton = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				press(e.getX(), e.getY());
				lienzo.repaint();
			}

			public void mouseDragged(MouseEvent e) {
				drag(e.getX(), e.getY());
				lienzo.repaint();
			}

			public void mouseReleased(MouseEvent e) {
				release(e.getX(), e.getY());
				lienzo.repaint();
			}

			public void mouseMoved(MouseEvent e) {
				mouseX = e.getX();
				mouseY = e.getY();
				lienzo.repaint();
			}
		};
		lienzo.addMouseListener(raton);
		lienzo.addMouseMotionListener(raton);
		// Labels can show what is typed in this field, so every edit repaints the canvas.
		miTexto.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				lienzo.repaint();
			}

			public void removeUpdate(DocumentEvent e) {
				lienzo.repaint();
			}

			public void changedUpdate(DocumentEvent e) {
				lienzo.repaint();
			}
		});

		JToolBar barra = new JToolBar(JToolBar.VERTICAL);
		barra.setLayout(new GridLayout(0, 2));
		// herramientas and iconos are parallel arrays: index i pairs a tool name with its icon, so
		// both must keep the same length and order.
		String[] herramientas = { "Point", "Line", "Rectangle", "Polygon", "Bezier", "Closed Bezier", "B-spline",
			"Closed B-spline", "Spiral", "Text", "Select", "Place center" };
		Icon[] iconos = { pointicon, lineicon, rectangleicon, polygonicon, beziericon, closebeziericon, bsplineicon,
			closesplineicon, spiralicon, placeicon, selecticon, centeryes };
		for (int i = 0; i < herramientas.length; i++) {
			final String nombre = herramientas[i];
			boton(barra, nombre, iconos[i], e -> {
				// Spiral first asks for turns and direction; a cancel or a bad answer keeps the
				// previous tool.
				if (nombre.equals("Spiral") && !pedirEspiral()) {
					return;
				}
				setTool(nombre);
			});
		}
		boton(barra, "Editor", editoricon, e -> editor());
		boton(barra, "Control", control, e -> control());
		boton(barra, "Center", centericon, e -> center());
		boton(barra, "Remove center", centerno, e -> removeCenter());
		// conNumero runs the action only for a parsed number, so a cancel or a typo changes
		// nothing.
		boton(barra, "Rotate", modifyicon, e -> conNumero("Degrees:", d -> rotate(d)));
		boton(barra, "Scale", scaleicon,
			e -> conNumero("Step added to the scale (0.5 makes 1.5 times):", d -> scale(d)));
		boton(barra, "Scale X", scaleicon, e -> conNumero("Step added to the scale in X:", d -> scaleX(d)));
		boton(barra, "Scale Y", scaleicon, e -> conNumero("Step added to the scale in Y:", d -> scaleY(d)));
		boton(barra, "Clone", cloneicon, e -> cloneSelected());
		boton(barra, "Color", coloricon, e -> {
			Color c = JColorChooser.showDialog(this, "Line color", Color.black);
			if (c != null) color(c);
		});
		boton(barra, "Fill color", fillcoloricon, e -> {
			Color c = JColorChooser.showDialog(this, "Fill color", Color.white);
			if (c != null) fillColor(c);
		});
		boton(barra, "Unfill", unfillicon, e -> unfill());
		boton(barra, "Thickness", thicknessicon, e -> conNumero("Thickness (bp):", d -> thickness(d.floatValue())));
		boton(barra, "Dashed", strokeicon, e -> dashed());
		boton(barra, "Cap", noicon, e -> cap());
		boton(barra, "Join", noicon, e -> nextJoin());
		boton(barra, "Left", lefticon, e -> placetext = 0);
		boton(barra, "Center text", centericon, e -> placetext = 1);
		boton(barra, "Right", righticon, e -> placetext = 2);
		// A cancelled dialog passes null; font also turns a blank answer into null.
		boton(barra, "Font", fonticon, e -> font(JOptionPane.showInputDialog(this, "TeX font (cmr10):")));
		// The dialog only records the choice; Place arrow later reads it from
		// ChooseArrow.newFlecha and yesarrow.
		boton(barra, "Arrow type", arrowsicon, e -> ChooseArrow.getOnly().setVisible(true));
		boton(barra, "Place arrow", arrowsicon, e -> placeArrow());
		boton(barra, "Text on path", placeicon, e -> textOnPath());
		boton(barra, "Metapost", mposticon, e -> {
			JFileChooser fc = new JFileChooser(".");
			fc.setSelectedFile(new File("drawing.mp"));
			// An IOException does not escape the button; its message is shown in the text field
			// instead.
			if (fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
				try {
					writeMetapost(fc.getSelectedFile());
					miTexto.setText("Written " + fc.getSelectedFile());
				} catch (IOException ex) {
					miTexto.setText("Not written: " + ex.getMessage());
				}
			}
		});

		getContentPane().add("West", barra);
		getContentPane().add("Center", lienzo);
		getContentPane().add("South", miTexto);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		pack();
		setVisible(true);
	}

	public static void main(String[] args) {
		new Drawing();
	}

	/**
	 * Wraps every action so the canvas repaints after it, whatever the action changed.
	 */
	void boton(JToolBar barra, String nombre, Icon icono, ActionListener a) {
		JButton b = new JButton(nombre, icono);
		b.addActionListener(e -> {
			a.actionPerformed(e);
			lienzo.repaint();
		});
		barra.add(b);
	}

	/**
	 * Returns null on cancel or on text that does not parse, after putting the bad text in the
	 * field; "  2.5 " parses as 2.5 because of trim.
	 */
	Double pedirNumero(String pregunta) {
		String s = JOptionPane.showInputDialog(this, pregunta);
		try {
			return s == null ? null : Double.valueOf(s.trim());
		} catch (NumberFormatException ex) {
			miTexto.setText("Not a number: " + s);
			return null;
		}
	}

	void conNumero(String pregunta, Consumer<Double> accion) {
		Double d = pedirNumero(pregunta);
		if (d != null) {
			accion.accept(d);
		}
	}

	/**
	 * Turns are truncated: 2.9 gives 2, and 0.5 gives 0, which is refused. A closed dialog returns
	 * a negative index. espi and sentido change only when both answers are valid.
	 */
	boolean pedirEspiral() {
		Double d = pedirNumero("Turns (1 or more):");
		if (d == null || d.intValue() < 1) {
			return false;
		}
		Object[] sentidos = { "Clockwise", "Counterclockwise" };
		int s = JOptionPane.showOptionDialog(this, "Direction:", "Spiral", JOptionPane.DEFAULT_OPTION,
			JOptionPane.QUESTION_MESSAGE, null, sentidos, sentidos[0]);
		if (s < 0) {
			return false;
		}
		espi = d.intValue();
		sentido = s;
		return true;
	}

	/**
	 * What the canvas shows: white, then every object of glist on a fresh copy of g.
	 */
	static void pintar(Graphics g) {
		g.setColor(Color.white);
		// A fixed 4000 by 4000 white fill clears the canvas up to that size.
		g.fillRect(0, 0, 4000, 4000);
		for (int i = 0; i < glist.size(); i++) {
			// Each object paints on its own copy of g, so a colour or stroke it sets does not
			// carry over to the next object.
			Graphics gg = g.create();
			glist.get(i).paint(gg);
			gg.dispose();
		}
		// The band is drawn last, on top. min and abs make any drag direction give a proper
		// rectangle.
		if (band) {
			g.setColor(Color.gray);
			g.drawRect(Math.min(bandX0, bandX1), Math.min(bandY0, bandY1), Math.abs(bandX1 - bandX0),
				Math.abs(bandY1 - bandY0));
		}
	}

	/**
	 * Choosing a tool finishes the figure being built.
	 */
	static void setTool(String t) {
		if (actual != null) {
			// Clearing select on actual ends the figure. Clearing nuevo stops a later drag from
			// moving a point of the previous figure.
			actual.select = 0;
			actual = null;
		}
		nuevo = null;
		tool = t;
	}

	static void press(int x, int y) {
		mouseX = x;
		mouseY = y;
		lastX = x;
		lastY = y;
		if (tool.equals("Select")) {
			seleccionar(x, y);
			return;
		}
		// Place center moves the center of each selected figure to the click and creates nothing.
		if (tool.equals("Place center")) {
			for (Objetos o : selected()) {
				o.moveCenter(x, y);
			}
			return;
		}
		// Every figure except the one being built loses its selection before a new point or figure
		// is made.
		for (Objetos o : glist) {
			if (o != actual) {
				o.select = 0;
			}
		}
		// While a multi-point figure is open, each press adds a point to it; once done() reports
		// true the figure closes and later presses start a new one.
		if (actual != null) {
			actual.addpoint(x, y);
			if (actual.done()) {
				actual.select = 0;
				actual = null;
			}
			return;
		}
		// Figures made in one gesture set only nuevo; Polygon, Bezier and B-spline also set
		// actual, so later presses add points to them. A tool name not listed here creates
		// nothing.
		switch (tool) {
		case "Point":
			nuevo = new Objetos_punto(x, y, glist);
			break;
		case "Line":
			nuevo = new Objetos_linea(x, y, glist);
			break;
		case "Rectangle":
			nuevo = new Objetos_rect(x, y, glist);
			break;
		case "Spiral":
			nuevo = new Objetos_espiral(x, y, espi, sentido, glist);
			break;
		case "Text":
			nuevo = new Objetos_texto(x, y, glist, miTexto.getText());
			break;
		case "Polygon":
			nuevo = actual = new Objetos_poly(x, y, glist);
			break;
		case "Bezier":
		case "Closed Bezier":
			nuevo = actual = new Objetos_bezier(x, y, tool.equals("Closed Bezier"), glist);
			break;
		case "B-spline":
		case "Closed B-spline":
			nuevo = actual = new Objetos_spline(x, y, tool.equals("Closed B-spline"), glist);
			break;
		}
	}

	/**
	 * Two passes run from the top of glist down. The first looks for a point, the second for an
	 * outline, so a point of a lower figure wins over the outline of a higher one. Centers are
	 * skipped in both passes and keep their select. A press that hits nothing starts a zero-size
	 * band at the press point.
	 */
	static void seleccionar(int x, int y) {
		grabbed = null;
		for (int i = glist.size() - 1; i >= 0 && grabbed == null; i--) {
			Objetos o = glist.get(i);
			if (!(o instanceof Center) && o.selectpoint(x, y)) {
				grabbed = o;
				porPunto = true;
			}
		}
		for (int i = glist.size() - 1; i >= 0 && grabbed == null; i--) {
			Objetos o = glist.get(i);
			if (!(o instanceof Center) && o.selectobj(x, y)) {
				grabbed = o;
				porPunto = false;
			}
		}
		for (Objetos o : glist) {
			if (o != grabbed && !(o instanceof Center)) {
				o.select = 0;
			}
		}
		if (grabbed == null) {
			band = true;
			bandX0 = bandX1 = x;
			bandY0 = bandY1 = y;
		}
	}

	static void drag(int x, int y) {
		// Moves are relative to the previous event. For example, a press at (100, 200) and a drag
		// to (300, 250) give dx = 200 and dy = 50, and a second drag adds to the first.
		int dx = x - lastX, dy = y - lastY;
		lastX = x;
		lastY = y;
		mouseX = x;
		mouseY = y;
		if (tool.equals("Select")) {
			if (grabbed != null && porPunto) {
				grabbed.movepoint(dx, dy);
			} else if (grabbed != null) {
				grabbed.moveobj(dx, dy);
			} else if (band) {
				bandX1 = x;
				bandY1 = y;
			}
			return;
		}
		// select above 1 means point select-2 is held. While drawing, that point of the new figure
		// follows the drag, which is how a Line's far end reaches the release point.
		if (nuevo != null && nuevo.select > 1 && !tool.equals("Point") && !tool.equals("Place center")) {
			nuevo.movepoint(dx, dy);
		}
	}

	static void release(int x, int y) {
		if (tool.equals("Select")) {
			if (band) {
				band = false;
				// Each figure except Centers tests itself against the band, normalised with the
				// release point as its far corner.
				for (Objetos o : glist) {
					if (!(o instanceof Center)) {
						o.selectrect(Math.min(bandX0, x), Math.min(bandY0, y), Math.max(bandX0, x),
							Math.max(bandY0, y));
					}
				}
			}
			grabbed = null;
			return;
		}
		// A figure made in one gesture is finished on release. Text keeps its select, so a new
		// label stays held.
		if (actual == null && nuevo != null && !tool.equals("Text")) {
			nuevo.select = 0;
		}
	}

	/**
	 * The figures with select 1, Centers left out; a copy, since some buttons add to glist.
	 */
	static ArrayList<Objetos> selected() {
		// Returns a new list, so callers can add to glist while they loop over it.
		ArrayList<Objetos> s = new ArrayList<Objetos>();
		for (Objetos o : glist) {
			if (o.select == 1 && !(o instanceof Center)) {
				s.add(o);
			}
		}
		return s;
	}

	static void editor() {
		new Objetos_write(glist, miTexto.getText());
	}

	static void control() {
		showHandles = (showHandles == 1) ? 0 : 1;
	}

	static void center() {
		for (Objetos o : selected()) {
			o.centraCenter();
		}
	}

	static void removeCenter() {
		for (Objetos o : selected()) {
			o.borraCenter();
		}
	}

	static void rotate(double grados) {
		for (Objetos o : selected()) {
			o.girar(grados);
		}
	}

	static void scale(double paso) {
		for (Objetos o : selected()) {
			o.ampliar(paso);
		}
	}

	static void scaleX(double paso) {
		for (Objetos o : selected()) {
			o.ampliarX(paso);
		}
	}

	static void scaleY(double paso) {
		for (Objetos o : selected()) {
			o.ampliarY(paso);
		}
	}

	static void cloneSelected() {
		// Object.clone copies the fields. The copy, appended on top, keeps select 1 while the
		// original drops to 0, so the selection moves to the copies.
		for (Objetos o : selected()) {
			glist.add((Objetos) o.clone());
			o.select = 0;
		}
	}

	static void color(Color c) {
		for (Objetos o : selected()) {
			o.cl = c;
		}
	}

	static void fillColor(Color c) {
		for (Objetos o : selected()) {
			o.cc = c;
			// refill 1 turns the fill on with cc; unfill sets 0 and keeps cc.
			o.refill = 1;
		}
	}

	static void unfill() {
		for (Objetos o : selected()) {
			o.refill = 0;
		}
	}

	static void thickness(float t) {
		for (Objetos o : selected()) {
			o.thickness = t;
		}
	}

	static void dashed() {
		for (Objetos o : selected()) {
			// Only linea is toggled; dash and tipo_linea are rewritten on every call, so a second
			// press turns dashing off again.
			o.linea = (o.linea == 0) ? 1 : 0;
			o.dash = new float[] { 3f, 3f };
			o.tipo_linea = " dashed evenly;\n";
		}
	}

	static void cap() {
		// Only the counter and the message change here; figures already drawn keep their own cap.
		cap++;
		String[] estilos = { "squared", "rounded", "butt" };
		miTexto.setText("Line cap of new figures: " + estilos[cap % 3]);
	}

	static void nextJoin() {
		join++;
		String[] estilos = { "beveled", "rounded", "mitered" };
		miTexto.setText("Line join of new figures: " + estilos[join % 3]);
	}

	static void font(String letra) {
		// A blank name becomes null, as a cancel does; only text labels are changed.
		if (letra != null && letra.trim().length() == 0) {
			letra = null;
		}
		for (Objetos o : selected()) {
			if (o instanceof Objetos_texto) {
				((Objetos_texto) o).newfont(letra);
			}
		}
	}

	/**
	 * Digits of ChooseArrow.newFlecha from the top: type, size, angle, tip, number, mode.
	 */
	static void placeArrow() {
		int c = ChooseArrow.newFlecha;
		// For example, 266222 gives size 6, so ahlength is 7bp; angle 6, which picks angulos[5] =
		// 90; and number 2, which gives drawdblarrow whatever the mode. 133112 gives 4bp, 45
		// degrees and, with mode 2, drawarrow reverse. The angle digit must be 1 to 6 to index
		// angulos.
		int size = c / 10000 % 10, angle = c / 1000 % 10, number = c / 10 % 10, mode = c % 10;
		int[] angulos = { 20, 30, 45, 60, 75, 90 };
		for (Objetos o : selected()) {
			o.putarr = ChooseArrow.yesarrow;
			o.numarr = c;
			if (ChooseArrow.yesarrow) {
				o.miArrow0 = "ahlength:=" + (size + 1) + "bp;\n";
				o.miArrow1 = "ahangle:=" + angulos[angle - 1] + ";\n";
				o.drw = (number == 2) ? "drawdblarrow" : (mode == 2) ? "drawarrow reverse" : "drawarrow";
			} else {
				o.drw = "draw";
				o.miArrow0 = "";
				o.miArrow1 = "";
			}
		}
	}

	/**
	 * The first selected label follows the selected curves; it moves in glist to just before the
	 * first of them, so its string is set before they use it.
	 */
	static void textOnPath() {
		Objetos_texto label = null;
		Objetos primero = null;
		for (Objetos o : selected()) {
			if (o instanceof Objetos_texto && label == null) {
				label = (Objetos_texto) o;
			}
			// Every selected curve gets the fixed partx values, even when the check below then
			// fails for want of a label.
			if (o instanceof Objetos_bezier || o instanceof Objetos_spline || o instanceof Objetos_espiral) {
				o.newpartx(new float[] { 0, 1, 1, 0, 1, -3, 0, 0, 0, 0, 0 });
				if (primero == null) {
					primero = o;
				}
			}
		}
		if (label == null || primero == null) {
			miTexto.setText("Select a label and a curve");
			return;
		}
		label.setPath();
		// The label is removed before indexOf, so the index is taken from the shortened list. For
		// example, [curve, label] becomes [curve], indexOf gives 0, and the result is [label,
		// curve].
		glist.remove(label);
		glist.add(glist.indexOf(primero), label);
	}

	static void metapost(BufferedWriter bw) throws IOException {
		bw.write("prologues:=3;\nu:=1mm;\ncolor loc, col;\nbeginfig(1);\n");
		for (Objetos o : glist) {
			o.metapost(bw);
		}
		bw.write("endfig;\nend\n");
		// flush is needed because Lienzo reads a StringWriter without closing the writer;
		// writeMetapost closes its writer through try-with-resources.
		bw.flush();
	}

	static void writeMetapost(File f) throws IOException {
		try (BufferedWriter bw = new BufferedWriter(new FileWriter(f))) {
			metapost(bw);
		}
	}
}
