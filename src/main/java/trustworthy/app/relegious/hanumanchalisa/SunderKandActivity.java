/*
 * Screen with two Sunderkand buttons. onCreate inflates the layout, runs the base setup and looks
 * up both buttons. setLabels then gives each one the shared font and its text, so it must run
 * after the lookups.
 */
package trustworthy.app.relegious.hanumanchalisa;

import android.os.Bundle;
import android.widget.Button;

import trustworthy.app.relegious.hanumanchalisa.base.BaseActivity;

public class SunderKandActivity extends BaseActivity {

	Button moolpathButton;
	Button moolpathBhawarthButton;

	public void setLabels() {
		moolpathButton.setTypeface(getFont());
		moolpathButton.setText(R.string.button_sunderkand_moolpath);

		moolpathBhawarthButton.setTypeface(getFont());
		moolpathBhawarthButton
				.setText(R.string.button_sunderkand_moolpath_bhawarth);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sunder_kand);
		initScreen();

		moolpathButton = findViewById(R.id.button_sunderkand_moolpath);
		moolpathBhawarthButton = findViewById(R.id.button_sunderkand_moolpath_bhawarth);

		setLabels();
	}

}
