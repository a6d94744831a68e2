package pelvevio.zpchat;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pelvevio.zpchat.activity.start.StartActivity;

/**
 * The app's start (README: mvn -q test -Dtest=AppStart): the stand-in server, then StartActivity under
 * Robolectric as its host, the main looper run for a while, and the screen it reaches printed; where
 * native graphics runs (x86_64), the screen is also saved to target/start.png. Nothing here clicks.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends ServerTest {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        host.launch(StartActivity.class);
        host.run(3000);
        System.out.println("\n" + host.screen());
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode")) && host.top() != null) {
            View root = host.top().getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            List<Dialog> dialogs = host.dialogs();
            Collections.reverse(dialogs); // the newest is drawn last, on top
            for (Dialog dialog : dialogs) {
                View decor = dialog.getWindow().getDecorView();
                canvas.drawColor(0x99000000);
                canvas.save();
                canvas.translate((root.getWidth() - decor.getWidth()) / 2f, (root.getHeight() - decor.getHeight()) / 2f);
                decor.draw(canvas);
                canvas.restore();
            }
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + png.getAbsolutePath());
        }
    }
}
