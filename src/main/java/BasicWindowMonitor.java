/*
 * Disposes whichever window it listens to when the user asks to close it.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class BasicWindowMonitor extends WindowAdapter {
	public void windowClosing(WindowEvent e) {
		e.getWindow().dispose();
	}
}
