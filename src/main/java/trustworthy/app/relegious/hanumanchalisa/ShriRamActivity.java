/*
 * Screen with five Shri Ram buttons. onCreate inflates the layout, runs the base setup and looks
 * up the buttons. It then sets each button's font and text and attaches listeners to two of them.
 * Both setup steps dereference the fields, so they must follow the lookups.
 */
package trustworthy.app.relegious.hanumanchalisa;

import android.os.Bundle;
import android.widget.Button;

import trustworthy.app.relegious.hanumanchalisa.base.BaseActivity;

public class ShriRamActivity extends BaseActivity {

	Button ramstutiButton;
	Button ramchalisaButton;
	Button ramrakshaButton;
	Button ramshalakaButton;
	Button ramayanmankaButton;

	private void setLabels() {
		ramstutiButton.setTypeface(getFont());
		ramstutiButton.setText(R.string.button_ramstuti);

		ramchalisaButton.setTypeface(getFont());
		ramchalisaButton.setText(R.string.button_ramchalisa);

		ramrakshaButton.setTypeface(getFont());
		ramrakshaButton.setText(R.string.button_ramraksha);

		ramshalakaButton.setTypeface(getFont());
		ramshalakaButton.setText(R.string.button_ramshalaka);

		ramayanmankaButton.setTypeface(getFont());
		ramayanmankaButton.setText(R.string.button_ramayanmanka);
	}

	private void setClickListeners() {
		// Only these two buttons get listeners here, and each listener receives this activity
		// alone.
		ramshalakaButton.setOnClickListener(new RamShalakaClickListener(this));
		ramayanmankaButton.setOnClickListener(new RamayanMankaClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shri_ram);
		initScreen();

		// Any id missing from activity_shri_ram leaves its field null, and setLabels then throws.
		ramstutiButton = findViewById(R.id.button_ramstuti);
		ramchalisaButton = findViewById(R.id.button_ramchalisa);
		ramrakshaButton = findViewById(R.id.button_ramraksha);
		ramshalakaButton = findViewById(R.id.button_ramshalaaka);
		ramayanmankaButton = findViewById(R.id.button_ramayanmanka);

		setLabels();
		setClickListeners();

	}

}
