import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class valun extends Panel implements ActionListener, Runnable
{

	static final long serialVersionUID = 220926L;

	TextArea ta;
	Button ok;
	TextField tndec;

	int ndec = 3;// nombre de décimales arrondies du modèle
	double dec;

	Font f = new Font("SansSerif", Font.PLAIN, 10);
	static Thread th;

	public valun()
	{
		setLayout(new BorderLayout());
		setBackground(Color.lightGray);

		add(ta = new TextArea("", 7, 50, TextArea.SCROLLBARS_HORIZONTAL_ONLY), "Center");
		ta.setFont(f);

		Panel p1 = new Panel();
		add(p1, "South");

		Label lbl1 = new Label("déc. :");
		lbl1.setBackground(Color.lightGray);
		lbl1.setFont(f);
		p1.add(lbl1);

		dec = Math.pow(10, ndec);

		p1.add(tndec = new TextField(Integer.toString(ndec), 4));
		tndec.setFont(f);

		p1.add(ok = new Button("Ok"));
		ok.setFont(f);
		ok.addActionListener(this);

		th = new Thread(this); // thread de surveillance des modifications
		th.start();
	}

	public void run()
	{
		Thread cthread = Thread.currentThread();
		// Since th is static, building another valun replaces it and ends this loop, so only the
		// latest panel keeps watching.
		while (cthread == th)// boucle de surveillance des modifications
		{
			if (un.modif)// les valeurs du graphe ont été modifiées
			{
				// Cleared before maj so that a change made during the update triggers another
				// pass.
				un.modif = false;
				maj();// mise à jour de la table
			}
			try
			{Thread.sleep(10);} catch (Exception e) {}
		}
	}


	private synchronized void maj()// mise à jour de la table des valeurs
	{
		try
		{
			// Unparsable text keeps the previous ndec, and the field is rewritten with it.
			ndec = Integer.parseInt(tndec.getText());// nombre de décimales demandées?
		} catch (NumberFormatException nfe) {}
		tndec.setText(Integer.toString(ndec));
		// A negative ndec keeps the old dec, and DSarrondi then skips rounding.
		if (ndec >= 0)
			dec = Math.pow(10, ndec);

		String s1 = "n\t";
		for (int i = un.n0; i <= un.n1; i++)
			s1 += Integer.toString(i) + "\t";
		s1 += "\nu(n)\t";
		int nval = un.n1 - un.n0;
		// uindicen[i] holds the value for n = n0 + i.
		for (int i = 0; i <= nval; i++)
			s1 += DSarrondi(un.uindicen[i]) + "\t";
		ta.setText(s1);

	}

	public void actionPerformed(ActionEvent e)// en fonction du bouton qu'on clique
	{
		if (e.getSource() == ok) //on appuie sur Ok
		{maj();}
	}

	private String DSarrondi(double d)// arrondi d à ndec décimales
	{
		if (ndec >= 0)
			d = Math.floor(d * dec + .5) / dec;
		return Double.toString(d);
	}

}
