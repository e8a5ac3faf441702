/*
 * Holds and edits a closed polygon whose vertices are the first n entries of miArray. After the
 * first paint with select 0, two handle points follow them: index n for rotating and index n+1 for
 * scaling, both placed from the vertex average that micentro computes. The select field steers
 * everything: 0 draws the finished shape, 1 marks the whole object, and i+2 marks entry i, so n+2
 * and n+3 are the two handles. movepoint moves the chosen entry and then calls girar or ampliar
 * when a handle moved, while the parameterised girar, ampliar, ampliarX and ampliarY transform
 * about the separate Center point and act only while select is 1. paint draws the shape and
 * refreshes its bounds, and metapost writes the same outline as MetaPost commands.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;

/*********************************************************
Objetos_poly  --  Herencia:   (Objetos) Objetos_poly
*********************************************************/

class Objetos_poly extends Objetos
{
	static final long serialVersionUID = -2414019613661075669L;
	Color c;
	Center miCenter;
	/**
	 * alfa is the rotation in radians and longit the uniform scale; the _old copies hold the
	 * values from before the latest change, so each step applies only the difference or ratio
	 * between the two.
	 */
	protected double    xc, yc, alfa = 0.0, alfa_old, 
	    longit = 1.0, longit_old = 1.0;
	/**
	 * Separate scale factors for ampliarX and ampliarY; they grow by adding the factor to them,
	 * not by multiplying.
	 */
	protected double longitx = 1.0, longitx_old = 1.0;
	protected double longity = 1.0, longity_old = 1.0;
    /**
     * Centroid and handle coordinates saved before a change, so the handles can be shifted by
     * exactly how far the centroid moved.
     */
    protected double old_xc = 0.0, old_yc = 0.0;
    protected double old_b2, old_a2, old_a, old_b;
	/**
	 * n counts the vertices only; miArray holds n entries, or n+2 once the handle slots are added.
	 */
	int  x0, y0, x1, y1, n;
    /**
     * Stays true until paint first places the two handles; code that reads indices n and n+1
     * relies on that having happened.
     */
    boolean modifica = true;
    Shape miShape;
    /**
     * Cap and join styles taken from Drawing when the object is made; paint and metapost compare
     * them with the _old values.
     */
    int tipo = Drawing.cap, tipo_old = Drawing.cap_last;
    int junta = Drawing.join, junta_old = Drawing.join_last;
    Point2D.Double centro;
    ArrayList<Point2D.Double> miArray = new ArrayList<Point2D.Double>();
	
