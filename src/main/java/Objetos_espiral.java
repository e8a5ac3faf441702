/*
 * Draws and edits a spiral made of quarter-circle cubic Bézier arcs inside a four-corner frame,
 * and exports it as a MetaPost path. All geometry lives in miArray: the frame corners come first,
 * then the spiral's start point, then three points per quarter arc. The editing methods move these
 * points directly (handle drags through reescal, whole-object moves, and rotation or scaling about
 * the Center marker). While the spiral is unrotated, paint rebuilds the arcs from the frame each
 * time, so drawing also updates the stored geometry. metapost writes the same points, from the
 * start point onward, in MetaPost units.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;

class Objetos_espiral extends Objetos implements Constants{

	static final long serialVersionUID = 5467697011527664336L;
	/* arc spiral */
	protected Color c;
	protected Center miCenter;
	/**
	 * x0, y0, x1 and y1 hold only the creation point; later code reads the geometry from miArray.
	 * n is shared scratch: the point count here, the write index in genQuarter, and the exported
	 * point count in metapost.
	 */
	protected int x0,y0,x1,y1,esy=1180,n;
	/**
	 * longit, longitx and longity are running scale totals starting at 1.0; each *_old keeps the
	 * previous total so a step scales by the ratio new/old.
	 */
	protected double longit,longit_old,alfa,alfa_old,old_xc,old_yc, old_b2,old_a2,
	old_a,old_b,xc,yc,longitx,longitx_old,longity,longity_old;
	protected Shape miShape,miSecondShape;
	protected boolean modifica,crear;
	/**
	 * espi sets how many groups of four quarter arcs the spiral has; sentido 0 or 1 picks one of
	 * two mirrored windings in misPuntos and genQuarter.
	 */
	protected int espi,sentido,tipo,junta,junta_old,tipo_old;
	/**
	 * Layout: index 0 is (x0,y0), 1 is (x1,y1), 2 is (x0,y1), 3 is (x1,y0), 4 is the spiral start,
	 * and from 5 on come control, control and end triples, 12 per espi.
	 */
	protected ArrayList<Point2D.Double>miArray;

	Objetos_espiral(int xx,int yy,int espi,int sentido,ArrayList<Objetos> list){
		super(list);
		Drawing.showHandles = 0;
		alfa = 0.0;
		longit = 1.0;
		longit_old = 1.0;
		longitx = 1.0;
		longitx_old = 1.0;
		longity = 1.0;
		longity_old = 1.0;
		old_xc = 0.0;
		old_yc = 0.0;
		modifica = true;
		crear = true;
		tipo = Drawing.cap;
		junta = Drawing.join;
		junta_old = Drawing.join_last;
		tipo_old = Drawing.cap_last;
		miArray = new ArrayList<Point2D.Double>();
		xmax = xx;
		xmin = xx;
		x1 = xx;
		x0 = xx;
		ymax = yy;
		ymin = yy;
		y1 = yy;
		y0 = yy;
		this.espi = espi;
		this.sentido = sentido;
		miArray.add(new Point2D.Double(x0,y0));
		miArray.add(new Point2D.Double(x1,y1));
		miArray.add(new Point2D.Double(x0,y1));
		miArray.add(new Point2D.Double(x1,y0));
		// This uses integer arithmetic, and because x0 equals x1 at creation the start point is
		// simply the click point.
		miArray.add(new Point2D.Double((x0+x1)/2+(x1-x0)/(8*this.espi),(y0+y1)/2));
		// These are placeholders that misPuntos overwrites on the first paint; each quarter arc
		// needs three points, so four quarters per espi gives 12.
		for(int r=0;r<this.espi*12;r++){
			miArray.add(new Point2D.Double(0,0));
		}
		n=5+this.espi*12;
		// select 3 makes corner 1 the active handle, so the first drag stretches the frame away
		// from the fixed corner 0 at the click point.
		select = 3;
	}

	@Override
	public void paint(Graphics g){
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_RENDERING,RenderingHints.VALUE_RENDER_SPEED);
		c = cc;
		BasicStroke mi = new BasicStroke(thickness);
		g2.setStroke(mi);
		BasicStroke Dmi = new BasicStroke(0.5F);
		GeneralPath ei = new GeneralPath(GeneralPath.WIND_NON_ZERO,8);
		double p0x=0,p0y=0,p1x=0,p1y=0,p2x=0,p2y=0,p3x=0,p3y=0,x,y;
		p0x=miArray.get(0).getX(); 
		p0y=miArray.get(0).getY();
		p1x=miArray.get(1).getX(); 
		p1y=miArray.get(1).getY();
		// Corners 2 and 3 are re-squared from the diagonal only when alfa is exactly zero; a
		// rotated frame keeps its turned corners.
		if(alfa==0.0){
			miArray.set(2,new Point2D.Double(p0x,p1y));
			miArray.set(3,new Point2D.Double(p1x,p0y));
		}
		p2x=miArray.get(2).getX(); 
		p2y=miArray.get(2).getY();
		p3x=miArray.get(3).getX(); 
		p3y=miArray.get(3).getY();
		setminmax();
		micentro();
		// The frame goes 0, 3, 1, 2 because 0 and 1 form one diagonal, so this order walks around
		// the perimeter instead of crossing it.
		ei.moveTo((float)(p0x),(float)(p0y));
		ei.lineTo((float)(p3x),(float)(p3y));
		ei.lineTo((float)(p1x),(float)(p1y));
		ei.lineTo((float)(p2x),(float)(p2y));
		ei.closePath();
		miSecondShape = ei;
		// The arcs are rebuilt from the frame only when nearly unrotated; after a rotation the
		// stored points are just carried along by girar.
		if(Math.abs(alfa)<0.01){
			misPuntos(p0x,p1x,p0y,p1y);
		}
		GeneralPath espiral = new GeneralPath();
		espiral.moveTo((float)(miArray.get(4).getX()),(float)(miArray.get(4).getY()));
		// Each curveTo takes points i-2, i-1 and i. For espi 1 the list holds 17 points, so i runs
		// 7, 10, 13, 16 and gives four quarter arcs ending at the last point.
		for(int i=7;i<miArray.size();i=i+3){
			espiral.curveTo((float)(miArray.get(i-2).getX()),(float)(miArray.get(i-2).getY()),
				(float)(miArray.get(i-1).getX()),(float)(miArray.get(i-1).getY()),
				(float)(miArray.get(i).getX()),(float)(miArray.get(i).getY()));
		}
		miShape = espiral;
		// Guides and handles appear only when the frame is more than 4 pixels in both directions,
		// so a fresh, still tiny spiral shows no clutter.
		if(select!=0&&Math.abs(p0x-p1x)>4&&Math.abs(p0y-p1y)>4){
			g2.setStroke(Dmi);
			g.setColor(new Color(150,150,255));
			// The frame turns red when width and height differ by under one pixel, so the spiral's
			// quarters are true circular arcs.
			if(Math.abs(Math.abs(p1x-p0x)-Math.abs(p1y-p0y))<1)g.setColor(Color.red);
			g2.draw(miSecondShape);
			if(select==1)				g2.setColor(Color.red); else g2.setColor(new Color(190,0,190));
			g2.draw(miShape);
			for(int i=0;i<4;i++){
				x=miArray.get(i).getX();
				y=miArray.get(i).getY();
				// A corner handle is enlarged when the mouse is within 4 pixels or when it is the
				// selected handle (select is handle index plus 2).
				if(Math.sqrt((x-Drawing.mouseX)*(x-Drawing.mouseX)+(y-Drawing.mouseY)*(y-Drawing.mouseY))<4||select==i+2){
					g2.setColor(Color.green);
					g2.fillOval((int)x-3,(int)y-3,7,7);
					g2.setColor(Color.red);
					g2.drawOval((int)x-3,(int)y-3,7,7);
				} else {
					g2.setColor(new Color(190,0,190));
					g2.fillRect((int)x-1,(int)y-1,3,3);
				}
			}
		}
		// With nothing selected the spiral alone is drawn with the user's thickness, and with the
		// dash pattern when linea is nonzero.
		if(select==0){
			BasicStroke mis = new BasicStroke(thickness);
			if(linea!=0)mis = new BasicStroke(thickness,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,10.0F,
				dash,0.0F);
			g2.setStroke(mis);
			g2.setColor(cl);
			g2.draw(miShape);
		}
		g2.setStroke(new BasicStroke(0.1F));
		g2.setColor(cl);		
		if(tipo!=tipo_old)Drawing.cap_last=tipo;
	}
	@Override
	public void metapost(BufferedWriter output){
		// Export starts at the start point (index 4), so for espi 1 the 17 stored points give n =
		// 13.
		n = (miArray.size()-4);
		float ys[] = new float[n];
		float xs[] = new float[n];
		float r=0f,g=0f,b=0f,r2=0f,g2=0f,b2=0f;
		if(c!=null){
			r = c.getRed()/255f;
			g = c.getGreen()/255f;
			b = c.getBlue()/255f;
		}
		r2 = cl.getRed();
		g2 = cl.getGreen();
		b2 = cl.getBlue();
		r2 = r2/255f;
		g2 = g2/255f;
		b2 = b2/255f;
		for(int i=0;i<n;i++){
			// Coordinates are divided by 10*uesc, and y is subtracted from 118*Drawing.u because
			// screen y grows downward while MetaPost y grows upward.
			ys[i] = (float)(118*Drawing.u-(miArray.get(i+4).getY())/(10*uesc));
			xs[i] = (float)((miArray.get(i+4).getX())/(10*uesc));
		}
		try{
			// A channel counts only if it is at least a tenth: a red value of 26 gives 1.02 and is
			// written, while 25 gives 0.98 and truncates to 0.
			if((int)(10f*r2)!=0||(int)(10f*g2)!=0||(int)(10f*b2)!=0)		output.write("loc:=("+r2+","+g2+","+b2+");"+'\n');
			if(putarr){
				if(miArrow0!="")output.write(miArrow0);
				if(miArrow1!="")output.write(miArrow1);
				if(miArrow2!="")output.write(miArrow2);
				if(miArrow3!="")output.write(miArrow3);
			}
			output.write("pickup pencircle scaled "+thickness+";"+'\n'+"path a;"+'\n'+"a:=");
			// Every full segment but the last ends in an open "..". For n = 13 the loop writes
			// points 0, 3 and 6 with their controls, and the line after writes 9 to 12 to close
			// the path.
			for(int i=0;i<n-4;i=i+3){
				output.write("("+xs[i]+"u,"+ys[i]+"u).."+" controls "+"("+xs[i+1]+"u,"+
					ys[i+1]+"u)"+" and ("+xs[i+2]+"u,"+ys[i+2]+"u)..");
			}
			output.write("("+xs[n-4]+"u,"+ys[n-4]+"u).."+" controls "+"("+xs[n-3]+"u,"+ys[n-3]+"u)"+" and ("+
				xs[n-2]+"u,"+ys[n-2]+"u)"+"..("+xs[n-1]+"u,"+ys[n-1]+"u)");
			output.write(";"+'\n');
			// The path is either stroked, with color and dash if set, or handed to the txp macro
			// with the partx settings to place text along it.
			if(!text_on_path){
				if(((int)(10f*r2)==0)&&((int)(10f*g2)==0)&&((int)(10f*b2)==0))		output.write(drw+" a");
				else output.write(drw+" a withcolor loc");
				if(linea!=0)output.write(tipo_linea); else output.write(";"+'\n');
			}
			if(text_on_path){
				String ccol="black";
				if(partx[9]==1f)ccol="red";
				if(partx[9]==2f)ccol="green";
				if(partx[9]==3f)ccol="blue";
				output.write("xscal:="+partx[1]+"; yscal:="+partx[2]+"; slan:="+partx[3]+"; scafig:="+partx[4]+"; hy:="+partx[5]+"; tt:="+partx[6]+"; sep:="+partx[7]+"; llc:="+ccol+"; lin:="+partx[10]+";"+'\n');
				output.write("txp(ss,a,xscal,yscal,slan,scafig,hy,tt,sep,col,llc,lin,alt);"+'\n');
			}
		} catch(IOException e){}
	}
	/**
	 * The frame is split into steps dx and dy of an eighth of its size per espi, and quarter arcs
	 * are centred in turn on the corners of a one-step square. Their radius grows by one step each
	 * quarter, which keeps consecutive arcs joined.
	 */
	public void misPuntos(double xx0,double xx1,double yy0,double yy1){
		micentro();
		double dx = (xx1-xx0)/(8*espi);
		double dy = (yy1-yy0)/(8*espi);
		// The first quarter writes from index 5, just after the start point, and each call moves
		// on by its three points.
		int ensar  = 5;
		if(sentido==0){
			// j takes the values 1, 5, 9, and so on, one pass per espi, so the four radii in a
			// pass are j, j+1, j+2 and j+3 steps.
			for(int j=1;j<4*espi;j+=4){
				genQuarter(xc,yc,xc+j*dx,yc+j*dy,ensar);
				ensar = ensar + 3;
				genQuarter(xc,yc-dy,xc-(j+1)*dx,yc-dy+(j+1)*dy,ensar);
				ensar = ensar + 3;
				genQuarter(xc+dx,yc-dy,xc+dx-(j+2)*dx,yc-dy-(j+2)*dy,ensar);
				ensar = ensar + 3;
				genQuarter(xc+dx,yc,xc+dx+(j+3)*dx,yc-(j+3)*dy,ensar);
				ensar = ensar + 3;
			}
			// The shift by one step moves the whole arc chain so that its first arc begins at the
			// start point, which movepoint places at the frame centre plus one dy.
			for(int i=5;i<miArray.size();i++){
				miArray.set(i,new Point2D.Double(miArray.get(i).getX()-dx,miArray.get(i).getY()+dy));
			}
		}
		if(sentido==1){
			for(int j=1;j<4*espi;j+=4){
				genQuarter(xc,yc,xc-j*dx,yc+j*dy,ensar);
				ensar = ensar + 3;
				genQuarter(xc,yc-dy,xc+(j+1)*dx,yc-dy+(j+1)*dy,ensar);
				ensar = ensar + 3;
				genQuarter(xc-dx,yc-dy,xc-dx+(j+2)*dx,yc-dy-(j+2)*dy,ensar);
				ensar = ensar + 3;
				genQuarter(xc-dx,yc,xc-dx-(j+3)*dx,yc-(j+3)*dy,ensar);
				ensar = ensar + 3;
			}
			for(int i=5;i<miArray.size();i++){
				miArray.set(i,new Point2D.Double(miArray.get(i).getX()+dx,miArray.get(i).getY()+dy));
			}
		}
	}
	/* one quarter circle as a cubic Bezier; CTE is the control point factor */
	public void genQuarter(double c1,double d1,double p1,double q1,int ensar){
		// The arc joins (p1,d1) and (c1,q1) around the centre (c1,d1), with CTE scaling the
		// control points along the tangents. The quadrant of (p1,q1) decides which of the two is
		// the end point. If p1 equals c1 or q1 equals d1 no branch matches, and the three points
		// keep their old values.
		n = ensar;
		if(sentido==0){
			// Example with centre (100,100) and corner (110,120): the controls are (110,
			// 100+20*CTE) and (100+10*CTE, 120), and the end is (100,120).
			if (p1>c1&&q1>d1){
				miArray.set(n,new Point2D.Double(p1,d1+(q1-d1)*CTE));
				miArray.set(n+1,new Point2D.Double(c1+(p1-c1)*CTE,q1));
				miArray.set(n+2,new Point2D.Double(c1,q1));
			} else if (p1<c1&&q1>d1){
				miArray.set(n,new Point2D.Double(c1-(c1-p1)*CTE,q1));
				miArray.set(n+1,new Point2D.Double(p1,d1+(q1-d1)*CTE));
				miArray.set(n+2,new Point2D.Double(p1,d1));
			} else if (p1<c1&&q1<d1){
				miArray.set(n,new Point2D.Double(p1,d1-(d1-q1)*CTE));
				miArray.set(n+1,new Point2D.Double(c1-(c1-p1)*CTE,q1));
				miArray.set(n+2,new Point2D.Double(c1,q1));
			} else if (p1>c1&&q1<d1){
				miArray.set(n,new Point2D.Double(c1+(p1-c1)*CTE,q1));
				miArray.set(n+1,new Point2D.Double(p1,d1-(d1-q1)*CTE));
				miArray.set(n+2,new Point2D.Double(p1,d1));
			}
		}
		if(sentido==1){
			if (p1>c1&&q1>d1){
				miArray.set(n,new Point2D.Double(c1+(p1-c1)*CTE,q1));
				miArray.set(n+1,new Point2D.Double(p1,d1+(q1-d1)*CTE));
				miArray.set(n+2,new Point2D.Double(p1,d1));
			} else if (p1<c1&&q1>d1){
				miArray.set(n,new Point2D.Double(p1,d1+(q1-d1)*CTE));
				miArray.set(n+1,new Point2D.Double(c1-(c1-p1)*CTE,q1));
				miArray.set(n+2,new Point2D.Double(c1,q1));
			} else if (p1<c1&&q1<d1){
				miArray.set(n,new Point2D.Double(c1-(c1-p1)*CTE,q1));
				miArray.set(n+1,new Point2D.Double(p1,d1-(d1-q1)*CTE));
				miArray.set(n+2,new Point2D.Double(p1,d1));
			} else if (p1>c1&&q1<d1){
				miArray.set(n,new Point2D.Double(p1,d1-(d1-q1)*CTE));
				miArray.set(n+1,new Point2D.Double(c1+(p1-c1)*CTE,q1));
				miArray.set(n+2,new Point2D.Double(c1,q1));
			}
		}
	}
	/**
	 * The bounding box covers every point, controls included, with a 5-pixel margin; the ±100000
	 * starting values are replaced by the first point.
	 */
	public void setminmax(){
		xmin  = 100000;
		ymin  = 100000;
		xmax = -100000;
		ymax = -100000;
		double x,y;
		for(int i=0;i<miArray.size();i++){
			x=miArray.get(i).getX();
			y=miArray.get(i).getY();
			if(x-5<xmin)xmin = (int)x-5;
			if(y-5<ymin)ymin = (int)y-5;
			if(x+5>xmax)xmax = (int)(x+5);
			if(y+5>ymax)ymax = (int)(y+5);
		}
	}
	/**
	 * Translates every point, corners and arcs alike, by whole pixels, then refreshes the bounding
	 * box.
	 */
	@Override
	public void moveobj(int dx,int dy){
		double x,y;
		for(int i=0;i<miArray.size();i++){
			x=miArray.get(i).getX();
			y=miArray.get(i).getY();
			miArray.set(i,new Point2D.Double(x+dx,y+dy));
		}
		setminmax();
	}
	/**
	 * select values 2 and above come from selectpoint as point index plus 2, so this precondition
	 * holds only while a point is selected.
	 */
	@Override
	public double getPuntoX(){
		return miArray.get(select-2).getX();
	}
	@Override
	public double getPuntoY(){
		return miArray.get(select-2).getY();
	}
	/**
	 * The centre is the mean of the four frame corners; it ignores the arc points, so it stays the
	 * frame's centre even when rotated.
	 */
	@Override
	public void micentro(){
		double sumx = 0.0e0,sumy = 0.0e0;
		double x,y;
		for(int i=0;i<4;i++){
			x=miArray.get(i).getX();
			y=miArray.get(i).getY();
			sumx += x;
			sumy += y;
		}
		this.xc = sumx/4;
		this.yc = sumy/4;
	}
	/**
	 * Puts a new Center marker at the frame centre, removing any previous one from Drawing.glist
	 * first, and selects the whole object so girar and ampliar act.
	 */
	@Override
	public void centraCenter(){
		if(miCenter!=null){
			int l = Drawing.glist.indexOf(miCenter);
			if(l>-1)Drawing.glist.remove(l);
			miCenter = null;
		}
		micentro();
		miCenter = new Center(xc,yc,Drawing.glist);
		select=1;
	}
	@Override
	public void borraCenter(){
		if(miCenter!=null){
			int l = Drawing.glist.indexOf(miCenter);
			if(l>-1)Drawing.glist.remove(l);
			miCenter = null;
		}
	}
	/**
	 * Rotation and scaling pivot on this marker's position, so moving it changes the pivot without
	 * moving the spiral.
	 */
	@Override
	public void moveCenter(double x,double y){
		if(miCenter!=null){
			int l = Drawing.glist.indexOf(miCenter);
			if(l>-1)Drawing.glist.remove(l);
			miCenter = null;
		}
		miCenter = new Center(x,y,Drawing.glist);
	}
	/**
	 * x and y are a drag offset, not a position. Only corner handles 2 to 5 of an unrotated spiral
	 * resize; a selected arc point (select 6 and up) is not moved here.
	 */
	@Override
	public void movepoint(int x,int y){
		double p0x=miArray.get(0).getX(); double p0y=miArray.get(0).getY();
		double p1x=miArray.get(1).getX(); double p1y=miArray.get(1).getY();
		if(select>1&&Math.abs(alfa)<0.01){
			double dx = x;
			double dy = y;
			if(select==5){
				reescal(dx,dy,3);
			} else if(select==4){
				reescal(dx,dy,2);
			} else if(select==3){
				reescal(dx,dy,1);
			} else if(select==2){
				reescal(dx,dy,0);
			}
		}
		p0x=miArray.get(0).getX(); 
		p0y=miArray.get(0).getY();
		p1x=miArray.get(1).getX(); 
		p1y=miArray.get(1).getY();
		// The start point is recomputed after every drag so it follows the resized frame. A
		// rotated spiral keeps the start that was turned with it.
		double px=(p0x+p1x)/2;
		// This offset matches the step dy used in misPuntos, so the start point lines up with the
		// first rebuilt arc.
		double py=(p0y+p1y)/2+(p1y-p0y)/(8*espi);
		if(Math.abs(alfa)<0.01)miArray.set(4,new Point2D.Double(px,py));
		setminmax();
	}
	/**
	 * Moves corner i by (x,y) and splits the offset along the frame's axes: l along its x axis and
	 * l2 along its y axis. The corner sharing i's row takes l2, the one sharing its column takes
	 * l, and the opposite corner stays. With alfa 0 and corner 0 dragged by (3,4), corner 3 moves
	 * down 4 and corner 2 moves right 3.
	 */
	public void reescal(double x,double y,int i){
		double salfa = Math.sin(alfa),calfa = Math.cos(alfa);
		double l = x*calfa+y*salfa;
		double l2 = -x*salfa+y*calfa;
		miArray.set(i,new Point2D.Double(miArray.get(i).getX()+x,miArray.get(i).getY()+y));
		if(i==0){
			miArray.set(3,new Point2D.Double(miArray.get(3).getX()-l2*salfa,miArray.get(3).getY()+l2*calfa));
			miArray.set(2,new Point2D.Double(miArray.get(2).getX()+l*calfa,miArray.get(2).getY()+l*salfa));
		} else if(i==1){
			miArray.set(2,new Point2D.Double(miArray.get(2).getX()-l2*salfa,miArray.get(2).getY()+l2*calfa));
			miArray.set(3,new Point2D.Double(miArray.get(3).getX()+l*calfa,miArray.get(3).getY()+l*salfa));
		} else if(i==2){
			miArray.set(1,new Point2D.Double(miArray.get(1).getX()-l2*salfa,miArray.get(1).getY()+l2*calfa));
			miArray.set(0,new Point2D.Double(miArray.get(0).getX()+l*calfa,miArray.get(0).getY()+l*salfa));
		} else if(i==3){
			miArray.set(0,new Point2D.Double(miArray.get(0).getX()-l2*salfa,miArray.get(0).getY()+l2*calfa));
			miArray.set(1,new Point2D.Double(miArray.get(1).getX()+l*calfa,miArray.get(1).getY()+l*salfa));
		}
	}
	/**
	 * Points are tested in list order, so a corner wins over an arc point that lies in the same
	 * ±5u box.
	 */
	@Override
	public boolean selectpoint(int x,int y){
		double px,py;
		for(int i=0;i<miArray.size();i++){
			px=miArray.get(i).getX();
			py=miArray.get(i).getY();
			if((x-(int)px)<5*Drawing.u&&(x-(int)px)>-5*Drawing.u&&(y-(int)py)<5*Drawing.u&&(y-(int)py)>-5*Drawing.u){
				select = i+2;
				return true;
			}
		}
		return false;
	}
	/**
	 * w and h are compared with xmax and ymax, so they act as the right and bottom edges; the
	 * object is chosen only when its padded box lies strictly inside.
	 */
	@Override
	public boolean selectrect(int x,int y,int w,int h){
		if(x<xmin&&w>xmax&&y<ymin&&h>ymax){
			select=1;
			return true;
		} else
		return false;
	}
	@Override
	public Object clone(){
		try{
			Objetos arc_spiral = (Objetos) super.clone();
			// The list copy goes to this object while the clone keeps the list it was built with;
			// the two objects end up with separate lists but share the point objects.
			miArray = (ArrayList<Point2D.Double>) miArray.clone();
			return arc_spiral;
		} catch (Exception e) {
			System.out.println("No clonado!!");
			return null;
		}
	}
	@Override
	public Shape getShape(){
		return miShape;
	}
	@Override
	public Shape getSecondShape(){
		return miSecondShape;
	}
	@Override
	public double getCentroX(){
		micentro();
		return xc;
	}
	@Override
	public double getCentroY(){
		micentro();
		return yc;
	}
	@Override
	public ArrayList<Point2D.Double>getMiArray(){
		return miArray;
	}
	@Override
	public void setMiArray(ArrayList<Point2D.Double>b){
		miArray = b;
	}
	
	/**
	 * Runs only with the whole object selected and a Center marker present, and rotates every
	 * point about that marker. For example angleD 90 sends a point 10 to the right of the pivot to
	 * 10 below it on screen. A nonzero alfa then stops paint from rebuilding the arcs.
	 */
	@Override
	public void girar(double angleD){
		double xxl,yyl,xxc,yyc;
		if(select==1){
			if(miCenter!=null){
				xxc = miCenter.pxc;
				yyc = miCenter.pyc;
				double seno,coseno;
				// Only the change alfa-alfa_old is applied, so reducing alfa modulo 2π first
				// leaves the points as they are.
				alfa = alfa%(2*Math.PI);
				alfa_old = alfa;
				alfa += (angleD*Math.PI/180.0);
				seno = Math.sin(alfa-alfa_old); 
				coseno = Math.cos(alfa-alfa_old);
				for(int i=0;i<miArray.size();i++){
					xxl=miArray.get(i).getX();
					yyl=miArray.get(i).getY();
					miArray.set(i,new Point2D.Double((xxl-xxc)*coseno-(yyl-yyc)*seno+xxc,(xxl-xxc)*seno+(yyl-yyc)*coseno+yyc));
				}

			}
		}
	}
	/**
	 * Scales about the Center marker by the ratio of new to old running totals: from 1.0 with mas
	 * 0.5 the points scale by 1.5, and a second 0.5 scales by 2/1.5, giving 2 overall.
	 */
	@Override
	public void ampliar(double mas){
		if(select==1){
			micentro();
			double xxc,yyc;
			if(miCenter!=null){
				xxc = miCenter.pxc;
				yyc = miCenter.pyc;
				double xxl,yyl,x2l,y2l;
				longit_old = longit;
				longit = longit+mas;
				for(int i=0;i<miArray.size();i++){
					xxl=miArray.get(i).getX();
					yyl=miArray.get(i).getY();
					x2l=(xxl-xxc)*(longit/longit_old)+xxc;
					y2l=(yyl-yyc)*(longit/longit_old)+yyc;
					miArray.set(i,new Point2D.Double(x2l,y2l));
				}
			}
		}
	}
	/**
	 * Works like ampliar but only along x, about the marker's x coordinate, and keeps its own
	 * running total longitx.
	 */
	@Override
	public void ampliarX(double masX){
		double xxc;
		if(select==1){
			if(miCenter!=null){
				xxc = miCenter.pxc;
				double xxl,x2l,yyl;
				longitx_old = longitx;
				longitx = longitx+masX;
				for(int i=0;i<miArray.size();i++){
					xxl=miArray.get(i).getX();
					yyl=miArray.get(i).getY();
					x2l=(xxl-xxc)*(longitx/longitx_old)+xxc;
					miArray.set(i,new Point2D.Double(x2l,yyl));
				}
			}
		}
	}
	@Override
	public void ampliarY(double masY){
		double yyc;
		if(select==1){
			if(miCenter!=null){
				yyc = miCenter.pyc;
				double xxl,y2l;
				longity_old = longity;
				longity = longity+masY;
				for(int i=0;i<miArray.size();i++){
					xxl=miArray.get(i).getX();
					y2l=(miArray.get(i).getY()-yyc)*(longity/longity_old)+yyc;
					miArray.set(i,new Point2D.Double(xxl,y2l));
				}
			}
		}
	}
	/**
	 * Returns the angle in hundredths of a degree, so alfa π/2 gives 9000.
	 */
	@Override
	public int getAlfa(){
		return (int)Math.round((18000.0*alfa/Math.PI));
	}
	@Override
	public double getLongit(){
		return longit;
	}
	@Override
	public double getLongitx(){
		return longitx;
	}
	@Override
	public double getLongity(){
		return longity;
	}
	/**
	 * Replaces the running total without moving any point, so the next ampliar step scales by its
	 * ratio to this value.
	 */
	@Override
	public void setLongit(double l){
		longit = l;
	}
	@Override
	public void setLongitx(double l){
		longitx = l;
	}
	@Override
	public void setLongity(double l){
		longity = l;
	}
}
