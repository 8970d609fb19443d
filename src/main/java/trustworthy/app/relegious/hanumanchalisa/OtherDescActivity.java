/*
 * Shows one description chosen by the int extra "descFor", which holds a button's view id.
 * onCreate loads an interstitial ad, prepares the text view and maps the id to a string. Every
 * back press shows the ad if it has loaded, then closes the screen. Unlike DescActivity, the
 * shared font is not applied to the text.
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

public class OtherDescActivity extends BaseActivity {

	InterstitialAd interstitial;
	int descId;
	TextView otherDescView;

	/**
	 * Null-guarded so repeat calls skip the lookup; the OR adds subpixel text without clearing
	 * existing paint flags.
	 */
	private void setupDescView() {
		if (otherDescView == null) {
			otherDescView = findViewById(R.id.other_desc);
			otherDescView.setPaintFlags(otherDescView.getPaintFlags()
					| Paint.SUBPIXEL_TEXT_FLAG);
		}
	}

	private void setupInterstitial() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(
				getResources().getString(R.string.admob_unit_id_intersti));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}

	/**
	 * Does nothing while the ad is still loading, so early back presses close the screen with no
	 * ad.
	 */
	protected void showInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	@Override
	public void onBackPressed() {
		showInterstitial();
		// Runs whether or not an ad was shown.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other_desc);

		initScreen();
		setupInterstitial();
		setupDescView();

		Bundle extras = getIntent().getExtras();
		// Without extras, descId stays 0, matches no case, and the view keeps its layout text.
		if (extras != null) {
			descId = extras.getInt("descFor");
		}

		// An id outside these cases reaches default and sets no text.
		switch (descId) {

		case R.id.button_other_bengali:
			otherDescView.setText(R.string.desc_other_bengali);
			break;

		case R.id.button_other_gujarati:
			otherDescView.setText(R.string.desc_other_gujarati);
			break;

		case R.id.button_other_kannad:
			otherDescView.setText(R.string.desc_other_kannad);
			break;

		case R.id.button_other_telugu:
			otherDescView.setText(R.string.desc_other_telugu);
			break;

		case R.id.button_other_tamil:
			otherDescView.setText(R.string.desc_other_tamil);
			break;
		case R.id.button_other_malyalam:
			otherDescView.setText(R.string.desc_other_malyalam);
			break;
		case R.id.button_other_oriya:
			otherDescView.setText(R.string.desc_other_oriya);
			break;
		case R.id.button_manas_siddha_mantra:
			otherDescView.setText(R.string.desc_manas_siddha_mantra);
			break;
		case R.id.button_manas_suktiya:
			otherDescView.setText(R.string.desc_manas_suktiya);
			break;

		default:
			break;
		}

	}

	/**
	 * The View argument is unused. Size is read and written in pixels, so each call adds exactly 1
	 * px; for example 36 px becomes 37 px.
	 */
	public void zoomIn(View view) {

		float textSize = otherDescView.getTextSize();
		textSize += 1;

		otherDescView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}

}