	/**
	 * Starts with two identical points at the given position, with select 3 marking entry 1, so
	 * the next movepoint moves the second point away from the first. Drawing.showHandles is set to
	 * 0, which turns off the handle drawing in paint.
	 */
	Objetos_poly (int x, int y, ArrayList list)
	{
		super (list);
		Drawing.showHandles = 0;
		xmin = xmax = x1 = x0 = x;
		ymin = ymax = y1 = y0 = y; 
		miArray.add(new Point2D.Double(x0,y0));
        miArray.add(new Point2D.Double(x1,y1));
        n = 2;
		select = 3;
	}
	public void paint (Graphics g)
	{
		java.awt.Graphics2D g2 = (java.awt.Graphics2D)g;
	    double dist;
		BasicStroke stroke; 
		c = this.cc;
	    int i;
	    stroke = new BasicStroke (thickness);
	    g2.setStroke(stroke);
	    Polygon moi = new Polygon();
	    for (i = 0; i < n; i++) 
			moi.addPoint ((int) miArray.get(i).getX(), (int) miArray.get(i).getY());
	    // Bounds and centroid are refreshed on every paint, so they follow any point change made
	    // since the previous one.
	    setminmax();
		micentro();
		GeneralPath path = new GeneralPath(GeneralPath.WIND_NON_ZERO,10);
		GeneralPath rotarine = new GeneralPath(GeneralPath.WIND_NON_ZERO,2); 
		GeneralPath ampliarine = new GeneralPath (GeneralPath.WIND_NON_ZERO,2); 
		// The path starts at vertex 0, and closePath joins the last vertex back to it.
		path.moveTo ((float) miArray.get(0).getX(), (float) miArray.get(0).getY());   
		for (i = 0; i < n; i++)  
			path.lineTo ((float) miArray.get(i).getX(), (float) miArray.get(i).getY());   
		path.closePath();
		miShape = path;
		// Two placeholder slots are added the first time the shape is painted unselected; the next
		// block gives them real positions.
		if (select == 0 && miArray.size () < n + 2)
        {
            miArray.add(new Point2D.Double(0.0,0.0));
            miArray.add(new Point2D.Double(0.0,0.0));
        }
        if (select == 0 && miArray.size () == n + 2 && modifica)
        {
			modifica = false;
			micentro();
            // Rotation handle 40 px right of the centroid, which atan2 in girar reads as alfa 0.
            // Scaling handle 40 px above it, which ampliar reads as longit 1 when Drawing.u is 1.
            miArray.set(n,new Point2D.Double(xc + 40.0,yc));
            miArray.set(n+1,new Point2D.Double(xc,yc-40.0));
        }
		if (! modifica)
		{
			micentro();
			rotarine.moveTo((float) xc, (float) yc);
			rotarine.lineTo((float) miArray.get(n).getX(), (float) miArray.get(n).getY());
			ampliarine.moveTo((float) xc, (float) yc);
			ampliarine.lineTo ((float) miArray.get(n+1).getX(), (float) miArray.get(n+1).getY());
		}
        // Every selected state draws a thin outline, red for the whole object and purple
        // otherwise, with a marker on each vertex.
        if (select != 0)
	    {
		    stroke = new BasicStroke (0.5f);
	        g2.setStroke(stroke);
            if (select == 1)
                g2.setColor(Color.red);
            else
                g2.setColor(new Color (190, 0, 190));
		    g2.draw(miShape);
		    for (i = 0; i < n; i++)
		    {
                double x = miArray.get(i).getX(), y = miArray.get(i).getY(); 
                dist = Math.sqrt((x - Drawing.mouseX) * (x - Drawing.mouseX)+ ((y - Drawing.mouseY) * (y - Drawing.mouseY)));
                // A vertex is highlighted when the mouse is within 4 px of it or it is the
                // selected entry; a vertex at (100,100) with the mouse at (103,100) gives dist 3.
                if (dist < 4 || select == i+2)
                {
	                g2.setColor(Color.green);
		            g2.fillOval((int) x - 3, (int) y - 3, 7, 7);
	                g2.setColor(Color.red);
		            g2.drawOval((int) x - 3, (int) y - 3, 7, 7); 
		        }
		        else
		        {
	                g2.setColor(new Color (190,0,190));
                    g2.fillRect((int) x-1, (int) y-1, 3, 3);
                }
		    }
		    if (Drawing.showHandles == 1)
		    {
				double x, y;
				Arc2D.Double arco, arco1, arco2;
			    g2.setColor(Color.blue);
		        g2.draw(rotarine);
		        g2.draw(ampliarine);
				x = miArray.get(n).getX();
				y = miArray.get(n).getY();
		        g2.fillRect((int) x - 1, (int) y - 1, 3, 3);
		        g2.drawOval((int) x - 3, (int) y - 3, 7, 7);
				// The arcs are centred on the rotation handle and turned by alfa in degrees. The
				// sign is negated because Arc2D angles run counter-clockwise on screen while atan2
				// on screen coordinates runs clockwise.
				arco  = new Arc2D.Double(x - 20, y - 20, 40, 40, - 45 - alfa * 180 / Math.PI, 90, Arc2D.OPEN);
				arco1 = new Arc2D.Double(x - 20, y - 20, 40, 40, + 30 - alfa * 180 / Math.PI, 10, Arc2D.OPEN);
				arco2 = new Arc2D.Double(x - 20, y - 20, 40, 40, - 40 - alfa * 180 / Math.PI, 10, Arc2D.OPEN);
				// The arc markers appear only while the rotation handle is level with the
				// centroid, within 1 px.
				if (Math.abs(yc - miArray.get(n).getY()) < 1)
				{
					g2.draw(arco);
					stroke = new BasicStroke (3);
	        		g2.setStroke(stroke);
					g2.draw(arco1);
					g2.draw(arco2);
				}
				stroke = new BasicStroke (0.5f);
	        	g2.setStroke(stroke);
		        // The scaling handle is drawn as a light-blue disc with a cross and an upward
		        // arrow; the small square drawn last marks the centroid.
		        g2.setColor(new Color (200,200,255));
				x = miArray.get(n+1).getX();
				y = miArray.get(n+1).getY();
		        g2.fillOval((int) x - 5 , (int) y - 5, 10, 10);
		        g2.setColor(Color.black);
		        g2.drawLine((int) x-3, (int) y, (int) x+3, (int) y);
		        g2.drawLine((int) x, (int) y-3, (int) x, (int) y+3);
		        g2.drawOval((int) x - 5, (int) y - 5, 10, 10);
		        g2.setColor(Color.blue);
		        g2.drawLine((int) x, (int) y-11, (int) x, (int) y-21);
		        g2.drawLine((int) x, (int) y-21, (int) x-3, (int) y-15);
		        g2.drawLine((int) x, (int) y-21, (int) x+3, (int) y-15);
		        g2.fillRect((int) xc-1, (int) yc-1, 3, 3);
		    }
		}
        if (select == n+2)
	        Drawing.miTexto.setText("ROTATING:  angle = " + ((int) Math.round(alfa * 18000 / Math.PI) / 100.0F));
        if (select == n+3)
	        Drawing.miTexto.setText("SCALING:  scale = " + (int)((longit * 100)+0.5) / 100.0F);
        // The fill comes before the outline so that the stroke stays on top.
        if (select == 0 && refill == 1)
        {
		    g2.setColor(cc);
		    g2.fill(miShape);
		}
        if (select == 0)
	    {
			stroke = new BasicStroke(this.thickness);
			// A non-zero linea swaps in a dashed stroke built from dash.
			if (linea != 0)
		    	stroke = new BasicStroke (thickness,java.awt.BasicStroke.CAP_BUTT, java.awt.BasicStroke.JOIN_MITER, 10.0f, dash, 0.0f);
	        g2.setStroke(stroke);
		    g2.setColor(cl);
		    g2.draw(miShape);
		}
		// Records the current join in Drawing once it differs from the remembered one; the cap is
		// handled the same way below.
		if (junta != junta_old)
		    Drawing.join_last  = junta;
		g2.setColor(cl);
	    stroke = new BasicStroke (0.5f);
        g2.setStroke(stroke);
		if (tipo != tipo_old)
			Drawing.cap_last = tipo;
	}
	/**
	 * x is written as x/(10*uesc) and y is flipped to 118*Drawing.u - y/(10*uesc), so screen y
	 * growing downward becomes MetaPost y growing upward. With uesc 1 and Drawing.u 1, a vertex at
	 * (200,300) is written as (20u,88u).
	 */
	public void metapost (BufferedWriter fp)
	{
		c = this.cc;
        int i;
		float cv, cvR, cvG, cvB;
		double[] x = new double[n], y = new double[n];
		for (i = 0; i < n; i++)
		{
			x[i] = miArray.get(i).getX();
			y[i] = miArray.get(i).getY();
		}
		cv = (float) (118.0 * Drawing.u - y[0] / (10 * uesc));
		cvR =  cl.getRed() / 255.0F;
		cvG =  cl.getGreen() / 255.0F;
		cvB =  cl.getBlue() / 255.0F;
        try {
			fp.write("pickup pencircle scaled " + thickness + ";\n");
			// A join statement is written only when junta differs from junta_old: junta%3 of 1
			// gives rounded (except for junta 1 itself), 2 gives mitered and 0 gives beveled, so
			// junta 4 yields rounded.
			if (junta != junta_old)
			{
				if (junta%3 == 1 && junta != 1)
					fp.write("linejoin:=rounded;\n");
				if (junta%3 == 2)
					fp.write("linejoin:=mitered;\n");
				if (junta%3 == 0)
				   fp.write("linejoin:=beveled;\n");
			}
			// The fill colour comes from cc through col and is drawn before the outline.
			if (refill == 1)
			{
				float cvRR, cvGG, cvBB;
				cvRR = c.getRed() / 255.0F;
				cvGG = c.getGreen() / 255.0F;
				cvBB = c.getBlue() / 255.0F;
				fp.write("col:=(" + cvRR + "," + cvGG + "," + cvBB + ");\n");
				// Each path repeats vertex 0 before --cycle, closing on its start point just as
				// closePath does in paint.
				fp.write("filldraw (" + (float) (x[0] / (10 * uesc)) + "u," + cv + "u)--(");
				for (i = 1; i < n; i++)
                {
				    fp.write((float) (x[i] / (10 * uesc)) + "u," + (float) (118.0 * Drawing.u - y[i] / (10 * uesc)) + "u)--(");
				}
				fp.write((float) (x[0] / (10 * uesc)) + "u," + cv + "u)--cycle withcolor col;\n");
			}
		    // loc is set only when some channel of cl reaches 0.1. cl of (20,20,20) gives 0.078
		    // per channel, which truncates to 0, so the path is drawn without a withcolor clause.
		    if (((int) (10*cvR) == 0 && (int) (10*cvG) == 0 && (int) (10*cvB) == 0) == false)
        	   fp.write("loc:=(" + cvR + "," + cvG + "," + cvB + ");\n");
			fp.write("draw (" + (float) (x[0] / (10 * uesc)) + "u," + cv + "u)--(");
			for (i = 1; i < n; i++)
			{
				fp.write((float) (x[i] / (10 * uesc)) + "u," + (float) (118.0 * Drawing.u - y[i] / (10 * uesc)) + "u)--(");   
			}
			fp.write((float) (x[0] / (10 * uesc)) + "u," + cv + "u)--cycle");
			// The draw statement ends with tipo_linea when dashed, and otherwise with a plain
			// semicolon.
			if ((int) (10*cvR) == 0 && (int) (10*cvG) == 0 && (int) (10*cvB) == 0)
				if (linea != 0)
				   fp.write(tipo_linea);
				else
				   fp.write(";\n");
			else
			{
			   	fp.write(" withcolor loc");
				if (linea != 0)
				   fp.write(tipo_linea);
				else
				   fp.write(";\n");
			}
        } catch (IOException e) {
        	}
	}
	/**
	 * Bounds cover the vertices only, padded 5 px on each side and truncated to int; with n of 0
	 * the ±100000 starting values stay.
	 */
	public void setminmax ()
	{
        double x, y;
        int i;
        xmin = 100000;
        ymin = 100000;
        xmax = -100000;
        ymax = -100000;
        for (i = 0; i < n; i++)
        {
            x = miArray.get(i).getX();
            y = miArray.get(i).getY();
            if (x - 5 < xmin)
                xmin = (int) x - 5;
            if (y - 5 < ymin)
                ymin = (int) y - 5;
            if (x + 5 > xmax)
                xmax = (int) (x + 5);
            if (y + 5 > ymax)
                ymax =(int) (y + 5);
        }
    }
	public Shape getShape ()
	{
        return miShape;
    }
	public ArrayList<Point2D.Double> getMiArray ()
	{
        return miArray;
    }
	public void setMiArray (ArrayList<Point2D.Double> a)
	{
        miArray = a;
    }
	/**
	 * Shifts every entry, handles included, so the handles keep their place relative to the shape.
	 */
	public void moveobj (int xx, int yy)
	{
        double x, y; int i;
        for (i = 0; i < miArray.size(); i++)
        {
            x = miArray.get(i).getX();
            y = miArray.get(i).getY();
            miArray.set(i,new Point2D.Double(x + xx,y + yy));
        }
        setminmax();
    }
	/**
	 * Reads the entry marked by select, so select must be at least 2.
	 */
	public double getPuntoX ()
	{
        return miArray.get(select - 2).getX();
    }
	public double getPuntoY ()
	{
        return miArray.get(select - 2).getY();
    }
	public double getCentroX ()
	{
	    micentro();
	    return xc;
	}
	public double getCentroY ()
	{
	    micentro();
	    return yc;
	}
    public void micentro ()
	{
	    int i;
        double x;
        xc = yc = 0.0;
        // The x sum is kept in x and the y sum in yc. Only the vertices 0..n-1 are averaged,
        // never the handles. An n of 0 divides by zero and yields NaN.
        for (i = 0, x = yc = xc = 0.0; i < n; i++)
        {
            x += miArray.get(i).getX();
            yc += miArray.get(i).getY(); 
        }
        // This is the mean of the vertices, not the area centroid. The square
        // (0,0),(10,0),(20,0),(20,20),(0,20), with an extra point on one side, gives (10,8) rather
        // than (10,10).
        xc = x / n;
        yc = yc / n;
	}
	/**
	 * Replaces any earlier Center in Drawing.glist with one at xc,yc as micentro last left them,
	 * without recomputing, and marks the whole object selected.
	 */
	public void centraCenter ()
	{
	    if (miCenter != null)
	    {
		    int i = Drawing.glist.indexOf(miCenter);
		    if (i > -1)
		        Drawing.glist.remove(i);
		    miCenter = null;
		}
	    miCenter = new Center(xc,yc,Drawing.glist);
        select = 1;
    }
	/**
	 * Removes the Center from Drawing.glist when it is there and forgets it.
	 */
	public void borraCenter ()
	{
	    if (miCenter != null)
	    {
		    int i = Drawing.glist.indexOf(miCenter);
		    if (i > -1)
		        Drawing.glist.remove(i);
		    miCenter = null;
		}
    }
	/**
	 * Same replacement as centraCenter, but at the given point and leaving select unchanged.
	 */
	public void moveCenter (double x, double y)
	{
	    if (miCenter != null)
	    {
		    int i = Drawing.glist.indexOf(miCenter);
		    if (i > -1)
		        Drawing.glist.remove(i);
		    miCenter = null;
		}
	    miCenter = new Center(x,y,Drawing.glist);
	}
	public void movepoint (int dx, int dy)
	{
        double x, y;
	    if (select > 1)
	    {
		    x = miArray.get(select - 2).getX();
		    y = miArray.get(select - 2).getY();
		    miArray.set(select - 2,new Point2D.Double(x + dx,y + dy));
		    // After the handles exist, any point drag re-seats both handles by the shift of the
		    // centroid, and the scaling handle is kept on the centroid's x.
		    if (modifica == false)
		    {
			    double x1, y1, y2;
				old_xc = this.xc;
				old_yc = yc;
				old_b2 = miArray.get(n+1).getY();
				old_a2 = miArray.get(n+1).getX();
				old_b  = miArray.get(n).getY();
				old_a  = miArray.get(n).getX();
				micentro();
				// Each handle moves by the centroid's shift. When a handle itself is dragged the
				// vertices, and so the centroid, stay put, so the handle stays where it was
				// dragged, except that the scaling handle is pulled back onto xc.
				y2 = old_b2 - old_yc + yc;
				y1 = old_b  - old_yc + yc;
				x1 = old_a  - old_xc + this.xc;
            	miArray.set(n, new Point2D.Double(x1, y1));
            	miArray.set(n+1, new Point2D.Double(this.xc, y2));
		    }
            else
            {
			    if (select == n+2)
			    {
                    x = miArray.get(select - 2).getX();
                    y = miArray.get(select - 2).getY();
                    miArray.set(select - 2,new Point2D.Double(x + dx,y + dy));
			    }
			    else
			    if (select == n+3)
			    {
                    x = miArray.get (select - 2).getX();
                    y = miArray.get (select - 2).getY();
                    miArray.set(select - 2,new Point2D.Double(this.xc,y + dy));
				}
		    }
        }
        // A handle drag then transforms the vertices: index n rotates them and index n+1 scales
        // them, both about the centroid, which rotation and scaling about the mean leave in place.
        setminmax();
	    if (select - 2 == n)
		    girar();
	    if (select - 2 == n+1)
	        ampliar();
	}
	/**
	 * Tests every entry, handles included, against a square of ±5*Drawing.u, and the first hit
	 * wins. With u 1, a point at (100.7,50) is hit by a click at (104,50), since 104-100 is 4.
	 */
	public boolean selectpoint (int x, int y)
	{
        int i;
        double x1, y1;
        for (i = 0; i < miArray.size(); i++)
        {
            x1 = miArray.get(i).getX();
            y1 = miArray.get(i).getY();
            if ( (x - (int) x1) < 5.0 * Drawing.u && (x - (int) x1) > -5.0 * Drawing.u && (y - (int) y1) < 5.0 * Drawing.u && (y - (int) y1) > -5.0 * Drawing.u)
            {
                select = i+2;
                return true;
            }
        }
        return false;
    }
	public boolean selectrect (int x0, int y0, int x1, int y1)
	{
	    // The padded bounds must lie strictly inside the rectangle, so x0,y0 has to be the smaller
	    // corner.
	    if (x0 < xmin && x1 > xmax && y0 < ymin && y1 > ymax)
	    {
			select = 1;
			return true;
		}
		return false;
	}
	/**
	 * select uses the old n, which is the new point's index once n is incremented, so the appended
	 * point is the selected one.
	 */
	public void addpoint (int x, int y)
	{
		miArray.add(new Point2D.Double(x,y));
	    select = n + 2;
	    n++;
		setminmax();
	}
	public Object clone ()
	{
		try
		{
		    Objetos j = (Objetos) super.clone ();
			miArray = (ArrayList) miArray.clone();
			return j;
		}
        catch (Exception e)
		{
            System.out.println("No clonado!!");
        }
		return null;
	}
	public boolean done ()
	{
	    double x1, x2, y1, y2;
		// Needs at least two vertices, since it reads entries n-1 and n-2.
		x1 = miArray.get(n-1).getX();
		y1 = miArray.get(n-1).getY();
		x2 = miArray.get(n-2).getX();
		y2 = miArray.get(n-2).getY();
		// Two consecutive clicks on the same integer pixel end the polygon. The duplicate last
		// point is dropped from n and from miArray, so paint appends the two handle slots after
		// the vertices.
		if ((int) x1 == (int) x2 && (int) y1 == (int) y2)
		{
		    n--;
		    miArray.remove(n);
		    return true;
		}
	    return false;
	}
	/**
	 * The new angle is the direction from the centroid to the rotation handle, and only the change
	 * since alfa_old is applied, to the vertices alone. A handle at (xc+40,yc) gives 0; dragged to
	 * (xc,yc+40) it gives PI/2, a quarter turn clockwise on screen.
	 */
	public void girar ()
	{
		double x, y, sina, costa, x1, y1;
		// Java's % keeps the sign, so alfa stays between -2PI and 2PI.
		alfa %= (2 * Math.PI);
		alfa_old = alfa;
	    micentro();
        x = miArray.get(n).getX();
        y = miArray.get(n).getY();
		alfa = Math.atan2 (y - yc, x - xc);
		sina = Math.sin (alfa - alfa_old);
		costa = Math.cos (alfa - alfa_old);
		for (int i = 0; i < n; i++)
		{
            x = miArray.get(i).getX();
            y = miArray.get(i).getY();
			x1 = (x - xc) * costa - (y - yc) * sina + xc;
			y1 = (x - xc) * sina + (y - yc) * costa + yc;
            miArray.set(i,new Point2D.Double(x1,y1));
		}
	}
	public void ampliar ()
	{
        double x, y, x1, y1;
		longit_old = longit;
	    micentro();
        x = miArray.get(n+1).getX();
        y = miArray.get(n+1).getY();
		// A handle within 5 units of the centre is ignored. That keeps longit from collapsing
		// toward zero, which would later turn longit/longit_old into a divide by zero.
		if (Math.sqrt ((x - xc) * (x - xc) + (y - yc) * (y - yc)) < 5)
		    return;
		// The handle's distance over 40*Drawing.u is the absolute scale, and the vertices are
		// scaled by its ratio to the old value. With u 1, dragging the handle from 40 to 60 px
		// away gives longit 1.5 and a ratio of 1.5.
		longit = Math.sqrt((x-xc)*(x-xc)+(y-yc)*(y-yc)) / (40.0 * Drawing.u);
		for (int i = 0; i < n; i++)
		{
            x1 = miArray.get(i).getX();
            y1 = miArray.get(i).getY();
			x = (x1 - xc) * (longit / longit_old) + xc;
			y = (y1 - yc) * (longit / longit_old) + yc;
            miArray.set(i,new Point2D.Double(x,y));
		}
	}
	/**
	 * Rotates by grados degrees about the Center point, and only while select is 1; without a
	 * Center it shows a message instead. It reads n+2 entries, so both handle slots must exist.
	 */
	public void girar (double grados)
	{
		if (select == 1)
		{
			double x, y, sina, costa;
		    double xxc, yyc, ycc;
			micentro();
		    ycc = yc;
		    if (miCenter != null)
		    {
		        xxc = miCenter.pxc;
		        yyc = miCenter.pyc;
		        alfa %= (2 * Math.PI);
				alfa_old = alfa;
				alfa += (grados * Math.PI) / 180.0;
				sina = Math.sin (alfa - alfa_old);
				costa = Math.cos (alfa - alfa_old);
				for (int i = 0; i < n+2; i++)
			    {
                    x = miArray.get(i).getX();
                    y = miArray.get(i).getY();
					double x1 = (x - xxc) * costa - (y - yyc) * sina + xxc;
	    			double y1 = (x - xxc) * sina + (y - yyc) * costa + yyc;
				    // The scaling handle is not rotated. Vertices 0..n-1 are already updated, so
				    // micentro gives the new centroid, and the handle goes back onto xc with its y
				    // moved by the centroid's vertical shift.
				    if (i == n+1)
				    {					
				        yc = ycc;
					    micentro();             /* scaling handle follows the new centre */
					    x1 = xc;
					    y1 = y - ycc + yc;
				    }
                    miArray.set(i,new Point2D.Double(x1,y1));
			    }
		    }
		    else
		    {
			    Drawing.miTexto.setText ("I'm sorry but I have no Rotation-Center-Point!!");
			    return ;
		    }
	    }
    }
	/**
	 * Uniform scaling about the Center point while select is 1: the factor is added to longit, and
	 * every entry moves by longit/longit_old. From longit 1.0, a factor of 0.5 gives 1.5 and
	 * stretches every distance to the Center by 1.5.
	 */
	public void ampliar (double factor)
	{
		if (select == 1)
		{
			double x, y, x1, y1;
		    double xxc, yyc;
			micentro();
			if (miCenter != null)
			{
		        xxc = miCenter.pxc;
		        yyc = miCenter.pyc;
				longit_old = longit;
            x = miArray.get(n+1).getX();
            y = miArray.get(n+1).getY();
				longit = factor + longit;
				for (int i = 0; i < miArray.size(); i++) 
				{
                    x1 = miArray.get(i).getX();
                    y1 = miArray.get(i).getY();
					x = (x1 - xxc) * (longit / longit_old) + xxc;
					y = (y1 - yyc) * (longit / longit_old) + yyc;
                    miArray.set(i,new Point2D.Double(x,y));
				}
			}
			else
				Drawing.miTexto.setText ("I'm sorry but I have no Scaling-Center-Point!!...  Please, press BACKUP");
		}
	}
	/**
	 * Scales only x, about the Center's x, for all entries but the last two, then shifts those two
	 * by the centroid's move, which assumes they are the handles. From longitx 1.0, a factor of
	 * 0.25 stretches by 1.25.
	 */
	public void ampliarX (double factor)
	{
		if (select == 1)
		{
			double x, y;
			micentro();
			old_xc = xc;
			old_yc = yc;
		    if (miCenter != null)
		    {
		        double xxc = miCenter.pxc;
				longitx_old = longitx;
				longitx = factor + longitx;
				for (int i = 0; i < miArray.size() - 2; i++)
				{
                    x = miArray.get(i).getX();
                    y = miArray.get(i).getY();
					x = (x - xxc) * (longitx / longitx_old) + xxc;
                    miArray.set(i,new Point2D.Double(x,y));
				}
			    micentro();
			    for (int i = miArray.size() - 2; i < miArray.size(); i++) 
			    {
                    x = miArray.get(i).getX();
                    y = miArray.get(i).getY();
                    miArray.set(i,new Point2D.Double(x + xc - old_xc,y + yc - old_yc));
				}
			}
			else
				Drawing.miTexto.setText ("I'm sorry but I have no Scaling-Center-Point!!...  Please, press BACKUP");
		}
	}
	/**
	 * Same as ampliarX but for y, using the Center's y and longity.
	 */
	public void ampliarY (double factor)
	{
		if (select == 1)
		{
			double x,y;
			micentro();
			old_xc = xc;
			old_yc = yc;
		    if (miCenter != null)
		    {
		        double yyc = miCenter.pyc;
				longity_old = longity;
				longity = factor + longity;
				for (int i = 0; i < miArray.size() - 2; i++) 
				{
                    x = miArray.get(i).getX();
                    y = miArray.get(i).getY();
					y = (y - yyc) * (longity / longity_old) + yyc;
                    miArray.set(i,new Point2D.Double(x,y));
				}
			    micentro();
			    for (int i = miArray.size() - 2; i < miArray.size(); i++)
			    {
                    x = miArray.get(i).getX();
                    y = miArray.get(i).getY();
                    miArray.set(i,new Point2D.Double(x + xc - old_xc,y + yc - old_yc));
				}
			}
			else
				Drawing.miTexto.setText ("I'm sorry but I have no Scaling-Center-Point!!...  Please, press BACKUP");
		}
	}
	/**
	 * Returns hundredths of a degree; alfa = PI/2 returns 9000.
	 */
	public int getAlfa ()
	{
        return (int) Math.round(alfa * 18000 / Math.PI);
	}
	public double getLongit ()
	{
        return longit;
	}
	public double getLongitx ()
	{
		return longitx;
	}
	public double getLongity ()
	{
        return longity;
	}
	/**
	 * These setters change only the stored factor and move no point; the next scale step takes it
	 * as the old value it divides by.
	 */
	public void setLongit (double a)
	{
		longit = a;
	}
	public void setLongitx (double a)
	{
		longitx = a;
	}
	public void setLongity (double a)
	{
		longity = a;
	}
}
