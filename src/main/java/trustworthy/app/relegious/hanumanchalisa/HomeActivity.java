/*
 * Main menu screen. onCreate inflates the layout, runs the base setup and looks up fourteen
 * buttons. It then gives thirteen of them the shared font and their text, and attaches listeners
 * to five. Those listeners launch the Shri Ram, bhajan, Sunderkand, kavach and other-languages
 * screens with a fade transition. Both setup methods dereference the fields, so they must run
 * after the lookups.
 */
package trustworthy.app.relegious.hanumanchalisa;

import android.os.Bundle;
import android.widget.Button;

import trustworthy.app.relegious.hanumanchalisa.base.BaseActivity;

public class HomeActivity extends BaseActivity {

	Button hanumanchalisaButton;
	Button hanumanashtakButton;
	Button bajarangbaanButton;
	Button aartiButton;
	Button stawanButton;
	Button kavachButton;
	Button bhajanButton;
	Button shivStrotButton;
	Button shriRamButton;
	Button barahNaamButton;
	Button sunderkandButton;
	Button sahastranamavaliButton;
	Button marutiStotraButton;
	/**
	 * Gets a click listener but no label or font here, so its text and typeface come only from the
	 * layout.
	 */
	Button otherLanguageButton;

	private void setLabels() {
		hanumanchalisaButton.setTypeface(getFont());
		hanumanchalisaButton.setText(R.string.button_hanumanchalisa);

		// Text is set before the typeface here, unlike the other buttons; the order does not
		// change the result.
		hanumanashtakButton.setText(R.string.button_hanumanashtak);
		hanumanashtakButton.setTypeface(getFont());

		bajarangbaanButton.setTypeface(getFont());
		bajarangbaanButton.setText(R.string.button_bajarangbaan);

		aartiButton.setTypeface(getFont());
		aartiButton.setText(R.string.button_aarti);

		bhajanButton.setTypeface(getFont());
		bhajanButton.setText(R.string.button_bhajan);

		shivStrotButton.setTypeface(getFont());
		shivStrotButton.setText(R.string.button_shiv_strot);

		stawanButton.setTypeface(getFont());
		stawanButton.setText(R.string.button_stawan);

		kavachButton.setTypeface(getFont());
		kavachButton.setText(R.string.button_kavach);

		shriRamButton.setTypeface(getFont());
		shriRamButton.setText(R.string.button_shri_ram);

		barahNaamButton.setTypeface(getFont());
		barahNaamButton.setText(R.string.button_barah_naam);

		sunderkandButton.setTypeface(getFont());
		sunderkandButton.setText(R.string.button_sunderkand);

		sahastranamavaliButton.setTypeface(getFont());
		sahastranamavaliButton.setText(R.string.button_sahastranamavali);

		marutiStotraButton.setTypeface(getFont());
		marutiStotraButton.setText(R.string.button_maruti_stotra);

	}

	/**
	 * Each listener receives this activity twice: once as the HomeActivity it starts screens from,
	 * and once as the Context for its Intent. Only these five buttons get a listener in this
	 * method.
	 */
	private void setClickListeners() {
		shriRamButton.setOnClickListener(new OpenShriRamListener(this, this));
		bhajanButton.setOnClickListener(new OpenBhajanListener(this, this));
		sunderkandButton.setOnClickListener(new OpenSunderKandListener(this,
				this));
		kavachButton.setOnClickListener(new OpenKavachListener(this, this));
		otherLanguageButton.setOnClickListener(new OpenOtherLanguagesListener(
				this, this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		initScreen();

		// Every id must exist in activity_home, or the matching field is null and setLabels or
		// setClickListeners throws on it.
		hanumanchalisaButton = findViewById(R.id.button_hanumanchalisa);
		hanumanashtakButton = findViewById(R.id.button_hanumanashtak);
		bajarangbaanButton = findViewById(R.id.button_bajarangbaan);
		aartiButton = findViewById(R.id.button_aarti);
		otherLanguageButton = findViewById(R.id.button_other_language);
		stawanButton = findViewById(R.id.button_stawan);
		kavachButton = findViewById(R.id.button_kavach);
		shivStrotButton = findViewById(R.id.button_shiv_strot);
		bhajanButton = findViewById(R.id.button_bhajan);
		shriRamButton = findViewById(R.id.button_shri_ram);
		barahNaamButton = findViewById(R.id.button_barah_naam);
		sunderkandButton = findViewById(R.id.button_sunderkand);
		sahastranamavaliButton = findViewById(R.id.button_sahastranamavali);
		marutiStotraButton = findViewById(R.id.button_maruti_stotra);

		setLabels();
		setClickListeners();
	}
}
