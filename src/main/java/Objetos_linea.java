/*
 * Models one straight segment in a drawing editor, keeping its two endpoints and two handle points
 * (rotation and scaling) in a single list. paint draws it in editing form or finished form, with
 * optional arrowheads. metapost writes the same segment as MetaPost path commands. The select
 * value picks the behaviour: 0 is finished, 1 is the whole object, and i+2 is point i. Handles are
 * placed on the first finished paint; after that, movepoint keeps them following the midpoint and
 * turns handle drags into girar() or ampliar(). The numeric transforms pivot on a separate Center
 * object kept in Drawing.glist, which centraCenter or moveCenter creates.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;

/**
 * select is 0 when the line is finished, 1 when the whole object is picked, and i+2 while list
 * entry i is grabbed: 2 and 3 are endpoints, n+2 is the rotation handle, n+3 is the scaling
 * handle.
 */
class Objetos_linea extends Objetos {

	static final long serialVersionUID = 8933116696395576718L;

	/**
	 * n is the number of real endpoints (2); every loop over geometry stops at n so that the two
	 * handle entries after them are left out.
	 */
	int   x0,y0,x1,y1,esy=1180,n=2;              // n= tamaño del polígono
	int   ikk=0,nn=0;
	/**
	 * Arrowhead corner points that calculaFlecha fills in; paint reads them right after calling
	 * it.
	 */
	double x0f,x1f,y0f,y1f,xb1,xa1,yb1,ya1,xb0,xa0,yb0,ya0,
                 m=0,m1=0,mp1=0,mp=0,h0,h1,r,h01,h11,teta1=0;
        /**
         * xc,yc hold the midpoint from the last micentro call. alfa is in radians. The longit
         * values are cumulative scale factors whose ratio to the *_old value is applied on each
         * step.
         */
        protected double xc,yc,alfa=0,alfa_old,longit=1.,longit_old=1.,longitx=1.,longitx_old=1.,longity=1.,longity_old=1.,old_xc=0,old_yc=0,
                         old_b2, old_a2, old_a, old_b;
	Color c;
        /**
         * Fixed layout: 0 and 1 are the endpoints, n is the rotation handle, n+1 is the scaling
         * handle.
         */
        ArrayList<Point2D.Double> miArray = new ArrayList();	
        Shape miShape;
	/**
	 * Stays true until paint first places the handles; while it is true, movepoint does not drag
	 * the handles along and no axis lines are built.
	 */
	boolean modifica = true;
        double d0,d1,d2,tt;
        /**
         * tipo picks the line cap; a change against the previous value is pushed back to
         * Drawing.cap_last and selects a linecap in metapost.
         */
        int tipo=Drawing.cap,tipo_old=Drawing.cap_last;
        /**
         * Pivot used by the numeric rotate and scale calls; null until centraCenter or moveCenter
         * creates one.
         */
        Center miCenter;
       
