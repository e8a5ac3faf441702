/*
 * Opens a frame holding one fixed 84×120 component that paints a raised red rectangle at 70%
 * alpha; main starts it, and closing the frame ends the JVM.
 */
import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.JFrame;

class ControlZoom extends JFrame {
	Ventana miVentana;
	
	public ControlZoom(){
		setLayout(new BorderLayout());
		miVentana = new Ventana();
		miVentana.setMinimumSize(new Dimension(84, 120));
		miVentana.setPreferredSize(new Dimension(84, 120));
		miVentana.setMaximumSize(new Dimension(84, 120));
		getContentPane().add("Center", miVentana);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		pack();
		setVisible(true);
	}
		
	public static void main(String[] args){
		new ControlZoom();
	}
	
	class Ventana extends JComponent{
		public void paint(Graphics g) {   
            Graphics2D g2d = (Graphics2D) g;   
			g2d.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_SPEED);
			// SRC_ATOP draws the source only where the destination already has coverage, so what
			// appears depends on the pixels already in the buffer.
			g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_ATOP, 0.7f));
			g2d.setPaint(Color.red); 
			g2d.fill3DRect(2,2,84,60,true);
		}
    }
}
