/*
 * The tests check the export's fixed header and trailer, that figures appear in glist order, and
 * that painting draws black figures on white.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ExportTest {

	@BeforeEach
	void limpia() {
		Lienzo.limpia();
	}

	@Test
	void theExportHasHeaderFiguresInOrderAndTrailer() throws Exception {
		Drawing.setTool("Point");
		Lienzo.click(50, 80);
		Drawing.setTool("Line");
		Lienzo.arrastra(100, 200, 300, 200);
		String mp = Lienzo.export();
		assertTrue(mp.startsWith("prologues:=3;\nu:=1mm;\ncolor loc, col;\nbeginfig(1);\n"), mp);
		assertTrue(mp.endsWith("endfig;\nend\n"), mp);
		int punto = mp.indexOf("draw(5.0u,110.0u);\n");
		int linea = mp.indexOf("a:= (10.0u,98.0u)--(30.0u,98.0u);\ndraw a withcolor loc ;\n");
		assertTrue(0 < punto && punto < linea, mp);
	}

	@Test
	void theCanvasIsWhiteWithTheFiguresOnIt() {
		Drawing.setTool("Line");
		Lienzo.arrastra(100, 200, 300, 200);
		// (200, 150) lies between the rectangle-free line and nothing else, so it stays white,
		// while (200, 200) is on the line.
		assertEquals(Color.white.getRGB(), Lienzo.img.getRGB(200, 150));
		assertEquals(Color.black.getRGB(), Lienzo.img.getRGB(200, 200));
	}
}