	/**
	 * Starts a zero-length segment at the click point, with both endpoints on (x,y).
	 */
	Objetos_linea(int x, int y, ArrayList<Objetos> gl){
		super(gl);
		Drawing.showHandles=0;
		xmin=xmax=x; x1=x0=x;
		ymin=ymax=y; y1=y0=y;
		// The two handle entries are placeholders at the origin; paint moves them next to the
		// midpoint once the line is finished.
		miArray.add(new Point2D.Double(x0, y0));
		miArray.add(new Point2D.Double(x1, y1));
		miArray.add(new Point2D.Double(0, 0));
		miArray.add(new Point2D.Double(0, 0));
		n=2;
		// Selecting entry 1 means later mouse drags move the second endpoint, which is how the
		// segment is stretched out while it is first drawn.
		select=3;
		}

	
    @Override
    public void paint(Graphics g){
            double x0,y0,x1,y1;
            c=cc;
            BasicStroke bs;
            
            
            Graphics2D g2 = (Graphics2D) g;
             g2.setStroke(new BasicStroke(thickness));
             this.setminmax();      
             this.micentro();
             // Creamos el poligono para el objeto 
            GeneralPath pol = new GeneralPath(GeneralPath.WIND_NON_ZERO, 2);
            x0 = miArray.get(0).getX(); y0 = miArray.get(0).getY();
            x1 = miArray.get(1).getX(); y1 = miArray.get(1).getY();
            pol.moveTo((float)x0, (float)y0);
            pol.lineTo((float)x1, (float)y1);          
            miShape = pol;
            
            // Creamos el poligono para los ejes x,y parallelos
            GeneralPath po1 = new GeneralPath(GeneralPath.WIND_NON_ZERO, 2);
            GeneralPath po2 = new GeneralPath(GeneralPath.WIND_NON_ZERO, 2);
            
            
            // On the first finished paint the rotation handle goes 40 units right of the midpoint
            // and the scaling handle 40 units above it. Clearing modifica keeps this from
            // happening again.
            if(select==0 && modifica) {
                    modifica = false;
                    this.micentro();
                    miArray.set(n,   new Point2D.Double(xc+40, yc   ));
                    miArray.set(n+1, new Point2D.Double(xc   , yc-40));
                    }
                    // mostrar lineas y ejes paralelos del centro 
            if( !modifica){
                po1.moveTo((float)xc, (float)yc);
                po1.lineTo((float)miArray.get(n).getX(),(float)miArray.get(n).getY());
                po2.moveTo((float)xc, (float)yc);
                po2.lineTo((float)miArray.get(n+1).getX(), (float)miArray.get(n+1).getY());
            }
            
           
		// Editing view: thin outline, red when the whole object is picked, purple otherwise.
		if(select!=0){                                          // estamos dibujando
                    g2.setStroke(new BasicStroke(0.5f));
                    if(select==1) g2.setColor(Color.red);
                    else          g2.setColor(new Color(190,0,190));
	
             g2.draw(miShape);
             for(int i=0;i<n;i++){
                double xx,xy;
                xx=miArray.get(i).getX();
		xy=miArray.get(i).getY();
                // An endpoint is highlighted when the mouse, scaled by Drawing.u, lies within 2
                // units of it or when it is the grabbed point.
                if(Math.sqrt((xx-Drawing.mouseX*Drawing.u)*(xx-Drawing.mouseX*Drawing.u)+(xy-Drawing.mouseY*Drawing.u)*(xy-Drawing.mouseY*Drawing.u))<2|| select==i+2){
                    g2.setColor(Color.green);
                    g2.fillOval((int)xx-3,(int)xy-3,7,7);
                    g2.setColor(Color.red);
                    g2.drawOval((int)xx-3,(int)xy-3,7,7);
                }
                else{
                    x0 = miArray.get(0).getX(); y0 = miArray.get(0).getY();
                    x1 = miArray.get(1).getX(); y1 = miArray.get(1).getY();
                    g2.setColor(new Color(190,0,190));
                    g2.fillRect((int)xx-1,(int)xy-1,3,3);
                    }
                  }
                  
                  // make all visible points for rotating/scaling..
                  if (Drawing.showHandles == 1) {
                    double xx,xy;
                      
                    g2.setColor(Color.blue);
                    g2.draw(po1);
                    g2.draw(po2);
                    xx=miArray.get(n).getX();
                    xy=miArray.get(n).getY();
                    g2.fillRect((int)xx-1,(int)xy-1,3,3);
                    g2.drawOval((int)xx-3,(int)xy-3,7,7);
                    // The arc spans 90 degrees, centred on the direction -alfa converted to Arc2D
                    // degrees; arc_1 and arc_2 are short thick ticks near its two ends.
                    Arc2D.Double  arc = new Arc2D.Double(xx-20, xy-20, 40, 40, -45-alfa*180/Math.PI, 90, Arc2D.OPEN);                        
                    Arc2D.Double  arc_1 = new Arc2D.Double(xx-20, xy-20, 40, 40,  30-alfa*180/Math.PI, 10, Arc2D.OPEN);                        
                    Arc2D.Double  arc_2 = new Arc2D.Double(xx-20, xy-20, 40, 40, -40-alfa*180/Math.PI, 10, Arc2D.OPEN);
                    // The turning-arc cue appears only while the rotation handle is level with the
                    // midpoint, to within 1 unit.
                    if(Math.abs(yc-miArray.get(n).getY())<1) {
                        g2.draw(arc);
                        g2.setStroke(new BasicStroke(3f));
                        g2.draw(arc_1);
                        g2.draw(arc_2);
                    }
                    g2.setStroke(new BasicStroke(0.5f));
                    g2.setColor(new Color(200,200,255));
                    // Scaling handle: a pale disc with a cross and an upward arrow, since
                    // movepoint only lets this handle move vertically.
                    xx=miArray.get(n+1).getX();
                    xy=miArray.get(n+1).getY();
                    g2.fillOval((int)xx-5,(int)xy-5,10,10);
                    g2.setColor(Color.black);
                    g2.drawLine((int)xx-3,(int)xy,(int)xx+3,(int)xy);
                    g2.drawLine((int)xx,(int)xy-3,(int)xx,(int)xy+3);
                    g2.drawOval((int)xx-5,(int)xy-5,10,10);
                    g2.setColor(Color.blue);
                    g2.drawLine((int)xx,(int)xy-11,(int)xx  ,(int)xy-21);
                    g2.drawLine((int)xx,(int)xy-21,(int)xx-3,(int)xy-15);
                    g2.drawLine((int)xx,(int)xy-21,(int)xx+3,(int)xy-15);
                    g2.fillRect((int)xc-1,(int)yc-1,3,3);
                    }
                    
               }
               
                  // Shows alfa in degrees rounded to two decimals: alfa=PI/4 gives 4500, then
                  // 45.0.
                  if(select==n+2)Drawing.miTexto.setText("ROTATING:  angle = "+(int)(Math.round(alfa*18000/Math.PI))/100f);
                  // Shows longit rounded to two decimals: 1.234 gives 123.4+0.5, truncated to 123,
                  // then 1.23.
                  if(select==n+3)Drawing.miTexto.setText("SCALING:  scale = "+(int)(longit*100+0.5)/100f);        
        
           
           
                  // Finished view: real thickness and colour cl, dashed with the dash array when
                  // linea is nonzero.
                  if(select==0){
           
            
            
                        bs = new BasicStroke(this.thickness);
                        if(linea!=0) bs = new BasicStroke(thickness, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, dash, 0);
                        g2.setStroke(bs);            
                        g2.setColor(cl);
                        
                        g2.draw(miShape);
                        // numarr digits choose the heads. Tens digit 1 with units not 2 puts a
                        // head on endpoint 1, units 2 puts one on endpoint 0, tens 2 puts one on
                        // both. Example: 12 gives only endpoint 0, 10 only endpoint 1, 20 both.
                        if(putarr){
                           calculaFlecha();
                           if(numarr/10%10==1 && numarr%10!=2){ 
                           g2.drawLine((int)xb1,(int)yb1,(int)miArray.get(1).getX(),(int)miArray.get(1).getY());
                           g2.drawLine((int)xa1,(int)ya1,(int)miArray.get(1).getX(),(int)miArray.get(1).getY());
                           }
                           if(numarr%10==2){
                           g2.drawLine((int)xb0,(int)yb0,(int)miArray.get(0).getX(),(int)miArray.get(0).getY());
                           g2.drawLine((int)xa0,(int)ya0,(int)miArray.get(0).getX(),(int)miArray.get(0).getY());
                           }
                           if(numarr/10%10==2){
                           g2.drawLine((int)xb1,(int)yb1,(int)miArray.get(1).getX(),(int)miArray.get(1).getY());
                           g2.drawLine((int)xa1,(int)ya1,(int)miArray.get(1).getX(),(int)miArray.get(1).getY());
                           g2.drawLine((int)xb0,(int)yb0,(int)miArray.get(0).getX(),(int)miArray.get(0).getY());
                           g2.drawLine((int)xa0,(int)ya0,(int)miArray.get(0).getX(),(int)miArray.get(0).getY());
                           }
                        }
                  }
                  g2.setColor(cl);
                  g2.setStroke(new BasicStroke(0.5f));
             
                  
           // Storing the line type in Drawing.cap_last lets the next new line start with it.
           if(tipo!=tipo_old){ Drawing.cap_last=tipo;}        
                  
			
	}
	
