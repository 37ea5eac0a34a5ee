package geo;

/**
*
* Rep&egrave;re du plan : conversion des coordonn&eacute;es x,y en pixels X,Y
* et inversement.
*
*/
public class Repere {

	/**
	*<br> origine en pixels, largeur et hauteur de la zone de dessin.
	*/
	public int X0, Y0, XMAX, YMAX;
	/**
	*<br> unit&eacute;s en pixels sur chaque axe.
	*/
	public double unitex, unitey;
	/**
	*<br> borne des pixels calcul&eacute;s, tr&egrave;s loin hors de la zone.
	*/
	static final double LOIN=1e6;

	public Repere(int X0, int Y0, int largeur, int hauteur, double ux, double uy) {
		MAJ(X0, Y0, largeur, hauteur, ux, uy);
	}
	/**
	*<br> nouvelles origine, taille et unit&eacute;s.
	*/
	public void MAJ(int X0, int Y0, int largeur, int hauteur, double ux, double uy) {
		this.X0=X0; this.Y0=Y0;
		XMAX=largeur; YMAX=hauteur;
		unitex=ux; unitey=uy;
	}
	/**
	*<br> x, y en pixels X, Y (Y vers le bas de l'&eacute;cran).
	*/
	public int X(double x) {
		return pixel(X0+x*unitex);
	}
	public int Y(double y) {
		return pixel(Y0-y*unitey);
	}
	/**
	*<br> pixels X, Y en x, y.
	*/
	public double x(int X) {
		return (X-X0)/unitex;
	}
	public double y(int Y) {
		return (Y0-Y)/unitey;
	}
	/**
	*<br> arrondi au pixel : un point tr&egrave;s loin reste loin, sans d&eacute;bordement.
	*/
	private int pixel(double p) {
		return (int)Math.round(Math.max(-LOIN, Math.min(LOIN, p)));
	}
	/**
	*<br> trac&eacute; des axes.
	*/
	public void trace(java.awt.Graphics g) {
		g.drawLine(0, Y0, XMAX, Y0);
		g.drawLine(X0, 0, X0, YMAX);
	}
}
