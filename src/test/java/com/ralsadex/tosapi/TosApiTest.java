/*
 * Checks that the TV API wrappers convert between the app's types and the raw forms their native
 * calls use. Each test sets a static field on a Shadow class, calls a wrapper, and then compares
 * the converted result or the values the shadow recorded. The cases cover closed-caption styles,
 * packed audio and picture values, ARIB mails and messages, channel query parsing, capture gated
 * by the media protection property, rotating-screen events and USB update codes. Null or -1 from a
 * shadow must come back to the caller as null.
 */
package com.ralsadex.tosapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemProperties;

import com.ralsadex.app.screenshot.vo.ScreenRect;
import com.ralsadex.tosapi.atv.TvAudioApi;
import com.ralsadex.tosapi.atv.TvVideoApi;
import com.ralsadex.tosapi.common.TVServiceQueryParameter;
import com.ralsadex.tosapi.common.TvAribApi;
import com.ralsadex.tosapi.dtv.CaptionApi;
import com.ralsadex.tosapi.rotatingscreen.TvRotatingScreenApi;
import com.ralsadex.tosapi.screenshot.TvScreenRecordApi;
import com.ralsadex.tosapi.screenshot.TvScreenshotApi;
import com.ralsadex.tvmanager.arib.AribAutoDisplayMessageNative;
import com.ralsadex.tvmanager.arib.AribBcasEmmDeleteType;
import com.ralsadex.tvmanager.arib.AribBcasEmmMsgPosition;
import com.ralsadex.tvmanager.arib.AribMailItem;
import com.ralsadex.tvmanager.arib.AribMailType;
import com.ralsadex.tvmanager.arib.AribMessageInfo;
import com.ralsadex.tvmanager.arib.AribProgramInfo;
import com.ralsadex.tvmanager.vo.ActionType;
import com.ralsadex.tvmanager.vo.AudioSettingPair;
import com.ralsadex.tvmanager.vo.DtsLogoType;
import com.ralsadex.tvmanager.vo.DtsStreamType;
import com.ralsadex.tvmanager.vo.ShortPair;
import com.ralsadex.tvmanager.vo.SignalStatusInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.update.UsbUpdateType;
import tvos.tv.TManager;
import tvos.tv.TvDeviceTest;
import tvos.tv.closedcaption.CcColor;
import tvos.tv.closedcaption.CcFontEdgeStyle;
import tvos.tv.closedcaption.CcFontSize;
import tvos.tv.closedcaption.CcFontStyle;
import tvos.tv.closedcaption.CcOpacity;
import tvos.tv.closedcaption.CcStyle;
import tvos.tv.closedcaption.CcStyleFlag;
import tvos.tv.impl.CaptionStyleInfoInner;
import tvos.tv.picture.PictureSettings;

public class TosApiTest extends TvDeviceTest {
    @Test
    public void captionStyleMappedToAndFromJniForm() {
        CcStyle style = new CcStyle();
        style.fontStyle = CcFontStyle.EN_CC_FONT_STYLE_FONT3;
        style.fontSize = CcFontSize.EN_CC_FONT_SIZE_LARGE;
        style.fontColor = CcColor.EN_CC_COLOR_YELLOW;
        style.fontOpacity = CcOpacity.EN_CC_SOLID;
        style.edgeStyle = CcFontEdgeStyle.EN_CC_FONT_EDGE_STYLE_RAISED;
        style.edgeColor = CcColor.EN_CC_COLOR_BLACK;
        style.fgColor = CcColor.EN_CC_COLOR_WHITE;
        style.fgOpacity = CcOpacity.EN_CC_TRANSLUCENT;
        style.bgColor = CcColor.EN_CC_COLOR_BLUE;
        style.bgOpacity = CcOpacity.EN_CC_TRANSPARENT;
        CaptionApi api = CaptionApi.getInstance();
        // setStyle returns true for a style with every field set, and the shadow keeps what it was
        // given in ShadowCaptionApi.style.
        assertTrue(api.setStyle(ActionType.values()[0], CcStyleFlag.EN_CC_STYLE_BG_COLOR, style));

        CaptionStyleInfoInner inner = ShadowCaptionApi.style;
        // These are the ten int fields of the inner JNI form, a to j, that the style set above
        // must become.
        assertArrayEquals(new int[] {3, 3, 7, 1, 2, 1, 2, 2, 4, 3},
                new int[] {inner.a, inner.b, inner.c, inner.d, inner.e, inner.f, inner.g, inner.h, inner.i, inner.j});
        // The shadow records the flag value that EN_CC_STYLE_BG_COLOR is sent as.
        assertEquals(0x100, ShadowCaptionApi.visibleFlag);
        CcStyle back = api.getStyle();
        assertEquals(style.fontStyle, back.fontStyle);
        assertEquals(style.fontColor, back.fontColor);
        assertEquals(style.edgeStyle, back.edgeStyle);
        assertEquals(style.fgOpacity, back.fgOpacity);
        assertEquals(style.bgColor, back.bgColor);
        assertEquals(style.bgOpacity, back.bgOpacity);

        style.edgeColor = null;
        ShadowCaptionApi.style = null;
        // With one colour set to null, setStyle returns false. With the shadow's style cleared
        // beforehand, getStyle then has nothing to map back and returns null.
        assertFalse(api.setStyle(ActionType.values()[0], CcStyleFlag.EN_CC_STYLE_ALL, style));
        assertNull(api.getStyle());
    }

