/*
 * Screen that only inflates the other-languages layout and runs the shared base setup, with no
 * fields or listeners of its own.
 */
package trustworthy.app.relegious.hanumanchalisa;

import android.os.Bundle;

import trustworthy.app.relegious.hanumanchalisa.base.BaseActivity;

public class OtherLanguagesActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_in_other_languages);
		initScreen();
	}
}