    @Override
    public   void metapost(BufferedWriter fs){
		double[] x=new double[n];
		double[] y=new double[n];
		for(int i=0;i<n;i++){
				x[i]=miArray.get(i).getX();
				y[i]=miArray.get(i).getY();
                }

                // The cap style comes from tipo modulo 3: remainder 1 is rounded, 2 is butt, 0 is
                // squared. It is written just before drw, which keeps the verb (arrows).
                String cap="";
                if(tipo!=tipo_old) {                    //tipo_linea
                 if (tipo%3==1) cap="linecap:= rounded;\n";
                 else if(tipo%3==2) cap="linecap:= butt;\n";
                 else if(tipo%3==0) cap="linecap:= squared;\n";
                }                    
             try{  
                float r,g,b,y0,y1;
		r=cl.getRed()/255f; g=cl.getGreen()/255f; b=cl.getBlue()/255f;
		// Coordinates are divided by 10*uesc and y is flipped against 118*Drawing.u. With uesc=1
		// and u=1, screen (300,200) becomes (30u,98u).
		y0=(float)(118*Drawing.u)-(float)(y[0]/(10*uesc)); y1=(float)(118*Drawing.u)-(float)(y[1]/(10*uesc));
                // Arrow definitions from the superclass strings are written before the path so the
                // draw verb in drw can use them.
                if(putarr) {
                                if(miArrow0!="")
                                fs.write(miArrow0);
                                
                                if(miArrow1!="")
                                fs.write(miArrow1);
                            
                                if(miArrow2!="")
                                fs.write(miArrow2);
                                
                                if(miArrow3!="")
                                fs.write(miArrow3);

                }
		fs.write("pickup pencircle scaled "+thickness+";\npath a;\n");
		// Colour channels go out as 0..1 fractions: 255 becomes 1.0 and 0 stays 0.0.
		fs.write("loc:=("+r+","+g+","+b+");\n");
		fs.write("a:= ("+(float)(x[0]/(10*uesc))+"u,"+y0+"u)--("+(float)(x[1]/(10*uesc))+"u,"+y1+"u);\n");
                fs.write(cap+drw+" a withcolor loc ");
                
                
                
                if (linea!=0)fs.write(tipo_linea);
		else fs.write(";\n");
            }catch(IOException e1){}
    }
    
