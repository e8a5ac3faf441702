/*
 * Lets the user build an arrow style from six grouped choices and stores it as a six-digit integer
 * code in the static newFlecha. Every button reports its label as the action command to
 * actionPerformed, which records a digit from 1 to 6 in one slot of fli. The save button then
 * calls newArrow to pack the slots into the code and hides the frame. The Clear and Unfill toggles
 * instead flip the static flags yesarrow and dr. Because the constructor is private, getOnly is
 * the only way to obtain the single kept instance.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;

@SuppressWarnings("all")
public class ChooseArrow extends JFrame implements ActionListener,Constants,Data{
	 static final long serialVersionUID = 8078659089200920895L;
	static ChooseArrow onlythis;
	private Color col=new Color(0,0,150);
	/**
	 * Slots: 0 size, 1 angle, 2 tip (Round/Acute), 3 number, 4 mode, 5 type; a 0 means that
	 * attribute has not been picked yet.
	 */
	private int[] fli=new int[6];
	private String fle;
	protected static boolean yesarrow=true;
	protected static boolean dr=true;
	/**
	 * This starting code equals what newArrow returns when nothing has been chosen, so it matches
	 * the buttons that are selected at start.
	 */
	protected static int newFlecha=133111;
	
	private ChooseArrow(){
		super("Choose the type of Arrow");
		getContentPane().setLayout(new BorderLayout(1,1));		
		getContentPane().setPreferredSize(new Dimension(360,230));
        // Closing the frame from its title bar disposes it, but the instance held in onlythis is
        // kept.
        addWindowListener(new BasicWindowMonitor());
		JPanel panel2=new JPanel();
		panel2.setLayout(new GridLayout(7,1));
		panel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel2.setSize(100,200);
			JRadioButton tiny=new JRadioButton("Tiny",false);
			tiny.addActionListener(this);
			JRadioButton small=new JRadioButton("Small",false);
			small.addActionListener(this);
			JRadioButton regular=new JRadioButton("Regular",true);
			regular.addActionListener(this);
			JRadioButton large=new JRadioButton("Large",false);
			large.addActionListener(this);
			JRadioButton big=new JRadioButton("Big",false);
			big.addActionListener(this);
			JRadioButton huge=new JRadioButton("Huge",false);
			huge.addActionListener(this);
			panel2.add(new JLabel("     Size"));
			panel2.add(tiny);
			panel2.add(small);
			panel2.add(regular);
			panel2.add(large);
			panel2.add(big);
			panel2.add(huge);
			// The group only keeps the six size buttons mutually exclusive; fli is fed by
			// actionPerformed, not by the group.
			ButtonGroup gpSize=new ButtonGroup();
				gpSize.add(huge);
				gpSize.add(big);
				gpSize.add(large);
				gpSize.add(regular);
				gpSize.add(small);
				gpSize.add(tiny);
			JPanel panel1=new JPanel();
			panel1.setLayout(new GridLayout(7,1));
			panel1.setBorder(new BevelBorder(BevelBorder.LOWERED));
			panel1.setSize(100,200);
			JRadioButton mpost=new JRadioButton("Mpost",true);
			mpost.addActionListener(this);
			JRadioButton classic=new JRadioButton("Classic",false);
			classic.addActionListener(this);
			JRadioButton simple=new JRadioButton("Simple",false);
			simple.addActionListener(this);
			JRadioButton open=new JRadioButton("Open",false);
			open.addActionListener(this);
			JRadioButton unclsc=new JRadioButton("Unclsc",false);
			unclsc.addActionListener(this);
			JRadioButton bkround=new JRadioButton("Bkround",false);
			bkround.addActionListener(this);
			panel1.add(new JLabel("     Type"));
			panel1.add(mpost);
			panel1.add(classic);
			panel1.add(simple);
			panel1.add(open);
			panel1.add(unclsc);
			panel1.add(bkround);
			ButtonGroup gpType=new ButtonGroup();
				gpType.add(bkround);
				gpType.add(unclsc);
				gpType.add(open);
				gpType.add(simple);
				gpType.add(classic);
				gpType.add(mpost);
			JPanel panel=new JPanel();
			panel.setLayout(new GridLayout(7,1));
			panel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			panel.setSize(60,200);
			JRadioButton a20=new JRadioButton("  20",false);
			a20.addActionListener(this);
			JRadioButton a30=new JRadioButton("  30",false);
			a30.addActionListener(this);
			JRadioButton a45=new JRadioButton("  45",true);
			a45.addActionListener(this);
			JRadioButton a60=new JRadioButton("  60",false);
			a60.addActionListener(this);
			JRadioButton a75=new JRadioButton("  75",false);
			a75.addActionListener(this);
			JRadioButton a90=new JRadioButton("  90",false);
			a90.addActionListener(this);
			panel.add(new JLabel("    Angle"));
			panel.add(a20);
			panel.add(a30);
			panel.add(a45);
			panel.add(a60);
			panel.add(a75);
			panel.add(a90);
			ButtonGroup gpAngle=new ButtonGroup();
				gpAngle.add(a20);
				gpAngle.add(a30);
				gpAngle.add(a45);
				gpAngle.add(a60);
				gpAngle.add(a75);
				gpAngle.add(a90);
			JPanel panel3=new JPanel();
			panel3.setLayout(new GridLayout(1,3));
			panel3.setSize(260,10);
			panel3.setBackground(col);
			JToggleButton button11=new JToggleButton(" Clear");
			button11.addActionListener(this);
			button11.setForeground(new Color(80,80,120));
			JToggleButton button12=new JToggleButton("Unfill");
			button12.addActionListener(this);
			button12.setForeground(new Color(80,80,120));
			JCheckBox round= new JCheckBox("Round",true);
			round.addActionListener(this);
			JCheckBox acute=new JCheckBox("Acute",false);
			acute.addActionListener(this);
			// Grouping the two check boxes makes Round and Acute mutually exclusive, like radio
			// buttons.
			ButtonGroup arrow=new ButtonGroup();
				arrow.add(round);
				arrow.add(acute);
			panel3.add(button11);
			panel3.add(round);
			panel3.add(acute);
			panel3.add(button12);
			JPanel panel5=new JPanel();
			panel5.setLayout(new GridLayout(3,1));
			panel5.setBorder(new BevelBorder(BevelBorder.LOWERED));
			panel5.setSize(100,120);
			JRadioButton single=new JRadioButton("Single",true);
			single.addActionListener(this);
			JRadioButton doble=new JRadioButton("Double",false);
			doble.addActionListener(this);
			panel5.add(new JLabel(" Number"));
			panel5.add(single);
			panel5.add(doble);
			ButtonGroup numero=new ButtonGroup();
				numero.add(single);
				numero.add(doble);
			JPanel panel6=new JPanel();
			panel6.setLayout(new GridLayout(3,1));
			panel6.setBorder(new BevelBorder(BevelBorder.LOWERED));
			panel6.setSize(100,100);
			JRadioButton normal=new JRadioButton("Normal",true);
			normal.addActionListener(this);
			JRadioButton reverse=new JRadioButton("Reverse",false);
			reverse.addActionListener(this);
			panel6.add(new JLabel("   Mode"));
			panel6.add(normal);
			panel6.add(reverse);
			ButtonGroup modo=new ButtonGroup();
				modo.add(normal);
				modo.add(reverse);
			JPanel panel4=new JPanel();
			panel4.setLayout(new GridLayout(2,1));
			panel4.setSize(100,200);
			panel4.add(panel5);
			panel4.add(panel6);
			JPanel panel7=new JPanel();
            panel7.setLayout(new GridLayout(1,4));
			panel7.setSize(260,250);
			panel7.add(panel1);
			panel7.add(panel2);
			panel7.add(panel);
			panel7.add(panel4);
			// Only this button writes newFlecha; closing the window any other way leaves the
			// previous code in place.
			JButton OK=new JButton("Save the Arrow-Type");
			OK.setBorder(new CompoundBorder(borH,borET));
			OK.addActionListener(new ActionListener(){ 
				public void actionPerformed(ActionEvent e) {
				newFlecha=newArrow(); setVisible(false); }
			});
		// The toggles go along the top, the four choice columns (type, size, angle, and number
		// over mode) in the middle, and the save button at the bottom.
		getContentPane().add("North",panel3);
		getContentPane().add("Center",panel7);
		getContentPane().add("South",OK);
		pack();
	}//end arrow

