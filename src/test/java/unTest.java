import static org.junit.Assert.*;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
*
* Essais de un et valun, ouverts par un.main (sous Xvfb).
* <br>aDemarrage passe en premier : il lit les valeurs par d&eacute;faut.
*
*/
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class unTest {

	static un lun;
	static valun lvalun;
	static Robot robot;

	@BeforeClass
	public static void ouvre() throws Exception {
		un.main(new String[0]);
		for(Frame fr : Frame.getFrames()) {
			Object c=((javax.swing.JFrame)fr).getContentPane().getComponent(0);
			if(c instanceof un) lun=(un)c;
			else lvalun=(valun)c;
		}
		robot=new Robot();
		robot.waitForIdle();
	}
	/**
	*<br> envoi d'un &eacute;v&eacute;nement, puis attente de son traitement et de l'affichage.
	*/
	static void poste(AWTEvent e) {
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(e);
		robot.waitForIdle();
	}
	static void clic(Button b) throws Exception {
		// valun lit n0, n1 et uindicen depuis son thread : on le laisse finir
		do Thread.sleep(30); while(un.modif);
		poste(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}
	static void souris(int id, int X, int Y) {
		poste(new MouseEvent(lun, id, 0, 0, X, Y, 1, false));
	}
	/**
	*<br> saisie des valeurs initiales, de u(n), de n0 et de n1, puis Ok : u(n0..n1).
	*/
	static double [] valeurs(String vi, String sun, int n0, int n1) throws Exception {
		lun.tvi.setText(vi); lun.tf.setText(sun);
		lun.tn0.setText(""+n0); lun.tn1.setText(""+n1);
		clic(lun.ok);
		return java.util.Arrays.copyOf(un.uindicen, n1-n0+1);
	}
	static double u(String sun, int n) throws Exception {
		return valeurs("", sun, n, n)[0];
	}
	/**
	*<br> table de valun, d&egrave;s qu'elle vaut attendu (5 s au plus).
	*/
	static String table(String attendu) throws Exception {
		for(int i=0; i<500 && !lvalun.ta.getText().equals(attendu); ++i) Thread.sleep(10);
		return lvalun.ta.getText();
	}
	/**
	*<br> nombre de termes plac&eacute;s dans Yf.
	*/
	static int points() {
		int n=0;
		for(int Y : lun.Yf) if(Y!=-1) ++n;
		return n;
	}
	/**
	*<br> copie de l'image affich&eacute;e.
	*/
	static BufferedImage image() {
		BufferedImage im=new BufferedImage(lun.gw, lun.gh, BufferedImage.TYPE_INT_RGB);
		im.getGraphics().drawImage(un.img, 0, 0, null);
		return im;
	}
	static int compte(BufferedImage im, Color c, int x0, int y0, int x1, int y1) {
		int n=0;
		for(int y=Math.max(y0, 0); y<y1; ++y)
			for(int x=x0; x<x1; ++x)
				if(im.getRGB(x, y)==c.getRGB()) ++n;
		return n;
	}

	@Test
	public void aDemarrage() throws Exception {
		String t="n\t0\t1\t2\t\nu(n)\t1.0\t2.0\t2.5\t";
		assertEquals(t, table(t));
		assertTrue(lun.isShowing() && lvalun.isShowing());
		assertEquals(3, points());
		// u(2), le dernier, est plus gros
		assertEquals(un.R.X(2), lun.Xfn1);
		BufferedImage im=image();
		int X=un.R.X(1), Y=lun.Yf[X];
		assertTrue(compte(im, Color.BLUE, lun.Xfn1-3, lun.Yf[lun.Xfn1]-3, lun.Xfn1+4, lun.Yf[lun.Xfn1]+4)
			>compte(im, Color.BLUE, X-3, Y-3, X+4, Y+4));
	}
	@Test
	public void calcul() throws Exception {
		assertArrayEquals(new double[] {1, 2, 2.5, 8/3.0, 65/24.0}, valeurs("1", "u (n - 1) + 1 / n !", 0, 4), 1e-12);
		String t="n\t0\t1\t2\t3\t4\t\nu(n)\t1.0\t2.0\t2.5\t2.667\t2.708\t";
		assertEquals(t, table(t));
		assertArrayEquals(new double[] {1, 1, 2, 3, 5, 8, 13}, valeurs("1 1", "u(n-1)+u(n-2)", 0, 6), 0);
		assertEquals(7, points());
		// 1/n : ni valeur ni point en n=0
		valeurs("", "1/n", 0, 3);
		assertTrue(Double.isNaN(un.uindicen[0]));
		assertEquals(3, points());
		// après un dernier terme sans valeur, la valeur initiale reste tracée
		valeurs("1", "1/(n-2)", 0, 2);
		souris(MouseEvent.MOUSE_MOVED, 400, 200);
		assertEquals(un.R.Y(1), lun.Yf[un.R.X(0)]);
	}
	@Test
	public void erreurDeSyntaxe() throws Exception {
		valeurs("1", "n+*", 0, 2);
		assertTrue(lun.erreur);
		assertEquals(0, compte(image(), Color.BLUE, 0, 0, lun.gw, lun.gh));
	}
	@Test
	public void plus() throws Exception {
		valeurs("1", "u (n - 1) + 1 / n !", 0, 2);
		clic(lun.plus);
		assertEquals(3, un.n1);
		assertEquals("3", lun.tn1.getText());
		assertEquals(8/3.0, un.uindicen[3], 1e-12);
		assertEquals(4, points());
	}
	@Test
	public void axes() throws Exception {
		lun.tXO.setText("100"); lun.tYO.setText("200");
		lun.tux.setText("20"); lun.tuy.setText("10");
		clic(lun.ok);
		assertEquals(100, un.R.X0); assertEquals(200, un.R.Y0);
		assertEquals(20, un.R.unitex, 0); assertEquals(10, un.R.unitey, 0);
		// une unité nulle, négative ou illisible garde l'ancienne
		lun.tux.setText("0"); lun.tuy.setText("-5");
		clic(lun.ok);
		lun.tux.setText("x");
		clic(lun.ok);
		assertEquals(20, un.R.unitex, 0); assertEquals(10, un.R.unitey, 0);
		assertEquals("20.0", lun.tux.getText()); assertEquals("10.0", lun.tuy.getText());
	}
	@Test
	public void deplacements() throws Exception {
		// O, de l'origine à (X0+100, Y0-50)
		int X=un.R.X0+100, Y=un.R.Y0-50;
		souris(MouseEvent.MOUSE_PRESSED, un.R.X0, un.R.Y0);
		souris(MouseEvent.MOUSE_DRAGGED, X, Y);
		souris(MouseEvent.MOUSE_RELEASED, X, Y);
		assertEquals(X, un.R.X0); assertEquals(Y, un.R.Y0);
		assertEquals(""+X, lun.tXO.getText()); assertEquals(""+Y, lun.tYO.getText());
		clic(lun.ok);
		assertEquals(X, un.R.X0); assertEquals(Y, un.R.Y0);
		// I, vers (X0+80, Y0-40) : les unités
		souris(MouseEvent.MOUSE_PRESSED, un.R.X(1), un.R.Y(1));
		souris(MouseEvent.MOUSE_DRAGGED, X+80, Y-40);
		souris(MouseEvent.MOUSE_RELEASED, X+80, Y-40);
		assertEquals(80, un.R.unitex, 0); assertEquals(40, un.R.unitey, 0);
		assertEquals("80.0", lun.tux.getText()); assertEquals("40.0", lun.tuy.getText());
		assertEquals(X, un.R.X0);
	}
	@Test
	public void curseur() throws Exception {
		souris(MouseEvent.MOUSE_MOVED, un.R.X0+2, un.R.Y0-1);
		assertEquals(Cursor.HAND_CURSOR, lun.getCursor().getType());
		souris(MouseEvent.MOUSE_MOVED, un.R.X(1), un.R.Y(1)+3);
		assertEquals(Cursor.HAND_CURSOR, lun.getCursor().getType());
		souris(MouseEvent.MOUSE_MOVED, un.R.X(1)+20, un.R.Y(1)-20);
		assertEquals(Cursor.DEFAULT_CURSOR, lun.getCursor().getType());
		// les coordonnées, en noir, entre les champs du haut et ceux du bas,
		// hors des lignes de "Erreur de syntaxe"
		BufferedImage im=image();
		int haut=lun.tf.getParent().getHeight(), bas=lun.tXO.getParent().getY();
		java.awt.FontMetrics fm=lun.getFontMetrics(lun.f);
		assertTrue(compte(im, Color.BLACK, 0, haut, lun.gw, bas)>0);
		assertEquals(0, compte(im, Color.BLACK, 0, lun.gh-50-fm.getAscent(), lun.gw, lun.gh-50+fm.getDescent()+1));
	}
	@Test
	public void decimales() throws Exception {
		valeurs("1", "u (n - 1) + 1 / n !", 0, 4);
		lvalun.tndec.setText("1");
		clic(lvalun.ok);
		String t="n\t0\t1\t2\t3\t4\t\nu(n)\t1.0\t2.0\t2.5\t2.7\t2.7\t";
		assertEquals(t, table(t));
		// illisible : le nombre reste, le champ est réécrit
		lvalun.tndec.setText("x");
		clic(lvalun.ok);
		assertEquals("1", lvalun.tndec.getText());
		assertEquals(t, lvalun.ta.getText());
		// négatif : valeurs non arrondies
		lvalun.tndec.setText("-1");
		clic(lvalun.ok);
		t="n\t0\t1\t2\t3\t4\t\nu(n)\t1.0\t2.0\t2.5\t"+un.uindicen[3]+"\t"+un.uindicen[4]+"\t";
		assertEquals(t, table(t));
		lvalun.tndec.setText("3");
		clic(lvalun.ok);
	}
	@Test
	public void priorites() throws Exception {
		assertEquals(14, u("2+3*4", 0), 0);
		assertEquals(19, u("1+2*3^2", 0), 0);
		assertEquals(3, u("10-4-3", 0), 0);
		assertEquals(64, u("2^3^2", 0), 0);
		assertEquals(2, u("-3+5", 0), 0);
		assertEquals(20, u("(2+3)*4", 0), 0);
	}
	@Test
	public void multiplicationImplicite() throws Exception {
		assertEquals(6, u("2n", 3), 0);
		assertEquals(12, u("n(n+1)", 3), 0);
		assertEquals(8, u("(n+1)(n-1)", 3), 0);
		assertEquals(6, u("2 3", 0), 0);
		assertEquals(Math.sin(2), u("sin2", 0), 0);
	}
	@Test
	public void fonctions() throws Exception {
		assertEquals(4, u("sqrt(16)+abs(-2)-rac(4)", 0), 0);
		assertEquals(1, u("ln(e)", 0), 1e-15);
		assertEquals(-1, u("cos(pi)", 0), 1e-15);
		assertEquals(2, u("int(2.7)", 0), 0);
		assertEquals(7, u("max(2,5)+min(2,5)", 0), 0);
		assertEquals(10, u("cb(5,2)", 0), 0);
		// hors du domaine : pas de valeur
		assertTrue(Double.isNaN(u("sqrt(-1)", 0)));
		assertTrue(Double.isNaN(u("asin(2)", 0)));
		assertTrue(Double.isNaN(u("1/0", 0)));
	}
	@Test
	public void factorielle() throws Exception {
		assertEquals(120, u("n!", 5), 0);
		assertEquals(48, u("2*(n+1)!", 3), 0);
		assertEquals(120, u("(n+(n-1))!", 3), 0);
		assertArrayEquals(new double[] {2, 24, 720, 40320}, valeurs("", "((n+1)*2)!", 0, 3), 0);
	}
	@Test
	public void repere() {
		geo.Repere R=new geo.Repere(10, 350, 800, 500, 50, 20);
		assertEquals(110, R.X(2)); assertEquals(310, R.Y(2));
		assertEquals(2, R.x(110), 0); assertEquals(2, R.y(310), 0);
		assertEquals(123, R.X(R.x(123))); assertEquals(77, R.Y(R.y(77)));
		// loin de l'écran (20!), jamais ramené dans la zone
		assertTrue(R.Y(2432902008176640000.0)<0 && R.Y(-1e300)>500 && R.X(1e300)>800);
	}
}
