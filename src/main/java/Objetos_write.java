/*
 * Holds a fixed string and writes it, followed by a newline, as one line of MetaPost output,
 * ignoring write errors.
 */
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;

class Objetos_write extends Objetos {
	static final long serialVersionUID = 3496202473980559723L;

	String texto;

	Objetos_write(ArrayList thelist, String t) {
		super(thelist);
		texto = t;
	}

	public void metapost(BufferedWriter mp) {
		try {
			mp.write(texto + "\n");
		} catch (IOException e) {
		}
	}
}
