/*
 * Robolectric shadow for android.hardware.Camera whose takePicture gives the JPEG callback a real
 * encoded image made in memory and counts each call; jpeg is public so other tests can also write
 * genuine image files.
 */
package com.melverix.camera;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/** The host's camera: Robolectric's, but its pictures are real JPEGs. */
@Implements(Camera.class)
public class HostCamera extends ShadowCamera {

    /**
     * Counts takePicture calls; it is static, so every shadow instance shares it.
     */
    static int shots;

    public static byte[] jpeg(int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0xFF0000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return out.toByteArray();
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        shots++;
        // Only the jpeg callback is called, with a 64 by 48 image and a null Camera; shutter and
        // raw are ignored, and jpeg must not be null.
        jpeg.onPictureTaken(jpeg(64, 48), null);
    }
}