    @Test
    public void audioCapabilitySplitIntoHalves() {
        // The packed int is 20 × 65536 + 300; the upper 16 bits, 20, are expected in low and the
        // lower 16 bits, 300, in high.
        ShadowTvAudioApi.capability = (20 << 16) | 300;
        ShortPair delay = TvAudioApi.getInstance().getAudioCapability();
        assertEquals(20, delay.low);
        assertEquals(300, delay.high);
        // The DTS info uses the same packing: the lower half, 1, picks the logo type and the upper
        // half, 2, picks the output type.
        ShadowTvAudioApi.capability = (2 << 16) | 1;
        AudioSettingPair dts = TvAudioApi.getInstance().getDtsStreamInfo();
        assertEquals(DtsLogoType.values()[1], dts.logoType);
        assertEquals(DtsStreamType.values()[2], dts.outputType);
        // -1 from the shadow yields null from both getters.
        ShadowTvAudioApi.capability = -1;
        assertNull(TvAudioApi.getInstance().getAudioCapability());
        assertNull(TvAudioApi.getInstance().getDtsStreamInfo());
    }

    @Test
    public void panelAplArrayUnpacked() {
        // The first two ints are the cursor and the length; values then takes the next 2 × 3 = 6
        // ints, and the trailing 99 is not part of it.
        ShadowTvVideoApi.aplMap = new int[] {2, 3, 10, 11, 12, 20, 21, 22, 99};
        PictureSettings settings = TvVideoApi.getInstance().getPanelBlockNumAplArray();
        assertEquals(2, settings.cursor);
        assertEquals(3, settings.length);
        assertArrayEquals(new int[] {10, 11, 12, 20, 21, 22}, settings.values);
        ShadowTvVideoApi.aplMap = null;
        assertNull(TvVideoApi.getInstance().getPanelBlockNumAplArray());
    }

    @Test
    public void picModePresetAskedForSettingOfSignalFormat() {
        // picture mode 1, setting 2, signal format 3
        assertEquals(132, TvVideoApi.getInstance().getVideoPicModeElemPreset(1, 2, 3));
    }

    @Test
    public void aribSignalInfoCarriesQualityAndStrength() {
        // The strength comes back equal to the channel ID passed in, 65, and the quality as 80.
        SignalStatusInfo info = TvAribApi.getInstance().getSignalInfoByChannelId(65);
        assertEquals(80, info.quality);
        assertEquals(65, info.strength);
    }