public void actionPerformed(ActionEvent evt){
	// Commands are the button labels, so each test has to match a label exactly, including the
	// leading spaces of the angle labels.
	fle=evt.getActionCommand();
	if (fle=="Tiny") fli[0]=1;	if (fle=="Small") fli[0]=2;
	if (fle=="Regular") fli[0]=3;	if (fle=="Large") fli[0]=4;
	if (fle=="Big") fli[0]=5;	if (fle=="Huge") fli[0]=6;
	if (fle=="  20") fli[1]=1;	if (fle=="  30") fli[1]=2;
	if (fle=="  45") fli[1]=3;	if (fle=="  60") fli[1]=4;
	if (fle=="  75") fli[1]=5;	if (fle=="  90") fli[1]=6;
	if (fle=="Mpost") fli[5]=1;	if (fle=="Classic") fli[5]=2;
	if (fle=="Simple") fli[5]=3;	if (fle=="Open") fli[5]=4;
	if (fle=="Unclsc") fli[5]=5;	if (fle=="Bkround") fli[5]=6;
	if (fle=="Round") fli[2]=1;	if (fle=="Acute") fli[2]=2;
	if (fle=="Single") fli[3]=1;	if (fle=="Double") fli[3]=2;
	if (fle=="Normal") fli[4]=1;	if (fle=="Reverse") fli[4]=2;
	// These flip on every click whatever the toggle's pressed state, and both flags start true.
	if (fle==" Clear") {if(!yesarrow)yesarrow=true;else yesarrow=false;}
	if (fle=="Unfill"){if (!dr)dr=true;else dr=false;}
}//end actionPerformed
	
/**
 * Unset slots first get the defaults of the initially selected buttons, and those defaults are
 * written back into fli. Each slot then becomes one decimal digit, from the left: type, size,
 * angle, tip, number, mode. With nothing chosen this gives 1·100000+3·10000+3·1000+1·100+1·10+1 =
 * 133111. Classic, Huge, 90, Acute, Double, Reverse gives 266222. Each slot holds 1 to 6, so no
 * digit carries into the next.
 */
public int newArrow(){
	if (fli[0]==0)fli[0]=3;	if (fli[1]==0)fli[1]=3;
	if (fli[2]==0)fli[2]=1;	if (fli[3]==0)fli[3]=1;
	if (fli[4]==0)fli[4]=1;	if (fli[5]==0)fli[5]=1;
	return (fli[5]*100000) +(fli[0]*10000)+(fli[1]*1000)
		  +(fli[2]*100) +(fli[3]*10)+fli[4];	
}//end arrow	

	/**
	 * Creates the frame on the first call and returns the same one afterwards; the frame is not
	 * made visible here.
	 */
	public static ChooseArrow getOnly(){
	if(onlythis==null)onlythis=new ChooseArrow();
	return onlythis;
}//end getOnly()

}//end ChooseArrow
