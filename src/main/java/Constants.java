/*
 * Collects shared fonts, borders, icons, separators and one numeric constant as fields of an
 * interface, so each class that implements it, such as ChooseArrow with borH and borET, can use
 * them unqualified. All fields are implicitly public, static and final. Every field except CTE is
 * built when the interface is first initialised, so all the icon images are loaded at that moment
 * rather than when they are first shown.
 */
import java.awt.Color;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JSeparator;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;

public interface Constants{
	/**
	 * If no font family named Sans is found, Font falls back to the Dialog family; sizes run from
	 * 10 to 16 points, in plain and bold.
	 */
	Font               smallF   = new Font("Sans", Font.PLAIN, 10);
	Font               smallBF  = new Font("Sans", Font.BOLD, 10);
	Font               mediumF  = new Font("Sans", Font.PLAIN, 12);
	Font               bigF     = new Font("Sans", Font.PLAIN, 14);
	Font               hugeF    = new Font("Sans", Font.PLAIN, 16);
	Font               mediumBF = new Font("Sans", Font.BOLD, 12);
	Font               bigBF    = new Font("Sans", Font.BOLD, 14);
	Font               hugeBF   = new Font("Sans", Font.BOLD, 16);
	/**
	 * Border objects hold no per-component state, so one instance can be set on many components at
	 * once.
	 */
	Border             borH = new BevelBorder(BevelBorder.RAISED);
	Border             borL = new BevelBorder(BevelBorder.LOWERED);
	Border             borET = new EtchedBorder(Color.white,Color.black);
	/**
	 * CompoundBorder puts its first argument outside, giving a raised bevel around an etched line.
	 */
	Border             borFin = new CompoundBorder(borH, borET);		
	/**
	 * ImageIcon(String) reads a file path resolved against the working directory, not the
	 * classpath, so the program has to start in the folder that holds Images. A missing file gives
	 * an icon with no image instead of an exception.
	 */
	Icon               openicon=new ImageIcon("Images/Open.gif");
	Icon               closeicon=new ImageIcon("Images/close16.gif");
	Icon               pasteicon=new ImageIcon("Images/Paste.gif");
	Icon               saveicon=new ImageIcon("Images/Save.gif");
	/**
	 * newicon and clearicon load the same file into two separate ImageIcon objects.
	 */
	Icon               newicon=new ImageIcon("Images/Clear.gif");
	Icon               viewicon=new ImageIcon("Images/Viewer.gif");
	Icon               clearicon=new ImageIcon("Images/Clear.gif"); 
	Icon               deleteicon=new ImageIcon("Images/Delete.gif");
	Icon               exiticon=new ImageIcon("Images/Exit.gif");
	Icon               groupicon=new ImageIcon("Images/Group.gif");
	Icon               ungroupicon=new ImageIcon("Images/Ungroup.gif");
	Icon               group_allicon=new ImageIcon("Images/Group_all.gif");
	Icon               ungroup_allicon=new ImageIcon("Images/Ungroup_all.gif");
	Icon               selecticon=new ImageIcon("Images/Select_all.gif");
	Icon               cloneicon=new ImageIcon("Images/Clone.gif");
	Icon               pointicon=new ImageIcon("Images/Point.gif");
	Icon               lineicon=new ImageIcon("Images/Line.gif");
	Icon               rectangleicon=new ImageIcon("Images/Rectangle.gif");
	Icon               circleicon=new ImageIcon("Images/Circle.gif");
	Icon               polylineicon=new ImageIcon("Images/Polyline.gif");
	Icon               beziericon=new ImageIcon("Images/Bezier.gif");
	Icon               bsplineicon=new ImageIcon("Images/Bspline.gif");
	Icon               nurbicon=new ImageIcon("Images/Nurb.gif");
	Icon               spiralicon=new ImageIcon("Images/Spiral.gif");
	Icon               angleicon=new ImageIcon("Images/Angle.gif");
	Icon               roundrectangleicon=new ImageIcon("Images/Roundrectangle.gif");
	Icon               ellipseicon=new ImageIcon("Images/Ellipse.gif");
	Icon               polygonicon=new ImageIcon("Images/Polygon.gif");
	Icon               polyregicon=new ImageIcon("Images/RegPolygon.gif");
	Icon               sectoricon=new ImageIcon("Images/Sector.gif");
	Icon               arcoicon=new ImageIcon("Images/Arch.gif");
	Icon               closebeziericon=new ImageIcon("Images/CloseBezier.gif");
	Icon               closesplineicon=new ImageIcon("Images/CloseSpline.gif");
	Icon               closednurbicon=new ImageIcon("Images/ClosedNurb.gif");
	Icon               placeicon=new ImageIcon("Images/PlaceTxt.gif");
	Icon               modifyicon=new ImageIcon("Images/Modify.gif");
	Icon               scaleicon=new ImageIcon("Images/Scale.gif");
	Icon               centericon=new ImageIcon("Images/Center.gif");
	Icon               righticon=new ImageIcon("Images/Right.gif");
	Icon               lefticon=new ImageIcon("Images/Left.gif");
	Icon               fonticon=new ImageIcon("Images/Font.gif");
	Icon               arrowsicon=new ImageIcon("Images/PlaceArrow.gif");
	Icon               coloricon=new ImageIcon("Images/Color.gif");
	Icon               fillcoloricon=new ImageIcon("Images/Fillcolor.gif");
	Icon               unfillicon=new ImageIcon("Images/Unfill.gif");
	Icon               thicknessicon=new ImageIcon("Images/Thickness.gif");
	Icon               strokeicon=new ImageIcon("Images/Stroke.gif");
	Icon               editoricon=new ImageIcon("Images/Editor.gif");
	Icon               metaposticon=new ImageIcon("Images/Metapost.gif");
	Icon               imageicon=new ImageIcon("Images/Image.gif");
	Icon               helpicon=new ImageIcon("Images/Help.gif");
	Icon               manualicon=new ImageIcon("Images/Manual.gif");
	Icon               keyboardicon=new ImageIcon("Images/Keyboard.gif");
	Icon               abouticon=new ImageIcon("Images/About.gif");
	/**
	 * These fields drop the icon suffix but are ImageIcon objects loaded the same way as the rest.
	 */
	Icon               control =new ImageIcon("Images/Control.gif");
	Icon               stack =new ImageIcon("Images/Stack.gif");
	Icon               nocontrol =new ImageIcon("Images/Nocontrolo.gif");
	Icon               mycursor =new ImageIcon("Images/Cursor1.gif");
	Icon               zoomno =new ImageIcon("Images/NoZoom.gif");
	Icon               centeryes= new ImageIcon("Images/PlaceCenter.gif");
	Icon               centerno=new ImageIcon("Images/RemoveCenter.gif");
	Icon               noicon=new ImageIcon("Images/Nothing.gif");
	Icon               smallicon=new ImageIcon("Images/Small.gif");
	Icon               mediumicon=new ImageIcon("Images/Medium.gif");
	Icon               mposticon=new ImageIcon("Images/Mpost.gif");
	
	/**
	 * A Swing component can have only one parent, so each separator can appear in one container at
	 * a time, and adding it to another container moves it.
	 */
	JSeparator separator0= new JSeparator();
	JSeparator separator1= new JSeparator();
	JSeparator separator2= new JSeparator();
	JSeparator separator3= new JSeparator();
	JSeparator separator4= new JSeparator();
	JSeparator separator5= new JSeparator();
	JSeparator separator6= new JSeparator();
	JSeparator separator7= new JSeparator();
	JSeparator separator8= new JSeparator();
	
	/**
	 * As a float compile-time constant, CTE is copied into each class that reads it, so changing
	 * it means recompiling those classes too.
	 */
	float CTE=0.5522848f;
}//end Constants