    /**
     * Bounding box of the endpoints only (the last two list entries, the handles, are skipped),
     * padded by 5 on every side. Example: (10,20) and (50,8) give xmin 5, ymin 3, xmax 55, ymax
     * 25.
     */
    public void setminmax(){
        xmin=100000; ymin=100000; xmax=-100000; ymax=-100000;
        double x,y;
            for(int i=0;i<miArray.size()-2;i++){
                x=miArray.get(i).getX(); y=miArray.get(i).getY();
                if (x-5<xmin) xmin=(int)x-5;
                if (y-5<ymin) ymin=(int)y-5;
                if (x+5>xmax) xmax=(int)(x+5);
                if (y+5>ymax) ymax=(int)(y+5);
            }
    }
    @Override
    public Shape getShape(){
        return miShape;
    }
    @Override
    public ArrayList<Point2D.Double> getMiArray(){
        return miArray;
    }
    @Override
    public void setMiArray(ArrayList<Point2D.Double> miArray){
        this.miArray=miArray;
    }
    
	
    
    
    @Override
    public void moveobj(int x,int y){
            for (int i=0; i<miArray.size();  i++){
	    	double  xx=miArray.get(i).getX();
		double  xy=miArray.get(i).getY();
                miArray.set(i,new Point2D.Double(xx+x,xy+y));
	    }
            this.setminmax();
    }
    @Override
    public double getPuntoX(){ 
     int i=select-2;
     return miArray.get(i).getX();
    }
    @Override
    public double getPuntoY(){ 
    int i=select-2;
    return miArray.get(i).getY();
    }
    @Override
    public double getCentroX(){ this.micentro(); return xc; }
    @Override
    public double getCentroY(){ this.micentro(); return yc; }
    
    @Override
    public void micentro(){
                double xxc=0,yyc=0;
        	for (int i=0; i<n;  i++){
                    xxc=xxc+miArray.get(i).getX();
                    yyc=yyc+miArray.get(i).getY();
	            }
                 yc=yyc/n;xc=xxc/n;   
    
     }
        
    @Override
    public void centraCenter(){
            if(miCenter != null){
                int ii=Drawing.glist.indexOf(miCenter); if(ii>-1) Drawing.glist.remove(ii);                 
                miCenter=null;
            }
            miCenter = new Center(xc, yc, Drawing.glist);
            select = 1;
        }
    
