/*
 * Screen with four kavach buttons. onCreate inflates the layout, runs the base setup and looks up
 * the buttons. setLabels then applies the shared font only, so each button's text comes from the
 * layout.
 */
package trustworthy.app.relegious.hanumanchalisa;

import android.os.Bundle;
import android.widget.Button;

import trustworthy.app.relegious.hanumanchalisa.base.BaseActivity;

public class KavachActivity extends BaseActivity {

	Button ekmukhiButton;
	Button panchmukhiButton;
	Button saptmukhiButton;
	Button ekadashmukhiButton;

	/**
	 * Sets the typeface alone, unlike the other screens' setLabels, and fails if any lookup
	 * returned null.
	 */
	public void setLabels() {
		ekmukhiButton.setTypeface(getFont());
		panchmukhiButton.setTypeface(getFont());
		saptmukhiButton.setTypeface(getFont());
		ekadashmukhiButton.setTypeface(getFont());

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kavach);

		initScreen();

		ekmukhiButton = findViewById(R.id.button_kavach_ekmukhi);
		panchmukhiButton = findViewById(R.id.button_kavach_panchmukhi);
		saptmukhiButton = findViewById(R.id.button_kavach_saptmukhi);
		ekadashmukhiButton = findViewById(R.id.button_kavach_ekadashmukhi);

		setLabels();
	}

}