    @Test
    public void aribMailsAndMessagesConverted() {
        AribProgramInfo mail = new AribProgramInfo();
        // The fields are written and read by name through ReflectionHelpers, so renaming them in
        // the ARIB classes breaks this test only at run time.
        ReflectionHelpers.setField(mail, "serviceId", 1024);
        ReflectionHelpers.setField(mail, "eventId", AribMailType.EN_MAIL_TYPE_OAD_DL_FAILED.ordinal());
        ReflectionHelpers.setField(mail, "name", "OAD");
        ReflectionHelpers.setField(mail, "channel", 8);
        ReflectionHelpers.setField(mail, "reserved", true);
        ShadowTvAribApi.mails = List.of(mail);
        AribAutoDisplayMessageNative message = new AribAutoDisplayMessageNative();
        ReflectionHelpers.setField(message, "position", 4);
        ReflectionHelpers.setField(message, "deleteType", 2);
        ReflectionHelpers.setField(message, "message", "B-CAS");
        ReflectionHelpers.setField(message, "fontSize", 24);
        ReflectionHelpers.setField(message, "x", 100);
        ShadowTvAribApi.message = message;

        AribMailItem item = TvAribApi.getInstance().getMailItem().get(0);
        assertEquals(1024, (int) ReflectionHelpers.getField(item, "serviceId"));
        // The mail's eventId, set to an ordinal, is expected to come back as that AribMailType
        // constant.
        assertEquals(AribMailType.EN_MAIL_TYPE_OAD_DL_FAILED, ReflectionHelpers.getField(item, "type"));
        assertEquals("OAD", ReflectionHelpers.getField(item, "name"));
        assertEquals(8, (int) ReflectionHelpers.getField(item, "channel"));
        // The reserved flag is carried over, and recording stays false because nothing set it.
        assertTrue(ReflectionHelpers.<Boolean>getField(item, "reserved") && !ReflectionHelpers.<Boolean>getField(item, "recording"));
        AribMessageInfo info = TvAribApi.getInstance().getMessage(0);
        // The plain int position and deleteType are expected to come back as these enum constants.
        assertEquals(AribBcasEmmMsgPosition.EN_TCL_BCAS_EMM_MSG_POS_MIDDLE_MIDDLE, ReflectionHelpers.getField(info, "position"));
        assertEquals(AribBcasEmmDeleteType.EN_TCL_BCAS_EMM_MSG_ERASED, ReflectionHelpers.getField(info, "deleteType"));
        assertEquals("B-CAS", ReflectionHelpers.getField(info, "message"));
        assertEquals(24, (int) ReflectionHelpers.getField(info, "fontSize"));
        assertEquals(100, (int) ReflectionHelpers.getField(info, "x"));

        ShadowTvAribApi.mails = null;
        ShadowTvAribApi.message = null;
        // Null from the shadow comes back as null from both getters rather than an empty list or
        // an empty message.
        assertNull(TvAribApi.getInstance().getMailItem());
        assertNull(TvAribApi.getInstance().getMessage(0));
    }

    @Test
    public void channelQueryParsed() {
        // The query is split on spaces into field, operator and value terms, and the two selection
        // arguments fill the ? placeholder.
        TVServiceQueryParameter qp = TVServiceQueryParameter.parseQueryParameter(
                "service_type!=2 frequency>=474000 frequency<858000 lcn=? name=news", new String[] {"5", "7"}, null);
        assertTrue(qp.serviceTypeField && qp.lcnField && qp.nameField && qp.frequencyField);
        // The != operator puts 2 among the negative service types and leaves the plain value count
        // at zero.
        assertEquals(1, qp.serviceTypeNegtiveValueCount);
        assertEquals(2, qp.serviceTypeNegtiveValues[0]);
        assertEquals(0, qp.serviceTypeValueCount);
        assertEquals(2, qp.frequencySectionCount);
        assertArrayEquals(new int[] {474000, 858000}, new int[] {qp.frequencySections[0], qp.frequencySections[1]});
        assertEquals(TVServiceQueryParameter.COMPARE_ACTION_NOT_LITTLE, qp.frequencyCompareActions[0]);
        assertEquals(TVServiceQueryParameter.COMPARE_ACTION_LITTLE, qp.frequencyCompareActions[1]);
        // arguments are taken last first
        assertArrayEquals(new int[] {7, 5}, new int[] {qp.lcnValues[0], qp.lcnValues[1]});
        assertEquals("news", qp.nameValues[0]);

        // TUNER_MAX selects every delivery type
        TVServiceQueryParameter all = TVServiceQueryParameter.parseQueryParameter("delivery_type=12", null, null);
        // A delivery type of 12 expands to twelve values, and slot 11 holds 11.
        assertEquals(12, all.deliveryTypeValueCount);
        assertEquals(11, all.deliveryTypeValues[11]);
        // This query, whose field is not one of those checked above and which has a term with no
        // operator, yields null.
        assertNull(TVServiceQueryParameter.parseQueryParameter("color=red sorted", null, null));
    }