    @Override
    public void borraCenter(){
            if(miCenter != null){
                int ii=Drawing.glist.indexOf(miCenter); if(ii>-1) Drawing.glist.remove(ii);                 
                miCenter=null;
            }
    }
    
     @Override
    public void moveCenter(double px,double py){
        if(miCenter != null){
          int ii=Drawing.glist.indexOf(miCenter); if(ii>-1) Drawing.glist.remove(ii);   
          miCenter=null;
        }
        miCenter = new Center(px, py, Drawing.glist); 
        
    
        }
    @Override
    public void movepoint(int x,int y){
            if (select>1){
                this.micentro();
                double xx,xy,a1,b1,a2,b2;
                
                // The scaling handle is pinned to the midpoint's x, so only its vertical distance
                // changes.
                if (select==n+3){ xx=xc; }
                else { xx=miArray.get(select-2).getX();}
                xy=miArray.get(select-2).getY();
                miArray.set(select-2,new Point2D.Double(select==n+3?xx:xx+x,xy+y));
                
                 // Once handles exist, they shift by however far the midpoint moved. Dragging
                 // endpoint 0 by (10,0) moves the midpoint, and so both handles, by (5,0). Handle
                 // drags leave the midpoint fixed, so nothing shifts.
                 if(!modifica ){
                    // mover centro
                        old_xc = xc;
                        old_yc = yc;
                        old_b2 = miArray.get(n+1).getY();
                        old_a2 = miArray.get(n+1).getX();
                        old_b = miArray.get(n).getY();
                        old_a = miArray.get(n).getX();
                        this.micentro();
                        if (xc !=old_xc || yc !=old_yc) {
                                b2 = old_b2 - old_yc + yc;
                                a2 = old_a2 - old_xc + xc;
                                b1 = old_b - old_yc + yc;
                                a1 = old_a - old_xc + xc;
                                miArray.set(n, new Point2D.Double(a1, b1));
                                miArray.set(n+1, new Point2D.Double(a2, b2));
                            }
                    }
                
                if(select-2==n) this.girar();
                if(select-2==n+1) this.ampliar();
      } 
	setminmax();
     }
    
    @Override
    public boolean selectpoint(int x,int y){
		 double xx,xy;
		 for (int i=0; i<miArray.size();  i++){
	    	xx=miArray.get(i).getX();
			xy=miArray.get(i).getY();
                        
			if((x-(int)xx<5*Drawing.u)&&(x-(int)xx>-5*Drawing.u)&&(y-(int)xy<5*Drawing.u)&&(y-(int)xy>-5*Drawing.u)){
				select=i+2;
				return true;
			}
	    }
		return false;
     }
    
    @Override
    public boolean selectrect(int x,int y,int xxmax,int yymax){      
            this.setminmax();
        
		if((x<xmin)&&(xxmax>xmax)&&(y<ymin)&&(yymax>ymax)){
			select=1;
			return true;	
		}else return false;	
	}
        
