/*
 * Screen with eight bhajan buttons. onCreate inflates the layout, runs the shared base setup and
 * looks up each button by id. setLabels then gives every button the shared font and its string
 * resource. The order matters: setLabels dereferences every field, so it must run after all the
 * lookups.
 */
package trustworthy.app.relegious.hanumanchalisa;

import android.os.Bundle;
import android.widget.Button;

import trustworthy.app.relegious.hanumanchalisa.base.BaseActivity;

public class BhajanActivity extends BaseActivity {
	Button aanaButton;
	Button dukhBhanjanButton;
	Button mangalButton;
	Button duniyaChalenaButton;
	Button mangalBhawanButton;
	Button naavChaliButton;
	Button ramRamRatiyoButton;
	Button chamChamButton;

	/**
	 * Public and free of side effects beyond the views, so it can run again to reapply font and
	 * text; any field still null here throws a NullPointerException.
	 */
	public void setLabels() {
		aanaButton.setTypeface(getFont());
		aanaButton.setText(R.string.button_bhajan_aana);

		dukhBhanjanButton.setTypeface(getFont());
		dukhBhanjanButton.setText(R.string.button_bhajan_dukhbhanjan);

		mangalButton.setTypeface(getFont());
		mangalButton.setText(R.string.button_bhajan_mangal);

		duniyaChalenaButton.setTypeface(getFont());
		duniyaChalenaButton
				.setText(R.string.button_bhajan_duniya_chalena);

		mangalBhawanButton.setTypeface(getFont());
		mangalBhawanButton.setText(R.string.button_bhajan_mangalbhawan);

		naavChaliButton.setTypeface(getFont());
		naavChaliButton.setText(R.string.button_bhajan_naav_chali);

		ramRamRatiyoButton.setTypeface(getFont());
		ramRamRatiyoButton
				.setText(R.string.button_bhajan_ramram_ratiyo);

		chamChamButton.setTypeface(getFont());
		chamChamButton.setText(R.string.button_bhajan_cham_cham);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bhajan);

		initScreen();

		// Each id must exist in activity_bhajan; findViewById returns null for an id missing from
		// the layout, and the later setLabels call would then fail on that button.
		aanaButton = findViewById(R.id.button_bhajan_aana);
		dukhBhanjanButton = findViewById(R.id.button_bhajan_dukhbhanjan);
		mangalButton = findViewById(R.id.button_bhajan_mangal);
		duniyaChalenaButton = findViewById(R.id.button_bhajan_duniya_chalena);
		mangalBhawanButton = findViewById(R.id.button_bhajan_mangalbhawan);
		naavChaliButton = findViewById(R.id.button_bhajan_naav_chali);
		ramRamRatiyoButton = findViewById(R.id.button_bhajan_ramram_ratiyo);
		chamChamButton = findViewById(R.id.button_bhajan_cham_cham);

		// Runs last, once every field holds its view.
		setLabels();
	}

}
