/*
 * Content.start serves the given folder, and the intent MainActivity starts is used to build the
 * menu by hand. The run waits for the random background before drawing the decor view into a
 * bitmap, so the saved picture shows the loaded menu rather than the plain one.
 */
package com.renravel.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import com.renravel.Content;
import com.renravel.Idle;
import com.renravel.nsjd.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: mvn -B test -Dtest=StartApp [-Dcontent=folder]. Launches the app on the content
 * stand-in, prints the main menu's buttons and saves a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // With no content property, stubs/server/content is used.
        Content.start(System.getProperty("content", "stubs/server/content"));
        final MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Start-up gets up to 60 s; peek leaves the intent for the next line to take.
        Idle.until("the main menu", 60000, () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        // Robolectric records the started intent without starting it, so the menu is built from it
        // here.
        RenravelActivity menu = Robolectric.buildActivity(RenravelActivity.class, next).setup().get();

        final View layout = menu.findViewById(R.id.main_layout);
        final Drawable.ConstantState plain =
                menu.getDrawable(R.drawable.stb_renravel_bg).getConstantState();
        // Waits until the background differs from the plain drawable, so the picture is not taken
        // too early.
        Idle.until("the random background", 10000,
                () -> layout.getBackground().getConstantState() != plain);

        System.out.println("Main menu of " + menu.getString(R.string.app_name) + ":");
        for (int i = 1; i <= 15; i++) {
            Button button = menu.findViewById(R.id.class.getField("tb" + i).getInt(null));
            // Only the visible buttons among tb1 to tb15 are printed.
            if (button.getVisibility() == View.VISIBLE) {
                System.out.println("  " + i + ": " + button.getText());
            }
        }

        View root = menu.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; ARGB_8888 with PNG keeps the picture
        // lossless.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the menu: " + file.getAbsolutePath());
    }
}