    @Override
    public Object clone(){
    	try{
	    Objetos t=(Objetos)super.clone();
	    miArray=(ArrayList)miArray.clone();
	    return t;
		}catch(Exception e){ System.out.println("No clonado!!"); return null;}
    }

	
    
    
    /**
     * Rotates the endpoints about the midpoint by the change between the old alfa and the handle's
     * current angle. The handle itself stays where the mouse put it.
     */
    public void girar(){
            double the_x,the_y,a,b;
            // Reducing alfa modulo 2*PI keeps the stored angle bounded across many drags; its sign
            // is kept.
            alfa=alfa%(2*Math.PI);                   
            alfa_old=alfa;
            this.micentro();
            double xAlfa = miArray.get(n).getX();
            alfa = Math.atan2(miArray.get(n).getY() - yc, xAlfa - xc );
            double st = Math.sin(alfa - alfa_old);
            double ct = Math.cos(alfa - alfa_old);
              for (int i = 0; i < n; i++) {
                    the_x = miArray.get(i).getX();
                    the_y = miArray.get(i).getY();
                    // Example: the handle moved from (xc+40,yc) to (xc,yc+40) makes alfa PI/2, so
                    // an endpoint at (xc+10,yc) goes to (xc,yc+10).
                    a = (the_x - xc) * ct - (the_y - yc) * st + xc;
                    b = (the_x - xc) * st + (the_y - yc) * ct + yc;
                    miArray.set(i, new Point2D.Double(a, b));
                    }
         
        }
    /**
     * Scales the endpoints about the midpoint by the ratio between the new and previous longit.
     * The new value is read from the scaling handle's distance.
     */
    public void ampliar(){
            double the_x,the_y,a,b;
            
            longit_old=longit;
            this.micentro();
            a = miArray.get(n+1).getX();
            b = miArray.get(n+1).getY();
            // A handle closer than 5 units to the midpoint is ignored, so the segment cannot
            // collapse to zero length.
            if(Math.sqrt((a - xc) * (a - xc) + (b - yc) * (b - yc))<5) return;
            // A distance of 40*Drawing.u means scale 1. With u=1, dragging the handle from 40 to
            // 60 gives longit 1.5, and an endpoint 10 from the midpoint moves to 15.
            longit = (Math.sqrt((a - xc) * (a - xc) + (b - yc) * (b - yc)))/(40*Drawing.u);
              for (int i = 0; i < n; i++) {
                    the_x = miArray.get(i).getX();
                    the_y = miArray.get(i).getY();
                    a = (the_x - xc) * (longit / longit_old) + xc;
                    b = (the_y - yc) * (longit / longit_old) + yc;
                    miArray.set(i, new Point2D.Double(a, b));
                    }
     
    }
    
    
    @Override
    public void girar(double dd){
        double a=0,b=0,ct=0,st=0,the_x,the_y,xx,yy,yc0;
	if (select==1 ){
            this.micentro();
            yc0=yc;
            if(miCenter != null){
                xx = miCenter.pxc;
                yy = miCenter.pyc;                
               
                alfa=alfa%(2*Math.PI);                   
                alfa_old=alfa;
                alfa+=dd*Math.PI/180; // rad
                st = Math.sin(alfa - alfa_old);
                ct = Math.cos(alfa - alfa_old);
            
                // Covers the endpoints and the rotation handle with the usual rotation. The
                // endpoints come first in the loop, so they are already rotated when the scaling
                // handle's turn comes.
                for (int i = 0; i < n+2; i++) {
                    the_x = miArray.get(i).getX();
                    the_y = miArray.get(i).getY();
                    a = (the_x - xx) * ct - (the_y - yy) * st + xx;
                    b = (the_x - xx) * st + (the_y - yy) * ct + yy;
                    // Instead of rotating, the scaling handle is put back above the new midpoint:
                    // x becomes the new xc and y shifts by the midpoint's vertical change. This
                    // keeps the column rule that movepoint uses.
                    if(i==n+1) { 
                        yc=yc0; 
                        micentro();
                        a=xc; 
                        b=the_y-yc0+yc;  
                        }
                   miArray.set(i, new Point2D.Double(a, b));
                }                 
        }
        else  Drawing.miTexto.setText("I'm sorry but I have no Rotation-Center-Point!!");
       }      
       
    }
    @Override
    public void ampliar(double dd){ 
        double a=0,b=0,the_x,the_y,xx,yy;
	if (select==1 ){
            this.micentro();
              if(miCenter != null){
                  xx = miCenter.pxc;
                  yy = miCenter.pyc;
                      
                longit_old=longit; a = miArray.get(n+1).getX(); b = miArray.get(n+1).getY();
                longit+=dd;
            
                for (int i = 0; i < miArray.size(); i++) {
                the_x = miArray.get(i).getX();
                the_y = miArray.get(i).getY();
                a = (the_x - xx) * (longit / longit_old) + xx;
                b = (the_y - yy) * (longit / longit_old) + yy;
                miArray.set(i, new Point2D.Double(a, b));
                }
             }
             else  Drawing.miTexto.setText("I'm sorry but I have no Scaling-Center-Point!!...  Please, press BACKUP");
         }        
          
    }    
    @Override
    public void ampliarX(double dd){ 
        double newx,the_x,the_y,xx;
	if (select==1 ){
            this.micentro();
            old_xc = xc;
            old_yc = yc;
              if(miCenter != null){
                 xx = miCenter.pxc;
                longitx_old=longitx; 
                longitx=longitx+dd;
            
                  // Example: endpoints at x 0 and 20, pivot x 0, longitx from 1 to 2, give x 0 and
                  // 40, and the midpoint moves from 10 to 20.
                  for (int i = 0; i < miArray.size()-2; i++) {
                        the_x = miArray.get(i).getX();
                        the_y = miArray.get(i).getY();
                        newx = (the_x - xx) * (longitx / longitx_old) + xx;
                        miArray.set(i, new Point2D.Double(newx, the_y));
                     }
                  this.micentro();
                   // The two handle entries are not scaled; they are translated by the midpoint's
                   // movement so they stay at the same offset from it.
                   for (int i = miArray.size()-2 ; i < miArray.size(); i++) {
                        the_x = miArray.get(i).getX();
                        the_y = miArray.get(i).getY();
                        miArray.set(i, new Point2D.Double(the_x+xc-old_xc,  the_y+yc-old_yc));
                     }
              }
             else  Drawing.miTexto.setText("I'm sorry but I have no Scaling-Center-Point!!...  Please, press BACKUP");
         }     
       
}
    @Override
    public void ampliarY(double dd){ 
        double newy,the_x,the_y,yy;
	if (select==1 ){
            this.micentro();
            old_xc = xc;
            old_yc = yc;
              if(miCenter != null){
                 yy = miCenter.pyc;
                longity_old=longity; 
                longity=longity+dd;

                  for (int i = 0; i < miArray.size()-2; i++) {
                        the_x = miArray.get(i).getX();
                        the_y = miArray.get(i).getY();
                        newy = (the_y - yy) * (longity / longity_old) + yy;
                        miArray.set(i, new Point2D.Double(the_x, newy));
                     }
              this.micentro();
              for (int i=miArray.size()-2; i < miArray.size(); i++) {
                        the_x = miArray.get(i).getX();
                        the_y = miArray.get(i).getY();
                  miArray.set(i, new Point2D.Double(the_x+xc-old_xc,  the_y+yc-old_yc));
                }
            }
          else  Drawing.miTexto.setText("I'm sorry but I have no Scaling-Center-Point!!...  Please, press BACKUP");
         }     
       
}
    
