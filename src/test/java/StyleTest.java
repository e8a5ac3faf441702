/*
 * The tests check that the style buttons (colour, fill, thickness, dash, cap, join, arrows, font
 * and text on path) reach the MetaPost export. Each test starts from the state that Lienzo.limpia
 * resets, including the arrow choice 133111 with arrows on.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StyleTest {

	@BeforeEach
	void limpia() {
		Lienzo.limpia();
	}

	static Objetos linea(int y) {
		Drawing.setTool("Line");
		Lienzo.arrastra(100, y, 300, y);
		Objetos o = Drawing.glist.get(Drawing.glist.size() - 1);
		// Release leaves a new line with select 0, so the helper sets 1 itself to make the style
		// buttons apply to it.
		o.select = 1;
		return o;
	}

	@Test
	void colourFillAndThicknessReachTheExport() throws Exception {
		Drawing.setTool("Rectangle");
		Lienzo.arrastra(100, 100, 200, 150);
		Drawing.glist.get(0).select = 1;
		Drawing.color(Color.red);
		Drawing.fillColor(Color.blue);
		Drawing.thickness(2f);
		String mp = Lienzo.export();
		assertTrue(mp.contains("pickup pencircle scaled 2.0;\ncol:=(0.0,0.0,1.0);\nfilldraw (10.0u,108.0u)--"), mp);
		assertTrue(mp.contains("loc:=(1.0,0.0,0.0);\ndraw (10.0u,108.0u)--"), mp);
		assertTrue(mp.contains("--cycle withcolor loc;\n"), mp);
		Drawing.unfill();
		// Unfill keeps the fill colour but stops filldraw.
		assertFalse(Lienzo.export().contains("filldraw"));
	}

	@Test
	void dashedTogglesTheEndingOfTheStatement() throws Exception {
		linea(200);
		Drawing.dashed();
		assertTrue(Lienzo.export().contains("draw a withcolor loc  dashed evenly;\n"));
		Drawing.dashed();
		assertTrue(Lienzo.export().contains("draw a withcolor loc ;\n"));
	}

	@Test
	void capAndJoinAreWrittenBeforeTheNextFigureOnly() throws Exception {
		linea(100);
		Drawing.cap();
		assertEquals("Line cap of new figures: butt", Drawing.miTexto.getText());
		linea(200);
		linea(300);
		Drawing.nextJoin();
		assertEquals("Line join of new figures: mitered", Drawing.miTexto.getText());
		Drawing.setTool("Rectangle");
		Lienzo.arrastra(100, 350, 200, 400);
		String mp = Lienzo.export();
		// Of the two lines drawn after the press, only the first is preceded by the linecap
		// statement, and that line comes after the first line's path.
		assertEquals(1, mp.split("linecap:= butt;\ndraw a").length - 1, mp);
		assertTrue(mp.indexOf("linecap") > mp.indexOf("a:= (10.0u,98.0u)"), mp);
		assertTrue(mp.contains("pickup pencircle scaled 0.5;\nlinejoin:=mitered;\ndraw (10.0u,83.0u)"), mp);
	}

	@Test
	void theSavedArrowTypeGivesItsMetapost() throws Exception {
		Drawing.cap();
		Objetos o = linea(200);
		ChooseArrow.newFlecha = 266222;
		Drawing.placeArrow();
		// 266222 gives a length of 7bp, an angle of 90 and a double arrow. Cap was pressed before
		// this line was drawn, so its statement is butt.
		assertTrue(Lienzo.export().contains("ahlength:=7bp;\nahangle:=90;\npickup pencircle scaled 0.5;\n"));
		assertTrue(Lienzo.export().contains("\nlinecap:= butt;\ndrawdblarrow a withcolor loc ;\n"));
		ChooseArrow.newFlecha = 133112;
		Drawing.placeArrow();
		assertEquals("ahlength:=4bp;\n", o.miArrow0);
		assertTrue(Lienzo.export().contains("drawarrow reverse a withcolor loc ;\n"));
		ChooseArrow.yesarrow = false;
		Drawing.placeArrow();
		String mp = Lienzo.export();
		assertFalse(mp.contains("ahlength"), mp);
		assertTrue(mp.contains("\ndraw a withcolor loc ;\n"), mp);
	}

	@Test
	void aFontIsWrittenForTheLabel() throws Exception {
		Lienzo.etiqueta("A", 100, 200, 200, 200).select = 1;
		Drawing.font("cmr12");
		assertTrue(Lienzo.export().contains("defaultfont:=\"cmr12\";\np:=thelabel(\"A\" , (0,0));\n"));
		Drawing.font("");
		assertTrue(Lienzo.export().contains("p:=thelabel(btex A etex , (0,0));\n"));
		Lienzo.etiqueta("say \"hi\"", 100, 300, 200, 300).select = 1;
		Drawing.font("cmr12");
		// Inside a font-set string, each double quote is written as char 34 joined with &.
		assertTrue(Lienzo.export().contains("thelabel(\"say \" & char 34 & \"hi\" & char 34 & \"\" , (0,0))"));
	}

	@Test
	void aLabelOnABezierCurveInputsTxpBeforeTheCurve() throws Exception {
		Lienzo.puntos("Bezier", 100, 200, 140, 150, 200, 150, 240, 200);
		Lienzo.etiqueta("On the curve", 300, 300, 400, 300);
		Drawing.setTool("Select");
		Lienzo.arrastra(50, 50, 500, 400);
		Drawing.textOnPath();
		// textOnPath moved the label from after the curve to index 0, so txp and ss come before
		// the curve that uses them.
		assertTrue(Drawing.glist.get(0) instanceof Objetos_texto);
		String mp = Lienzo.export();
		int txp = mp.indexOf("input fonts/txp;\n");
		int ss = mp.indexOf("ss:=\"On the curve\";\n");
		int curva = mp.indexOf("txp(ss,a,xscal,yscal,slan,scafig,hy,tt,sep,col,llc,lin,alt);\n");
		assertTrue(0 < txp && txp < ss && ss < curva, mp);
		assertTrue(mp.contains("hy:=-3.0; tt:=0.0; sep:=0.0; llc:=black; lin:=0.0;\ntxp("), mp);
		assertFalse(mp.contains("fonts/f"), mp);
	}
}
