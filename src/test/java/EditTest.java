/*
 * The tests cover editing with the Select tool on a fixed scene: a line from (100, 200) to (300,
 * 200) at glist index 0 and a rectangle from (100, 100) to (200, 150) at index 1. Each gesture
 * goes through Lienzo, which repaints after every event. The numbers can be checked with x/10 and
 * 118 - y/10.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EditTest {

	Objetos linea, rect;

	@BeforeEach
	void dibuja() {
		Lienzo.limpia();
		Drawing.setTool("Line");
		Lienzo.arrastra(100, 200, 300, 200);
		linea = Drawing.glist.get(0);
		Drawing.setTool("Rectangle");
		Lienzo.arrastra(100, 100, 200, 150);
		rect = Drawing.glist.get(1);
		Drawing.setTool("Select");
	}

	static void contiene(String esperado) throws Exception {
		String mp = Lienzo.export();
		assertTrue(mp.contains(esperado), mp);
	}

	@Test
	void aPointIsGrabbedAndDragged() throws Exception {
		// The press falls on the line's second end point, so select is 3 (point 1) and the drag
		// moves only that end, down by 50.
		Lienzo.arrastra(300, 200, 300, 250);
		assertEquals(3, linea.select);
		assertEquals(0, rect.select);
		contiene("a:= (10.0u,98.0u)--(30.0u,93.0u);\n");
	}

	@Test
	void theOutlineGrabsTheWholeFigureAndTheInsideDoesNot() throws Exception {
		// The press is 2 pixels below the top edge, inside the 5-pixel tolerance, so the whole
		// rectangle moves by (10, 20): 100 becomes 11.0u and 120 becomes 106.0u.
		Lienzo.arrastra(150, 102, 160, 122);
		assertEquals(1, rect.select);
		contiene("draw (11.0u,106.0u)--(21.0u,106.0u)--(21.0u,101.0u)--(11.0u,101.0u)--(11.0u,106.0u)--cycle;\n");
		// After the move the rectangle spans (110, 120) to (210, 170), so this click is well
		// inside, away from every edge, and hits nothing.
		Lienzo.click(160, 145);
		assertEquals(0, rect.select);
	}

	@Test
	void aRubberBandSelectsWhatLiesWithinAndNoCenter() {
		Center c = new Center(150.0, 120.0, Drawing.glist);
		// The band encloses the rectangle but not the line at y = 200. The Center lies inside the
		// band too, yet it is skipped.
		Lienzo.arrastra(80, 80, 220, 170);
		assertEquals(1, rect.select);
		assertEquals(0, linea.select);
		assertEquals(0, c.select);
		assertFalse(Drawing.band);
	}

	@Test
	void draggingTheRotationHandleWithControlOnTurnsTheLine() throws Exception {
		Drawing.control();
		assertEquals(1, Drawing.showHandles);
		// Turning the handle by a quarter turn spins the line about its midpoint (200, 200), so it
		// ends up from (200, 100) to (200, 300).
		Lienzo.arrastra(240, 200, 200, 240);
		assertEquals("ROTATING:  angle = 90.0", Drawing.miTexto.getText());
		contiene("a:= (20.0u,108.0u)--(20.0u,88.0u);\n");
		Drawing.control();
		assertEquals(0, Drawing.showHandles);
	}

	@Test
	void aRectangleTurnsAndScalesAboutAPlacedCenter() throws Exception {
		// The click on the top edge selects the rectangle; Place center then puts its center on
		// the corner (100, 100).
		Lienzo.click(150, 100);
		Drawing.setTool("Place center");
		Lienzo.click(100, 100);
		Drawing.rotate(90);
		Drawing.scale(0.5);
		Lienzo.pinta();
		// The rotation makes the rectangle 50 wide and 100 tall, and a step of 0.5 makes it 75 by
		// 150, with (100, 100) held fixed.
		contiene("draw (10.0u,108.0u)--(10.0u,93.0u)--(2.5u,93.0u)--(2.5u,108.0u)--(10.0u,108.0u)--cycle;\n");
	}

	@Test
	void aTurnedSpiralKeepsItsStartWhenACornerIsDragged() throws Exception {
		Drawing.glist.clear();
		Drawing.espi = 1;
		Drawing.setTool("Spiral");
		Lienzo.arrastra(100, 100, 260, 260);
		Drawing.setTool("Select");
		Lienzo.arrastra(50, 50, 300, 300);
		Drawing.center();
		Drawing.rotate(90);
		Lienzo.pinta();
		Lienzo.arrastra(260, 100, 270, 110);
		contiene("a:=(16.0u,100.0u)..");
	}

	@Test
	void scaleXAndScaleYStretchAboutTheCenter() throws Exception {
		Lienzo.click(150, 100);
		Drawing.center();
		assertTrue(Drawing.glist.get(2) instanceof Center);
		// With the center at (150, 125), a step of 1 doubles the width from 100 to 200 and a step
		// of -0.5 halves the height from 50 to 25: y runs 112.5 to 137.5, which gives 106.75u and
		// 104.25u.
		Drawing.scaleX(1);
		Drawing.scaleY(-0.5);
		Lienzo.pinta();
		contiene("draw (5.0u,106.75u)--(25.0u,106.75u)--(25.0u,104.25u)--(5.0u,104.25u)--(5.0u,106.75u)--cycle;\n");
		Drawing.removeCenter();
		assertEquals(2, Drawing.glist.size());
	}

	@Test
	void withoutACenterTheFigureSaysSo() throws Exception {
		Lienzo.click(150, 100);
		// With no center, rotate and scale only report in the field, and the rectangle is written
		// unchanged.
		Drawing.rotate(30);
		assertEquals("I'm sorry but I have no Rotation-Center-Point!!", Drawing.miTexto.getText());
		Drawing.scale(1);
		assertTrue(Drawing.miTexto.getText().startsWith("I'm sorry but I have no Scaling-Center-Point!!"));
		contiene("draw (10.0u,108.0u)--(20.0u,108.0u)--(20.0u,103.0u)--(10.0u,103.0u)--(10.0u,108.0u)--cycle;\n");
	}

	@Test
	void aCloneMovesWithoutItsOriginal() throws Exception {
		Lienzo.click(200, 200);
		Drawing.cloneSelected();
		Objetos copia = Drawing.glist.get(2);
		assertNotSame(linea, copia);
		assertEquals(1, copia.select);
		assertEquals(0, linea.select);
		// seleccionar searches from the top, so the press grabs the copy at index 2. Only the copy
		// moves down by 30, to 95u.
		Lienzo.arrastra(150, 200, 150, 230);
		assertSame(copia, Drawing.glist.get(2));
		contiene("a:= (10.0u,98.0u)--(30.0u,98.0u);\n");
		contiene("a:= (10.0u,95.0u)--(30.0u,95.0u);\n");
	}
}
