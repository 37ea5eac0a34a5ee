package geo;

/**
*
* Point du plan que l'on d&eacute;place &agrave; la souris.
*
*/
public class PointLibre {

	/**
	*<br> coordonn&eacute;es dans le plan.
	*/
	public double x, y;
	/**
	*<br> true pendant le d&eacute;placement.
	*/
	public boolean deplace;
	/**
	*<br> distance en pixels pour saisir le point.
	*/
	static final int PRES=4;

	public PointLibre(double x, double y) {
		MAJ(x, y);
	}
	public void MAJ(double x, double y) {
		this.x=x; this.y=y;
	}
	/**
	*<br> true si le pixel (X, Y) est pr&egrave;s du point.
	*/
	public boolean zone(int X, int Y, Repere R) {
		return Math.abs(X-R.X(x))<=PRES && Math.abs(Y-R.Y(y))<=PRES;
	}
	/**
	*<br> pendant le d&eacute;placement, le point suit le pixel (X, Y).
	*/
	public void bouge(int X, int Y, Repere R) {
		if(deplace) MAJ(R.x(X), R.y(Y));
	}
	/**
	*<br> marque du point et son nom.
	*/
	public void trace(String nom, Repere R, java.awt.Graphics g) {
		g.fillRect(R.X(x)-2, R.Y(y)-2, 5, 5);
		g.drawString(nom, R.X(x)+4, R.Y(y)-4);
	}
}
