/*
 * Models an editable rectangle as six points: four corners, then a rotation handle and a scaling
 * handle. paint rebuilds a closed path from the corners in the order 0, 3, 1, 2. It draws handles
 * and highlights depending on select, and fills and strokes only when select is 0. metapost writes
 * the same corner loop as MetaPost draw commands. A drag works through selectpoint, which stores
 * the hit index plus 2 in select, and then movepoint, which moves a corner through reescal or
 * moves a handle and then calls girar or ampliar about the corner centroid. The numeric
 * girar(double), ampliar(double), ampliarX and ampliarY act only when select is 1, and they pivot
 * about the Center object kept in Drawing.glist.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;

class Objetos_rect extends Objetos {

	static final long serialVersionUID = 8933116696395576718L;

	/**
	 * Fill colour, copied from cc at the start of paint and metapost.
	 */
	Color c;
	/**
	 * Closed path built by the last paint call; getShape returns null until paint has run once.
	 */
	Shape miShape;
	Center miCenter;
	
	int x0, y0, x1, y1, esy=1180;
	/**
	 * n also indexes the handles: index n is the rotation handle and n+1 the scaling handle.
	 */
	int n; //numero de puntos a dibujar despues de mouse-down
	protected double xc, yc;
	/**
	 * alfa is the rotation angle in radians, measured with screen y pointing down; longit is the
	 * uniform scale factor; each *_old value holds the value before the latest step, so updates
	 * apply only the ratio or the delta.
	 */
	protected double alfa = 0.0, alfa_old, longit = 1.0, longit_old = 1.0;
	protected double longitx = 1.0, longitx_old = 1.0, longity = 1.0;
	protected double longity_old = 1.0;
	protected double old_xc = 0.0, old_yc = 0.0, old_b2, old_a2, old_a, old_b;
	
	/**
	 * Stays true until paint first runs with select 0 and places the two handles; after that the
	 * handles are only moved, never placed again.
	 */
	boolean modifica = true;
	/**
	 * Cap and join styles are captured from Drawing when the shape is created.
	 */
	int tipo = Drawing.cap, junta=Drawing.join;
	int junta_old=Drawing.join_last, tipo_old=Drawing.cap_last;
	/**
	 * Layout: indices 0 and 1 are diagonally opposite corners, 2 and 3 are the other diagonal, 4
	 * is the rotation handle, 5 the scaling handle.
	 */
	ArrayList<Point2D.Double> miArray = new ArrayList<Point2D.Double>();

	/**
	 * All corners start at the click point, giving a zero-size rectangle; select 3 marks corner
	 * index 1 as the dragged point, so the following drag stretches the shape away from corner 0.
	 */
	Objetos_rect(int x,int y,ArrayList<Objetos> glist){
		super(glist);
		Drawing.showHandles = 0;
		
			x0 = xmin =xmax=x1=x;
			y0 = ymin =ymax=y1=y;
			miArray.add(new Point2D.Double(x0, y0));//vertice inicial
			miArray.add(new Point2D.Double(x1, y1));//vertice final
			miArray.add(new Point2D.Double(x0, y1));//vertice 
			miArray.add(new Point2D.Double(x1, y0));//vertice 
			miArray.add(new Point2D.Double(0.0, 0.0));//punto de giro
			miArray.add(new Point2D.Double(0.0, 0.0));//punto de ampl
		
		n=4; //Rectangulo
		select = 3;
	}
		
	public void paint(Graphics g) {
		c = cc;
		Graphics2D g2 = (Graphics2D) g;
        g2.setStroke(new BasicStroke(thickness));

		setminmax();
		micentro();
		GeneralPath gpr = new GeneralPath (Path2D.WIND_NON_ZERO, 8);// 8 lados como mucho

		double p0x = miArray.get(0).getX();
		double p0y= miArray.get(0).getY();
		double p1x = miArray.get(1).getX();
		double p1y= miArray.get(1).getY();
		// When unrotated, corners 2 and 3 are derived from the diagonal 0–1 so the shape stays
		// axis-aligned, e.g. p0=(10,20), p1=(50,80) gives p2=(10,80), p3=(50,20).
		if (alfa == 0.0) {
			miArray.set(2, new Point2D.Double(p0x, p1y)); // correccion para rect
			miArray.set(3, new Point2D.Double(p1x, p0y));
		}
		double p2x = miArray.get(2).getX();
		double p2y= miArray.get(2).getY();
		double p3x = miArray.get(3).getX();
		double p3y= miArray.get(3).getY();
		//-------------- Dibuja el rectangulo -----------------------
		// sirve para rectangulos girados los vertices intermedios
		gpr.moveTo ((float)p0x, (float)p0y);
		// The visiting order 0→3→1→2 walks the perimeter, because 0 and 1 are opposite corners.
		gpr.lineTo ((float)p3x, (float)p3y);
		gpr.lineTo ((float)p1x, (float)p1y);
		gpr.lineTo ((float)p2x, (float)p2y);
		gpr.closePath();
				
		miShape = gpr;
	
		//--------------------------- Draw pivot point (punto de giro y punto de escala)----------------------
		GeneralPath gpr1 = new GeneralPath (Path2D.WIND_NON_ZERO, 2);// 2 lados
		GeneralPath gpr2 = new GeneralPath (Path2D.WIND_NON_ZERO, 2);
		
		// On the first paint with select 0, the rotation handle is put 40 px right of the centroid
		// and the scaling handle 40 px above it.
		if ((select == 0) && (modifica == true)) {
			modifica = false;
			this.micentro();
			miArray.set(n, new Point2D.Double(this.xc+40, this.yc));
			miArray.set(n+1, new Point2D.Double(this.xc, this.yc-40));
		}
		// Until the handles exist, gpr1 and gpr2 stay empty.
		if (modifica == false) {
			gpr1.moveTo ((float)this.xc, (float)this.yc);
			gpr1.lineTo ((float)miArray.get(n).getX(), (float)miArray.get(n).getY());
			gpr2.moveTo ((float)this.xc, (float)this.yc);
			gpr2.lineTo ((float)miArray.get(n+1).getX(), (float)miArray.get(n+1).getY());
		}
		// -------------- Fin Draw pivot point ---------------------------

				
		//-----------------------Draw Box-circle-square points--------------------------------
		if (select != 0) {
			g2.setStroke(new BasicStroke(0.5f));
			if (select == 1) g2.setColor(Color.red);
			else g2.setColor(new Color(190, 0, 190));
			// Width and height within 1 px of each other are taken as a square and outlined in
			// red.
			if (Math.abs(Math.abs(p1x-p0x)-Math.abs(p1y-p0y)) < 1.0) g2.setColor(Color.red); //un cuadrado
			g2.draw(miShape);
			for (int i=0; i<n; i++) {
				double x = miArray.get(i).getX();
				double y= miArray.get(i).getY();
				// A corner gets a large marker when the mouse is within 4 px of it or when it is
				// the selected point (select == i+2).
				if ((Math.sqrt((x-Drawing.mouseX)*(x-Drawing.mouseX) + (y-Drawing.mouseY)*(y-Drawing.mouseY)) < 4.0) || (select == i+2)) {
					g2.setColor(Color.green);
					g2.fillOval((int)x-3, (int)y-3, 7, 7);
					g2.setColor(Color.red);
					g2.drawOval((int)x-3, (int)y-3, 7, 7);
				}
				else {
					g2.setColor(new Color(190, 0, 190));
					g2.fillRect((int)x-1, (int)y-1, 3, 3);
				}
			}
			if (Drawing.showHandles == 1) {
				g2.setColor(Color.blue);
				g2.draw(gpr1);
				g2.draw(gpr2);
				double xr = miArray.get(n).getX();
				double yr = miArray.get(n).getY();
				g2.fillRect((int)xr-1, (int)yr-1, 3, 3);
				g2.drawOval((int)xr-3, (int)yr-3, 7, 7);
				// Arc2D angles are in degrees and counterclockwise while alfa grows clockwise on
				// screen, hence the negated alfa. arco1 spans 90° centred on the handle direction;
				// arco2 and arco3 are 10° end ticks.
				Arc2D.Double arco1 = new Arc2D.Double(xr-20, yr-20, 40, 40, -45-alfa*180.0/Math.PI, 90.0, Arc2D.OPEN);
				Arc2D.Double arco2 = new Arc2D.Double(xr-20, yr-20, 40, 40, 30-alfa*180.0/Math.PI, 10.0, Arc2D.OPEN);
				Arc2D.Double arco3 = new Arc2D.Double(xr-20, yr-20, 40, 40, -40-alfa*180.0/Math.PI, 10.0, Arc2D.OPEN);
				
				// The rotation arcs are shown only while the handle is level with the centroid.
				if (Math.abs(this.yc - miArray.get(n).getY()) < 1.0) {
					g2.draw(arco1);
					g2.setStroke(new BasicStroke(3.0f));
					g2.draw(arco2);
					g2.draw(arco3);
				}
				
				g2.setStroke(new BasicStroke(0.5f));
				
				g2.setColor(new Color(200, 200, 255));
				double xe = miArray.get(n+1).getX();
				double ye= miArray.get(n+1).getY();
				g2.fillOval((int)xe - 5, (int)ye - 5, 10, 10);									
				g2.setColor(Color.black);
				g2.drawLine((int)xe-3, (int)ye, (int)xe+3, (int)ye);
				g2.drawLine((int)xe, (int)ye-3, (int)xe, (int)ye+3);
				g2.drawOval((int)xe - 5, (int)ye - 5, 10, 10);
				g2.setColor(Color.blue);
				g2.drawLine((int)xe, (int)ye-11, (int)xe, (int)ye-21);
				g2.drawLine((int)xe, (int)ye-21, (int)xe-3, (int)ye-15);
				g2.drawLine((int)xe, (int)ye-21, (int)xe+3, (int)ye-15);
				
				g2.fillRect((int)this.xc-1, (int)this.yc-1, 3, 3);
			}		
		}
		

		if (select == n+2) {
			// Shows degrees with two decimals: alfa=0.5 rad gives 2864.79, rounded to 2865, then
			// shown as 28.65.
			Drawing.miTexto.setText("ROTATING:  angle = "+ (int)(Math.round(alfa*18000.0/Math.PI) )/100.0f);
		}
		if (select == n+3) {
			// Rounds to two decimals: longit 1.234 gives 123.4+0.5=123.9, truncated to 123, then
			// shown as 1.23.
			Drawing.miTexto.setText("SCALING:  scale = "+ (int)(longit*100.0 + 0.5)/100.0f);
		}

		
		// -------------- FILL OBJECT -------------------		
		if ((select == 0) && (refill == 1)) {			
			g2.setColor(cc);
			g2.fill(miShape);
		}
		// -------------- DRAW OBJECT -------------------		
		if (select == 0) {
			BasicStroke basicStroke = new BasicStroke(thickness);
			if (linea != 0) {				
				basicStroke = new BasicStroke(thickness, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash, 0);
			}
			g2.setStroke(basicStroke);
			g2.setColor(cl);
			g2.draw(miShape);
		}				
		g2.setStroke(new BasicStroke(0.5f));
		g2.setColor(cl);
		
		// Records this shape's cap as the last one used whenever it differs from the previous
		// value.
		if (tipo != tipo_old) Drawing.cap_last = tipo;
		
	}	

	/**
	 * Writes the outline, and the fill when refill is 1, as MetaPost paths. Corners are taken in
	 * the same perimeter order as paint, x is divided by 10*uesc, and y is flipped as
	 * 118*Drawing.u minus y/(10*uesc).
	 */
	public void metapost(BufferedWriter fi1) {
		c = cc;
		double [] X = new double[n];
		double [] Y = new double[n];
		X[0]= miArray.get(0).getX();
		X[1]= miArray.get(3).getX();
		X[2]= miArray.get(1).getX();
		X[3]= miArray.get(2).getX();
		Y[0]= miArray.get(0).getY();
		Y[1]= miArray.get(3).getY();
		Y[2]= miArray.get(1).getY();
		Y[3]= miArray.get(2).getY();
		// cy is the converted y of the first corner, reused to close the cycle.
		float cy = (float)(118.0*Drawing.u - Y[0]/(10*uesc));
		float red = cl.getRed()/255.0f;
		float green = cl.getGreen()/255.0f;
		float blue = cl.getBlue()/255.0f;
		try {
			fi1.write("pickup pencircle scaled "+thickness+";\n");
			// A linejoin statement is written only when this shape's join differs from the
			// previous one.
			if (junta != junta_old) {
				if ((junta % 3) == 1) 
				if (junta != 1) fi1.write("linejoin:=rounded;\n");
				if ((junta % 3) == 2) fi1.write("linejoin:=mitered;\n");
				if ((junta % 3) == 0) fi1.write("linejoin:=beveled;\n");
			}
			
			// --------------------- FILL OBJECT ----------------------
			if (refill == 1) {
				float cr = c.getRed()/255.0f;
				float cg = c.getGreen()/255.0f;
				float cb = c.getBlue()/255.0f;
				
				fi1.write("col:=("+cr+","+cg+","+cb+");\n");
				fi1.write("filldraw ("+(float)(X[0]/(10*uesc))+"u,"+cy+"u)"+"--(");
				for (int i=1; i<n; i++) {
					fi1.write((float)(X[i]/(10*uesc))+"u,"+(float)(118.0*Drawing.u - Y[i]/(10*uesc))+"u)--(");
				}
				fi1.write((float)(X[0]/(10*uesc))+"u,"+cy+"u)--cycle withcolor col;\n");
			}
			// Colours whose components all truncate to 0 after ×10 (each below 0.1, e.g.
			// 25/255=0.098) are treated as black: no loc is written and the draw gets no
			// withcolor.
			if (((int)(red*10.0f) == 0) && ((int)(green*10.0f) == 0)&& ((int)(blue*10.0f) == 0)) {}
			else {
				fi1.write("loc:=("+red+","+green+","+blue+");\n");
			}
			fi1.write("draw ("+(float)(X[0]/(10*uesc))+"u,"+cy+"u)"+"--(");
			for (int i=1; i<n; i++) {
				fi1.write((float)(X[i]/(10*uesc))+"u,"+(float)(118.0*Drawing.u - Y[i]/(10*uesc))+"u)--(");
			}
			fi1.write((float)(X[0]/(10*uesc))+"u,"+cy+"u)--cycle");
			if (((int)(red*10.0f) == 0) && ((int)(green*10.0f) == 0)&& ((int)(blue*10.0f) == 0))   {
				// A dashed style appends tipo_linea; otherwise the statement is ended here.
				if (linea != 0) fi1.write(tipo_linea);
				else fi1.write(";\n");						
			} 
			else {
				fi1.write(" withcolor loc");
				if (linea != 0) fi1.write(tipo_linea);
				else fi1.write(";\n");						
			}
		} catch (IOException ex) {}
	}

    public Shape getShape() {
		return miShape;
	}
    public ArrayList<Point2D.Double> getMiArray() {
		return miArray;
	}
    public void setMiArray(ArrayList<Point2D.Double> p) {
		miArray = p;
	}
    
    /**
     * Bounding box of the four corners with a 5 px margin; the handles are left out. For example,
     * x=12.7 gives xmin 7 and xmax 17. selectrect uses this box.
     */
    public void setminmax() {
    	double x,y;
    	xmin = 100000;
		ymin = 100000;
		xmax = -100000;
		ymax = -100000;

		for (int i=0; i<n; i++){
			x = miArray.get(i).getX();
			y = miArray.get(i).getY();
			if(x-5<xmin) xmin = (int)x-5;
			if(y-5<ymin) ymin = (int)y-5;
			if(x+5>xmax) xmax = (int)(x+5.0);
			if(y+5>ymax) ymax = (int)(y+5.0);
		}
    }
    
	/**
	 * Translates all six points, so the handles keep their offset from the corners.
	 */
	public void moveobj(int xrel, int yrel) {
		double x, y;
		for(int i=0; i<miArray.size(); i++) {
			x = miArray.get(i).getX();
			y = miArray.get(i).getY();
			miArray.set(i, new Point2D.Double (x+xrel, y+yrel));
		}
		setminmax();
	}
	
	/**
	 * Valid only while select is at least 2, since select holds the point index plus 2.
	 */
	public double getPuntoX() {
	    return miArray.get(select-2).getX();
	}
	
	public double getPuntoY() {
	    return miArray.get(select-2).getY();
	}

	public double getCentroX() {
		micentro();
		return this.xc;
	}

	public double getCentroY() {
		micentro();
		return this.yc;
	}

	/**
	 * Centroid is the mean of the four corners, which for a parallelogram is where the diagonals
	 * cross, e.g. (0,0),(40,30),(0,30),(40,0) gives (20,15). It does not recompute xc/yc from the
	 * handles.
	 */
	public void micentro() { // Punto central
		double sx, sy, x, y;
		sx = 0.0;
		sy = 0.0;
		
		for (int i=0; i<n; i++) {
			x = miArray.get(i).getX();
			y = miArray.get(i).getY();
			sx = sx + x;
			sy = sy + y;
		}
		this.xc = sx / n; //n= num. de puntos
		this.yc = sy / n;
	}
	
	/**
	 * Puts the new Center at the last stored xc/yc, without recomputing it, and sets select to 1,
	 * which enables the numeric transforms.
	 */
	public void centraCenter() {
		if (miCenter != null) {
			int indice=Drawing.glist.indexOf(miCenter);
			if(indice>-1) Drawing.glist.remove(indice);
			miCenter = null;
		}
		miCenter = new Center(this.xc, this.yc, Drawing.glist);
		select = 1;
	}
	
	public void borraCenter() {
		if (miCenter != null) {
			int indice=Drawing.glist.indexOf(miCenter);
			if(indice>-1) Drawing.glist.remove(indice);
			miCenter = null;
		}
	}
	
	/**
	 * Like centraCenter but at a given point, and select is left unchanged.
	 */
	public void moveCenter(double ex, double ey) {
		if (miCenter != null) {
			int indice=Drawing.glist.indexOf(miCenter);
			if(indice>-1) Drawing.glist.remove(indice);
			miCenter = null;
		}
		miCenter = new Center(ex, ey, Drawing.glist);
	}
	
	/**
	 * Dispatch by select: 2–5 drag corner select-2 via reescal, 6 moves the rotation handle
	 * freely, and 7 moves the scaling handle only vertically above the centroid. Select 1 or 0
	 * only refreshes the bounding box.
	 */
	public void movepoint(int xrel, int yrel) {
		double xo=0.0, xm, ym, b2,a2,a,b;
		if (select>1) {
			xm = xrel;
			ym = yrel;

			if(select==5) reescal (xm, ym, 3);
			else {
				if(select==4) reescal (xm, ym, 2);
				else {
					if(select==3) reescal (xm, ym, 1);
					else {
						if(select==2) reescal (xm, ym, 0);
						else {
							if(select==7) {
								// el punto de escala se mantiene en la vertical del centro
								xm = this.xc;
								ym = miArray.get(5).getY();
								miArray.set(5, new Point2D.Double (xm, ym + yrel));
							}
							else {
								if(select==6) {
									xm = miArray.get(4).getX();
									ym = miArray.get(4).getY();
									miArray.set(4, new Point2D.Double (xm + xrel, ym + yrel));
								}
							}
						}	
					}
				}
			}
			
			// Registrar la posicion del punto de giro A y B para poder moverlo
			if(modifica == false) {
				old_xc = this.xc;
				old_yc = this.yc;
				old_b2 = miArray.get(n+1).getY();
				old_a2 = miArray.get(n+1).getX();
				old_b = miArray.get(n).getY();
				old_a = miArray.get(n).getX();
				this.micentro();
				if ((this.xc != old_xc) || (this.yc != old_yc)) {//el centro ha cambiado
					b2 = old_b2 + (- old_yc + this.yc);
					a2 = old_a2 + (- old_xc + this.xc);
					b = old_b + (- old_yc + this.yc);
					a = old_a + (- old_xc + this.xc);
					miArray.set(n, new Point2D.Double (a, b));
					miArray.set(n+1, new Point2D.Double (a2, b2));
				}
			}
			
			// Girar el objeto si se ha movido el punto de giro B
			if(select-2==n) this.girar();
			// Ampliar el objeto si se ha movido el punto de escala C
			if(select-2==n+1) this.ampliar();
		}
		setminmax();
	}
	
	/**
	 * Moves corner i by (xm,ym) and splits the move into incrx along the rectangle's rotated x
	 * axis and incry along its y axis. The two neighbouring corners each take one component, so
	 * right angles are kept and the opposite corner stays fixed. With alfa 0, dragging corner 0 by
	 * (5,-3) moves corner 2 right 5 and corner 3 up 3.
	 */
	public void reescal (double xm, double ym, int i) {
		double salfa=Math.sin(alfa), calfa=Math.cos(alfa);
		double incrx = xm*calfa+ym*salfa;
		double incry = -xm*salfa+ym*calfa;
		miArray.set(i, new Point2D.Double (miArray.get(i).getX()+xm, miArray.get(i).getY()+ym));
		if (i==0) {
			miArray.set(3, new Point2D.Double (miArray.get(3).getX()-incry*salfa, miArray.get(3).getY()+incry*calfa));
			miArray.set(2, new Point2D.Double (miArray.get(2).getX()+incrx*calfa, miArray.get(2).getY()+incrx*salfa));
		}
		else {
			if (i==1) {
					miArray.set(2, new Point2D.Double (miArray.get(2).getX()-incry*salfa, miArray.get(2).getY()+incry*calfa));
					miArray.set(3, new Point2D.Double (miArray.get(3).getX()+incrx*calfa, miArray.get(3).getY()+incrx*salfa));
			}
			else {
				if (i==2) {
						miArray.set(1, new Point2D.Double (miArray.get(1).getX()-incry*salfa, miArray.get(1).getY()+incry*calfa));
						miArray.set(0, new Point2D.Double (miArray.get(0).getX()+incrx*calfa, miArray.get(0).getY()+incrx*salfa));
				}
				else {
					if (i==3) {
							miArray.set(0, new Point2D.Double (miArray.get(0).getX()-incry*salfa, miArray.get(0).getY()+incry*calfa));
							miArray.set(1, new Point2D.Double (miArray.get(1).getX()+incrx*calfa, miArray.get(1).getY()+incrx*salfa));
					}
				}
			}							
		}
	}

	/**
	 * Points are tested in index order and the first one inside a square of half-width 5*Drawing.u
	 * wins. Coordinates are truncated to int before the comparison.
	 */
	public boolean selectpoint(int xd, int yd) {
		double x,y;
		for (int i=0; i<miArray.size(); i++){
			x = miArray.get(i).getX();
			y = miArray.get(i).getY();
			if (((xd-(int)(x))<5.0*Drawing.u) && ((xd-(int)(x))>-5.0*Drawing.u) && 
				((yd-(int)(y))<5.0*Drawing.u) && ((yd-(int)(y))>-5.0*Drawing.u)) {
				select = i+2;
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Selects the whole figure only if its bounding box lies strictly inside the given box; x0,y0
	 * must be the smaller corner.
	 */
	public boolean selectrect(int x0 ,int y0 , int x1 ,int y1) {
		if((x0<xmin)&&(x1>xmax)&&(y0<ymin)&&(y1>ymax))	{
			select = 1;
			return true;			
		} 
		else return false;
	}
	public Object clone() {
		try {
			Objetos result = (Objetos)super.clone();
			this.miArray = (ArrayList<Point2D.Double>)this.miArray.clone();
			return result;
		}
		catch (Exception e) {
			System.out.println("No clonado!!");
			return null;
		}
	}
	
	
	//---------------------- Modificar datos del objeto -----------------------
	//***************** Girar ****************
	public void girar() {
		// Keeps alfa within (-2π, 2π) before it becomes the reference angle.
		alfa %= (2.0*Math.PI);
		alfa_old = alfa;
		this.micentro();
		double a = miArray.get(n).getX();
		alfa = Math.atan2(miArray.get(n).getY()-this.yc,a-this.xc);
		double salfa=Math.sin(alfa-alfa_old), calfa=Math.cos(alfa-alfa_old);// delta de alfa
		for (int i=0; i<n; i++) {
			double x = miArray.get(i).getX();
			double y = miArray.get(i).getY();
			double b = (x-this.xc)*calfa-(y-this.yc)*salfa+this.xc;
			double c = (x-this.xc)*salfa+(y-this.yc)*calfa+this.yc;
			miArray.set(i, new Point2D.Double(b, c));
		}
	}
	//***************** Ampliar ****************
	public void ampliar() {
		longit_old = longit;
		this.micentro();
		double a = miArray.get(n+1).getX();
		double b = miArray.get(n+1).getY();
		if (Math.sqrt((a-this.xc)*(a-this.xc) + (b-this.yc)*(b-this.yc)) < 5.0) {// el punto de escala esta muy cerca del centro
			return;
		}
		
		longit = Math.sqrt((a-this.xc)*(a-this.xc) + (b-this.yc)*(b-this.yc)) / (40.0*Drawing.u);
		for (int i=0; i<n; i++) {
			double x = miArray.get(i).getX();
			double y = miArray.get(i).getY();
			double c = (x-this.xc)*(longit/longit_old)+this.xc;
			double d = (y-this.yc)*(longit/longit_old)+this.yc;
			miArray.set(i, new Point2D.Double(c, d));			
		}
	}
	//*************** Movimiento Girar ******************
	public void girar(double d)  { //angulo de giro en grados sexagesimales
		if (select==1) {// solo si se ha seleccionado la figura-centro
			Point2D.Double centro;
			this.micentro();
			centro = new Point2D.Double(this.xc,this.yc);
			double pxc=0.0,pyc=0.0;
			if (miCenter != null){
				pxc = miCenter.pxc;
				pyc = miCenter.pyc;
				alfa %= (2.0*Math.PI);
				alfa_old = alfa;
				alfa = alfa + d*Math.PI/180.0;
				double salfa=Math.sin(alfa-alfa_old), calfa=Math.cos(alfa-alfa_old);// delta de alfa
				for (int i=0; i<n+2; i++) {
					double x = miArray.get(i).getX();
					double y = miArray.get(i).getY();
					double b = (x-pxc)*calfa-(y-pyc)*salfa+pxc;
					double c = (x-pxc)*salfa+(y-pyc)*calfa+pyc;
					if (i==n+1) {// Para punto de escala
						this.yc = centro.getY();
						this.micentro();
						b = this.xc;
						c = y-centro.getY()+this.yc;
					} 
					miArray.set(i, new Point2D.Double(b, c));
				}
			}
			else Drawing.miTexto.setText("I'm sorry but I have no Rotation-Center-Point!!");
		}
	}
	//----------------------- Ampliar -----------------------
	public void ampliar(double d) {
		if (select==1) {// solo si se ha seleccionado la figura
			this.micentro();
			double pxc=0.0,pyc=0.0;
			if (miCenter != null){
				pxc = miCenter.pxc;
				pyc = miCenter.pyc;
				longit_old = longit;
				double a = miArray.get(n+1).getX();
				double b = miArray.get(n+1).getY();
				longit = longit + d;
				for (int i=0; i<miArray.size(); i++) {
					double x = miArray.get(i).getX();
					double y = miArray.get(i).getY();
					double c = (x-pxc)*(longit/longit_old)+pxc;
					double e = (y-pyc)*(longit/longit_old)+pyc;
					miArray.set(i, new Point2D.Double(c, e));			
				}
			}
			else Drawing.miTexto.setText("I'm sorry but I have no Scaling-Center-Point!!...  Please, press BACKUP");
		}
	}
	//-------------------- Ampliar eje-X -----------------------
	public void ampliarX(double d) {
		if (select==1) {// solo si se ha seleccionado la figura
			this.micentro();
			old_xc = this.xc;
			old_yc = this.yc;
			
			double pxc=0.0;
			if (miCenter != null){
				pxc = miCenter.pxc;
				longitx_old = longitx;
				
				longitx = longitx + d;
				for (int i=0; i<miArray.size()-2; i++) {//mover todos los puntos menos A y B
					double x = miArray.get(i).getX();
					double y = miArray.get(i).getY();
					double c = (x-pxc)*(longitx/longitx_old)+pxc;
					miArray.set(i, new Point2D.Double(c, y));			
				}
				this.micentro();
				for (int i=miArray.size()-2; i<miArray.size(); i++) {
					double x = miArray.get(i).getX();
					double y = miArray.get(i).getY();
					miArray.set(i, new Point2D.Double(x+this.xc-old_xc, y+this.yc-old_yc));			
				}
			}
			else Drawing.miTexto.setText("I'm sorry but I have no Scaling-Center-Point!!...  Please, press BACKUP");
		}
	}
	//------------------- Ampliar eje-Y ------------------------
	public void ampliarY(double d) {
		if (select==1) {// solo si se ha seleccionado la figura
			this.micentro();
			old_xc = this.xc;
			old_yc = this.yc;
			
			double pyc=0.0;
			if (miCenter != null){
				pyc = miCenter.pyc;
				longity_old = longity;
				
				longity = longity + d;
				for (int i=0; i<miArray.size()-2; i++) {//mover todos los puntos menos A y B
					double x = miArray.get(i).getX();
					double y = miArray.get(i).getY();
					double e = (y-pyc)*(longity/longity_old)+pyc;
					miArray.set(i, new Point2D.Double(x, e));			
				}
				this.micentro();
				for (int i=miArray.size()-2; i<miArray.size(); i++) {
					double x = miArray.get(i).getX();
					double y = miArray.get(i).getY();
					miArray.set(i, new Point2D.Double(x+this.xc-old_xc, y+this.yc-old_yc));			
				}
			}
			else Drawing.miTexto.setText("I'm sorry but I have no Scaling-Center-Point!!...  Please, press BACKUP");
		}
	}


	/**
	 * Angle in hundredths of a degree, e.g. alfa=π/2 gives 9000.
	 */
	public int getAlfa() {
		return (int)(Math.round(alfa*18000.0/Math.PI));
	}
	
	public double getLongit() {
		return longit;
	}

	public double getLongitx() {
		return longitx;
	}

	public double getLongity() {
		return longity;
	}

	public void setLongit(double longit) {
		this.longit = longit;
	}

	public void setLongitx(double longitx) {
		this.longitx = longitx;
	}

	public void setLongity(double longity) {
		this.longity = longity;
	}

}
