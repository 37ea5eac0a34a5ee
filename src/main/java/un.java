/**
*
* Simulation de suites de nombres reels.
* <br>La suite est definie par une expression de n et de u(n-k),
* a partir de valeurs initiales.<br>
* exemple :<br>
* u(n)=1/n&nbsp;: cette suite ( u(n))converge vers 0.<br>
*
*/
public class un extends java.awt.Panel implements
	java.awt.event.MouseListener, 
	java.awt.event.MouseMotionListener, 
	java.awt.event.ActionListener
	{

	static final long serialVersionUID = 220926;

	/**
	*<br> u(n)
	*/
	static double [] uindicen=new double[3];
	/**
	*<br> premier et dernier indice de la suite
	*/
	static int n0=0, n1=2;
	/**
	*<br> true si (image, R, I, O, Yf[]) modifi&eacute;es.
	*/
	static boolean modif=true;
	/**
	*<br> image de travail.
	*/
	static java.awt.Image img;
	/**
	*<br> Graphics de l'image pr&eacute;c&eacute;dente.
	*/
	static java.awt.Graphics g;
	/**
	*<br> pour convertir x,y en X,Y et inversement.
	*/
	static geo.Repere R;
	/**
	*<br> O de R=(O,I,J)
	*/
	static geo.PointLibre O;
	/**
	*<br> I de R=(O,I,J)
	*/
	static geo.PointLibre I;
	/**
	*<br> pour entrer u(n) sous forme de texte, et pour modifier les unit&eacute;s et l'origine.
	*/
	java.awt.TextField tf, tux, tuy, tXO, tYO;
	/**
	*<br> textfield des valeurs initiales, de n0 et de n1.
	*/
	java.awt.TextField tvi, tn0, tn1;
	/**
	*<br> validation des saisies.
	*/
	java.awt.Button ok, plus;
	/**
	*<br> d&eacute;coupage des cha&icirc;nes analys&eacute;es.
	*/
	static java.util.StringTokenizer st;
	/**
	*<br> liste issue de l'analyse de la chaine
	* (notation polonaise inverse)
	*/
	double [] liste;
	/**
	*<br> pour les calculs des valeurs
	*/
	double [] pile;
	/**
	*<br> valeurs intiales (pour u0 et u1, par exemple.<br>
	* f(n,vi)=u(n-1)
	*/
	double [] vi;
	/**
	*<br> nombre d'&eacute;l&eacute;ments de liste et de vi.
	*/
	int nliste, nvi;
	/**
	*<br> O en X et Y
	*/
	int XO, YO;
	/**
	*<br> taille de liste et de pile.
	*/
	int max;
	/**
	*<br> int[Xf]: valeur de f sous forme
	*  d'entier-&eacute;cran :
	*  =-1 si on n'a pas encore calcul&eacute;.
	*/
	int [] Yf;
	/**
	*<br> true si erreur de syntaxe
	*/
	boolean erreur;
	/**
	*<br> false si le dernier &eacute;l&eacute;ment lu
	*  &eacute;tait un op&eacute;rande.
	*/
	boolean der;
	boolean dernbr;
	/**
	*<br> true si valeur calcul&eacute; de u(n).
	*/
	boolean resval;
	/**
	*<br> derni&egrave;re valeur lue
	* dans le mouseevent
	*/
	int X,Y;
	/**
	*<br> abscisse &eacute;cran de u(n1), taille de la pile.
	*/
	int Xfn1, npile;
	java.util.Random rnd; 
	double ux, uy;
	/**
	*<br> caract&egrave;res des nombres et des noms
	*/
	String chiffres="0123456789.", lettres="ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	/**
	*<br> setFont
	*/
	java.awt.Font f=new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10);
	java.awt.Color gristresclair=new java.awt.Color(224,224,224);
	/**
	*<br> suite u(n)
	*/
	String sun;
	/**
	*<br> valeurs intiales (texte)
	*/
	String svi="1.0";
	/**
	*<br> taille de la fen&ecirc;tre.
	*/
	int gw, gh;


	/**
	*<br> pr&eacute;paration de la chaine (factorielles, multiplications implicites),
	* puis analyse POSTFIXEE.
	*/
	private void analyse() {
		String t3, t, t4;
		int i, m, nl;
		char c, d;
		boolean numentcour, operlettre, operlettrenon, lettrenonop, chiffredecour;

		erreur=false;
		t3=tf.getText().toUpperCase().trim();
		// factorielle : (...)! devient fact (...)
		st=new java.util.StringTokenizer(t3, "!", true);
		t=""; t3=""; t4="";
		while(st.hasMoreTokens()) {
			t3=t3+t;
			t=t4;
			t4=st.nextToken();
			// A "!" after a closing parenthesis becomes a prefix call: 2*(n+1)! is rewritten
			// 2*fact (n+1). t holds the text just before the "!".
			if(t4.equals("!")) {
				nl=0;
				for(m=t.length()-1; m>=0 && (t.charAt(m)==')' || t.charAt(m)==' '); --m) {
					if(t.charAt(m)==')')
						++nl;
				}
				if(nl>0) {
					for(; m>=0 && nl>0; --m)
						if(t.charAt(m)=='(')
							--nl;
						else if(t.charAt(m)==')')
							++nl;
					// m now points at the matching "(".
					++m;
					if(m>=0) {
						t4="fact "+t.substring(m);
						t=t.substring(0, m);
					}
				}
			}
		}
		t3=t3+t+t4;
		// ajout de * pour les multiplications implicites,
		// et d'espaces apres les noms de fonctions et autour de !
		t4=""; t="";
		c=' ';
		numentcour=false;
		for(i=0; i<t3.length(); ++i) {
			d=t3.charAt(i);
			if(d==' ')
				numentcour=true;
			else {
				chiffredecour=chiffres.indexOf(c)>=0;
				operlettre=lettres.indexOf(c)>=0 || c=='!';
				if(operlettre)t+=c;
				// t collects the current letters; a function name takes no '*' before "(", so
				// U(N-1) stays a call while N(N+1) becomes N*(N+1).
				operlettrenon=opCodeOf(t)==0;
				// nom en cours qui n'est pas une fonction
				lettrenonop=operlettre && operlettrenon;
				// Inserts '*' between a digit and a letter or "(", between a non-function name and
				// a digit or "(", after ")", and between numbers or names split by spaces: 2n
				// becomes 2*N, 2 3 becomes 2*3. After a function name a digit only gets a space:
				// SIN2 becomes SIN 2.
				if(numentcour && chiffredecour && chiffres.indexOf(d)>=0
						|| (numentcour && lettrenonop && lettres.indexOf(d)>=0)
						|| (chiffredecour && (lettres.indexOf(d)>=0 || d=='('))
						|| (lettrenonop && (chiffres.indexOf(d)>=0 || d=='('))
						|| (c==')' && (chiffres.indexOf(d)>=0
							|| lettres.indexOf(d)>=0 || d=='('))) t4=t4+'*';
				else if(!operlettrenon && chiffres.indexOf(d)>=0 || d=='!')
					t4=t4+' ';
				c=d; numentcour=false;
				if(lettres.indexOf(d)<0 || !lettrenonop)t="";
			}
			t4=t4+d;
			if(d=='!')t4=t4+' ';
		}
		st=new java.util.StringTokenizer(t4, " ()*+-/^,", true);
		nliste=0;
		parse();
	}
	/**
	*<br> analyse (en notation polonaise)
	*/
	private void parse() {
		int i=0;
		der=true;
		while(st.hasMoreTokens() && parseOne(i)!=-1)
			++i;
	}
	private String suivant() {
		String t;
		t="";
		while(st.hasMoreTokens() && t.length()==0) {
			t=st.nextToken();
			t=t.trim();
		}
		return t;
	}
	/**
	*<br>  d&eacute;composition d'une fonction
	* en notation polonaise.<br>
	*
	*/
	private int parseOne(int i) {
		int n =-1, n1, n2, n3, p1, p2, p3;
		double x;
		boolean d;
		String t, t2;

		t=suivant();
		// Commas only separate the two arguments of MAX, MIN and CB.
		if(t.equals(",")) t=suivant();
		if(t.length()!=0)
			try {
				x=Double.valueOf(t).doubleValue();
				addListe(x, true); n=0;
				der=false;
			} catch(NumberFormatException nfe) {
				t2=t.toUpperCase();
				if(t2.equals("N")) {
					addListe(1.0, false) ; n=0;
					der=false;
				} else if(t2.equals("PI")) {
					addListe(-1.0, false); n=0;
					der=false;
				} else if(t2.equals("E")) {
					addListe(-2.0, false) ; n=0;
					der=false;
				} else if(t2.equals("!")) { // operateur factoriel
					addListe(15.0, false);
					// insere l'operateur apres le dernier operande.
					for(n=nliste-2; n>=0 && Math.abs(liste[n])>=20; --n) {
					}
					erreur=n<0;
					if(!erreur) {
						for(i=nliste-2; i>n; --i)
							liste[i+1]=liste[i];
					}
					liste[n+1]=15.0;
					n=0; der=false;
				} else if(t2.equals("(")) {
					// Parses until the matching ")" returns -1, which ends the nested loop.
					parse() ; n=0;
				} else if(t2.equals(")")) {
					der=false;
				} else {// pas f(), pas var, pas par, pas nombre.
					n3=nop(t2);
					// Leading minus: 0 is pushed so -x is read as 0-x.
					if(n3==-22 && i==0)
						addListe(0.0, true);
					p3=Math.abs(n3); // priorite, sans le signe
					// operateur precedent
					n1=i>0 ? (int)liste[nliste-1] : 0;
					p1=Math.abs(n1);
					// Only an operator just emitted at this level can be pulled back; after an
					// operand or a closing parenthesis the group stays whole.
					if(p1<20 || !der) p1=0;
					n2=0; p2=0;
					// Magnitude is precedence, smaller binding tighter. If the new operator binds
					// tighter than the one just emitted, that one is taken off (and the one before
					// it, for ^ after * after +), then re-appended after the new operand: a+b*c
					// gives a b c * +.
					if(p3>=20 && p3<p1) {
						// l'operateur precedent, plus prioritaire, est remis apres
						--nliste;
						if(nliste>=1) n2=(int)liste[nliste-1];
						p2=Math.abs(n2);
						if(p2<20) p2=0;
						if(p3<p2 && p2<p1)
							--nliste;
					}
					// sauve dernier
					d=der;
					n=parseOne(0);
					addListe(n3, false);
					// restaure dernier
					der=d;
					// Equal magnitudes are not reordered, so same-level operators associate to the
					// left: a-b+c gives a b - c +, and a^b^c gives (a^b)^c.
					if(p3>=20) {
						if(p3<p2 && p2<p1) {
							addListe(n2, false);
						}
						if(p3<p1)
							addListe(n1, false);
					}
					der=true;
				}
			}
		return n;
	}
	private int nop(String t) {
		int n;
		n=opCodeOf(t);
		if(n==0) erreur=true;
		return n;
	}
	/**
	 * Codes 2 to 15 are one-argument functions, 16 to 18 two-argument prefix functions, and
	 * magnitudes 20 to 22 infix operators, the sign telling / from * and - from +. 0, 1, -1 and -2
	 * are kept in liste for the number marker, N, PI and E.
	 */
	private int opCodeOf(String t) {
		int n;
		n=0;
			if(t.equals("U")) n=2;
			else if(t.equals("ABS")) n=3;
			else if(t.equals("SQRT")) n=4;
			else if(t.equals("RAC")) n=4;
			else if(t.equals("LN")) n=5;
			else if(t.equals("EXP")) n=6;
			else if(t.equals("SIN")) n=7;
			else if(t.equals("COS")) n=8;
			else if(t.equals("TAN")) n=9;
			else if(t.equals("ASIN")) n=10;
			else if(t.equals("ACOS")) n=11;
			else if(t.equals("ATAN")) n=12;
			else if(t.equals("INT")) n=13;
			else if(t.equals("ENT")) n=13;
			else if(t.equals("RND")) n=14;
			else if(t.equals("ALEA")) n=14;
			else if(t.equals("FACT")) n=15;
			else if(t.equals("MAX")) n=16;
			else if(t.equals("MIN")) n=17;
			else if(t.equals("CB")) n=18;
			else if(t.equals("^")) n=20;
			else if(t.equals("*")) n=21;
			else if(t.equals("/")) n=-21;
			else if(t.equals("+")) n=22;
			else if(t.equals("-")) n=-22;
		return n;
	}
	/**
	*<br>  ajout d'un &eacute;l&eacute;ment dans la liste
	*     courante.
	*/
	private void addListe(double x, boolean dernbr) {
		if(nliste>=max-1) {
			if(liste==null) {
				max=20;
				liste=new double[max];
				pile=new double[max];
			}
			else {
				max=max*2;
				double [] tmp;
				tmp=new double[max];
				System.arraycopy(liste, 0, tmp, 0, liste.length);
				liste=tmp;
				// pile is only used during evaluation, so it is reallocated rather than copied; it
				// stays as large as liste, which bounds the stack depth.
				pile=new double[max];
			}
		}
		// A number is stored as the pair (0, value) so its value is never read as a code; this is
		// why the growth check keeps two free slots.
		if(dernbr) liste[nliste++]=0;
		liste[nliste++]=x;
	}
	private void ccourbe() {
		int i, k, x;
		double d;
		// -1 marks a column with no point; when several terms fall in one column, the last one
		// wins.
		for(i=0; i<R.XMAX; ++i) Yf[i]=-1; modif=true;
		Xfn1=R.X(n1);
		resval=true;
		k=n1-n0+1;
		if(uindicen==null || k>uindicen.length)
			uindicen=new double[k];
		for(i=n0; i<=n1; ++i) {
			x=R.X(i);
			if(!erreur) {
				k=i-n0;
				// The first nvi terms are the initial values themselves and vi is not shifted for
				// them, so when u2n starts, vi already holds the last nvi terms. Example:
				// vi=[1.0], n0=0: u(0)=1, then u(1)=1+1/1!=2.
				d=k<nvi ? vi[k] : u2n(i);
				uindicen[k]=d;
			if(resval && x>=0 && x<R.XMAX) {
				Yf[x]=R.Y(d);
			}
			}
		}
	}
	private double u2n(int n) {
		double x1, xx;
		int j, n2, n3, n4;
		resval=true;
		if(liste==null || nliste==0) {resval=false;}
		else {
		npile=0; j=0;
		while(j<nliste && !erreur && resval) {
		n2=(int)liste[j++];
		if(n2==0) {
			pile[npile++]=liste[j++];
		} else if(n2==1) {
			pile[npile++]=n;
		} else if(n2==-1) {
			pile[npile++]=Math.PI;
		} else if(n2==-2) {
			pile[npile++]=Math.E;
		} else if(n2>=2 && n2<16) {
			if(npile==0) {
				erreur=true;
			} else {
				x1=pile[--npile];
				switch(n2) {
				// U(k) reads a past term from the window vi, where vi[nvi-1] is u(n-1). The offset
				// n-k must lie in 1..nvi, so with nvi=2 U(n-2) gives vi[0]; U(n) or older terms
				// give no value.
				case 2: n3=n-(int)x1; n3=nvi-n3;
				if(n3>=0 && n3<nvi) x1=vi[n3]; else resval=false;
				break;
				case 3: x1=Math.abs(x1); break;
				case 4: resval=x1>=0; x1=Math.sqrt(x1); break;
				case 5: resval=x1>=0; x1=Math.log(x1); break;
				case 6: x1=Math.exp(x1); break;
				case 7: x1=Math.sin(x1); break;
				case 8: x1=Math.cos(x1); break;
				case 9: x1=Math.tan(x1); break;
				case 10: resval=x1>=-1 && x1<=1; x1=Math.asin(x1); break;
				case 11: resval=x1>=-1 && x1<=1; x1=Math.acos(x1); break;
				case 12: x1=Math.atan(x1); break;
				case 13: x1=Math.floor(x1); break;
				case 14: x1=rnd.nextDouble()*x1; break;
				// Factorial of the truncated argument: below 2 it gives 1, 5 gives 120.
				case 15: n2=(int)x1; x1=1;
					for(n3=2; n3<=n2; ++n3)
					x1=x1*n3; break;
				}
				pile[npile++]=x1;
			}
		} else {
			if(npile<2) {
				erreur=true;
			} else {
				xx=pile[npile-2];
				x1=pile[--npile];
				switch(n2) {
				case -22: xx=xx-x1; break;
				case -21: resval=x1!=0; xx=xx/x1; break;
				case 16: xx=Math.max(xx, x1); break;
				case 17: xx=Math.min(xx, x1); break;
				// combinaison binomiale
				case 18: if(xx<0 || x1<0 || xx<x1) { xx=0; break; }
					n3=(int)xx; n4=(int)x1; xx=1; n2=1;
					while(n2<=n4) {
					xx*=(double)n3--/n2++;
					}
					break;
				case 20: try {
					xx=Math.pow(xx,x1);
					// A negative base with a non-integer exponent gives NaN, not an exception.
					resval=!Double.isNaN(xx);
					}
					catch(ArithmeticException mpe) {
					resval=false;
					} break;
				case 21: xx=xx*x1; break;
				case 22: xx=xx+x1; break;
				}
				pile[npile-1]=xx;
			}
		}
		}
		if(!resval) return Double.NaN;
		// A complete expression leaves exactly one value on the stack; anything else is a syntax
		// error.
		if(npile!=1) { erreur=true; return Double.NaN; }
		// memorisation
		for(int i=1; i<nvi; ++i)
		vi[i-1]=vi[i];
		if(nvi>0) vi[nvi-1]=pile[0];
		return pile[0];
		}
		return Double.NaN;
	}
	/**
	*<br>  utility : ajoute un champ &agrave; saisie.
	*/
	private java.awt.TextField ajoutf(java.awt.Panel p, String s, double x) {
			java.awt.TextField tf;
			java.awt.Label l;
			l=new java.awt.Label(s);
			l.setFont(f);
			p.add(l);
			tf=new java.awt.TextField(Double.toString(x), 5);
			tf.setFont(f);
			p.add(tf);
		return tf;
	}
	/**
	*<br>  utility : ajoute un champ &agrave; saisie.
	*/
	private java.awt.TextField ajoutfn(java.awt.Panel p, String s, int n) {
			java.awt.TextField tf;
			java.awt.Label l;
			l=new java.awt.Label(s);
			l.setFont(f);
			p.add(l);
			tf=new java.awt.TextField(Integer.toString(n), 5);
			tf.setFont(f);
			p.add(tf);
		return tf;
	}
	/**
	*<br>  utility : ajoute un champ &agrave; saisie.
	*/
	private java.awt.TextField ajoutfl(java.awt.Panel p, String s, String s1) {
			java.awt.Label l;
			l=new java.awt.Label(s);
			l.setFont(f);
			p.add(l);
			p.add(tf=new java.awt.TextField(s1,30));
		p.setFont(f);
		p.add(tf);
		return tf;
	}
	/**
	*<br>  nouvelles valeurs intiales :<br>
	*<br>  <dl>f(n,vi)=u(n-1)</dl>
	*
	*/
	private void setvi(String s) {
		int n ;
		double x;
		st=new java.util.StringTokenizer(s, " ,;\t", false);
		nvi=st.countTokens();
		if(vi==null || nvi>vi.length) vi=new double[nvi];
		s="";
		for(n=0; n<nvi; ++n) {
			// An unreadable value counts as 0, and the field is rewritten with the values actually
			// used.
			x=0;
			try {
			x=Double.parseDouble(st.nextToken());
			} catch(NumberFormatException nfe) {}
			vi[n]=x;
			s=s+Double.toString(x)+" ";
		}
		tvi.setText(s);
	}
	/**
	*<tt> class un</tt> :<br>
	*
	*/
	public un() {
		sun="u (n - 1) + 1 / n !";

		java.awt.Panel bas, haut;
		n1=2;
		n0=0;
		XO=10; YO=350; ux=50; uy=50;

		setLayout(new java.awt.BorderLayout());
		haut=new java.awt.Panel();
		haut.setBackground(java.awt.Color.LIGHT_GRAY);
		add(haut, java.awt.BorderLayout.NORTH);
		// ajoutfl writes the field tf, so the u(n) field must be the last one built with it.
		tvi=ajoutfl(haut, "val. init.", svi);
		tf=ajoutfl(haut, "u(n)=", sun);
		tn0=ajoutfn(haut, "n0", n0);
		tn1=ajoutfn(haut, "n1", n1);
		haut.add(ok=new java.awt.Button("Ok")); ok.setFont(f);
		ok.addActionListener(this);
		haut.add(plus=new java.awt.Button("+")); plus.setFont(f);
		plus.addActionListener(this);

		bas=new java.awt.Panel();
		bas.setBackground(java.awt.Color.LIGHT_GRAY);
		add(bas, java.awt.BorderLayout.SOUTH);
		tXO=ajoutfn(bas, "XO", XO); tYO=ajoutfn(bas, "YO", YO);
		tux=ajoutf(bas, "ux", ux); tuy=ajoutf(bas, "uy", uy);

		rnd=new java.util.Random();
		addMouseMotionListener(this);
		addMouseListener(this);
		setBackground(java.awt.Color.WHITE);
	}
	/**
	*<br>  arrondi &agrave; la d&eacute;cimal donn&eacute;e
	*/
	private double arrondi(double x, double decimal) {
		// Truncates toward minus infinity: arrondi(-1.234, 100) gives -1.24.
		return Math.floor(decimal*x)/decimal;
	}
	/**
	*<br>   eviter de reafficher le fond en entier.
	*/
	public void update(java.awt.Graphics g) {
		paint(g);
	}
	/**
	*<br>  affichage de l'image.
	*/
	public void paint(java.awt.Graphics gg) {

		// si redimensionnement
		if(img==null || gw!=getSize().width || gh!=getSize().height) {
			// taille de la fenêtre
			gw=getSize().width; gh=getSize().height;
			// nouvelle image
			img=createImage(gw, gh);
			g=img.getGraphics();
			g.setFont(f);
			if(R==null) {
				R=new geo.Repere(XO, YO, gw, gh, ux, uy);
				O=new geo.PointLibre(0.0, 0.0);
				I=new geo.PointLibre(1.0, 1.0);
			} else {
				R.MAJ(XO, YO, gw, gh, ux, uy);
				O.MAJ(0.0, 0.0);
				I.MAJ(1.0, 1.0);
			}
			Yf=new int[R.XMAX];

			setvi(tvi.getText());
			sun=tf.getText().trim();
			if(sun.length()!=0) // erreurs, dans analyse.
			{
				analyse(); resval=true;
				ccourbe();
			}
			else {
				for(int i=0; i<R.XMAX; ++i) Yf[i]=-1;
			}
		}

		// effacement de l'image
		g.setColor(getBackground());
		g.fillRect(0, 0, R.XMAX, R.YMAX);

		// Y a-t-il eu des modifications ?
		if(O.deplace || I.deplace) {
			if(O.deplace) {
				// origine
				XO=R.X(O.x);
				YO=R.Y(O.y);
				R.MAJ(XO, YO, gw, gh, R.unitex, R.unitey);
				majtfn(tXO, XO);
				majtfn(tYO, YO);
			} else { // point I
				double xi=I.x, yi=I.y;
				if(xi>0 && yi>0) {
				ux=R.X(xi)-R.X0;
				uy=R.Y0-R.Y(yi);
				R.MAJ(R.X(O.x), R.Y(O.y), gw, gh, ux, uy);
				majtf(tux, ux);
				majtf(tuy, uy);
				}
			}
			O.MAJ(0.0, 0.0);
			I.MAJ(1.0, 1.0);
		}
		// u2n shifts vi on every call, so the initial values must be reloaded before each ccourbe;
		// otherwise each repaint would start from the last computed terms.
		setvi(tvi.getText());
		sun=tf.getText().trim();
		// The sequence is recomputed on every repaint, mouse moves included, so RND terms change
		// each time.
		ccourbe();

		// coordonnees du curseur
		g.setColor(java.awt.Color.BLACK);
		g.drawString("("+arrondi(R.x(X), 100f)+", "+arrondi(R.y(Y), 100f)+")", 2, getSize().height-65);

		// repere et points O, I
		g.setColor(java.awt.Color.RED);
		R.trace(g);
		O.trace("O", R, g);
		I.trace("I", R, g);
		if(erreur)
			g.drawString("Erreur de syntaxe", 2, gh-50);
		else {
		// nouvelle courbe
		g.setColor(java.awt.Color.BLUE);
		for(int x=0; x<R.XMAX; ++x) {
			int Y=Yf[x];
			if(Y!=-1) {
				if(x==Xfn1) g.fillOval(x-2, Y-2, 5, 5);
				else g.fillOval(x-1, Y-1, 3, 3);
			}
		} }
		gg.drawImage(img, 0, 0, this);
	}
	/**
	*<br>  gestion des &eacute;v&eacute;nements
	*/
	public void mousePressed(java.awt.event.MouseEvent e) {
		X=e.getX(); Y=e.getY();
		if( (I.deplace=I.zone(X, Y, R)) || (O.deplace=O.zone(X, Y, R))) {
		}
	}
	public void mouseClicked(java.awt.event.MouseEvent e) {
	}
	public void mouseEntered(java.awt.event.MouseEvent e) {
	}
	public void mouseExited(java.awt.event.MouseEvent e) {
	}
	public void mouseDragged(java.awt.event.MouseEvent e) {
		X=e.getX(); Y=e.getY();
		I.bouge(X, Y, R); O.bouge(X, Y, R);
		repaint();
	}
	public void mouseReleased(java.awt.event.MouseEvent e) {
		I.deplace=O.deplace=false;
	}
	public void mouseMoved(java.awt.event.MouseEvent e) {
		X=e.getX(); Y=e.getY();
		if((I!=null && I.zone(X, Y, R)) || (O!=null && O.zone(X, Y, R)))
			setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
		else
			setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		repaint();
	}
	/**
	* recuperation d'une valeur par (une textField).
	*/
	private double gtf(java.awt.TextField tf, double x) {
		try{
			x=Double.parseDouble(tf.getText());
		} catch(NumberFormatException nfe) {}
		return x;
	}
	/**
	* recuperation d'une valeur nat (par une textField).
	*/
	private int gtfn(java.awt.TextField tf, int n) {
		try {
			n=Integer.parseInt(tf.getText());
		} catch(NumberFormatException nfe) {}
		return n;
	}
	/**
	* mise a jour d'une textField avec une valeur reelle.
	*/
	private void majtf(java.awt.TextField tf, double x) {
		tf.setText(Double.toString(x));
	}
	/**
	* mise a jour d'une textField avec une valeur nat.
	*/
	private void majtfn(java.awt.TextField tf, int n) {
		tf.setText(Integer.toString(n));
	}
	/**
	* prise en compte des saisies utilisateur.<br>
	* dessine la courbe, ou signale l'erreur de syntaxe.
	*/
	public void actionPerformed(java.awt.event.ActionEvent e) {
		if(e.getSource()==ok || e.getSource()==plus) {
			XO=gtfn(tXO, XO); YO=gtfn(tYO, YO);
			// n1 is kept at least n0; "+" then extends the range by one term.
			n0=gtfn(tn0, n0); n1=gtfn(tn1, n1); if(n1<n0) n1=n0;
			if(e.getSource()==plus) ++n1;
			// Only positive units are accepted; an unreadable field keeps the previous value.
			double d=gtf(tux, ux); if(d>0) ux=d;
			d=gtf(tuy, uy); if(d>0) uy=d;
			majtfn(tXO, XO); majtfn(tYO, YO); majtf(tux, ux); majtf(tuy, uy);
			majtfn(tn0, n0); majtfn(tn1, n1);
			R.MAJ(XO, YO, gw, gh, ux, uy);
			O.MAJ(0.0, 0.0);
			I.MAJ(1.0, 1.0);
			// expression
			svi=tvi.getText(); setvi(svi.trim());
			sun=tf.getText().trim();
			// va afficher la courbe, ou l'erreur.
			analyse();
			repaint();
		}
	}
	/**
	* travail en mode application.<br>
	*/
	public static void main(String []arg) {
		un lun=new un();valun lvalun;
	lvalun=new valun();
		int nx=0, ny=0;
		javax.swing.JFrame f=new javax.swing.JFrame("un");
		f.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		f.add(lun);
		f.setSize(800, 500);
		f.setVisible(true);
		javax.swing.JFrame fvalun=new javax.swing.JFrame("valun");
		fvalun.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		fvalun.add(lvalun);
		fvalun.setLocation(new java.awt.Point(nx,ny+520));
		fvalun.setSize(800, 120);
		fvalun.setVisible(true);
	}
}
