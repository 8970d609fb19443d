/*
 * Shows one description chosen by the int extra "descFor", which holds the view id of a button
 * tapped on another screen. onCreate inflates the layout, prepares the text view and starts
 * loading an interstitial ad, then maps the id to a string. Back presses count toward showing that
 * ad and always close the screen. zoomIn grows the text by one pixel per call.
 */
package trustworthy.app.relegious.hanumanchalisa;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import trustworthy.app.relegious.hanumanchalisa.base.BaseActivity;

public class DescActivity extends BaseActivity {
	TextView descView;
	InterstitialAd interstitial;
	/**
	 * Static, so the count is shared by every instance in the process and carries over between
	 * separate openings of this screen; it resets only after an ad is shown.
	 */
	private static int backPressCount = 0;
	int descId;

	/**
	 * Null-guarded so a second call does not look the view up again or reapply its flags; the OR
	 * keeps the existing paint flags and adds subpixel text.
	 */
	private void setupDescView() {
		if (descView == null) {
			descView = findViewById(R.id.desc);
			descView.setPaintFlags(descView.getPaintFlags()
					| Paint.SUBPIXEL_TEXT_FLAG);
			descView.setTypeface(getFont());
		}
	}

	/**
	 * Builds a fresh ad on each onCreate and starts an asynchronous load, so the ad may not be
	 * ready by the first qualifying back press.
	 */
	private void setupInterstitial() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(
				getResources().getString(R.string.admob_unit_id_intersti));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {
		backPressCount += 1;
		// Show the interstitial on every third back press once it is loaded
		if (backPressCount % 3 == 0) {
			if (interstitial.isLoaded()) {
				interstitial.show();
				// The reset happens only when an ad is shown. If the third press finds no loaded
				// ad, the count keeps rising, and the next chance comes on the sixth press (6 % 3
				// == 0), not the fourth.
				backPressCount = 0;
			}
		}
		// Closes the screen on every press, whether or not an ad was shown.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_desc);

		initScreen();

		setupDescView();
		setupInterstitial();

		Bundle extras = getIntent().getExtras();
		// With no extras, descId keeps its default of 0, so the switch reaches default and the
		// text view keeps whatever text the layout gave it.
		if (extras != null) {
			descId = extras.getInt("descFor");
		}

		// Keys are button ids from the bhajan, home, kavach, Shri Ram and Sunderkand screens, so
		// the sender must put the tapped button's id under "descFor"; any other id sets no text.
		switch (descId) {

		// Bhajan Desc
		case R.id.button_bhajan_mangal:
			descView.setText(R.string.desc_bhajan_mangal);
			break;
		case R.id.button_bhajan_aana:
			descView.setText(R.string.desc_bhajan_aana);
			break;
		case R.id.button_bhajan_dukhbhanjan:
			descView.setText(R.string.desc_bhajan_dukhbhanjan);
			break;
		case R.id.button_bhajan_duniya_chalena:
			descView.setText(R.string.desc_bhajan_duniya_chalena);
			break;
		case R.id.button_bhajan_mangalbhawan:
			descView.setText(R.string.desc_bhajan_mangalbhawan);
			break;
		case R.id.button_bhajan_naav_chali:
			descView.setText(R.string.desc_bhajan_naav_chali);
			break;
		case R.id.button_bhajan_ramram_ratiyo:
			descView.setText(R.string.desc_bhajan_ramram_ratiyo);
			break;
		case R.id.button_bhajan_cham_cham:
			descView.setText(R.string.desc_bhajan_cham_cham);
			break;

		// Home Activity
		case R.id.button_hanumanchalisa:
			descView.setText(R.string.desc_hanumanchalisa);
			break;
		case R.id.button_hanumanashtak:
			descView.setText(R.string.desc_hanumanashtak);
			break;
		case R.id.button_bajarangbaan:
			descView.setText(R.string.desc_bajarangbaan);
			break;
		case R.id.button_aarti:
			descView.setText(R.string.desc_aarti);
			break;
		case R.id.button_stawan:
			descView.setText(R.string.desc_stawan);
			break;
		case R.id.button_maruti_stotra:
			descView.setText(R.string.desc_maruti_stotra);
			break;
		case R.id.button_sahastranamavali:
			descView.setText(R.string.desc_sahastranamavali);
			break;
		case R.id.button_barah_naam:
			descView.setText(R.string.desc_barah_naam);
			break;
		case R.id.button_shiv_strot:
			descView.setText(R.string.desc_shiv_strot);
			break;

		// Kavach Desc
		case R.id.button_kavach_ekmukhi:
			descView.setText(R.string.desc_kavach_ekmukhi);
			break;
		case R.id.button_kavach_panchmukhi:
			descView.setText(R.string.desc_kavach_panchmukhi);
			break;
		case R.id.button_kavach_saptmukhi:
			descView.setText(R.string.desc_kavach_saptmukhi);
			break;
		case R.id.button_kavach_ekadashmukhi:
			descView.setText(R.string.desc_kavach_ekadashmukhi);
			break;

		// Shri Ram Desc
		case R.id.button_ramchalisa:
			descView.setText(R.string.desc_ramchalisa);
			break;
		case R.id.button_ramraksha:
			descView.setText(R.string.desc_ramraksha);
			break;
		case R.id.button_ramstuti:
			descView.setText(R.string.desc_ramstuti);
			break;
		case R.id.button_ramshalaaka:
			descView.setText(R.string.desc_ramshalaka);
			break;
		case R.id.button_ramayanmanka:
			descView.setText(R.string.desc_ramayanmanka);
			break;

		// Sunderkand desc
		case R.id.button_sunderkand_moolpath:
			descView.setText(R.string.desc_sunderkand_moolpath);
			break;
		case R.id.button_sunderkand_moolpath_bhawarth:
			descView.setText(R.string.desc_sunderkand_moolpath_bhawarth);
			break;

		default:
			break;
		}

	}

	/**
	 * The View parameter is unused; the signature fits a layout XML onClick handler. getTextSize
	 * returns pixels, so the size is set back in COMPLEX_UNIT_PX; for example 42 px becomes 43 px.
	 * Without the unit, the value would be read as sp and scaled again.
	 */
	public void zoomIn(View view) {

		float textSize = descView.getTextSize();
		textSize += 1;

		descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}

}
