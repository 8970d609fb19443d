/*
 * Renders the launcher screen: printTexts walks the view tree depth-first and prints each
 * TextView's text in layout order, then start draws the laid-out decor view onto a white bitmap
 * and saves it as a PNG.
 */
package trustworthy.app.relegious.hanumanchalisa;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: runs the launcher screen in Robolectric, prints the texts on it and writes a
 * picture of it to target/home.png. Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	private static void printTexts(View view) {
		// A TextView is printed and not descended into. Buttons are TextViews too, so their labels
		// print.
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}

	@Test
	public void start() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
		View root = home.getWindow().getDecorView();
		printTexts(root);

		// createBitmap throws when the width or height is zero, so the decor view must already be
		// laid out.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		// Filled with white first, so parts the views leave transparent come out white in the PNG.
		picture.eraseColor(Color.WHITE);
		root.draw(new Canvas(picture));
		// A relative path, resolved against the working directory. If the target folder is
		// missing, FileOutputStream throws FileNotFoundException.
		File png = new File("target/home.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to " + png.getAbsolutePath());
	}
}
