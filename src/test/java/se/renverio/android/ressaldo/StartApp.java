package se.renverio.android.ressaldo;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start command: runs the app under Robolectric as a user opens a card dump with it,
 * prints the texts on the screen and in the dialogs that show over it and saves the screen as target/screen.png.
 * Usage: StartApp [dump file] (default stubs/cards/sl.dump).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1600dp")
public class StartApp {
    public static void main(String[] args) {
        // A system property, as Robolectric runs the test in a class loader of its own.
        if (args.length > 0) {
            System.setProperty("dump", args[0]);
        }
        // Runs through JUnit so that the Robolectric runner and the class annotations take effect.
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The exit code is 1 if the run failed, so scripts can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void show() throws Exception {
        // Made absolute, so the file URI names the full path.
        ResSaldoActivity activity = Screen.open(new File(System.getProperty("dump", "stubs/cards/sl.dump")).getAbsoluteFile());
        View screen = activity.getWindow().getDecorView();
        for (String text : Screen.texts(screen)) {
            System.out.println(text);
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) { // the dialogs over the screen, such as a failed read's
            // The shown list also keeps dismissed dialogs.
            if (dialog.isShowing()) {
                Screen.texts(dialog.getWindow().getDecorView()).forEach(System.out::println);
            }
        }
        // The size comes from the @Config qualifiers; the tall 1600dp screen lets long card lists
        // fit in one picture.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must exist, or FileOutputStream throws.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }
}
