/*
 * Tests that the OCR plugin takes a photo through the camera intent and sends the recognised text
 * to Dart. setUp attaches the plugin to an engine and records each call the plugin makes on the
 * OCR channel as its method name followed by its arguments. It then sends recognize and writes a
 * two-line black-on-white PNG to the output URI named in the capture intent. The tests then pass
 * activity results to handleScanResult directly.
 */
package com.lorlarel.xdzx.ocr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OCRPluginTest {
    private static final String CHANNEL = "com.lorlarel.xdzx/channel/ocr";
    private final List<Object> dart = new ArrayList<>();
    private Activity activity;
    private OCRPlugin plugin;

    /** Joins the plugin as MainActivity does, asks Dart's "recognize" and plays the camera. */
    @Before
    public void setUp() throws Exception {
        // Headless mode lets the AWT drawing below run without a display.
        System.setProperty("java.awt.headless", "true");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlutterEngine engine = new FlutterEngine(activity);
        plugin = new OCRPlugin(activity);
        engine.getPlugins().add(plugin);
        BinaryMessenger messenger = engine.getDartExecutor().getBinaryMessenger();
        // Each call is stored as the method name joined to the arguments' string form, so the
        // expected entry is "result" followed by the map.
        messenger.setDartHandler(CHANNEL, (call, result) -> dart.add(call.method + call.arguments));
        messenger.send(CHANNEL, "recognize", null, null);
        // recognize must have started an image capture for a result with request code 107, the
        // code the tests later pass to handleScanResult.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(107, started.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Large bold black text on white gives the recognizer clear lines, and the two drawString
        // calls give the two expected lines of output.
        BufferedImage picture = new BufferedImage(900, 260, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 900, 260);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 64));
        g.drawString("HELLO WORLD", 40, 100);
        g.drawString("READ THIS TEXT", 40, 200);
        g.dispose();
        // The PNG is written through the content resolver to the same URI, so the plugin finds the
        // picture there once the result arrives.
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            ImageIO.write(picture, "png", out);
        }
    }

    @Test
    public void capturedTextReachesDart() {
        plugin.handleScanResult(107, Activity.RESULT_OK, null);
        // The recognised lines are joined by a newline under the key result and sent to Dart in
        // one call.
        assertEquals(Collections.singletonList("result{result=HELLO WORLD\nREAD THIS TEXT}"), dart);
    }

    @Test
    public void cancelledCaptureSendsNothing() {
        plugin.handleScanResult(107, Activity.RESULT_CANCELED, null);
        // Neither a cancelled capture nor a different request code sends anything to Dart.
        plugin.handleScanResult(108, Activity.RESULT_OK, null);
        assertEquals(Collections.emptyList(), dart);
    }
}
