/*
 * The tests drive each drawing tool through Lienzo's simulated mouse and check the MetaPost export
 * of the result. The expected strings read pixel (x, y) as (x/10 u, 118 - y/10 u); for example,
 * (50, 80) becomes (5.0u,110.0u). Lienzo.limpia resets the shared static state before each test,
 * because Drawing keeps it all in statics.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DrawTest {

	@BeforeEach
	void limpia() {
		Lienzo.limpia();
	}

	/**
	 * The whole export is the failure message, so a miss shows what was written.
	 */
	static void contiene(String esperado) throws Exception {
		String mp = Lienzo.export();
		assertTrue(mp.contains(esperado), mp);
	}

	@Test
	void point() throws Exception {
		Drawing.setTool("Point");
		Lienzo.click(50, 80);
		// A point is finished on release, so it ends with select 0.
		assertEquals(0, Drawing.glist.get(0).select);
		contiene("pickup pencircle scaled 0.5;\ndraw(5.0u,110.0u);\n");
	}

	@Test
	void lineFollowsTheDrag() throws Exception {
		Drawing.setTool("Line");
		Lienzo.arrastra(100, 200, 300, 250);
		// The drag from (100, 200) to (300, 250) moves the line's far end: 300 becomes 30.0u and
		// 250 becomes 93.0u.
		contiene("a:= (10.0u,98.0u)--(30.0u,93.0u);\n");
	}

	@Test
	void rectangle() throws Exception {
		Drawing.setTool("Rectangle");
		Lienzo.arrastra(100, 100, 200, 150);
		contiene("draw (10.0u,108.0u)--(20.0u,108.0u)--(20.0u,103.0u)--(10.0u,103.0u)--(10.0u,108.0u)--cycle;\n");
	}

	@Test
	void aPolygonFinishedByARepeatedClickGetsItsHandles() throws Exception {
		// puntos clicks the last point twice, and the repeated click is what closes the polygon.
		Objetos_poly p = (Objetos_poly) Lienzo.puntos("Polygon", 100, 100, 200, 100, 200, 200);
		contiene("draw (10.0u,108.0u)--(20.0u,108.0u)--(20.0u,98.0u)--(10.0u,108.0u)--cycle;\n");
		assertNull(Drawing.actual);
		assertEquals(3, p.n);
		assertEquals(5, p.miArray.size());
		assertFalse(p.modifica);
		assertEquals(p.xc + 40, p.miArray.get(3).getX(), 1e-9);
		assertEquals(p.yc - 40, p.miArray.get(4).getY(), 1e-9);
	}

	@Test
	void choosingAnotherToolFinishesTheFigure() {
		Drawing.setTool("Bezier");
		// The drag makes only the first two points, so the Bezier is still open in actual when the
		// tool changes.
		Lienzo.arrastra(100, 200, 140, 150);
		Objetos b = Drawing.actual;
		Drawing.setTool("Select");
		assertNull(Drawing.actual);
		assertEquals(0, b.select);
	}

	@Test
	void bezier() throws Exception {
		Lienzo.puntos("Bezier", 100, 200, 140, 150, 200, 150, 240, 200);
		contiene("a:=(10.0u,98.0u).. controls (14.0u,103.0u) and (20.0u,103.0u)..(24.0u,98.0u);\ndraw a;\n");
	}

	@Test
	void closedBezierEndsInCycle() throws Exception {
		Lienzo.puntos("Closed Bezier", 100, 200, 140, 150, 200, 150, 240, 200);
		contiene("..(10.0u,98.0u) .. cycle;\ndraw a;\n");
	}

	@Test
	void bSpline() throws Exception {
		Lienzo.puntos("B-spline", 100, 200, 140, 150, 200, 150, 240, 200, 260, 260);
		// Five points give xd[0] to xd[4]; the last one, at (260, 260), is (26.0, 92.0).
		contiene("xd[4]:=26.0;yd[4]:=92.0;\nm:=20;\nfor i=1 step 1 until 2:\n");
		contiene("endfor\ndraw b;\n");
	}

	@Test
	void closedBSplineRepeatsItsFirstThreePoints() throws Exception {
		Lienzo.puntos("Closed B-spline", 100, 200, 140, 150, 200, 150, 240, 200, 260, 260);
		// A closed B-spline adds copies of the first three points as xd[5] to xd[7], and its loop
		// runs to 5 instead of 2.
		contiene("xd[5]:=10.0;yd[5]:=98.0;\nxd[6]:=14.0;yd[6]:=103.0;\nxd[7]:=20.0;yd[7]:=103.0;\nm:=20;\n"
			+ "for i=1 step 1 until 5:\n");
	}

	@Test
	void spiral() throws Exception {
		Drawing.espi = 1;
		Drawing.sentido = 0;
		Drawing.setTool("Spiral");
		Lienzo.arrastra(100, 100, 260, 260);
		String mp = Lienzo.export();
		assertTrue(mp.contains("a:=(18.0u,98.0u).. controls"), mp);
		// One turn is written as four Bezier segments, each with one controls clause.
		assertEquals(4, mp.split("controls").length - 1, mp);
		assertTrue(mp.contains(";\ndraw a;\n"), mp);
	}

	@Test
	void aLabelTakesTheTextTypedInTheField() throws Exception {
		// A label just placed keeps select 3 after release, because release does not finish Text.
		assertEquals(3, Lienzo.etiqueta("Hello", 100, 200, 200, 200).select);
		Drawing.miTexto.setText("Hello world");
		// The label takes the field's text when it is painted, so the new text reaches the export.
		Lienzo.pinta();
		contiene("p:=thelabel(btex Hello world etex , (0,0));\n");
	}

	@Test
	void aClickedLabelKeepsItsGuideWhenARubberBandSelectsIt() throws Exception {
		Drawing.miTexto.setText("ab");
		Drawing.setTool("Text");
		Lienzo.click(100, 200);
		Drawing.setTool("Select");
		Lienzo.arrastra(50, 150, 300, 300);
		assertEquals(1, Drawing.glist.get(0).select);
		Lienzo.pinta();
		assertFalse(Lienzo.export().contains("NaN"));
	}

	@Test
	void editorWritesTheFieldAsARawLine() throws Exception {
		Drawing.miTexto.setText("draw (0,0)--(1u,1u);");
		Drawing.editor();
		contiene("beginfig(1);\ndraw (0,0)--(1u,1u);\nendfig;");
	}

	@Test
	void leftCenterAndRightPlaceNewLabels() throws Exception {
		for (int i = 0; i < 3; i++) {
			Drawing.placetext = i;
			Lienzo.etiqueta("A", 100, 100 + 50 * i, 200, 100 + 50 * i);
		}
		String mp = Lienzo.export();
		int left = mp.indexOf("u) +center p ");
		int center = mp.indexOf("u) +(ulcorner p ");
		int right = mp.indexOf("u) +ulcorner p ");
		// Left, center and right labels were placed in that order, so their markers must appear in
		// the same order.
		assertTrue(0 < left && left < center && center < right, mp);
		assertTrue(mp.contains("-center p "), mp);
	}
}