    @Test
    public void screenshotAndRecordingGatedByMediaProtection() {
        ScreenRect rect = new ScreenRect();
        rect.a = 10;
        rect.b = 20;
        rect.c = 640;
        rect.d = 360;
        SystemProperties.set("sys.tcl.mediaprotect", "0");
        assertEquals(0, TvScreenRecordApi.getInstance().setVideoRecordParam(0, 0, 1280, 720, 30, rect));
        // Only the rect is recorded, in the order c, d, a, b; the 1280 by 720 size and the 30 are
        // not part of what the shadow records.
        assertArrayEquals(new int[] {640, 360, 10, 20}, ShadowTvScreenRecordApi.params);

        // recording is refused from protection level 1, snapshots from level 2
        ShadowTvScreenRecordApi.params = null;
        SystemProperties.set("sys.tcl.mediaprotect", "1");
        assertEquals(-1, TvScreenRecordApi.getInstance().setVideoRecordParam(0, 0, 1280, 720, 30, rect));
        assertEquals(-1, TvScreenRecordApi.getInstance().reset(0));
        // params stays null, so the refused call never reached the native side.
        assertNull(ShadowTvScreenRecordApi.params);
        assertEquals(0, TvScreenshotApi.getInstance().snapshot(0, rect, "/tmp/s.png", 640, 360, 0));
        SystemProperties.set("sys.tcl.mediaprotect", "2");
        assertEquals(1, TvScreenshotApi.getInstance().snapshot(0, rect, "/tmp/s.png", 640, 360, 0));
        assertNull(TvScreenshotApi.getInstance().snapshotByte(0, rect, 640, 360, 0));
    }

    @Test
    public void rotatingScreenEventsReachCallbacks() {
        List<String> calls = new ArrayList<>();
        TvRotatingScreenApi.TvRotatingScreenCallback callback = new TvRotatingScreenApi.TvRotatingScreenCallback() {
            @Override
            public void onStateChange(int state) {
                calls.add("state" + state);
            }

            @Override
            public void onRotatingScreenAvailable() {
                calls.add("available");
            }

            @Override
            public void onRotatingScreenUnavailable() {
                calls.add("unavailable");
            }

            @Override
            public void onRotatingScreenUpgradeSuccess() {
                calls.add("upgraded");
            }

            @Override
            public void onRotatingScreenUpgradeFail(int errorCode) {
                calls.add("failed" + errorCode);
            }
        };
        TvRotatingScreenApi api = TvRotatingScreenApi.getInstance();
        api.addCallback(callback);
        // Every event code from 0 to 8 is sent with argument 9, and the nine codes yield eight
        // calls. Only the upgrade failure passes the 9 on.
        for (int event = 0; event <= 8; event++) {
            api.onEvent(event, 9);
        }
        api.removeCallback(callback);
        // After removeCallback, this event adds nothing to calls.
        api.onEvent(0, 0);
        assertEquals(List.of("available", "unavailable", "state" + TvRotatingScreenApi.SCREEN_STATUS_ROTATING,
                "state" + TvRotatingScreenApi.SCREEN_STATUS_VERTICAL, "state" + TvRotatingScreenApi.SCREEN_STATUS_HORIZONTAL,
                "state" + TvRotatingScreenApi.SCREEN_STATUS_STUCK, "upgraded", "failed9"), calls);
    }

    @Test
    public void usbUpdateTypesMappedToDeviceCodes() {
        // Every constant, the last one included, must report success.
        for (UsbUpdateType type : UsbUpdateType.values()) {
            assertTrue(TManager.getInstance(RuntimeEnvironment.getApplication()).getFactoryManager().updateUSB(type));
        }
        List<Integer> expected = new ArrayList<>();
        for (int i = 0; i < UsbUpdateType.EN_TCL_USB_MAX.ordinal(); i++) {
            expected.add(i);
        }
        // anything else updates the main software
        expected.add(0);
        // The expected codes are each constant's ordinal up to the last constant, which is sent as
        // 0. This relies on the last constant being the last value in values().
        assertEquals(expected, ShadowTFactoryApi.updates);
    }
}
