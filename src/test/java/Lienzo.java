import java.awt.image.BufferedImage;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;

/**
 * Drives Drawing's mouse and export as the canvas does: a paint on an image after each event.
 */
class Lienzo {

	/**
	 * Drawing is clipped to this image, though pintar fills 4000 by 4000.
	 */
	static BufferedImage img = new BufferedImage(600, 500, BufferedImage.TYPE_INT_RGB);

	static void limpia() {
		// Drawing keeps all its state in statics shared by every test, so each test starts from
		// these values.
		Drawing.glist.clear();
		Drawing.actual = null;
		Drawing.nuevo = null;
		Drawing.grabbed = null;
		Drawing.band = false;
		Drawing.tool = "Select";
		Drawing.showHandles = 0;
		Drawing.cap = Drawing.cap_last = 1;
		Drawing.join = Drawing.join_last = 1;
		Drawing.placetext = 0;
		Drawing.miTexto.setText("");
		// A fixed arrow choice, so placeArrow does not depend on an earlier test.
		ChooseArrow.newFlecha = 133111;
		ChooseArrow.yesarrow = true;
	}

	static void pinta() {
		Drawing.pintar(img.getGraphics());
	}

	static void click(int x, int y) {
		Drawing.press(x, y);
		pinta();
		Drawing.release(x, y);
		pinta();
	}

	static void arrastra(int x0, int y0, int x1, int y1) {
		Drawing.press(x0, y0);
		pinta();
		Drawing.drag(x1, y1);
		pinta();
		Drawing.release(x1, y1);
		pinta();
	}

	/** Chooses the tool and clicks the points; the first two by a drag, the last twice. */
	static Objetos puntos(String tool, int... xy) {
		Drawing.setTool(tool);
		arrastra(xy[0], xy[1], xy[2], xy[3]);
		Objetos o = Drawing.actual;
		for (int i = 4; i < xy.length; i += 2) {
			click(xy[i], xy[i + 1]);
		}
		// Repeating the last point finishes the figure. actual was taken before that, since it is
		// cleared on finishing.
		click(xy[xy.length - 2], xy[xy.length - 1]);
		return o;
	}

	/** A label with the given text, placed by a drag with the Text tool. */
	static Objetos etiqueta(String texto, int x0, int y0, int x1, int y1) {
		Drawing.miTexto.setText(texto);
		Drawing.setTool("Text");
		arrastra(x0, y0, x1, y1);
		return Drawing.glist.get(Drawing.glist.size() - 1);
	}

	static String export() throws IOException {
		StringWriter sw = new StringWriter();
		// metapost flushes, so the StringWriter holds everything without a close.
		Drawing.metapost(new BufferedWriter(sw));
		return sw.toString();
	}
}