    @Override
    public int getAlfa(){
        return (int)(Math.round(alfa*18000/Math.PI));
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
     @Override
    public void setLongit(double dd){
        longit=dd;
    }
     @Override
    public void setLongitx(double dd){
        longitx=dd;
    }
     @Override
    public void setLongity(double dd){
        longity=dd;
    }
    
    
    /**
     * Finds each arrowhead's two corner points. Each head has its base 8*u back along the segment
     * from its endpoint and its corners 3*u to either side of the segment.
     */
    public void calculaFlecha(){
             double x_a, y_a, x_p, y_p;
             x_a = miArray.get(0).getX(); y_a = miArray.get(0).getY();
             x_p = miArray.get(1).getX(); y_p = miArray.get(1).getY();
                double mu=Drawing.u, rapp=0;
                // rapp is the segment length; if both endpoints coincide it is taken as 1, so
                // every head point falls on the endpoints instead of being NaN.
                rapp=Math.sqrt((x_p-x_a)*(x_p-x_a)+(y_p-y_a)*(y_p-y_a));
                if(rapp==0) rapp=1;
                // x1f,y1f is the base near endpoint 1 and x0f,y0f the base near endpoint 0. For
                // (0,0) to (100,0) with u=1, these are (92,0) and (8,0).
                x1f=(x_p-x_a)*(rapp-8*mu)/rapp + x_a;
                y1f=(y_p-y_a)*(rapp-8*mu)/rapp + y_a;
                x0f=(x_p-x_a)*8*mu/rapp + x_a;
                y0f=(y_p-y_a)*8*mu/rapp + y_a;
		// Corners sit on the perpendicular through each base. In the same example, the corners
		// near endpoint 1 are (92,3) and (92,-3), and paint joins each of them to (100,0).
		xb1=x1f - (3*mu*(y_p-y_a)/rapp); xa1=x1f + (3*mu*(y_p-y_a)/rapp);
		yb1=y1f + (3*mu*(x_p-x_a)/rapp); ya1=y1f - (3*mu*(x_p-x_a)/rapp);
		xb0=x0f - (3*mu*(y_p-y_a)/rapp); xa0=x0f + (3*mu*(y_p-y_a)/rapp);
		yb0=y0f + (3*mu*(x_p-x_a)/rapp); ya0=y0f - (3*mu*(x_p-x_a)/rapp);

    }
}
