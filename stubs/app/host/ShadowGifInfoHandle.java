/*
 * Decodes the whole GIF with javax.imageio when it is opened. Each frame is composited onto one
 * canvas, sized by the first frame plus its offset, and stored as a full ARGB pixel array under a
 * handle from an incrementing counter. renderFrame advances the frame index cyclically, copies
 * that frame into the bitmap and returns its delay, or -1 once the loop count is used up; a loop
 * count of 0 repeats forever. A delay of 10 ms or less, and a frame with no control extension,
 * both become 100 ms.
 */
package app.host;

import android.graphics.Bitmap;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.w3c.dom.Node;

/**
 * Stand-in for the native GIF decoder of android-gif-drawable (its JNI library has no build for a desktop JVM):
 * a Robolectric shadow of pl.droidsonroids.gif.GifInfoHandle that decodes the GIF with javax.imageio and renders
 * its frames, one per renderFrame call, into the drawable's bitmap. Registered for every run in robolectric.properties.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    private static final Map<Long, Gif> GIFS = new ConcurrentHashMap<>();
    private static final AtomicLong LAST_HANDLE = new AtomicLong();

    private static class Gif {
        int width;
        int height;
        final List<int[]> frames = new ArrayList<>();
        final List<Integer> delays = new ArrayList<>();
        int loopCount = 1;          // no NETSCAPE2.0 block: played once
        int index = -1;
        int loop;
        boolean completed;
    }

    @Implementation
    protected static void __staticInitializer__() {
        // the native library is not loaded
    }

    @Implementation
    protected static long openFileDescriptor(FileDescriptor fd, long offset, boolean closeOriginalDescriptor)
            throws IOException {
        FileInputStream in = new FileInputStream(fd);
        in.getChannel().position(offset);
        return openStream(in);
    }

    @Implementation
    protected static long openStream(InputStream stream) throws IOException {
        ImageInputStream in = ImageIO.createImageInputStream(stream);
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(in);
        Gif gif = new Gif();
        BufferedImage canvas = null;
        for (int i = 0; i < reader.getNumImages(true); i++) {
            BufferedImage frame = reader.read(i);
            IIOMetadata metadata = reader.getImageMetadata(i);
            Node root = metadata.getAsTree(metadata.getNativeMetadataFormatName());
            int left = 0;
            int top = 0;
            boolean clearAfter = false;
            for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
                String name = node.getNodeName();
                if (name.equals("ImageDescriptor")) {
                    left = attribute(node, "imageLeftPosition");
                    top = attribute(node, "imageTopPosition");
                } else if (name.equals("GraphicControlExtension")) {
                    int delay = attribute(node, "delayTime") * 10;
                    gif.delays.add(delay <= 10 ? 100 : delay);
                    clearAfter = "restoreToBackgroundColor".equals(
                            node.getAttributes().getNamedItem("disposalMethod").getNodeValue());
                } else if (name.equals("ApplicationExtensions")) {
                    Node extension = node.getFirstChild();
                    byte[] data = (byte[]) ((IIOMetadataNode) extension).getUserObject();
                    if ("NETSCAPE".equals(extension.getAttributes().getNamedItem("applicationID").getNodeValue())
                            && data != null && data.length >= 3) {
                        gif.loopCount = (data[1] & 0xff) | (data[2] & 0xff) << 8;
                    }
                }
            }
            if (gif.delays.size() <= i) {
                gif.delays.add(100);
            }
            if (canvas == null) {
                gif.width = frame.getWidth() + left;
                gif.height = frame.getHeight() + top;
                canvas = new BufferedImage(gif.width, gif.height, BufferedImage.TYPE_INT_ARGB);
            }
            Graphics2D g = canvas.createGraphics();
            g.drawImage(frame, left, top, null);
            g.dispose();
            gif.frames.add(canvas.getRGB(0, 0, gif.width, gif.height, null, 0, gif.width));
            if (clearAfter) {
                // the frame's disposal: its area is cleared before the next frame is drawn
                canvas.setRGB(left, top, frame.getWidth(), frame.getHeight(),
                        new int[frame.getWidth() * frame.getHeight()], 0, frame.getWidth());
            }
        }
        long handle = LAST_HANDLE.incrementAndGet();
        GIFS.put(handle, gif);
        return handle;
    }

    private static int attribute(Node node, String name) {
        return Integer.parseInt(node.getAttributes().getNamedItem(name).getNodeValue());
    }

    @Implementation
    protected static long renderFrame(long handle, Bitmap bitmap) {
        Gif gif = GIFS.get(handle);
        if (gif == null || gif.completed) {
            return -1;
        }
        gif.index = (gif.index + 1) % gif.frames.size();
        bitmap.setPixels(gif.frames.get(gif.index), 0, gif.width, 0, 0, gif.width, gif.height);
        if (gif.index == gif.frames.size() - 1) {
            gif.loop++;
            gif.completed = gif.loopCount != 0 && gif.loop >= gif.loopCount;
        }
        return gif.delays.get(gif.index);
    }

    @Implementation
    protected static boolean reset(long handle) {
        Gif gif = GIFS.get(handle);
        gif.index = -1;
        gif.loop = 0;
        gif.completed = false;
        return true;
    }

    @Implementation
    protected static void free(long handle) {
        GIFS.remove(handle);
    }

    @Implementation
    protected static int getWidth(long handle) {
        return GIFS.get(handle).width;
    }

    @Implementation
    protected static int getHeight(long handle) {
        return GIFS.get(handle).height;
    }

    @Implementation
    protected static int getNumberOfFrames(long handle) {
        return GIFS.get(handle).frames.size();
    }

    @Implementation
    protected static int getLoopCount(long handle) {
        return GIFS.get(handle).loopCount;
    }

    @Implementation
    protected static void setLoopCount(long handle, char loopCount) {
        GIFS.get(handle).loopCount = loopCount;
    }

    @Implementation
    protected static int getCurrentFrameIndex(long handle) {
        return Math.max(GIFS.get(handle).index, 0);
    }

    @Implementation
    protected static int getCurrentLoop(long handle) {
        return GIFS.get(handle).loop;
    }

    @Implementation
    protected static boolean isAnimationCompleted(long handle) {
        return GIFS.get(handle).completed;
    }

    @Implementation
    protected static int getFrameDuration(long handle, int index) {
        return GIFS.get(handle).delays.get(index);
    }

    @Implementation
    protected static int getDuration(long handle) {
        int duration = 0;
        for (int delay : GIFS.get(handle).delays) {
            duration += delay;
        }
        return duration;
    }
}
