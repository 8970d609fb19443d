/*
 * Gives every screen of the reader the same behaviour: the display stays on, one typeface is used,
 * and texts open the same way. openDesc and openOtherDesc differ only in the screen they start.
 * Both pass the tapped view's id to openText, which puts it in the intent as "descFor", starts the
 * screen and sets a fade transition. The typeface sits in a static field, so all screens share one
 * loaded instance for the life of the process.
 */
package trustworthy.app.relegious.hanumanchalisa.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;

import trustworthy.app.relegious.hanumanchalisa.DescActivity;
import trustworthy.app.relegious.hanumanchalisa.OtherDescActivity;
import trustworthy.app.relegious.hanumanchalisa.R;

/**
 * Shared by every screen of the reader: the screen set-up, the typeface of the texts, and the
 * click handlers (named by the layouts' android:onClick) that open a text.
 */
public class BaseActivity extends Activity {
	private static final String FONT_ASSET = "fonts/DejaVuSerif.ttf";
	private static Typeface font;

	/**
	 * Keeps the screen on while a screen of the reader is in front, so a long text can be read
	 * or recited without the display going dark.
	 */
	protected void initScreen() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/** The typeface of the labels and texts, loaded once from the assets. */
	public Typeface getFont() {
		if (font == null) {
			// The asset is read on the first call only, and later calls return the same instance.
			font = Typeface.createFromAsset(getAssets(), FONT_ASSET);
		}
		return font;
	}

	/** Opens DescActivity with the id of the tapped button as "descFor". */
	public void openDesc(View view) {
		openText(DescActivity.class, view.getId());
	}

	/** Opens OtherDescActivity with the id of the tapped button as "descFor". */
	public void openOtherDesc(View view) {
		openText(OtherDescActivity.class, view.getId());
	}

	protected void openText(Class<? extends Activity> screen, int descFor) {
		Intent intent = new Intent(this, screen);
		intent.putExtra("descFor", descFor);
		startActivity(intent);
		// This has to come right after startActivity to replace the default animation for that
		// transition.
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
	}
}
